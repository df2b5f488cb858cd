/*
 * Pairs a constraint layout with the white button inside it, exposes both through final fields,
 * and returns the constraint layout as the binding's root view.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import binding.BindingRoot;

public final class WhiteButtonBinding implements BindingRoot {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final DefaultWhiteButton button;

    /**
     * Nothing here checks that the button is actually a child of the layout passed in.
     */
    public WhiteButtonBinding(@NonNull ConstraintLayout rootLayout, @NonNull DefaultWhiteButton button) {
        this.rootLayout = rootLayout;
        this.button = button;
    }

    @NonNull
    @Override
    public View getRoot() {
        return (View) rootLayout;
    }
}
