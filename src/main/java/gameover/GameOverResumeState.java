/*
 * Immutable value holding a pro flag and a team id, with equality, hashing and a string built from
 * both fields.
 */
package gameover;

import org.jetbrains.annotations.NotNull;

/**
 * Represent the NewGameOver State Model
 */
public final class GameOverResumeState {

     public final boolean isPro;
     public final int teamId;

     public GameOverResumeState(boolean isPro, int teamId) {
        this.isPro = isPro;
        this.teamId = teamId;
    }

    //region DataClass Methods
    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once; otherwise both the flag and the team id must match.
        if (this != other) {
            if (!(other instanceof GameOverResumeState)) {
                return false;
            }

            GameOverResumeState that = (GameOverResumeState) other;
            if (this.isPro != that.isPro) {
                return false;
            }

            if (this.teamId != that.teamId) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from 1231 or 1237 for the flag and folds in teamId: true with team 7 gives 1231 *
        // 31 + 7 = 38168.
        int result = isPro ? 1231 : 1237;
        return ((result * 31) + teamId);
    }

    @NotNull
    @Override
    public final String toString() {
        // The label printed is NewGameOverResumeViewModel, not the class name.
        return "NewGameOverResumeViewModel(isPro=" + isPro + ", teamId=" + teamId + ")";
    }
    //endregion
}
