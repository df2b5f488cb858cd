/*
 * Keeps one non-null HeadToHeadQueries reference in a final field, ready to be shared.
 */
package app.headtohead.db;

import org.jetbrains.annotations.NotNull;

public final class HeadToHeadDaoHolder {
  @NotNull
  public final HeadToHeadQueries dao;

  public HeadToHeadDaoHolder(@NotNull HeadToHeadQueries dao) {
    this.dao = dao;
  }
}
