/*
 * Holds an athlete card binding for a RecyclerView row. Its static toggle is shared by both click
 * paths, called either right away or from the animation callback.
 */
package app.adapter.click;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.bindings.AthleteCardBinding;
import app.lineup.adapter.ClickTarget;

import org.jetbrains.annotations.NotNull;

public final class CaptainViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final AthleteCardBinding binding;

    public static final int viewType = 0;

    /**
     * Chooses by the player's current flag: a captain already shown is removed, otherwise this
     * player is selected. A null listener skips the callback, but the image content description
     * still changes.
     */
    public static final void updateCaptainState(ClickTarget captainListener, AthleteLineUpViewModel player, AthleteCardBinding binding) {
        if (player.getShowCaptainEnabled()) {
            if (captainListener != null) {
                captainListener.onRemoveCaptain();
            }
            binding.image.setContentDescription("este jogador deixará de ser seu Capitão");
        } else {
            if (captainListener != null) {
                captainListener.onCaptainSelected(player);
            }
            binding.image.setContentDescription("tornar este jogador seu Capitão");
        }
    }

    public CaptainViewHolder(@NotNull AthleteCardBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
