/*
 * Groups the views of an athlete's score section: the average and score texts, home and visitor
 * crests, the locker icon and the minimum-to-value text. The constructor only stores what it is
 * given in final fields. getRoot hands back the section's top ConstraintLayout.
 * AthleteLayoutBinding holds an instance of this binding for its score section.
 */
package cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

/**
 * Holds the views of an athlete's score section: average, score, both clubs' crests, the locker
 * and the minimum to value. Its root is the section itself.
 */
public final class ScoreSectionBinding implements BindingRoot {
    /**
     * The section's top view; getRoot returns it.
     */
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final TextView averageTextView;
    @NonNull public final TextView scoreSectionTextView;
    @NonNull public final ImageView athleteVisitorClubImageView;
    @NonNull public final ImageView athleteHomeClubImageView;
    @NonNull public final ImageView athleteLockerImageView;
    @NonNull public final TextView minimumToValueTextView;
    /**
     * A ConstraintLayout held apart from rootView; the code does not say whether they are the same
     * view.
     */
    @NonNull public final ConstraintLayout athleteScoreSectionLayout;

    /**
     * Stores each argument as given; the NonNull marks are not checked here.
     */
    public ScoreSectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView averageTextView,
                               @NonNull TextView scoreSectionTextView, @NonNull ImageView athleteVisitorClubImageView,
                               @NonNull ImageView athleteHomeClubImageView, @NonNull ImageView athleteLockerImageView,
                               @NonNull TextView minimumToValueTextView, @NonNull ConstraintLayout athleteScoreSectionLayout) {
        this.rootView = rootView;
        this.averageTextView = averageTextView;
        this.scoreSectionTextView = scoreSectionTextView;
        this.athleteVisitorClubImageView = athleteVisitorClubImageView;
        this.athleteHomeClubImageView = athleteHomeClubImageView;
        this.athleteLockerImageView = athleteLockerImageView;
        this.minimumToValueTextView = minimumToValueTextView;
        this.athleteScoreSectionLayout = athleteScoreSectionLayout;
    }

    /**
     * Returns rootView, the view that stands for the whole section.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
