/*
 * Holds the views of a ConstraintLayout-rooted layout: a title, a logo, two custom image buttons,
 * and two single-text sub-blocks wrapped as SingleTextBinding and LabelBinding. Only a constructor
 * and getRoot are present, so the caller finds each view and passes it in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvoro.cartolafc.coreview.view.CustomImageButton;

import binding.BindingRoot;

public final class ImageButtonsBinding implements BindingRoot {
    /**
     * A binding around one TextView; read the text view through headerBlock.textView.
     */
    @NonNull
    public final SingleTextBinding headerBlock;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LabelBinding actionBlock;
    @NonNull
    public final CustomImageButton leftButton;
    @NonNull
    public final CustomImageButton rightButton;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stores each argument as given, with no checks; leftButton and rightButton share a type, so
     * swapping them compiles silently.
     */
    public ImageButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull SingleTextBinding headerBlock,
                             @NonNull TextView titleText, @NonNull LabelBinding actionBlock,
                             @NonNull CustomImageButton leftButton, @NonNull CustomImageButton rightButton,
                             @NonNull ImageView logoImage) {
        this.rootView = rootView;
        this.headerBlock = headerBlock;
        this.titleText = titleText;
        this.actionBlock = actionBlock;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.logoImage = logoImage;
    }

    /**
     * Returns the ConstraintLayout rather than either nested block.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
