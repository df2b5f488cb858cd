/*
 * Wraps one FamilyMemberActionListener in a final field; FamilyMemberViewHolder creates one around
 * itself so the adapter can reach its bind methods.
 */
package app.ui.family;

import org.jetbrains.annotations.NotNull;

public final class FamilyMemberListenerHolder {

    @NotNull
    public final FamilyMemberActionListener listener;

    public FamilyMemberListenerHolder(@NotNull final FamilyMemberActionListener listener) {
        super();
        this.listener = listener;
    }
}
