package app.headtohead.db;

import androidx.room.RoomDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HeadToHeadDeleteAdapter extends androidx.room.j_2<HeadToHeadDetailsDTO> {
  public HeadToHeadDeleteAdapter(final RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `headtoheaddetails` WHERE `id` = ?";
  }

  @Override
  public final void bind(final J0.f_2 statement,
      final HeadToHeadDetailsDTO value) {
    statement.S0(1, value.id);
  }
}
