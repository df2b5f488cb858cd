/*
 * A SQL string together with a method that binds its arguments to a program.
 */
package app.db.sqlite;

import org.jetbrains.annotations.NotNull;

public interface SupportSQLiteQuery {
    void bindTo(@NotNull SupportSQLiteProgram statement);

    @NotNull
    String getSql();
}
