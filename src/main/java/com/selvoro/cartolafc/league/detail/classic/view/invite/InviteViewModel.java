/*
 * Immutable value pairing an invite id with whether the accept button is enabled; equality,
 * hashing and the text form all use both fields.
 */
package com.selvoro.cartolafc.league.detail.classic.view.invite;

import org.jetbrains.annotations.NotNull;

public final class InviteViewModel {

    public final int inviteId;

    public final boolean acceptButtonEnabled;

    public InviteViewModel(int inviteId, boolean acceptButtonEnabled) {
        this.inviteId = inviteId;
        this.acceptButtonEnabled = acceptButtonEnabled;
    }

    @Override
    @NotNull
    public final String toString() {

        int currentInviteId = this.inviteId;
        boolean enabled = this.acceptButtonEnabled;

        StringBuilder builder = new StringBuilder();
        builder.append("InviteViewModel(inviteId=");
        builder.append(currentInviteId);
        builder.append(", acceptButtonEnabled=");
        builder.append(enabled);
        builder.append(")");

        return builder.toString();
    }

    @Override
    public final int hashCode() {

        int id = this.inviteId;

        // Worked example: inviteId 5 and enabled true give 5 * 31 + 1231 = 1386; very large ids
        // wrap around in int arithmetic, which changes only the hash value.
        int result = id * 31;

        // Same values as Boolean.hashCode: 1231 for true, 1237 for false
        int enabledHash = this.acceptButtonEnabled ? 1231 : 1237;

        return result + enabledHash;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once; otherwise the other object must be an
        // InviteViewModel, so null or any other type gives false, and then both fields must match.
        if (this != other) {
            if (other instanceof InviteViewModel) {
                InviteViewModel that = (InviteViewModel) other;
                if (this.inviteId == that.inviteId && this.acceptButtonEnabled == that.acceptButtonEnabled) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }
}
