/*
 * Binds a card layout's child views by id into final fields and fails fast if any required child
 * is absent. bind looks up five views directly and one score view, which it wraps in a
 * CountTextViewBinding. It checks each for null in a fixed order before building the binding, and
 * getRoot then hands back the root layout.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;
import app.binding.layouts.CountTextViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CardBinding implements BindingRoot {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView badgeView;
    /**
     * Built from the score child view rather than kept as a raw view, so callers reach that view's
     * children through this binding.
     */
    @NonNull
    public final CountTextViewBinding bodyBinding;
    @NonNull
    public final ImageView actionView;

    public CardBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView imageView, @NonNull ImageView badgeView, @NonNull CountTextViewBinding bodyBinding, @NonNull ImageView actionView) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
        this.badgeView = badgeView;
        this.bodyBinding = bodyBinding;
        this.actionView = actionView;
    }

    @NonNull
    public static CardBinding bind(@NonNull View view) {
        // Id of the view being looked up, named in the error if it is missing
        var id = R.id.melvi_vo_club_name;
        // Each step sets id before looking up its view, so when a lookup returns null, id still
        // names that view at the throw below; for example, a missing photo leaves id at
        // R.id.melvi_vo_photo.
        var titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.comparison_card_name;
            var subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                id = R.id.melvi_vo_photo;
                var imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.melvi_vo_captain;
                    var badgeView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (badgeView != null) {
                        id = R.id.score;
                        var bodyView = ViewBindings.findChildViewById(view, id);
                        if (bodyView != null) {
                            var bodyBinding = CountTextViewBinding.bind(bodyView);
                            id = R.id.comparison_card_substitution_flag;
                            var actionView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (actionView != null) {
                                // The root is cast only after all six children are found, so a
                                // root that is not a ConstraintLayout throws ClassCastException
                                // rather than the missing-view error.
                                return new CardBinding(
                                        (ConstraintLayout) view,
                                        titleText,
                                        subtitleText,
                                        imageView,
                                        badgeView,
                                        bodyBinding,
                                        actionView
                                );
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name so the message is
        // readable.
        var missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
