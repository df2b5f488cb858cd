/*
 * Holds one bench comparison row and supplies static helpers that fill a single athlete card. The
 * holder keeps the CardsWithDividerBinding, and its root layout becomes the item view. The adapter
 * reads binding.firstCard and binding.secondCard from it and passes their views, one athlete at a
 * time, to bindImage, bindIcon, bindSubtitle and bindCountText. Each helper sets the visibility,
 * filter or flag it controls on both branches, so a recycled card keeps none of that state from
 * the athlete bound before. These helpers match the ones in PlayerViewHolder line for line.
 */
package elravex.lineup.cards;

import app.binding2.CardBinding;
import app.binding2.CardsWithDividerBinding;
import app.lineup.Athlete2;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvoro.cartolafc.counttextview.CountTextView;
import com.selvoro.cartolafc.extensions.ImageViewExtensions;

import compat.ContextColors;

import org.jetbrains.annotations.NotNull;

public final class FullPlayerViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final CardsWithDividerBinding binding;

    public FullPlayerViewHolder(@NotNull CardsWithDividerBinding binding) {
        // rootLayout is the view that RecyclerView recycles for this row; the two cards and the
        // divider live inside it.
        super(binding.rootLayout);
        this.binding = binding;
    }

    /**
     * Only the strike-through bit of the paint flags is changed; other flags are kept. So a recycled view
     * loses strike-through for a non-bench athlete.
     */
    public static void bindCountText(Athlete2 athlete, CountTextView countTextView) {
        countTextView.setText(athlete.getCaptainBonusScore());
        countTextView.setTextColor(ContextColors.getColor(countTextView.getContext(), athlete.getCaptainBonusScoreColorResId()));
        // 16 is Paint.STRIKE_THRU_FLAG
        countTextView.setPaintFlags(athlete.isBench() ? (countTextView.getPaintFlags() | 16) : (countTextView.getPaintFlags() & ~16));
    }

    public static void bindSubtitle(Athlete2 athlete, CountTextView subtitleView) {
        String captainNormalScore = athlete.getCaptainNormalScore();
        // 0 and 8 are View.VISIBLE and View.GONE. With no normal score the view is only hidden, so
        // its old text and colour stay but are not shown.
        if (captainNormalScore != null) {
            subtitleView.setVisibility(0);
            subtitleView.setText(captainNormalScore);
            subtitleView.setTextColor(ContextColors.getColor(subtitleView.getContext(), athlete.getDefaultColorResId()));
            return;
        }
        subtitleView.setVisibility(8);
    }

    public static void bindImage(ImageView playerImage, Athlete2 athlete) {
        // A null image view skips the photo, the alpha and the filter together.
        if (playerImage != null) {
            // Loads the athlete's photo URL, with the athlete's placeholder resource.
            ImageViewExtensions.loadImage(playerImage, athlete.getPhotoUrl(), athlete.getPlaceholderImageResId(), false, false, 28);
            playerImage.setImageAlpha(athlete.getPhotoAlpha());
            ColorMatrixColorFilter colorMatrixColorFilter = null;
            if (athlete.isBlackAndWhite()) {
                ColorMatrix colorMatrix = new ColorMatrix();
                // Saturation 0 removes all colour, so the photo is drawn in greyscale.
                colorMatrix.setSaturation(0.0f);
                colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
            }
            // Passing a null filter clears any greyscale filter left by a previous athlete on a
            // recycled view.
            playerImage.setColorFilter(colorMatrixColorFilter);
        }
    }

    public static void bindIcon(Athlete2 athlete, CardBinding cardBinding) {
        ImageView actionView;
        Number substitutionFlagResId = athlete.getSubstitutionFlagResId();
        // A non-null substitution flag id shows actionView with that drawable. A null id leaves
        // the local actionView null, and the check below then hides the view.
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
