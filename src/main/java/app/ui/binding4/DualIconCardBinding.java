/*
 * Groups a ConstraintLayout root with a start and an end AppCompatImageView for a card, both
 * received already looked up; getRoot returns the ConstraintLayout.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DualIconCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView endIcon;

    @NonNull
    public final AppCompatImageView startIcon;

    /**
     * The constructor takes startIcon before endIcon; both have the same type, so swapping them
     * still compiles.
     */
    public DualIconCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView startIcon,
            @NonNull AppCompatImageView endIcon) {
        this.rootView = rootView;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
