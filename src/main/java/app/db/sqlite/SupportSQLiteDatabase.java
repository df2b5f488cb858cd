/*
 * Declares the database operations the app relies on: transactions, compiled statements, inserts,
 * updates, deletes, queries and connection settings. Because it extends Closeable, callers can
 * release it with try-with-resources. Queries take a SupportSQLiteQuery, which supplies both the
 * SQL and the binding of its arguments.
 */
package app.db.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public interface SupportSQLiteDatabase extends Closeable {
    void attach(@NotNull String path) throws SQLException;

    void beginTransaction();

    @NotNull
    SupportSQLiteStatement compileStatement(@NotNull String sql);

    int delete(@NotNull String table, String whereClause, Object[] whereArgs);

    void endTransaction();

    /**
     * bindArgs is marked non-null, so pass an empty array when the SQL has no placeholders.
     */
    void execSQL(@NotNull String sql, @NotNull Object[] bindArgs) throws SQLException;

    List<Pair<String, String>> getAttachedDbs();

    long getMaximumSize();

    long getPageSize();

    String getPath();

    int getVersion();

    /**
     * values maps column names to the values of the inserted row, and conflictAlgorithm is passed
     * as a plain int.
     */
    long insertWithOnConflict(@NotNull String table, int conflictAlgorithm, @NotNull ContentValues values) throws SQLException;

    boolean inTransaction();

    void setForeignKeyConstraintsEnabled(boolean enabled);

    void setLocale(@NotNull Locale locale);

    long setMaximumSize(long numBytes);

    void setMaxSqlCacheSize(int cacheSize);

    void setPageSize(long numBytes);

    void setTransactionSuccessful();

    void setVersion(int version);

    int update(@NotNull String table, int conflictAlgorithm, @NotNull ContentValues values, String whereClause, Object[] whereArgs);

    boolean yieldIfContended();

    boolean isDbLockedByCurrentThread();

    boolean isDbLockedByOtherThreads();

    boolean isOpen();

    boolean isReadOnly();

    boolean isWriteAheadLoggingEnabled();

    boolean needUpgrade(int newVersion);

    @NotNull
    Cursor query(@NotNull SupportSQLiteQuery query);

    @NotNull
    Cursor queryWithCancel(@NotNull SupportSQLiteQuery query, CancellationSignal cancellationSignal);

    void releaseConnection();

    @NotNull
    Cursor rawQuery(@NotNull String query);
}
