/*
 * Shared statement that deletes the headtoheaddetails row whose id equals its single argument;
 * deleteById binds that id at index 1 before running it.
 */
package app.headtohead.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HeadToHeadDeleteByIdStatement extends SharedSQLiteStatement {
  public HeadToHeadDeleteByIdStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String query = "DELETE FROM headtoheaddetails WHERE id == ?";
    return query;
  }
}
