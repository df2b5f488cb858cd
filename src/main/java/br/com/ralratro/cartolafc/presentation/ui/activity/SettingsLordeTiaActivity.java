/*
 * Runs the league settings menu: four cards each open a sub-screen, and the exclude button asks
 * for confirmation before asking the presenter to delete the league. Every sub-screen is started
 * with RESULT_CODE_EDIT_LEAGUE, so all their results meet in onResultEditLeague, which decides
 * whether this screen closes and what it passes back. The subclass fills in the views, beans and
 * the extras slug, createLeagueVO and teamOwnerId before afterViews runs. afterViews attaches this
 * view to the presenter and registers it, and onDestroy unregisters it. Between those two points
 * the presenter drives the screen through the SettingsLordeTiaView methods.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.MessageUtil;
import br.com.ralratro.cartolafc.model.entities.CreateLeagueVO;
import br.com.ralratro.cartolafc.model.event.http.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.SettingsLordeTiaPresenter;
import br.com.ralratro.cartolafc.presentation.presenter.SettingsLordeTiaPresenterImpl;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontType;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomButton;
import br.com.ralratro.cartolafc.presentation.ui.views.MorpheusDialog;

import com.brunovieira.morpheus.Morpheus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

/**
 * The matching subclass SettingsLordeTiaActivity_ binds the views, injects the beans and
 * extras, and restores state. Start that class rather than this one.
 */
@EActivity(R.layout.activity_settings_classic_league)
public class SettingsLordeTiaActivity extends BaseActivity implements SettingsLordeTiaView {

    @ViewById(R.id.view_toolbar_title)
    AppCompatTextView toolbarTitle;

    @ViewById(R.id.view_item_settings_invite_participants_textview_settings_name)
    AppCompatTextView appCompatTextViewInviteSettingsName;

    @ViewById(R.id.view_item_settings_edit_participants_textview_settings_name)
    AppCompatTextView appCompatTextViewEditSettingsName;

    @ViewById(R.id.view_item_settings_edit_league_classic_textview_settings_name)
    AppCompatTextView appCompatTextViewEditClassicSettingsName;

    @ViewById(R.id.view_item_settings_classic_manage_requests_textview_settings_name)
    AppCompatTextView appCompatTextViewLordeTiaManageSettingsName;

    @ViewById(R.id.view_item_settings_classic_manage_requests_cardview)
    CardView cardViewManageRequests;

    @ViewById(R.id.view_toolbar_image_view_back)
    AppCompatImageView backToolbar;

    @ViewById(R.id.activity_settings_classic_league_exclude_league)
    CustomButton customButtonExcludeLeague;

    @Bean(SettingsLordeTiaPresenterImpl.class)
    SettingsLordeTiaPresenter settingsLeaguePresenter;

    @Bean(FontTypeImpl.class)
    FontType fontType;

    /**
     * On recreation the saved value replaces the one read from the intent extra.
     */
    @InstanceState
    @Extra("LEAGUE_SLUG")
    String slug;

    /**
     * Not kept in instance state, so after recreation it holds only what the intent extra gives.
     * When it is null, the slug and teamOwnerId fields are used in its place.
     */
    @Extra("PRE_RAFFLE_INFO_OBJECT")
    CreateLeagueVO createLeagueVO;

    /**
     * Used for the invite screen only when createLeagueVO is null. It stays 0 when neither the
     * extra nor saved state supplies it.
     */
    @Extra("TEAM_OWNER_ID")
    @InstanceState
    int teamOwnerId;

    /**
     * Set in afterViews, so the click handler and the loading-dialog callbacks need the views to
     * be bound first.
     */
    MorpheusDialog morpheusDialog;

    /**
     * Returned to the caller by redirectToMyLeague with no intent data.
     */
    static final int RESULT_CODE_EXCLUDE_LEAGUE = 7665;
    /**
     * Request code shared by all four sub-screens, which is why a single handler reads every one
     * of their results.
     */
    static final int RESULT_CODE_EDIT_LEAGUE = 4345;

    @AfterViews
    public void afterViews() {

        // Built first because clickButtonExcludeLeague, showExcludeDranoRa and hideDialog all
        // depend on it.
        morpheusDialog = new MorpheusDialog(this);

        settingsLeaguePresenter.attachView(this);
        // Paired with unregister in onDestroy.
        settingsLeaguePresenter.register();

        // The presenter is asked to check the league type only when the caller passed
        // createLeagueVO.
        if (createLeagueVO != null) {
            settingsLeaguePresenter.validateTypeLeague(createLeagueVO.getType());
        }
    }

    @Override
    public void onErrorRetry() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, so returning from a sub-screen sends it again.
        settingsLeaguePresenter.sendScreenSettings("#/gerenciar-liga/menu/");
    }

    @Override
    protected void onDestroy() {
        settingsLeaguePresenter.unregister();
        super.onDestroy();
    }

    @Override
    int layoutResId() {
        // The generated subclass sets the layout in onCreate.
        return 0;
    }

    @Override
    public void setTitleToolbar() {
        toolbarTitle.setText(R.string.activity_settings_league_title);
    }

    @Click(R.id.activity_settings_classic_league_exclude_league)
    void clickButtonExcludeLeague() {

        // The listener gets whichever dialog button was tapped, and excludeLeague decides what to
        // do by that button's id.
        morpheusDialog.showExcludeDranoRa(new Morpheus.OnClickListener() {
            @Override
            public void onClickDialog(@NonNull Morpheus morpheus, @NonNull View view) {
                excludeLeague(view.getId());
            }
        });
    }

    @Override
    public void showBackToolbar() {
        backToolbar.setVisibility(View.VISIBLE);
    }

    @Click(R.id.view_toolbar_image_view_back)
    void clickButtonBack() {
        onBackPressed();
    }

    protected void handleErrorAndShouldContinueToDefault(BaseErrorEvent errorEvent) {
    }

    @Override
    public void showMessageWithToast(String message) {
        MessageUtil.showMessage(this, message);
    }

    @Override
    public void onBackPressed() {
        // Always returns RESULT_OK with the current slug, so a plain back press still hands the
        // caller a slug.
        setResult(Activity.RESULT_OK, new Intent().putExtra("LEAGUE_SLUG", slug));
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        finish();
    }

    /**
     * Any button of a dialog that uses this view as its listener dismisses that dialog and closes
     * the screen with result 7143. It is the same code that onResultEditLeague forwards from
     * sub-screens.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        setResult(7143);
        finish();
    }

    @Override
    public void showExcludeDranoRa() {

        // Shown while the presenter works; hideDialog below closes it.
        morpheusDialog.showLoadingDialog(R.string.activity_settings_league_dialog_message);
    }

    @Override
    public void hideDialog() {

        morpheusDialog.hideLoadingDialog();
    }

    @Override
    public void changeFontType() {
         // The toolbar title and the exclude button get one face, and the four card labels get
         // another.
         toolbarTitle.setTypeface(fontType.getProximaNovaBold());
        appCompatTextViewInviteSettingsName.setTypeface(fontType.getOpenSansBold());
        appCompatTextViewEditSettingsName.setTypeface(fontType.getOpenSansBold());
        appCompatTextViewEditClassicSettingsName.setTypeface(fontType.getOpenSansBold());
        appCompatTextViewLordeTiaManageSettingsName.setTypeface(fontType.getOpenSansBold());
         customButtonExcludeLeague.setTypeface(fontType.getProximaNovaBold());
    }

    @Override
    public void redirectToMyLeague() {

        // Unlike onBackPressed, no intent is attached, so the caller receives only the result
        // code.
        setResult(RESULT_CODE_EXCLUDE_LEAGUE);
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Override
    public void showManageRequests() {
        // The card stays hidden until the presenter calls this.
        cardViewManageRequests.setVisibility(View.VISIBLE);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Click(R.id.view_item_settings_invite_participants_cardview)
    void clickToInvite() {
        // The owner id comes from createLeagueVO, or from the teamOwnerId field when it is absent.
        InviteTeamsActivity_.intent(this)
                .extra("LEAGUE_SLUG", slug)
                .extra("TEAM_OWNER_ID", createLeagueVO != null ? createLeagueVO.getOwnerTeamId() : teamOwnerId)
                .startForResult(RESULT_CODE_EDIT_LEAGUE);
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }
    /**
     * Example: a child that finishes with RESULT_OK and data makes this screen pass the same data
     * on with RESULT_OK and close. 4545 passes the data on but keeps the screen open, and 4231
     * opens the invite screen again. Any code not listed, such as RESULT_CANCELED, does nothing.
     */
    @OnActivityResult(RESULT_CODE_EDIT_LEAGUE)
    void onResultEditLeague(int result, Intent data) {
        switch (result) {
            case Activity.RESULT_OK:
                setResult(Activity.RESULT_OK, data);
                finish();
                break;

            // The code is forwarded unchanged and without data.
            case 7143:
                setResult(7143);
                finish();
                break;
            case 4231:
                clickToInvite();
                break;
            case 4545:
                // Passes the data back but keeps this screen open
                setResult(Activity.RESULT_OK, data);
                break;
            // Handled the same way as RESULT_OK.
            case 98752:
                setResult(Activity.RESULT_OK, data);
                finish();
                break;

        }
    }

    @Click(R.id.view_item_settings_classic_manage_requests_cardview)
    void clickManageRequests() {
        // Passes only the slug, and the result returns through onResultEditLeague like the other
        // cards.
        ListRequestsTeamsActivity_.intent(this)
                .extra("LEAGUE_SLUG", slug)
                .startForResult(RESULT_CODE_EDIT_LEAGUE);
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }

    @Click(R.id.view_item_settings_edit_league_classic_cardview)
    void clickToClassicDetails() {

        // Passes createLeagueVO with edit mode on and does not pass the slug.
        NewLordeTiaActivity_.intent(this)
                .extra("NEW_LEAGUE_CLASSIC_INFO_OBJECT", createLeagueVO)
                .extra("SETTINGS_EDIT_MODE", true)
                .startForResult(RESULT_CODE_EDIT_LEAGUE);
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }

    @Click(R.id.view_item_settings_edit_participants_cardview)
    void clickEditListParticipants() {
        // The tap is reported through the presenter before the list screen opens.
        settingsLeaguePresenter.sendEventEditParticipants("gerenciar liga", "gerenciar participantes","abrir lista auxiliar");
        ListInvitedTeamsActivity_.intent(this)
                .extra("SETTINGS_EDIT_MODE", true)
                .startForResult(RESULT_CODE_EDIT_LEAGUE);
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }

    /**
     * Only the confirm button id starts the delete. Any other id, such as cancel, skips it.
     */
    private void excludeLeague(int buttonId) {

        if (buttonId == R.id.custom_dialog_button_action) {
            settingsLeaguePresenter.sendEventExcludeLeague("alertas", "confirmar excluir liga","excluir liga");
            // Deletes by createLeagueVO's slug, or by the slug field when it is absent.
            settingsLeaguePresenter.excludeLeague(createLeagueVO != null ? createLeagueVO.getSlug() : slug);
        }
        // The confirmation dialog is hidden whichever button was tapped.
        morpheusDialog.hideCancelableDialog();
    }

    @Override
    public void onErrorClosed() {

    }

}
