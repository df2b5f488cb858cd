/*
 * Immutable value holding a position id and the two ids recorded as switched in and switched out,
 * with equality over all three.
 */
package app.lineup4;

import org.jetbrains.annotations.NotNull;

public final class Substitution {
  public final int positionId;
  public final int switchedIn;
  public final int switchedOut;

  /**
   * The parameters are stored in order: id as positionId, athleteIdSwitchedIn as switchedIn,
   * player as switchedOut.
   */
  public Substitution(int id, int athleteIdSwitchedIn, int player) {
    this.positionId = id;
    this.switchedIn = athleteIdSwitchedIn;
    this.switchedOut = player;
  }

  @Override
  public int hashCode() {
    // Combines the fields in the order positionId, switchedIn, switchedOut; for 1, 2, 3 this gives
    // (1*31+2)*31+3 = 1026, and overflow simply wraps.
    int result = positionId;
    result = result * 31 + switchedIn;
    result = result * 31 + switchedOut;
    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Substitution)) {
      return false;
    } else {
      // Two substitutions are equal only when all three fields match, which keeps equals
      // consistent with hashCode.
      if (positionId != ((Substitution) other).positionId) {
        return false;
      } else if (switchedIn != ((Substitution) other).switchedIn) {
        return false;
      } else if (switchedOut != ((Substitution) other).switchedOut) {
        return false;
      }

      return true;
    }
  }

  @Override
  @NotNull
  public String toString() {
    return "Substitution(positionId="
        + positionId
        + ", switchedIn="
        + switchedIn
        + ", switchedOut="
        + switchedOut
        + ")";
  }
}
