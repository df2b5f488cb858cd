/*
 * Room deletion adapter that removes the headtoheaddetails row matching a HeadToHeadDetailsDTO's
 * id. Only the id is bound at index 1, so every other field of the DTO is ignored.
 */
package app.headtohead.db;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HeadToHeadDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<HeadToHeadDetailsDTO> {
  public HeadToHeadDeleteAdapter(final RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `headtoheaddetails` WHERE `id` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement,
      final HeadToHeadDetailsDTO value) {
    statement.bindLong(1, value.id);
  }
}
