/*
 * Holds a constraint layout root, three plain views and an image, each assigned once from the
 * constructor.
 */
package app.binding.layouts;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.BindingRoot;

public final class ThreeViewsBinding implements BindingRoot {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final View thirdView;

    /**
     * Typed ImageView, unlike the three View fields, so image methods need no cast.
     */
    @NonNull
    public final ImageView image;

    /**
     * firstView, secondView and thirdView are all typed View, so only their argument positions
     * tell them apart, and a reordered call still compiles.
     */
    public ThreeViewsBinding(
            @NonNull ConstraintLayout root,
            @NonNull View firstView,
            @NonNull View secondView,
            @NonNull View thirdView,
            @NonNull ImageView image
    ) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.image = image;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

}
