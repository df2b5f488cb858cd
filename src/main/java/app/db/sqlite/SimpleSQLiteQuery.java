/*
 * Pairs a SQL string with an optional array of arguments and, through the nested binder, writes
 * each argument into a SupportSQLiteProgram according to its runtime type. A database reads getSql
 * to compile a statement and then calls bindTo to fill that statement's placeholders.
 */
package app.db.sqlite;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class SimpleSQLiteQuery implements SupportSQLiteQuery {
    /**
     * May be null, in which case binding does nothing; element order maps to placeholder order.
     */
    public final Object[] bindArgs;

    @NotNull
    public final String sql;

    public static final class ArgBinder {
        @JvmStatic
        public static void bind(@NotNull SupportSQLiteProgram program, Object[] bindArgs) {
            if (bindArgs == null) {
                return;
            }
            int length = bindArgs.length;
            int i = 0;
            // Indices are one-based because i is incremented before binding, so for {null, "a"}
            // the calls are bindNull(1) then bindString(2, "a").
            while (i < length) {
                Object obj = bindArgs[i];
                i++;
                if (obj == null) {
                    program.bindNull(i);
                } else if (obj instanceof byte[]) {
                    program.bindBlob(i, (byte[]) obj);
                } else if (obj instanceof Float) {
                    // A Float is widened to double; bindDouble takes the value before the index,
                    // unlike the other bind calls.
                    program.bindDouble((double) ((Number) obj).floatValue(), i);
                } else if (obj instanceof Double) {
                    program.bindDouble(((Number) obj).doubleValue(), i);
                } else if (obj instanceof Long) {
                    program.bindLong(i, ((Number) obj).longValue());
                } else if (obj instanceof Integer) {
                    program.bindLong(i, ((Number) obj).intValue());
                } else if (obj instanceof Short) {
                    program.bindLong(i, (long) ((Number) obj).shortValue());
                } else if (obj instanceof Byte) {
                    program.bindLong(i, (long) ((Number) obj).byteValue());
                } else if (obj instanceof String) {
                    program.bindString(i, (String) obj);
                } else {
                    // A Boolean binds as 1 or 0; any other type, such as a Character, throws with
                    // its one-based index in the message.
                    if (!(obj instanceof Boolean)) {
                        throw new IllegalArgumentException("Cannot bind " + obj + " at index " + i + " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String");
                    }
                    program.bindLong(i, ((Boolean) obj).booleanValue() ? 1L : 0L);
                }
            }
        }
    }

    public SimpleSQLiteQuery(@NotNull String query, Object[] bindArgs) {
        this.sql = query;
        this.bindArgs = bindArgs;
    }

    @Override // app.db.sqlite.SupportSQLiteQuery
    public final void bindTo(@NotNull SupportSQLiteProgram statement) {
        // Goes through the shared binder, so a null bindArgs leaves the statement's placeholders
        // untouched.
        ArgBinder.bind(statement, this.bindArgs);
    }

    @Override // app.db.sqlite.SupportSQLiteQuery
    @NotNull
    public final String getSql() {
        return this.sql;
    }
}
