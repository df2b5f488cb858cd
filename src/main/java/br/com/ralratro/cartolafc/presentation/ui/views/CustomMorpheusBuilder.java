/*
 * Assembles preset Morpheus dialog builders for limit, age, captain, permission, tactics,
 * exclusion and error prompts. Each method starts from baseDialog, which fixes the translucent
 * theme, then picks a layout directly or through one of two bases. Those bases are
 * baseCancelableDialog on custom_dialog and baseDefaultDialog on dialog_non_cancelable_deprecated,
 * each adding a spring-in animation on one container and a fade-in on another. Methods then set
 * texts, images, the action button, tags and click listeners, and return the configured
 * Morpheus.Builder. Apart from the Context, the only state is a boolean read and written through
 * isPro and setPro.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.view.View;

import br.com.ralratro.cartolafc.R;

import com.brunovieira.morpheus.Anim;
import com.brunovieira.morpheus.Morpheus;
import com.brunovieira.morpheus.Theme;

@Deprecated
class CustomMorpheusBuilder {

    /**
     * Creates every builder and resolves the message string of buildExcludeDranoRa.
     */
    private final Context context;
    private boolean isPro;

    CustomMorpheusBuilder(Context context) {
        this.context = context;
    }

    /**
     * Limit prompt on dialog_feedback_deprecated with a fixed title, dismiss text and warning
     * image. description and actionButton are string resource ids. One listener receives clicks on
     * both the main content and the main button, and gets the clicked view to tell them apart.
     */
    @Deprecated
    Morpheus.Builder buildBaseLimitDialogDeprecated(int description, int actionButton, Morpheus.OnClickListener listener) {
        return baseDialog()
                .contentView(R.layout.dialog_feedback_deprecated)
                .addText(R.id.dialog_feedback_deprecated_textview_title, R.string.dialog_feedback_elravex_pro_leagues_limit_textview_title)
                .addText(R.id.dialog_feedback_deprecated_textview_dismiss, R.string.dialog_feedback_elravex_pro_leagues_limit_dismiss_button)
                .addImage(R.id.dialog_feedback_deprecated_image_view_logo, R.drawable.vector_warning)
                .addButton(R.id.dialog_feedback_deprecated_button_main, R.drawable.ripple_green, actionButton)
                .addText(R.id.dialog_feedback_deprecated_textview_subtitle, description)
                .addViewToAnim(R.id.dialog_feedback_deprecated_frame_content, Anim.ANIM_SPRING_IN)
                .addViewToAnim(R.id.dialog_feedback_deprecated_content_main, android.R.anim.fade_in)
                .addClickToView(R.id.dialog_feedback_deprecated_content_main, listener)
                .addClickToView(R.id.dialog_feedback_deprecated_button_main, listener);
    }

    /**
     * Same prompt on custom_dialog, set up directly rather than through baseCancelableDialog, and
     * with the illustration set by addImage instead of addBackground. The listener is attached to
     * the action button, the cancel button and the root container, so cancel and root clicks reach
     * it too.
     */
    @Deprecated
    Morpheus.Builder buildBaseLimitDialog(int message, int actionButton, Morpheus.OnClickListener listener) {
        return baseDialog().contentView(R.layout.custom_dialog)
                .addText(R.id.custom_dialog_text_view_title, R.string.dialog_feedback_elravex_pro_leagues_limit_textview_title)
                .addText(R.id.custom_dialog_button_cancel, R.string.dialog_feedback_elravex_pro_leagues_limit_dismiss_button)
                .addImage(R.id.custom_dialog_illustration, R.drawable.vector_warning)
                .addButton(R.id.custom_dialog_button_action, R.drawable.ripple_green, actionButton)
                .addText(R.id.custom_dialog_text_view_description, message)
                .addViewToAnim(R.id.custom_dialog_content_data, Anim.ANIM_SPRING_IN)
                .addViewToAnim(R.id.custom_dialog_content_root, android.R.anim.fade_in)
                .addClickToView(R.id.custom_dialog_button_action, listener)
                .addClickToView(R.id.custom_dialog_button_cancel, listener)
                .addClickToView(R.id.custom_dialog_content_root, listener);
    }

    /**
     * Passes straight through; message fills the subtitle.
     */
    @Deprecated
    Morpheus.Builder buildRegularLimitDialogDeprecated(int message, int actionButton, Morpheus.OnClickListener listener) {
        return buildBaseLimitDialogDeprecated(message, actionButton, listener);
    }

    /**
     * Fixes the action button text to the
     * dialog_feedback_elravex_pro_leagues_limit_pro_action_button string, leaving only the message
     * to the caller.
     */
    @Deprecated
    Morpheus.Builder buildRegularLimitDialog(int message, Morpheus.OnClickListener listener) {
        return buildBaseLimitDialog(message,
                R.string.dialog_feedback_elravex_pro_leagues_limit_pro_action_button, listener);
    }

    /**
     * Turns clicks into Listener calls: main content goes to cancelCondition, the first button to
     * acceptCondition and the second button to declineCondition. The picture tag goes on the main
     * content and the second button as two separate Tag objects with the same value. The first
     * button gets no tag.
     */
    @Deprecated
    Morpheus.Builder buildAgeOfMajorityDialog(DialogAgeOfMajority.Listener ageOfMajorityListener, int picturePathTag) {
        return baseDialog()
                .contentView(R.layout.view_age_of_majority_dialog)
                .addTag(R.id.view_age_majority_dialog_content_main, new Morpheus.Tag(picturePathTag))
                .addClickToView(R.id.view_age_majority_dialog_content_main, new Morpheus.OnClickListener() {
                    @Override
                    public void onClickDialog(Morpheus morpheus, View view) {
                        ageOfMajorityListener.cancelCondition(morpheus, view);
                    }
                })
                .addClickToView(R.id.view_age_of_majority_dialog_first_button, new Morpheus.OnClickListener() {
                    @Override
                    public void onClickDialog(Morpheus morpheus, View view) {
                        ageOfMajorityListener.acceptCondition(morpheus, view);
                    }
                })
                .addTag(R.id.view_age_of_majority_dialog_second_button, new Morpheus.Tag(picturePathTag))
                .addClickToView(R.id.view_age_of_majority_dialog_second_button, new Morpheus.OnClickListener() {
                    @Override
                    public void onClickDialog(Morpheus morpheus, View view) {
                        ageOfMajorityListener.declineCondition(morpheus, view);
                    }
                })
                .addViewToAnim(R.id.view_age_majority_dialog_sub_content, Anim.ANIM_SPRING_IN)
                .addViewToAnim(R.id.view_age_majority_dialog_content_main, android.R.anim.fade_in);
    }

    /**
     * Captain prompt on the non-cancelable base with the double-points icon. The listener handles
     * both the action button and the main content.
     */
    @Deprecated
    Morpheus.Builder buildCaptainTeamDialog(Morpheus.OnClickListener listener, int picturePathTag) {
        // One Tag object is shared by both tagged views rather than one created per view.
        final Morpheus.Tag picturePathTagHolder = new Morpheus.Tag(picturePathTag);
        return baseDefaultResourcesDialog(R.string.fragment_line_up_dialog_captain_text_view_title,
                R.string.fragment_line_up_dialog_captain_text_view_description,
                R.drawable.vector_double_points)
                .addButton(R.id.dialog_non_cancelable_button_action, R.drawable.ripple_green,
                        R.string.fragment_line_up_dialog_captain_button_ok_go_it)
                .addTag(R.id.dialog_non_cancelable_button_action, picturePathTagHolder)
                .addTag(R.id.dialog_non_cancelable_main_content, picturePathTagHolder)
                .addClickToView(R.id.dialog_non_cancelable_button_action, listener)
                .addClickToView(R.id.dialog_non_cancelable_main_content, listener);
    }

    /**
     * Only the action button is tagged, yet the listener also fires for the main content, which
     * carries no picture tag.
     */
    @Deprecated
    Morpheus.Builder buildAskPermissionDialog(Morpheus.OnClickListener listener, int picturePathTag) {
        return baseDefaultResourcesDialog(R.string.fragment_line_up_dialog_feedback_ask_permission_text_view_title,
                R.string.fragment_line_up_dialog_feedback_ask_permission_text_view_description,
                R.drawable.vector_warning)
                .addButton(R.id.dialog_non_cancelable_button_action, R.drawable.ripple_green,
                        R.string.fragment_line_up_dialog_feedback_ask_permission_button_ok_go_it)
                .addTag(R.id.dialog_non_cancelable_button_action, new Morpheus.Tag(picturePathTag))
                .addClickToView(R.id.dialog_non_cancelable_button_action, listener)
                .addClickToView(R.id.dialog_non_cancelable_main_content, listener);
    }

    /**
     * Cancelable layout: the listener handles action, cancel and root clicks, but only the action
     * button carries the tag.
     */
    @Deprecated
    Morpheus.Builder buildNeverAskPermissionAgainDialog(Morpheus.OnClickListener listener, int picturePathTag) {
        return baseCancelableResourcesDialog(R.string.fragment_line_up_dialog_never_ask_permission_text_view_title,
                R.string.fragment_line_up_dialog_never_ask_permission_text_view_description,
                R.drawable.vector_referee)
                .addButton(R.id.custom_dialog_button_action, R.drawable.ripple_green,
                        R.string.fragment_line_up_dialog_never_ask_permission_button_again)
                .addTag(R.id.custom_dialog_button_action, new Morpheus.Tag(picturePathTag))
                .addClickToView(R.id.custom_dialog_button_action, listener)
                .addClickToView(R.id.custom_dialog_button_cancel, listener)
                .addClickToView(R.id.custom_dialog_content_root, listener);
    }

    /**
     * The description is a runtime string, and the action button uses the ripple_red background.
     * Action, cancel and root each get their own Tag with the same value and all route to the
     * listener, so each click it receives comes from a tagged view.
     */
    @Deprecated
    Morpheus.Builder buildTacticsAttentionDialog(final String description, Morpheus.OnClickListener listener, int picturePathTag) {
        return baseCancelableResourcesDialog(R.string.fragment_line_up_tactical_scheme,
                description, R.drawable.vector_clipboard)
                .addButton(R.id.custom_dialog_button_action, R.drawable.ripple_red,
                        R.string.dialog_feedback_sell_all_button)
                .addTag(R.id.custom_dialog_button_action, new Morpheus.Tag(picturePathTag))
                .addTag(R.id.custom_dialog_button_cancel, new Morpheus.Tag(picturePathTag))
                .addTag(R.id.custom_dialog_content_root, new Morpheus.Tag(picturePathTag))
                .addClickToView(R.id.custom_dialog_button_action, listener)
                .addClickToView(R.id.custom_dialog_button_cancel, listener)
                .addClickToView(R.id.custom_dialog_content_root, listener);
    }

    /**
     * Cancel and root clicks only dismiss the dialog, so the caller's listener hears just the
     * action button.
     */
    @Deprecated
    Morpheus.Builder buildExcludeDranoRa(int picturePathTag, Morpheus.OnClickListener listener) {
        // Resolved once from context when the builder is made, using the configuration current at
        // that moment.
        String messagePrimary = context.getString(R.string.dialog_feedback_exclude_league_textview_subtitle);
        // A new dismiss-only listener per call, shared by the root and cancel views.
        final Morpheus.OnClickListener defaultAction = new Morpheus.OnClickListener() {
            @Override
            public void onClickDialog(Morpheus morpheus, View view) {
                morpheus.dismiss();
            }
        };
        return baseCancelableResourcesDialog(R.string.dialog_feedback_exclude_league_textview_title,
                messagePrimary, R.drawable.vector_delete_league)
                .addButton(R.id.custom_dialog_button_action, R.drawable.ripple_red,
                        R.string.dialog_league_button_exclude)
                .addTag(R.id.custom_dialog_button_action, new Morpheus.Tag(picturePathTag))
                .addClickToView(R.id.custom_dialog_content_root, defaultAction)
                .addClickToView(R.id.custom_dialog_button_cancel, defaultAction)
                .addClickToView(R.id.custom_dialog_button_action, listener);
    }

    /**
     * Button label and description arrive as runtime strings. Only the root and the action button
     * are wired to the listener; this method sets no click handler on cancel.
     */
    @Deprecated
    Morpheus.Builder buildExcludeTeamsDialog(String description, String buttonText, int picturePathTag, Morpheus.OnClickListener listener) {
        return baseCancelableResourcesDialog(R.string.dialog_feedback_exclude_team_textview_title,
                description, R.drawable.vector_remove_player)
                .addButton(R.id.custom_dialog_button_action, R.drawable.ripple_red, buttonText)
                .addTag(R.id.custom_dialog_button_action, new Morpheus.Tag(picturePathTag))
                .addClickToView(R.id.custom_dialog_content_root, listener)
                .addClickToView(R.id.custom_dialog_button_action, listener);
    }

    /**
     * Carries no tag; both the main content and the action button route to the listener.
     */
    @Deprecated
    Morpheus.Builder buildTeamNotMountedDialog(Morpheus.OnClickListener listener) {
        return baseDefaultResourcesDialog(R.string.dialog_team_not_mounted_text_view_title,
                R.string.dialog_team_not_mounted_text_view_description,
                R.drawable.vector_deflated_ball)
                .addButton(R.id.dialog_non_cancelable_button_action, R.drawable.ripple_green,
                        R.string.dialog_team_not_mounted_button_title)
                .addClickToView(R.id.dialog_non_cancelable_main_content, listener)
                .addClickToView(R.id.dialog_non_cancelable_button_action, listener);
    }

    /**
     * Only the action button is wired, so clicks on the surrounding content are not delivered to
     * the listener.
     */
    @Deprecated
    Morpheus.Builder buildMountedTeamDialog(Morpheus.OnClickListener listener, int picturePathTag) {
        return baseDefaultResourcesDialog(R.string.fragment_line_up_dialog_mounted_team_title,
                R.string.fragment_line_up_dialog_mounted_team_description,
                R.drawable.vector_mounted_team)
                .addButton(R.id.dialog_non_cancelable_button_action, R.drawable.ripple_green,
                        R.string.fragment_line_up_dialog_mounted_team_button)
                .addTag(R.id.dialog_non_cancelable_button_action, new Morpheus.Tag(picturePathTag))
                .addClickToView(R.id.dialog_non_cancelable_button_action, listener);
    }

    /**
     * Generic error text with a retry button. Retry goes to the listener, while cancel and root
     * just dismiss through defaultAction.
     */
    @Deprecated
    Morpheus.Builder buildErrorActionDialog(Morpheus.OnClickListener listener, int picturePathTag) {
        final Morpheus.OnClickListener defaultAction = new Morpheus.OnClickListener() {
            @Override
            public void onClickDialog(Morpheus morpheus, View view) {
                morpheus.dismiss();
            }
        };
        return baseCancelableResourcesDialog(R.string.custom_view_error_text_view_title,
                R.string.custom_view_error_text_view_generic_error, R.drawable.vector_warning)
                .addButton(R.id.custom_dialog_button_action, R.drawable.ripple_green,
                        R.string.try_again)
                .addTag(R.id.custom_dialog_button_action, new Morpheus.Tag(picturePathTag))
                .addClickToView(R.id.custom_dialog_button_action, listener)
                .addClickToView(R.id.custom_dialog_content_root, defaultAction)
                .addClickToView(R.id.custom_dialog_button_cancel, defaultAction);
    }

    /**
     * Same error dialog with a caller message. Here the root also routes to the listener, and this
     * method sets no click handler on cancel.
     */
    @Deprecated
    Morpheus.Builder buildErrorActionDialog(Morpheus.OnClickListener listener, String msg, int picturePathTag) {
        return baseCancelableResourcesDialog(R.string.custom_view_error_text_view_title,
                msg, R.drawable.vector_warning)
                .addButton(R.id.custom_dialog_button_action, R.drawable.ripple_green,
                        R.string.try_again)
                .addTag(R.id.custom_dialog_button_action, new Morpheus.Tag(picturePathTag))
                .addClickToView(R.id.custom_dialog_button_action, listener)
                .addClickToView(R.id.custom_dialog_content_root, listener);
    }

    // Base dialogs

    @Deprecated
    private Morpheus.Builder baseDialog() {
        // Every builder in this class starts from this, so changing the theme changes all of their
        // dialogs.
        return new Morpheus.Builder(context)
                .theme(Theme.TRANSLUCENT_THEME);
    }

    @Deprecated
    private Morpheus.Builder baseCancelableDialog() {
        // Layout and animations shared by the cancelable builders, so they add only texts, images,
        // tags and clicks.
        return baseDialog()
                .contentView(R.layout.custom_dialog)
                .addViewToAnim(R.id.custom_dialog_content_data, Anim.ANIM_SPRING_IN)
                .addViewToAnim(R.id.custom_dialog_content_root, android.R.anim.fade_in);
    }

    @Deprecated
    private Morpheus.Builder baseCancelableResourcesDialog(int title, int description, int iconId) {
        // Sets the icon as the illustration view's background rather than its image. description
        // is a string resource id.
        return baseCancelableDialog().addText(R.id.custom_dialog_text_view_title, title)
                .addText(R.id.custom_dialog_text_view_description, description)
                .addBackground(R.id.custom_dialog_illustration, iconId);
    }

    @Deprecated
    private Morpheus.Builder baseCancelableResourcesDialog(int title, String description, int iconId) {
        // Overload for descriptions only known at run time, such as the tactics, exclusion and
        // error messages.
        return baseCancelableDialog().addText(R.id.custom_dialog_text_view_title, title)
                .addText(R.id.custom_dialog_text_view_description, description)
                .addBackground(R.id.custom_dialog_illustration, iconId);
    }

    @Deprecated
    private Morpheus.Builder baseDefaultDialog() {
        // Base for the dialog_non_cancelable_deprecated layout, animating its sub content and card
        // content.
        return baseDialog().contentView(R.layout.dialog_non_cancelable_deprecated)
                .addViewToAnim(R.id.dialog_non_cancelable_sub_content, Anim.ANIM_SPRING_IN)
                .addViewToAnim(R.id.dialog_non_cancelable_card_content, android.R.anim.fade_in);
    }

    @Deprecated
    private Morpheus.Builder baseDefaultResourcesDialog(int title, int description, int iconId) {
        // Unlike the cancelable bases, sets the icon with addImage on the logo view.
        return baseDefaultDialog().addText(R.id.dialog_non_cancelable_text_view_title, title)
                .addText(R.id.dialog_non_cancelable_text_view_description, description)
                .addImage(R.id.dialog_non_cancelable_image_view_logo, iconId);
    }

    /**
     * Defaults to false until setPro is called.
     */
    boolean isPro() {
        return isPro;
    }

    void setPro(boolean pro) {
        isPro = pro;
    }
}
