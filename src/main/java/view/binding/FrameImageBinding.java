/*
 * Holds the views of a layout whose root is a FrameLayout containing one image, and returns that
 * root as the binding's view.
 */
package view.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import binding.BindingRoot;

public final class FrameImageBinding implements BindingRoot {

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final FrameLayout root;

    public FrameImageBinding(@NonNull FrameLayout frameLayout, @NonNull AppCompatImageView image) {
        this.root = frameLayout;
        this.image = image;
    }

    /**
     * Returns the same FrameLayout that was passed to the constructor.
     */
    @Override // binding.BindingRoot
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
