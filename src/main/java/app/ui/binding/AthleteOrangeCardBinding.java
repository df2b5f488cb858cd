/*
 * Same shape as the athlete card binding but without the info view, and with an orange action
 * button. The references are fixed at construction, and the card view serves as root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.selvoro.cartolafc.athlete.view.athlete.AthleteLayout;
import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;
import com.google.android.material.card.MaterialCardView;

import binding.BindingRoot;

public final class AthleteOrangeCardBinding implements BindingRoot {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final DefaultOrangeButton actionButton;
    @NonNull
    public final AthleteLayout athleteView;

    public AthleteOrangeCardBinding(@NonNull MaterialCardView cardView,
                                    @NonNull DefaultOrangeButton actionButton,
                                    @NonNull AthleteLayout athleteView) {
        this.cardView = cardView;
        this.actionButton = actionButton;
        this.athleteView = athleteView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Callers add this returned card view to a container to show the card.
        return cardView;
    }
}
