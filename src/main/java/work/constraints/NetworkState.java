/*
 * Holds four network flags as an immutable value whose equality, hash and text form depend on all
 * four flags and nothing else.
 */
package work.constraints;

import org.jetbrains.annotations.NotNull;

/**
 * An immutable data class describing the device's network state.
 */
public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    /**
     * Two states are equal exactly when all four flags match; any other object type, and null,
     * gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState other = (NetworkState) obj;
        if (this.isConnected != other.isConnected) {
            return false;
        }
        if (this.isValidated != other.isValidated) {
            return false;
        }
        if (this.isMetered != other.isMetered) {
            return false;
        }
        if (this.isNotRoaming != other.isNotRoaming) {
            return false;
        }
        return true;
    }

    /**
     * Computes ((c*31+v)*31+m)*31+r, with each flag counted as 1 for true and 0 for false, so
     * equal states hash alike. All true gives ((31+1)*31+1)*31+1 = 30784, all false gives 0, and
     * only isConnected gives 29791.
     */
    @Override
    public final int hashCode() {
        boolean bool1 = this.isConnected;
        int jj = bool1 ? 1 : 0;
        jj *= 31;
        boolean bool2 = this.isValidated;
        int kk = bool2 ? 1 : 0;
        jj = (jj + kk) * 31;
        boolean bool3 = this.isMetered;
        int mm = bool3 ? 1 : 0;
        jj = (jj + mm) * 31;
        boolean bool4 = this.isNotRoaming;
        int nn = bool4 ? 1 : 0;
        return jj + nn;
    }

    @Override
    @NotNull
    public final String toString() {
        // Produces for example NetworkState(isConnected=true, isValidated=false, isMetered=true,
        // isNotRoaming=true).
        StringBuilder string = new StringBuilder();
        string.append("NetworkState(isConnected=");
        string.append(this.isConnected);
        string.append(", isValidated=");
        string.append(this.isValidated);
        string.append(", isMetered=");
        string.append(this.isMetered);
        string.append(", isNotRoaming=");
        string.append(this.isNotRoaming);
        string.append(')');
        return string.toString();
    }
}
