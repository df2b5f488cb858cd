/*
 * Immutable value pairing a squad id with its score; equality, hashing and text form all use both
 * fields.
 */
package app.headtohead.db;

import org.jetbrains.annotations.NotNull;

/**
 * Score summary of a matchup
 */
public final class SquadScore {
  public final int squadId;

  public final int score;

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof SquadScore)) {
      return false;
    } else {
      SquadScore that = (SquadScore)other;
      // Two instances are equal only when both squadId and score match.
      if (this.squadId != that.squadId) {
        return false;
      } else {
        return this.score == that.score;
      }
    }
  }

  @Override
  public final int hashCode() {
    // Both fields are combined so that equal objects hash equally; for example, squadId 2 and
    // score 5 give 2*31+5 = 67.
    return this.squadId * 31 + this.score;
  }

  @NotNull
  @Override
  public final String toString() {
    return new StringBuilder("HeadToHeadScoreDTO(squadId=").append(this.squadId)
        .append(", score=").append(this.score).append(")").toString();
  }

  public SquadScore(int squadId, int score) {
    this.squadId = squadId;
    this.score = score;
  }


}
