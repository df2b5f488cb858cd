/*
 * Keeps the views of a player card: three images, a divider and a title and subtitle text inside a
 * constraint layout root. Every field is final and set in the constructor, so a binding always
 * points at the same views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

public final class PlayerCardBinding implements BindingRoot {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final ImageView imageView;
    @NonNull public final ImageView secondImageView;
    /**
     * Typed as a plain View, since only its base properties such as visibility or background can
     * be set through this field.
     */
    @NonNull public final View dividerView;
    @NonNull public final ImageView thirdImageView;
    @NonNull public final TextView titleView;
    @NonNull public final TextView subtitleView;

    public PlayerCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView,
                              @NonNull ImageView secondImageView, @NonNull View dividerView,
                              @NonNull ImageView thirdImageView, @NonNull TextView titleView,
                              @NonNull TextView subtitleView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.dividerView = dividerView;
        this.thirdImageView = thirdImageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override public final @NonNull View getRoot() {
        return rootLayout;
    }
}
