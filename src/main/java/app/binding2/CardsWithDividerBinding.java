/*
 * Holds a root layout, two card bindings and a divider view, all handed in already built, since it
 * has no bind or inflate method of its own.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

public final class CardsWithDividerBinding implements BindingRoot {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CardBinding firstCard;
    @NonNull
    public final CardBinding secondCard;
    @NonNull
    public final View divider;

    /**
     * Stores each reference as given; the first and second cards share a type, so only argument
     * order tells them apart.
     */
    public CardsWithDividerBinding(@NonNull ConstraintLayout rootLayout, @NonNull CardBinding firstCard, @NonNull CardBinding secondCard, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.divider = divider;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
