/*
 * Base for dialog helpers. closeDialog dismisses a dialog only when it exists and is showing.
 * closeDialogAnim gives a listener that dismisses the dialog when an exit animation ends.
 * downloadRegularImage loads a URL into an image view with Picasso, and does nothing when the view
 * or URL is missing or the URL is empty.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.brunovieira.morpheus.Morpheus;
import com.squareup.picasso.Picasso;

/**
 * What the Morpheus dialogs share: closing the dialog still shown, closing one when its exit
 * animation ends, and loading a remote image into one of its views.
 */
public abstract class DialogHandler {

    protected void closeDialog(Morpheus morpheus) {
        // A null or hidden dialog is left alone, so repeat calls are harmless.
        if (morpheus != null && morpheus.isShowing()) {
            morpheus.dismiss();
        }
    }

    /**
     * The listener dismisses on animation end without closeDialog's null and showing checks.
     */
    protected Animation.AnimationListener closeDialogAnim(final Morpheus morpheus) {
        return new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                morpheus.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
    }

    protected void downloadRegularImage(Context context, String url, ImageView imageView) {
        if (imageView != null && url != null && !url.isEmpty()) {
            // Picasso loads in the background and fills the view later; a skipped call leaves the
            // view's current image.
            Picasso.with(context).load(url).into(imageView);
        }
    }

    protected void downloadRegularImage(String url, ImageView imageView) {
        // The context comes from the view itself; a null view ends here before any context is
        // needed.
        if (imageView != null) {
            downloadRegularImage(imageView.getContext(), url, imageView);
        }
    }
}
