/*
 * Immutable value pairing a team id with an opponent-leader flag, compared, hashed and printed
 * field by field.
 */
package app.team;

import org.jetbrains.annotations.NotNull;

/**
 * Representation of add participant
 */
public final class AddParticipantBody {

    public final int teamId;
    public final boolean isOpponentLeader;

    public AddParticipantBody(int teamId, boolean isOpponentLeader) {
        this.teamId = teamId;
        this.isOpponentLeader = isOpponentLeader;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference short-circuits to true; otherwise both fields must match.
        if (this != other) {
            if (!(other instanceof AddParticipantBody)) {
                return false;
            }

            AddParticipantBody that = (AddParticipantBody) other;
            if (this.teamId != that.teamId) {
                return false;
            }

            if (this.isOpponentLeader != that.isOpponentLeader) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Booleans hash as 1231 for true and 1237 for false: teamId 5 with true gives 5 * 31 +
        // 1231 = 1386.
        return teamId * 31 + (isOpponentLeader ? 1231 : 1237);
    }

    @NotNull
    @Override
    public final String toString() {
        // The printed label is AddParticipantBodyEntity, not the class name.
        return "AddParticipantBodyEntity(teamId=" + teamId + ", isOpponentLeader=" + isOpponentLeader + ")";
    }
}
