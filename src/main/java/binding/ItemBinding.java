/*
 * Holds a layout's root ConstraintLayout and its two image views, passed in through the
 * constructor, so callers reach the children as fields instead of looking them up again; getRoot
 * returns the constraint layout.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.BindingRoot;

public final class ItemBinding implements BindingRoot {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView firstImage;
    @NonNull
    public final AppCompatImageView secondImage;

    /**
     * Only stores the references; it inflates nothing and finds no views itself.
     */
    public ItemBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull AppCompatImageView firstImage,
        @NonNull AppCompatImageView secondImage
    ) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
