/*
 * Groups a ConstraintLayout root with three AppCompatImageViews named first, second and third.
 * They are passed in already looked up, in that same order, and getRoot returns the
 * ConstraintLayout.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TripleIconBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatImageView thirdIcon;

    /**
     * All three icons share one type, so passing them out of order compiles but puts images in the
     * wrong slots.
     */
    public TripleIconBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView firstIcon,
            @NonNull AppCompatImageView secondIcon, @NonNull AppCompatImageView thirdIcon) {
        this.rootView = rootView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
