/*
 * Groups a constraint layout with an image view and a frame layout, each reachable through a final
 * field, and hands out the constraint layout as the binding's root view.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

public final class ImageOverlayBinding implements BindingRoot {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * There is no inflate method here, so whoever builds this binding must pass views already
     * looked up in one inflated tree.
     */
    public ImageOverlayBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView, @NonNull FrameLayout frameLayout) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return (View) rootLayout;
    }
}
