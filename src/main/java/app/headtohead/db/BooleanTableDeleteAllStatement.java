/*
 * Shared Room statement that deletes every row of the headtoheaddetails table;
 * HeadToHeadDaoImpl2.clear acquires it, runs it and releases it.
 */
package app.headtohead.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BooleanTableDeleteAllStatement extends SharedSQLiteStatement {
  public BooleanTableDeleteAllStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String query = "DELETE FROM headtoheaddetails";
    return query;
  }
}
