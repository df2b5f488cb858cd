/*
 * Implements the alias DAO on a Room database. Each write runs inside its own transaction, and
 * each read uses a cursor that is closed in a finally block. observeAliases hands a query callable
 * to a helper along with the aliases table name. The constructor builds the insert adapter and the
 * shared delete statement from the same database, and all methods here work through that one
 * instance. takeExpiredTags wraps the inherited select-then-delete in an outer transaction so that
 * both steps commit or roll back together.
 */
package app.aliases;

import J0.f_2;

import app.alias.AliasEntity;

import android.database.Cursor;

import androidx.room.I_2;
import androidx.room.Q_2;
import androidx.room.RoomDatabase;

import com.welredor.android.common.room.WelredorDb;

import io.reactivex.internal.operators.flowable.FlowableFlatMapMaybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

public final class AliasDaoImpl extends AliasDao {
    public final RoomDatabase database;
    public final AliasInsertAdapter insertAdapter;
    public final AliasDeleteQuery deleteQuery;

    @Override
    @NotNull
    public final FlowableFlatMapMaybe observeAliases() {
        I_2 statement = I_2.l((int)0, (String)"SELECT * FROM aliases");
        // The table list names aliases, the only table the query reads.
        String[] tables = new String[]{"aliases"};
        // The callable keeps this DAO and the statement, and it reads the rows again each time it
        // runs.
        Callable<List<? extends AliasEntity>> callable = new AliasQueryCallable(this, statement);
        return Q_2.a(this.database, true, tables, callable);
    }

    @Override
    public final void deleteByTag(@NotNull String tag) {
        this.database.assertNotSuspendingTransaction();
        // The delete statement is shared: it is taken here and given back in the finally block
        // below, so it is returned whether or not the delete throws.
        f_2 query = this.deleteQuery.acquire();
        // The tag is bound to placeholder 1, and a null tag goes through a separate call from the
        // value case.
        if (tag == null) {
            query.o1(1);
        } else {
            query.C0(1, tag);
        }

        // setTransactionSuccessful is reached only if the statement runs without throwing;
        // otherwise endTransaction ends the transaction without committing the delete.
        this.database.beginTransaction();

        try {
            query.y();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteQuery.release(query);
        }

    }

    @Override
    @NotNull
    public final List<String> takeExpiredTags(long timestamp) {
        // Opening the outer transaction before calling super makes the select and the delete one
        // unit; deleteTags opens its own transaction inside this one.
        this.database.beginTransaction();

        List<String> tags;
        try {
            tags = super.takeExpiredTags(timestamp);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return tags;
    }

    @Override
    public final void deleteTags(@NotNull List<String> tags) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder statementBuilder = stringBuilder.append("\n        DELETE FROM aliases\n        WHERE tag IN(");
        I0.d_2.a(statementBuilder, tags.size());
        statementBuilder.append(")");
        String sql = "\n        ";
        String query = statementBuilder.append(sql).toString();
        // A new statement is compiled on every call because the SQL text depends on how many tags
        // there are.
        f_2 stmt = this.database.compileStatement(query);
        // Binding indexes start at 1 and go up by one per tag, so tags [a, b, c] bind to indexes
        // 1, 2 and 3 in list order; a null entry takes the separate call.
        int index = 1;

        for (String v : tags) {
            if (v == null) {
                stmt.o1(index);
            } else {
                stmt.C0(index, v);
            }

            ++index;
        }

        this.database.beginTransaction();

        try {
            stmt.y();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    @NotNull
    public final ArrayList<String> selectExpiredTags(long timestamp) {
        I_2 statement;
        statement = I_2.l(1, "\n            SELECT tag FROM aliases\n            WHERE expiry <= ?\n        ");
        statement.S0(1, timestamp);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = I0.c_2.b(this.database, statement, false);

        ArrayList<String> values;
        try {
            // The list is sized from the cursor's row count, and a NULL tag column is added as
            // null rather than skipped.
            values = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                String v = null;
                if (!cursor.isNull(0)) {
                    v = cursor.getString(0);
                }

                values.add(v);
            }
        } finally {
            // The cursor and the statement are both released in finally, even when reading a row
            // throws.
            cursor.close();
            statement.release();
        }

        return values;
    }

    @Override
    @NotNull
    public final List<Long> insertAliases(@NotNull AliasEntity... alias) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        List<Long> ids;
        try {
            // The ids come from the adapter and are returned only after the transaction has ended.
            ids = this.insertAdapter.insertAndReturnIdsList(alias);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return ids;
    }

    public AliasDaoImpl(@NotNull WelredorDb db) {
        // The cast requires db to be a RoomDatabase; both helpers are built from this same field,
        // so they share the database.
        this.database = (RoomDatabase)db;
        this.insertAdapter = new AliasInsertAdapter(this.database);
        this.deleteQuery = new AliasDeleteQuery(this.database);
    }
}
