/*
 * Holds the views of one ConstraintLayout-rooted layout: buttons, text and image widgets, a Group,
 * and three nested bindings for included sub-layouts. No inflate method appears here, so a caller
 * has to find every view itself and pass it to the constructor. getRoot then hands out the
 * ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.selvoro.cartolafc.coreview.view.button.DefaultGreenButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultOutlineGreenButton;
import com.selvoro.cartolafc.coreview.view.imagebutton.DefaultGreenImageButton;
import com.selvoro.cartolafc.coreview.view.imagebutton.DefaultRedImageButton;

import binding.BindingRoot;

public final class ButtonsLayoutBinding implements BindingRoot {
    @NonNull
    public final DefaultGreenImageButton primaryButton;
    @NonNull
    public final DefaultGreenButton secondaryButton;
    @NonNull
    public final DefaultRedImageButton closeButton;
    @NonNull
    public final SingleTextBinding infoBlock;
    /**
     * A ConstraintLayout Group, so visibility set on it applies to all the views it references at
     * once.
     */
    @NonNull
    public final Group groupContainer;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final DefaultOutlineGreenButton outlineButton;
    @NonNull
    public final ImageView iconImage;
    /**
     * The nested blocks are bindings, not views; reach the inner widget through them, e.g.
     * labelBlock.textView or footerBlock.rootView.
     */
    @NonNull
    public final TextOnlyBinding labelBlock;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final DualLayoutBinding footerBlock;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * rootView comes first here, but the other arguments follow their own order; each one is
     * stored unchanged with no null or type check.
     */
    public ButtonsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull DefaultGreenImageButton primaryButton,
                              @NonNull DefaultGreenButton secondaryButton, @NonNull DefaultRedImageButton closeButton,
                              @NonNull SingleTextBinding infoBlock, @NonNull Group groupContainer,
                              @NonNull TextView messageText, @NonNull DefaultOutlineGreenButton outlineButton,
                              @NonNull ImageView iconImage, @NonNull TextOnlyBinding labelBlock,
                              @NonNull TextView captionText, @NonNull DualLayoutBinding footerBlock) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.closeButton = closeButton;
        this.infoBlock = infoBlock;
        this.groupContainer = groupContainer;
        this.messageText = messageText;
        this.outlineButton = outlineButton;
        this.iconImage = iconImage;
        this.labelBlock = labelBlock;
        this.captionText = captionText;
        this.footerBlock = footerBlock;
    }

    /**
     * Returns the outer ConstraintLayout, not any of the nested blocks' roots.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
