/*
 * Groups a ConstraintLayout root with a start and an end AppCompatImageView, each received already
 * looked up by the constructor; getRoot returns the ConstraintLayout.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DualIconBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView endIcon;

    @NonNull
    public final AppCompatImageView startIcon;

    /**
     * startIcon comes before endIcon here, which is the opposite of the field order.
     */
    public DualIconBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView startIcon,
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
