package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

import androidx.viewbinding.ViewBindings;

/**
 * Views of one row. container and rootLayout are separate fields, but bind fills both with the
 * same view.
 */
public final class ItemBinding implements BindingRoot {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconView;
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

    /**
     * Looks up each required child in a fixed order. The first one absent ends the chain, and a
     * NullPointerException names it.
     */
    @NonNull
    public static ItemBinding bind(@NonNull View view) {
        // Id of the view being looked up, named in the error if it is missing
        var id = 2131362534;
        var iconView = (ImageView) ViewBindings.findChildViewById(view, 2131362534);
        if (iconView != null) {
            // The root view must be a ConstraintLayout; any other type throws ClassCastException
            // here rather than the missing-view error.
            var rootLayout = (ConstraintLayout) view;
            // id is reassigned before every lookup, so on failure it always holds the id of the
            // view that was not found.
            id = 2131363790;
            var badgeView = (ImageView) ViewBindings.findChildViewById(view, 2131363790);
            if (badgeView != null) {
                id = 2131363937;
                var logoView = (ImageView) ViewBindings.findChildViewById(view, 2131363937);
                if (logoView != null) {
                    id = 2131363939;
                    var arrowView = (ImageView) ViewBindings.findChildViewById(view, 2131363939);
                    if (arrowView != null) {
                        id = 2131364048;
                        var titleText = (TextView) ViewBindings.findChildViewById(view, 2131364048);
                        if (titleText != null) {
                            id = 2131364050;
                            var subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131364050);
                            if (subtitleText != null) {
                                id = 2131364054;
                                var detailText = (TextView) ViewBindings.findChildViewById(view, 2131364054);
                                if (detailText != null) {
                                    id = 2131364057;
                                    var noteText = (TextView) ViewBindings.findChildViewById(view, 2131364057);
                                    if (noteText != null) {
                                        id = 2131364319;
                                        var scoreText = (TextView) ViewBindings.findChildViewById(view, 2131364319);
                                        if (scoreText != null) {
                                            id = 2131364335;
                                            var pointsText = (TextView) ViewBindings.findChildViewById(view, 2131364335);
                                            if (pointsText != null) {
                                                // No separate lookup is made for container; the root
                                                // is passed for both rootLayout and container.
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
        // getResourceName turns the numeric id into its resource name for the message. It throws
        // Resources.NotFoundException instead if the id is unknown.
        var missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
