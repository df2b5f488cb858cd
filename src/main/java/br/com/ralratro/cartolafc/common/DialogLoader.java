/*
 * Builds and dismisses Morpheus dialogs. Each builder fixes a layout, a translucent theme, texts
 * and entry animations, then returns the builder for the caller to finish. Entry animations pair a
 * spring-in on the inner card with a fade-in on the root, and the hide methods reverse this with a
 * spring-out and a fade-out on the same two ids. Dialogs on the custom_dialog layout pair with
 * hideDialog and DefaultCancelListener, and exit dialogs pair with hideExitDialog.
 */
package br.com.ralratro.cartolafc.common;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import br.com.ralratro.cartolafc.R;

import com.brunovieira.morpheus.Anim;
import com.brunovieira.morpheus.Morpheus;
import com.brunovieira.morpheus.Theme;

@Deprecated
public final class DialogLoader {

    private static void hideDialog(final Morpheus morpheus, boolean isAnimated, int animId, int loadingViewId) {
        // Without animation the dialog closes at once; otherwise the card springs out while the
        // root fades out.
        if (!isAnimated) {
            morpheus.dismiss();
        } else {
            morpheus.getBuilder()
                    .addViewToAnim(animId,
                            Anim.ANIM_SPRING_OUT,
                            new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // Dismissal waits for the card's spring-out to finish, so the
                                    // dialog stays on screen until that exit animation ends.
                                    morpheus.dismiss();
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            })
                    .addViewToAnim(loadingViewId, android.R.anim.fade_out)
                    .startAnimation();
        }
    }

    /**
     * Shared base for the title-and-description dialogs. The two strings go into the custom_dialog
     * title and description ids, and the content and root ids get the entry animations that
     * hideDialog later reverses.
     */
    private static Morpheus.Builder buildDialog(Context context,
                                                int layoutId,
                                                String title,
                                                String description) {

        return new Morpheus.Builder(context)
                .theme(Theme.TRANSLUCENT_THEME)
                .contentView(layoutId)
                .addText(R.id.custom_dialog_text_view_title, title)
                .addText(R.id.custom_dialog_text_view_description, description)
                .addViewToAnim(R.id.custom_dialog_content_data, R.anim.spring_in)
                .addViewToAnim(R.id.custom_dialog_content_root, android.R.anim.fade_in);

    }

    @Deprecated
    public static void hideExitDialog(final Morpheus morpheus, boolean isAnimated) {
        // Uses the exit dialog's card and root ids, matching the ones buildExitDialog animates in.
        hideDialog(morpheus, isAnimated, R.id.view_exit_dialog_card_content, R.id.view_exit_dialog_content_root);
    }

    @Deprecated
    public static void hideDialog(final Morpheus morpheus, boolean isAnimated) {
        // Uses the same card and root ids that buildDialog animates in.
        hideDialog(morpheus, isAnimated, R.id.custom_dialog_content_data, R.id.custom_dialog_content_root);
    }

    @Deprecated
    public static Morpheus.Builder buildLoadingDialog(final Context context) {
        // The loading dialog has no matching hide method here, because its card and main view ids
        // differ from both pairs the hide methods use.
        return new Morpheus.Builder(context)
                .contentView(R.layout.view_loading_dialog)
                .theme(Theme.TRANSLUCENT_THEME)
                .addViewToAnim(R.id.view_loading_dialog_card_content, R.anim.spring_in)
                .addViewToAnim(R.id.view_loading_dialog_content_main, android.R.anim.fade_in);
    }

    @Deprecated
    public static Morpheus.Builder buildExitDialog(final Context context, Morpheus.OnClickListener listener) {
        // One listener receives taps from the main button, the cancel text and the root backdrop,
        // so it must tell them apart by the view it is handed.
        return new Morpheus.Builder(context).contentView(R.layout.view_exit_dialog)
                .theme(Theme.TRANSLUCENT_THEME)
                .addViewToAnim(R.id.view_exit_dialog_card_content, R.anim.spring_in)
                .addViewToAnim(R.id.view_exit_dialog_content_root, android.R.anim.fade_in)
                .addClickToView(R.id.view_exit_dialog_main_button, listener)
                .addClickToView(R.id.view_exit_dialog_cancel_text, listener)
                .addClickToView(R.id.view_exit_dialog_content_root, listener);
    }

    @Deprecated
    public static Morpheus.Builder baseNonCancelable(final Context context,
                                                     int image,
                                                     int title,
                                                     int description) {
        // Title and description are string resource ids resolved through the context, and the
        // cancel button is set to GONE, leaving no cancel control.
        return buildDialog(context,
                R.layout.custom_dialog,
                    context.getString(title),
                context.getString(description))
                .addBackground(R.id.custom_dialog_illustration, image)
                .addVisibilityToView(R.id.custom_dialog_button_cancel, View.GONE);
    }

    @Deprecated
    public static Morpheus.Builder baseCancelable(final Context context,
                                                  int image,
                                                  int title,
                                                  int description) {
        // Same as baseNonCancelable, except that the cancel button keeps its layout visibility.
        return buildDialog(context,
                R.layout.custom_dialog,
                    context.getString(title),
                context.getString(description))
                .addBackground(R.id.custom_dialog_illustration, image);
    }

    @Deprecated
    public static Morpheus.Builder baseCancelable(final Context context,
                                                  int image,
                                                  int title,
                                                  String description) {
        // Takes the description as ready text, while the title is still a resource id.
        return buildDialog(context,
                R.layout.custom_dialog,
                    context.getString(title),
                description)
                .addBackground(R.id.custom_dialog_illustration, image);
    }

    @Deprecated
    public static Morpheus.Builder baseCancelable(Context context, int imageRes, String title, String description) {
        // Both texts are given as strings, so no resource lookup happens, and the illustration
        // still comes from imageRes.
        return buildDialog(context,
                R.layout.custom_dialog,
                title,
                description)
                .addBackground(R.id.custom_dialog_illustration, imageRes);
    }

    /**
     * <br/> It is specific for the custom dialog with a sponsor inside the illustration
     * @param context The application's context
     * @param title The content's title
     * @param description The content's description
     * @return The custom dialog instance of Morpheus
     */
    @Deprecated
    public static Morpheus.Builder baseCancelableInsideIllustration(final Context context,
                                                  int title,
                                                  int description) {
        // No background is set on the illustration, so whatever the sponsor layout itself declares
        // there stays.
        return buildDialog(context,
                R.layout.custom_dialog_sponsor,
                context.getString(title),
                context.getString(description));
    }

    /**
     * <br/> It is specific for the custom dialog with a sponsor inside the illustration
     * @param context The application's context
     * @param title The content's title
     * @param description The content's description
     * @return The custom dialog instance of Morpheus
     */
    @Deprecated
    public static Morpheus.Builder baseCancelableInsideIllustration(final Context context,
                                                  String title,
                                                  String description) {
        // String variant of the sponsor dialog, which likewise leaves the illustration untouched.
        return buildDialog(context,
                R.layout.custom_dialog_sponsor,
                title,
                description);
    }

    @Deprecated
    public static class DefaultCancelListener implements Morpheus.OnClickListener {
        @Override
        public void onClickDialog(Morpheus morpheus, View view) {
            // Ignores which view was tapped and always animates the custom_dialog ids out, so it
            // suits dialogs built on buildDialog.
            hideDialog(morpheus, true);
        }
    }

    @Deprecated
    public static Morpheus.Builder buildExitDialog(Context context) {
        // Unlike the listener overload, this attaches no click handlers; the caller adds any it
        // needs to the returned builder.
        return new Morpheus.Builder(context)
                .theme(Theme.TRANSLUCENT_THEME)
                .contentView(R.layout.view_exit_dialog)
                .addViewToAnim(R.id.view_exit_dialog_card_content, R.anim.spring_in)
                .addViewToAnim(R.id.view_exit_dialog_content_root, android.R.anim.fade_in);
    }
}
