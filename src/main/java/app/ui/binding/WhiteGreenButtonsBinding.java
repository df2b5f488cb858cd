/*
 * Holds a constraint layout with a white and a green button. bind builds this binding from an
 * existing view, so it can wrap a block already inside a larger inflated screen.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvoro.cartolafc.coreview.view.button.DefaultGreenButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import binding.BindingRoot;

public final class WhiteGreenButtonsBinding implements BindingRoot {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final DefaultWhiteButton whiteButton;
    @NonNull public final DefaultGreenButton greenButton;

    public WhiteGreenButtonsBinding(@NonNull ConstraintLayout rootLayout, @NonNull DefaultWhiteButton whiteButton,
                                     @NonNull DefaultGreenButton greenButton) {
        this.rootLayout = rootLayout;
        this.whiteButton = whiteButton;
        this.greenButton = greenButton;
    }

    @Override public final @NonNull View getRoot() {
        return rootLayout;
    }

    /** Binds the white_green_buttons layout; the root itself is the ConstraintLayout. */
    @NonNull
    public static WhiteGreenButtonsBinding bind(@NonNull View rootView) {
        // Nothing is inflated here. The given view is cast to ConstraintLayout and both buttons
        // are looked up beneath it by id. A view of another type in any of these places throws
        // ClassCastException.
        return new WhiteGreenButtonsBinding((ConstraintLayout) rootView,
                (DefaultWhiteButton) rootView.findViewById(R.id.whiteButton),
                (DefaultGreenButton) rootView.findViewById(R.id.greenButton));
    }
}
