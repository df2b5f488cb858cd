/*
 * Holds the views of an athlete card: a card wrapping an info view, an action button and an
 * athlete layout. Callers reach these views through final fields set once in the constructor
 * instead of looking them up again.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.selvoro.cartolafc.athlete.view.athlete.AthleteLayout;
import com.selvoro.cartolafc.coreview.view.button.CustomButton;
import com.google.android.material.card.MaterialCardView;

import app.viewholder.ImageViewHolder;
import binding.BindingRoot;

public final class AthleteCardBinding implements BindingRoot {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ImageViewHolder infoView;
    @NonNull
    public final CustomButton actionButton;
    @NonNull
    public final AthleteLayout athleteView;

    public AthleteCardBinding(@NonNull MaterialCardView cardView,
                              @NonNull ImageViewHolder infoView,
                              @NonNull CustomButton actionButton,
                              @NonNull AthleteLayout athleteView) {
        this.cardView = cardView;
        this.infoView = infoView;
        this.actionButton = actionButton;
        this.athleteView = athleteView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The card itself is the root, so a caller that attaches getRoot to a parent attaches the
        // card view.
        return cardView;
    }
}
