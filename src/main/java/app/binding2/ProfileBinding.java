/*
 * Holds the views of a layout with a close button, a CustomViewProfile, a progress bar, an inner
 * content layout, name and email text and a divider. It has no bind or inflate method, so callers
 * pass every view already found, and getRoot returns the outer root layout.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import binding.BindingRoot;

import com.selvoro.cartolafc.coreview.view.CustomViewProfile;

public final class ProfileBinding implements BindingRoot {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final CustomViewProfile profileView;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView emailText;
    @NonNull
    public final View divider;

    /**
     * rootLayout and contentLayout are both ConstraintLayouts, and nameText and emailText both
     * AppCompatTextViews, so argument order alone decides which is which.
     */
    public ProfileBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageButton closeButton, @NonNull CustomViewProfile profileView, @NonNull ContentLoadingProgressBar progressBar, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView emailText, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.profileView = profileView;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.emailText = emailText;
        this.divider = divider;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
