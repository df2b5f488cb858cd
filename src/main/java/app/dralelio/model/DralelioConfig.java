/*
 * Immutable value holding three integer limits and a TornezoStatus, with equality, hashing and
 * text output all built from the same four fields.
 */
package app.dralelio.model;

import com.selvoro.cartolafc.dralelio.dralelio.repository.model.TornezoStatus;

import org.jetbrains.annotations.NotNull;

public final class DralelioConfig {

    public final int freeLimit;
    public final int proLimit;
    public final int maxParticipants;
    @NotNull
    public final TornezoStatus status;

    @Override
    @NotNull
    public final String toString() {
        return "DralelioConfig(freeLimit=" + this.freeLimit + ", proLimit=" + this.proLimit + ", maxParticipants=" + this.maxParticipants + ", status=" + this.status + ")";
    }

    public DralelioConfig(int freeLimit, int proLimit, int maxParticipants, @NotNull TornezoStatus status) {
        this.freeLimit = freeLimit;
        this.proLimit = proLimit;
        this.maxParticipants = maxParticipants;
        this.status = status;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in declaration order: freeLimit 1, proLimit 2 and
        // maxParticipants 3 give (1*31+2)*31+3 = 1026, then 1026*31 plus the status hash. Int
        // overflow wraps silently, and the result stays consistent with equals.
        int result = (this.freeLimit * 31 + this.proLimit) * 31 + this.maxParticipants;
        return result * 31 + this.status.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once; null or any other type fails instanceof and
        // returns false.
        if (this != other) {
            if (other instanceof DralelioConfig) {
                DralelioConfig setCast = (DralelioConfig) other;
                // status is compared by reference with ==, not with equals.
                if (this.freeLimit == setCast.freeLimit && this.proLimit == setCast.proLimit && this.maxParticipants == setCast.maxParticipants && this.status == setCast.status) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
