/*
 * Holds a card layout that nests three other bindings (a GreenButtonBinding header, a
 * FootballFieldBinding footer and a FieldLayoutBinding) beside a content ConstraintLayout and a
 * MaterialCardView.
 */
package app.layout.bindings;

import binding.BindingRoot;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public final class LineUpCardBinding implements BindingRoot {

    @NonNull
    public final ConstraintLayout root;

    /**
     * header, footer and fieldLayout are binding objects, not views, so reach their views through
     * their own fields or their getRoot.
     */
    @NonNull
    public final GreenButtonBinding header;

    @NonNull
    public final FootballFieldBinding footer;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final FieldLayoutBinding fieldLayout;

    @NonNull
    public final MaterialCardView card;

    public LineUpCardBinding(
            @NonNull ConstraintLayout root,
            @NonNull GreenButtonBinding header,
            @NonNull FootballFieldBinding footer,
            @NonNull ConstraintLayout content,
            @NonNull FieldLayoutBinding fieldLayout,
            @NonNull MaterialCardView card) {
        this.root = root;

        this.header = header;

        this.footer = footer;

        this.content = content;

        this.fieldLayout = fieldLayout;

        this.card = card;
    }

    /**
     * Returns the outer ConstraintLayout, not the card or the content view.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
