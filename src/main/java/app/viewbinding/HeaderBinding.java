/*
 * Holds the views of a header: the root, back and close buttons, a content area, three text views,
 * a trophy image, a plain View named line, and a nested two-layout binding. Only a constructor and
 * getRoot exist, so a caller supplies every view already looked up.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvoro.cartolafc.coreview.view.CustomImageButton;

import app.binding.layouts.TwoLinearLayoutsBinding;

import binding.BindingRoot;

public final class HeaderBinding implements BindingRoot {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomImageButton backButton;

    @NonNull
    public final CustomImageButton closeButton;

    /**
     * A ConstraintLayout separate from rootView.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatTextView footer;

    @NonNull
    public final View line;

    /**
     * A nested binding object rather than a view, so its views are reached through it.
     */
    @NonNull
    public final TwoLinearLayoutsBinding linear;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppCompatImageView trophy;

    @NonNull
    public final AppCompatTextView trophyFooter;

    /**
     * backButton and closeButton share a type, as do footer, textView and trophyFooter. Swapping
     * any of them here compiles without error, so argument order must follow the parameter names.
     */
    public HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull CustomImageButton backButton, @NonNull CustomImageButton closeButton, @NonNull ConstraintLayout content, @NonNull AppCompatTextView footer, @NonNull View line, @NonNull TwoLinearLayoutsBinding linear, @NonNull AppCompatTextView textView, @NonNull AppCompatImageView trophy, @NonNull AppCompatTextView trophyFooter) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.content = content;
        this.footer = footer;
        this.line = line;
        this.linear = linear;
        this.textView = textView;
        this.trophy = trophy;
        this.trophyFooter = trophyFooter;
    }


    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
