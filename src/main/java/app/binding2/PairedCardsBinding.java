/*
 * Holds a root layout and two card bindings passed in already bound; it has no bind method, and
 * firstCard and secondCard share a type, so argument order alone decides which card is which.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

public final class PairedCardsBinding implements BindingRoot {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CardBinding firstCard;
    @NonNull
    public final CardBinding secondCard;

    public PairedCardsBinding(@NonNull ConstraintLayout rootLayout, @NonNull CardBinding firstCard, @NonNull CardBinding secondCard) {
        this.rootLayout = rootLayout;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
