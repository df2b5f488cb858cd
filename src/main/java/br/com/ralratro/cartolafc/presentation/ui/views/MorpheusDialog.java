/*
 * Shows one Morpheus dialog at a time and later dismisses it with an animation. Each show method
 * first hands the stored dialog to closeDialog, then gets a new one in one of three ways: built
 * inline with Morpheus.Builder, asked of the shared CustomMorpheusBuilder, or asked of
 * DialogLoader. It calls show() on it and keeps the result in the morpheus field. Each hide method
 * takes that stored dialog's builder and runs a spring-out on an inner card, with closeDialogAnim
 * attached, together with a fade-out on the root. Because every hide method names the view ids of
 * one layout, it only has an effect on the dialog built from that layout. The caller's click
 * listeners receive the taps, and some buttons carry an int tag that the listener can read.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.view.View;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.DialogLoader;

import com.brunovieira.morpheus.Anim;
import com.brunovieira.morpheus.Morpheus;
import com.brunovieira.morpheus.Theme;

/**
 * Holds at most one dialog reference. Every show method overwrites it and no method here sets it
 * back to null, so getCurrentDialog can return a dialog that was already hidden or closed.
 */
@Deprecated
public class MorpheusDialog extends DialogHandler {

    /**
     * Tested for null only by the show methods that build inline with Morpheus.Builder; the other
     * show methods pass it on as it is.
     */
    private final Context context;
    /**
     * Last dialog shown. It is handed to closeDialog before each replacement and is the dialog
     * every hide method animates.
     */
    private Morpheus morpheus;
    /**
     * Shared across all calls, so state set on it, such as setPro(true) in
     * showProLimitReactivationDialog, is not reset by anything in this class.
     */
    private CustomMorpheusBuilder morpheusBuilder;

    /**
     * Creates the builder once from the same context; no dialog exists until a show method runs.
     */
    public MorpheusDialog(Context context) {
        this.context = context;
        morpheusBuilder = new CustomMorpheusBuilder(context);
    }

    /**
     * Asks the shared builder with Integer.MIN_VALUE as its first argument. The closeDialog call
     * has to come before the assignment, because afterwards the field no longer refers to the old
     * dialog and it could not be handed over.
     */
    @Deprecated
    public void showExcludeDranoRa(final Morpheus.OnClickListener listener) {
        closeDialog(morpheus);
        morpheus = morpheusBuilder.buildExcludeDranoRa(Integer.MIN_VALUE, listener).show();
    }

    @Deprecated
    public void showUnauthorizedDialog(String text, final Morpheus.OnClickListener listener) {
        closeDialog(morpheus);
        // With a null context nothing is built, and the field still refers to the dialog that was
        // just handed to closeDialog.
        if (context != null) {
            // The card and root ids animated in here are the ones hideUnauthorizedDialog animates
            // out, so a change to this layout's ids must be made in both methods.
            morpheus = new Morpheus.Builder(context)
                    .contentView(R.layout.view_unauthorized_dialog)
                    .theme(Theme.TRANSLUCENT_THEME)
                    .addText(R.id.view_unauthorized_dialog_main_text, text)
                    .addClickToView(R.id.view_unauthorized_dialog_main_button, listener)
                    .addViewToAnim(R.id.view_unauthorized_dialog_card_content, R.anim.spring_in)
                    .addViewToAnim(R.id.view_unauthorized_dialog_content_main, android.R.anim.fade_in)
                    .show();

            // Applied to the dialog that show() returned; the button listener is the exit path
            // this method wires up.
            morpheus.setCancelable(false);
        }
    }

    @Deprecated
    public void showLoadingDialog() {
        closeDialog(morpheus);
        if (context != null) {
            morpheus = new Morpheus.Builder(context)
                    .contentView(R.layout.view_loading_dialog)
                    .theme(Theme.TRANSLUCENT_THEME)
                    .addViewToAnim(R.id.view_loading_dialog_card_content, R.anim.spring_in)
                    .addViewToAnim(R.id.view_loading_dialog_content_main, android.R.anim.fade_in)
                    .show();

            morpheus.setCancelable(false);
        }
    }

    @Deprecated
    public void showLoadingDialog(String text) {
        closeDialog(morpheus);
        if (context != null) {
            morpheus = new Morpheus.Builder(context)
                    .contentView(R.layout.view_loading_dialog)
                    .theme(Theme.TRANSLUCENT_THEME)
                    .addText(R.id.view_loading_dialog_main_text, text)
                    .addViewToAnim(R.id.view_loading_dialog_card_content, R.anim.spring_in)
                    .addViewToAnim(R.id.view_loading_dialog_content_main, android.R.anim.fade_in)
                    .show();

            morpheus.setCancelable(false);
        }
    }

    @Deprecated
    public void showLoadingDialog(int viewText) {
        closeDialog(morpheus);
        if (context != null) {
            morpheus = new Morpheus.Builder(context)
                    .contentView(R.layout.view_loading_dialog)
                    .theme(Theme.TRANSLUCENT_THEME)
                    .addText(R.id.view_loading_dialog_main_text, viewText)
                    .addViewToAnim(R.id.view_loading_dialog_card_content, R.anim.spring_in)
                    .addViewToAnim(R.id.view_loading_dialog_content_main, android.R.anim.fade_in)
                    .show();

            morpheus.setCancelable(false);
        }
    }

    @Deprecated
    public void showLimitDialogDeprecated(boolean isPercapta, final Morpheus.OnClickListener listener) {
        closeDialog(morpheus);
        int viewMessage = isPercapta ? R.string.dialog_feedback_elravex_pro_leagues_limit_pro_textview_subtitle : R.string.dialog_feedback_elravex_pro_leagues_limit_free_textview_subtitle;

        morpheus = morpheusBuilder.buildRegularLimitDialogDeprecated(viewMessage, buildButtonProText(), listener).show();
    }

    @Deprecated
    public void showLimitDialog(boolean isElravexPro, final Morpheus.OnClickListener listener) {
        closeDialog(morpheus);
        int viewMessage = isElravexPro ? R.string.dialog_feedback_elravex_pro_leagues_limit_pro_textview_subtitle : R.string.dialog_feedback_elravex_pro_leagues_limit_free_textview_subtitle;

        morpheus = morpheusBuilder.buildRegularLimitDialog(viewMessage, listener).show();
    }

    @Deprecated
    public void showProLimitReactivationDialog(boolean isElravexPro) {
        closeDialog(morpheus);
        // Set before building so the build below sees it.
        morpheusBuilder.setPro(true);

        int viewMessage = isElravexPro ? R.string.dialog_elravex_pro_leagues_limit_pro_textview_subtitle : R.string.dialog_elravex_pro_leagues_limit_free_textview_subtitle;

        // The listener ignores its own morpheus argument, which shadows the field, and calls
        // hideDialogDeprecated on the stored dialog using the deprecated feedback layout ids. No
        // caller listener is taken, so the caller gets no callback from this dialog.
        morpheus = morpheusBuilder.buildBaseLimitDialogDeprecated(viewMessage, buildButtonProText(), new Morpheus.OnClickListener() {
            @Override
            public void onClickDialog(Morpheus morpheus, View view) {
                hideDialogDeprecated();
            }
        }).show();
    }

    @Deprecated
    public void showExcludeTeamsDialog(String teamName, String leagueName, final int leagueId,
                                       final Morpheus.OnClickListener listener) {
        closeDialog(morpheus);

        morpheus = morpheusBuilder.buildExcludeTeamsDialog(teamName, leagueName, leagueId, listener).show();
    }

    @Deprecated
    public void showCreationLimit(boolean isElravexPro, final Morpheus.OnClickListener listener) {
        closeDialog(morpheus);
        int viewMessage = isElravexPro ? R.string.dialog_feedback_elravex_pro_leagues_limit_pro_textview_subtitle : R.string.dialog_feedback_elravex_pro_leagues_limit_free_textview_subtitle;

        morpheus = morpheusBuilder.buildRegularLimitDialogDeprecated(viewMessage, R.string.dialog_feedback_elravex_pro_leagues_limit_pro_action_button, listener).show();
    }

    @Deprecated
    public void showTacticsAttentionDialog(String message, final Morpheus.OnClickListener listener, int matchesInMarket) {
        closeDialog(morpheus);
        morpheus = morpheusBuilder.buildTacticsAttentionDialog(message, listener, matchesInMarket).show();
    }

    @Deprecated
    public void showTeamNotMountedDialog(Morpheus.OnClickListener listener) {
        closeDialog(morpheus);
        morpheus = morpheusBuilder.buildTeamNotMountedDialog(listener).show();
    }

    @Deprecated
    public void showAskPermissionDialog(Morpheus.OnClickListener listener, int permissionToAsk) {
        closeDialog(morpheus);
        morpheus = morpheusBuilder.buildAskPermissionDialog(listener, permissionToAsk).show();
    }

    @Deprecated
    public void showCaptainDialog(Morpheus.OnClickListener listener, int panelId) {
        closeDialog(morpheus);
        morpheus = morpheusBuilder.buildCaptainTeamDialog(listener, panelId).show();
    }

    @Deprecated
    public void showNeverAskPermissionAgainDialog(final Morpheus.OnClickListener listener, int permissionAsked) {
        closeDialog(morpheus);
        morpheus = morpheusBuilder.buildNeverAskPermissionAgainDialog(listener, permissionAsked).show();
    }

    @Deprecated
    public void showErrorDialog(Morpheus.OnClickListener listener) {
        showErrorDialog(listener, 0);
    }

    @Deprecated
    public void showErrorDialog(Morpheus.OnClickListener listener, int panelId) {
        closeDialog(morpheus);
        morpheus = morpheusBuilder.buildErrorActionDialog(listener, panelId).show();
    }

    @Deprecated
    public void showErrorDialog(Morpheus.OnClickListener listener, String errorText, int panelId) {
        closeDialog(morpheus);
        morpheus = morpheusBuilder.buildErrorActionDialog(listener, errorText, panelId).show();
    }

    @Deprecated
    public void showMountedTeamDialog(Morpheus.OnClickListener listener, int panelId) {
        closeDialog(morpheus);
        morpheus = morpheusBuilder.buildMountedTeamDialog(listener, panelId).show();
    }

    /**
     * The exit dialog; its main button, cancel text and background all go to the listener, which hideExitDismiss closes.
     */
    public void showExitDialog(final Morpheus.OnClickListener listener) {
        // Built by DialogLoader rather than the shared builder, from the same context.
        closeDialog(morpheus);
        morpheus = DialogLoader.buildExitDialog(context, listener).show();
    }

    @Deprecated
    public void hideExitDismiss() {
        if (morpheus != null && morpheus.getBuilder() != null) {
            morpheus.getBuilder()
                    .addViewToAnim(R.id.view_exit_dialog_card_content, Anim.ANIM_SPRING_OUT, closeDialogAnim(morpheus))
                    .addViewToAnim(R.id.view_exit_dialog_content_root, android.R.anim.fade_out)
                    .startAnimation();
        }
    }

    @Deprecated
    public void hideReactivationDialog() {

        if (morpheus != null && morpheus.getBuilder() != null) {
            morpheus.getBuilder()
                    .addViewToAnim(R.id.dialog_popup_card_view, Anim.ANIM_SPRING_OUT, closeDialogAnim(morpheus))
                    .addViewToAnim(R.id.dialog_popup_content_main, android.R.anim.fade_out)
                    .startAnimation();
        }
    }

    @Deprecated
    public void hideDefaultDialog() {
        if (morpheus != null && morpheus.getBuilder() != null) {
            morpheus.getBuilder()
                    .addViewToAnim(R.id.dialog_non_cancelable_sub_content, Anim.ANIM_SPRING_OUT, closeDialogAnim(morpheus))
                    .addViewToAnim(R.id.dialog_non_cancelable_card_content, android.R.anim.fade_out)
                    .startAnimation();
        }
    }

    @Deprecated
    public void hideDialogDeprecated() {
        if (morpheus != null && morpheus.getBuilder() != null) {
            morpheus.getBuilder()
                    .addViewToAnim(R.id.dialog_feedback_deprecated_frame_content, Anim.ANIM_SPRING_OUT, closeDialogAnim(morpheus))
                    .addViewToAnim(R.id.dialog_feedback_deprecated_content_main, android.R.anim.fade_out)
                    .startAnimation();
        }
    }

    @Deprecated
    public void hideCancelableDialog() {
        if (morpheus != null && morpheus.getBuilder() != null) {
            morpheus.getBuilder()
                    .addViewToAnim(R.id.custom_dialog_content_data, Anim.ANIM_SPRING_OUT, closeDialogAnim(morpheus))
                    .addViewToAnim(R.id.custom_dialog_content_root, android.R.anim.fade_out)
                    .startAnimation();
        }
    }

    @Deprecated
    public void hideUnauthorizedDialog() {
        if (morpheus != null && morpheus.getBuilder() != null) {
            morpheus.getBuilder()
                    .addViewToAnim(R.id.view_unauthorized_dialog_card_content, Anim.ANIM_SPRING_OUT, closeDialogAnim(morpheus))
                    .addViewToAnim(R.id.view_unauthorized_dialog_content_main, android.R.anim.fade_out)
                    .startAnimation();
        }
    }

    @Deprecated
    public void hideLoadingDialog() {
        if (morpheus != null && morpheus.getBuilder() != null) {
            morpheus.getBuilder()
                    .addViewToAnim(R.id.view_loading_dialog_card_content, Anim.ANIM_SPRING_OUT, closeDialogAnim(morpheus))
                    .addViewToAnim(R.id.view_loading_dialog_content_main, android.R.anim.fade_out)
                    .startAnimation();
        }
    }

    /**
     * Asks to mount the completed team (the feedback dialog); its main button carries the tag.
     */
    public void showCompleteTeamDialog(int tag, final Morpheus.OnClickListener listener) {
        closeDialog(morpheus);
        // The background content and the main button share one listener, so the listener must tell
        // them apart, for example by view id or by the tag carried only on the main button.
        morpheus = new Morpheus.Builder(context)
                .contentView(R.layout.dialog_feedback)
                .theme(Theme.TRANSLUCENT_THEME)
                .addText(R.id.dialog_feedback_textview_title, R.string.dialog_feedback_mount_team_textview_title)
                .addText(R.id.dialog_feedback_textview_subtitle, R.string.dialog_feedback_mount_team_textview_subtitle)
                .addText(R.id.dialog_feedback_textview_dismiss, R.string.dialog_feedback_mount_team_textview_dismiss)
                .addButton(R.id.dialog_feedback_button_main, R.drawable.ripple_green, R.string.dialog_feedback_mount_team_button)
                .addTag(R.id.dialog_feedback_button_main, new Morpheus.Tag(tag))
                .addClickToView(R.id.dialog_feedback_content_main, listener)
                .addClickToView(R.id.dialog_feedback_button_main, listener)
                .show();
    }

    /**
     * Asks the owner of a league that has no one else yet to invite friends; the invite button carries the tag.
     */
    @Deprecated
    public void showInviteFriendsToDranoRa(int tag, final Morpheus.OnClickListener listener) {
        closeDialog(morpheus);
        // The background, cancel and action views share one listener, and only the action button
        // carries the tag.
        morpheus = br.com.ralratro.cartolafc.common.DialogLoader.baseCancelable(context, R.drawable.ic_invite_friends,
                        R.string.dialog_feedback_invite_friends_league_textview_title,
                        R.string.dialog_feedback_invite_friends_league_textview_subtitle)
                .addButton(R.id.custom_dialog_button_action, R.drawable.ripple_green, R.string.invite)
                .addTag(R.id.custom_dialog_button_action, new Morpheus.Tag(tag))
                .addClickToView(R.id.custom_dialog_content_root, listener)
                .addClickToView(R.id.custom_dialog_button_cancel, listener)
                .addClickToView(R.id.custom_dialog_button_action, listener)
                .show();
    }

    /**
     * Asks to confirm leaving the named league; the leave button carries the tag.
     */
    @Deprecated
    public void showLeaveDranoRa(String leagueName, int tag, final Morpheus.OnClickListener listener) {
        closeDialog(morpheus);
        // The league name is formatted into the subtitle through context.getString, so a null
        // context throws here before anything is built.
        morpheus = br.com.ralratro.cartolafc.common.DialogLoader.baseCancelable(context, R.drawable.vector_modal_leave_league,
                        R.string.dialog_feedback_leave_league_textview_title,
                        context.getString(R.string.dialog_feedback_leave_league_textview_subtitle, leagueName))
                .addButton(R.id.custom_dialog_button_action, R.drawable.ripple_red, R.string.dialog_feedback_leave_league_button)
                .addTag(R.id.custom_dialog_button_action, new Morpheus.Tag(tag))
                .addClickToView(R.id.custom_dialog_content_root, listener)
                .addClickToView(R.id.custom_dialog_button_cancel, listener)
                .addClickToView(R.id.custom_dialog_button_action, listener)
                .show();
    }

    @Deprecated
    public void closeDialog() {
        closeDialog(morpheus);
    }

    /**
     * Returns null before the first show, otherwise the last dialog stored, whether or not it is
     * still visible.
     */
    public Morpheus getCurrentDialog() {
        return morpheus;
    }

    /**
     * Returns the pro action button string resource shared by the deprecated limit and
     * reactivation dialogs.
     */
    private int buildButtonProText() {
        return R.string.dialog_feedback_elravex_pro_leagues_limit_pro_action_button;
    }

}
