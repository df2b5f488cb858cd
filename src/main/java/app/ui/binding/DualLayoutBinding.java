/*
 * Pairs two constraint layouts, the first acting as root and the second as an inner layout reached
 * by its field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

public final class DualLayoutBinding implements BindingRoot {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final ConstraintLayout secondLayout;

    public DualLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout secondLayout) {
        this.rootLayout = rootLayout;
        this.secondLayout = secondLayout;
    }

    @Override public final @NonNull View getRoot() {
        return rootLayout;
    }
}
