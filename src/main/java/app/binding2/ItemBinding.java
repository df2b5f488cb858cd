/*
 * Binds a row layout's ten child views, four images and six text views, by id into final fields.
 * bind checks each child in a fixed order and, if one is missing, throws with its id before any
 * binding exists. The root layout also fills the container field, so both fields point at the same
 * view.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

import androidx.viewbinding.ViewBindings;

public final class ItemBinding implements BindingRoot {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * bind fills this from R.id.comparisonCrest; the field names do not follow the ids, so check
     * the lookup order in bind before renaming or reordering fields.
     */
    @NonNull
    public final ImageView iconView;
    /**
     * When built by bind, this is the same object as rootLayout, because bind passes the root for
     * both arguments.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView pointsText;

    /**
     * The arguments include four ImageViews and six TextViews, so swapping two of the same type
     * still compiles; the order must match the field list.
     */
    public ItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconView,
            @NonNull ConstraintLayout container,
            @NonNull ImageView badgeView,
            @NonNull ImageView logoView,
            @NonNull ImageView arrowView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView detailText,
            @NonNull TextView noteText,
            @NonNull TextView scoreText,
            @NonNull TextView pointsText
    ) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.container = container;
        this.badgeView = badgeView;
        this.logoView = logoView;
        this.arrowView = arrowView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.scoreText = scoreText;
        this.pointsText = pointsText;
    }

    @NonNull
    public static ItemBinding bind(@NonNull View view) {
        // Id of the view being looked up, named in the error if it is missing
        var id = R.id.comparisonCrest;
        // Lookups run in the order comparisonCrest, playerPhoto, rankingFirstIcon,
        // rankingSecondIcon, scoreHeader, scoreName, scoredLabel, scoredPoints, teamDetail,
        // teamName, filling iconView through pointsText in field order.
        var iconView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconView != null) {
            // The root is cast as soon as the first child is found; a root that is not a
            // ConstraintLayout throws ClassCastException here instead of the missing-view error.
            var rootLayout = (ConstraintLayout) view;
            // id is updated before each lookup so that if, say, R.id.scoreName is missing, the
            // throw below reports that id and teamDetail and teamName are never looked up.
            id = R.id.playerPhoto;
            var badgeView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (badgeView != null) {
                id = R.id.rankingFirstIcon;
                var logoView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (logoView != null) {
                    id = R.id.rankingSecondIcon;
                    var arrowView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (arrowView != null) {
                        id = R.id.scoreHeader;
                        var titleText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (titleText != null) {
                            id = R.id.scoreName;
                            var subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (subtitleText != null) {
                                id = R.id.scoredLabel;
                                var detailText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (detailText != null) {
                                    id = R.id.scoredPoints;
                                    var noteText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (noteText != null) {
                                        id = R.id.teamDetail;
                                        var scoreText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (scoreText != null) {
                                            id = R.id.teamName;
                                            var pointsText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (pointsText != null) {
                                                // Reached only when all ten lookups succeed;
                                                // rootLayout goes in twice, as root and as
                                                // container.
                                                return new ItemBinding(
                                                        rootLayout,
                                                        iconView,
                                                        rootLayout,
                                                        badgeView,
                                                        logoView,
                                                        arrowView,
                                                        titleText,
                                                        subtitleText,
                                                        detailText,
                                                        noteText,
                                                        scoreText,
                                                        pointsText
                                                );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The throw means callers never receive a partly filled binding.
        var missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
