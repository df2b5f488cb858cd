/*
 * A compiled, bindable statement with one run method for each kind of result.
 */
package app.db.sqlite;

public interface SupportSQLiteStatement extends SupportSQLiteProgram {
    void execute();

    long executeInsert();

    int executeUpdateDelete();

    long simpleQueryForLong();

    String simpleQueryForString();
}
