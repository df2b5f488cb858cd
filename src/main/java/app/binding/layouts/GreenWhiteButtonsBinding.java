/*
 * Keeps a constraint layout together with its green button and radio group. The constructor takes
 * seven views in a fixed order but stores only root, button and radioGroup. The white button, both
 * texts and the icon are reachable only through root.
 */
package app.binding.layouts;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvoro.cartolafc.coreview.view.button.DefaultGreenButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import viewbinding.BindingRoot;

public final class GreenWhiteButtonsBinding implements BindingRoot {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final DefaultGreenButton button;

    @NonNull
    public final RadioGroup radioGroup;

    /**
     * The green button is the third argument and the radio group the last; swapping firstText and
     * secondText, which share a type, still compiles.
     */
    public GreenWhiteButtonsBinding(
            @NonNull ConstraintLayout root,
            @NonNull DefaultWhiteButton whiteButton,
            @NonNull DefaultGreenButton button,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView secondText,
            @NonNull RadioGroup radioGroup
    ) {
        this.root = root;
        this.button = button;
        this.radioGroup = radioGroup;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

}
