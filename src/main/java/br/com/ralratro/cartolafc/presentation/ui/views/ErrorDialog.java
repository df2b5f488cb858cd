/*
 * Shows an error message in a translucent Morpheus dialog with a close icon and a retry button,
 * and reports which control was tapped through OnErrorListener. show replaces any dialog it showed
 * before. Both controls run closeDialog, which starts a slide-out animation and dismisses the
 * dialog when it ends. The listener is called right after that animation starts, so it runs while
 * the dialog is still on screen.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.Animation;

import br.com.ralratro.cartolafc.R;

import com.brunovieira.morpheus.Morpheus;
import com.brunovieira.morpheus.Theme;

import org.androidannotations.annotations.EBean;

@EBean
public class ErrorDialog {

    public interface OnErrorListener {
        void onRetry();

        void onClosed();
    }

    private Morpheus morpheus;
    /**
     * Must be set through listener(...) before either control is tapped, since both click handlers
     * call it without a null check.
     */
    private OnErrorListener listener;

    public void listener(@NonNull final OnErrorListener listener) {
        this.listener = listener;
    }

    public void show(final Context context, final String message) {
        // Only the dialog from the previous call is dismissed; the field then points at the new
        // one.
        if (morpheus != null) {
            morpheus.dismiss();
        }

        morpheus = new Morpheus.Builder(context).theme(Theme.TRANSLUCENT_THEME)
                .contentView(R.layout.view_error_screen)
                .addText(R.id.view_error_description, message)
                .addViewToAnim(R.id.view_error_content, R.anim.anim_screen_slide_in_top)
                .addClickToView(R.id.view_error_content_imageview_close, new Morpheus.OnClickListener() {
                    @Override
                    public void onClickDialog(@NonNull Morpheus dialog, @NonNull View view) {
                        closeDialog(dialog);
                        listener.onClosed();
                    }
                })
                .addClickToView(R.id.view_error_button, new Morpheus.OnClickListener() {
                    @Override
                    public void onClickDialog(@NonNull Morpheus dialog, @NonNull View view) {
                        closeDialog(dialog);
                        listener.onRetry();
                    }
                })
                .show();
        morpheus.setCancelable(false);
    }

    public void show(final Fragment fragment, final String message) {
        // Delegates with the fragment's context, which is null while the fragment is not attached.
        show(fragment.getContext(), message);
    }

    private void closeDialog(@NonNull final Morpheus dialog) {
        // Reuses the dialog's own builder to animate the content view out, so the dismiss happens
        // only in onAnimationEnd.
        dialog.getBuilder()
                .addViewToAnim(R.id.view_error_content, R.anim.anim_screen_slide_out_bottom, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                }).startAnimation();
    }
}
