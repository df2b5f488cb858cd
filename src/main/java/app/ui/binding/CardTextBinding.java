/*
 * Bundles a card view with three text views so code filling the card can set each text directly.
 * The card is the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import binding.BindingRoot;

public final class CardTextBinding implements BindingRoot {
    @NonNull public final MaterialCardView cardView;
    @NonNull public final TextView firstTextView;
    @NonNull public final TextView secondTextView;
    @NonNull public final TextView thirdTextView;

    public CardTextBinding(@NonNull MaterialCardView cardView, @NonNull TextView firstTextView,
                            @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.cardView = cardView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override public final @NonNull View getRoot() {
        // The card view, not any text view, is returned as the root.
        return cardView;
    }
}
