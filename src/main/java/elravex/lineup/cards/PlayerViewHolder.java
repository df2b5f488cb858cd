/*
 * Holds one athlete comparison row and supplies static helpers that fill a single athlete card.
 * The PairedCardsBinding supplies the root item view and the two card bindings. The adapter passes
 * each card's views, with one athlete at a time, to the image, icon, subtitle and count helpers.
 * Each helper resets the visibility, filter or strike-through flag it controls whichever branch
 * runs, so a recycled card keeps none of that state from the previous athlete.
 */
package elravex.lineup.cards;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.CardBinding;
import app.binding2.PairedCardsBinding;
import app.lineup.Athlete2;

import com.selvoro.cartolafc.counttextview.CountTextView;
import com.selvoro.cartolafc.extensions.ImageViewExtensions;

import compat.ContextColors;

import org.jetbrains.annotations.NotNull;

public final class PlayerViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final PairedCardsBinding binding;

    public PlayerViewHolder(@NotNull PairedCardsBinding binding) {
        // rootLayout becomes the item view that RecyclerView recycles for this row.
        super(binding.rootLayout);
        this.binding = binding;
    }

    /**
     * Only the strike-through bit of the paint flags is changed; other flags are kept. So a recycled view
     * loses strike-through once a non-bench athlete is bound.
     */
    public static void bindCountText(Athlete2 athlete, CountTextView countTextView) {
        countTextView.setText(athlete.getCaptainBonusScore());
        countTextView.setTextColor(ContextColors.getColor(countTextView.getContext(), athlete.getCaptainBonusScoreColorResId()));
        // 16 is Paint.STRIKE_THRU_FLAG
        countTextView.setPaintFlags(athlete.isBench() ? (countTextView.getPaintFlags() | 16) : (countTextView.getPaintFlags() & ~16));
    }

    public static void bindSubtitle(Athlete2 athlete, CountTextView subtitleView) {
        String captainNormalScore = athlete.getCaptainNormalScore();
        // With a normal score the view is shown in the athlete's default colour. Without one it is
        // only set to GONE (8), and its old text stays hidden.
        if (captainNormalScore != null) {
            subtitleView.setVisibility(0);
            subtitleView.setText(captainNormalScore);
            subtitleView.setTextColor(ContextColors.getColor(subtitleView.getContext(), athlete.getDefaultColorResId()));
            return;
        }
        subtitleView.setVisibility(8);
    }

    public static void bindImage(ImageView playerImage, Athlete2 athlete) {
        // A null image view skips the photo, the alpha and the filter all at once.
        if (playerImage != null) {
            ImageViewExtensions.loadImage(playerImage, athlete.getPhotoUrl(), athlete.getPlaceholderImageResId(), false, false, 28);
            playerImage.setImageAlpha(athlete.getPhotoAlpha());
            ColorMatrixColorFilter colorMatrixColorFilter = null;
            if (athlete.isBlackAndWhite()) {
                ColorMatrix colorMatrix = new ColorMatrix();
                // Zero saturation renders the photo in greyscale.
                colorMatrix.setSaturation(0.0f);
                colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
            }
            // A null filter removes a greyscale filter set for an earlier athlete on a recycled
            // view.
            playerImage.setColorFilter(colorMatrixColorFilter);
        }
    }

    public static void bindIcon(Athlete2 athlete, CardBinding cardBinding) {
        ImageView actionView;
        Number substitutionFlagResId = athlete.getSubstitutionFlagResId();
        // With a substitution flag id, actionView is shown with that drawable. With null, the
        // local stays null and actionView is set to GONE below.
        if (substitutionFlagResId != null) {
            int intValue = substitutionFlagResId.intValue();
            ImageView actionView2 = cardBinding.actionView;
            actionView2.setVisibility(0);
            actionView2.setImageResource(intValue);
            actionView = actionView2;
        } else {
            actionView = null;
        }
        if (actionView == null) {
            cardBinding.actionView.setVisibility(8);
        }
    }
}
