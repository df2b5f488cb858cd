/*
 * Groups the views of an athlete card so callers reach them through final fields instead of
 * looking up each view. The constructor only stores what it is given. getRoot hands back the
 * card's top ConstraintLayout. The score section and the price card are nested bindings, each with
 * its own views and root, so their views are reached through athleteLayoutInclude and
 * cardHolderInclude.
 */
package cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

/**
 * Holds the views of the athlete layout: its texts and images, the score section and the price
 * card. Its root is the layout itself.
 */
public final class AthleteLayoutBinding implements BindingRoot {
    /**
     * The card's top view; getRoot returns it.
     */
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final TextView clubNameTextView;
    @NonNull public final TextView nicknameTextView;
    @NonNull public final ImageView athleteImageView;
    @NonNull public final TextView positionAbbreviationTextView;
    @NonNull public final ImageView statusImageView;
    /**
     * Nested binding for the score section; its own root sits inside this layout.
     */
    @NonNull public final ScoreSectionBinding athleteLayoutInclude;
    /**
     * Nested binding for the price card.
     */
    @NonNull public final CardHolderBinding cardHolderInclude;

    /**
     * Stores each argument as given; the NonNull marks say no field may be null, but nothing here
     * checks it.
     */
    public AthleteLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clubNameTextView,
                                @NonNull TextView nicknameTextView, @NonNull ImageView athleteImageView,
                                @NonNull TextView positionAbbreviationTextView, @NonNull ImageView statusImageView,
                                @NonNull ScoreSectionBinding athleteLayoutInclude, @NonNull CardHolderBinding cardHolderInclude) {
        this.rootView = rootView;
        this.clubNameTextView = clubNameTextView;
        this.nicknameTextView = nicknameTextView;
        this.athleteImageView = athleteImageView;
        this.positionAbbreviationTextView = positionAbbreviationTextView;
        this.statusImageView = statusImageView;
        this.athleteLayoutInclude = athleteLayoutInclude;
        this.cardHolderInclude = cardHolderInclude;
    }

    /**
     * Callers use this view to attach the card to a parent or list row.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
