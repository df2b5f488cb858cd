/*
 * Binding calls that fill a compiled statement's placeholders by index; bindDouble alone takes the
 * value before the index.
 */
package app.db.sqlite;

import java.io.Closeable;

import org.jetbrains.annotations.NotNull;

public interface SupportSQLiteProgram extends Closeable {
    void bindBlob(int index, @NotNull byte[] value);

    void bindDouble(double value, int index);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, @NotNull String value);
}
