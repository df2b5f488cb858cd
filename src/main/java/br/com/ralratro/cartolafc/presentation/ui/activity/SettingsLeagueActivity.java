/*
 * Settings menu for one league. It hands the LeagueVO to its presenter and opens the screens for
 * inviting teams, managing participants, pending invites, editing details, the cup and Zaldavan.
 * It can also delete the league after a confirmation dialog. Every child screen is started with
 * REQUEST_CODE_EDIT_LEAGUE, and onResultEditLeague either relays the child's result code and data
 * to this screen's caller and closes, or opens team invites. A delete goes through the presenter;
 * success arrives as redirectToMyLeague, which closes with RESULT_CODE_EXCLUDE_LEAGUE, and a
 * failed delete arrives as requestError, whose dialog can retry it. leagueVO may be null, so most
 * click handlers check it first.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import br.com.ralratro.cartolafc.league.participants.ManageParticipantsActivity;
import br.com.ralratro.cartolafc.team.select.SelectTeamsActivity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import br.com.ralratro.cartolafc.NavigatorImpl;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.SettingsLeaguePresenter;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewSettingsType;

import com.brunovieira.morpheus.Morpheus;
import com.selvoro.cartolafc.common.DialogLoader;

public class SettingsLeagueActivity extends BaseActivity implements SettingsLeagueView {

    public static final int REQUEST_CODE_SETTINGS = 3453;
    public static final int RESULT_CODE_EXCLUDE_LEAGUE = 7665;
    public static final int RESULT_CODE_UPDATE_LEAGUE = 3123;
    public static final String EXTRA_EDIT_MODE = "extra_edit_mode";
    private static final int REQUEST_CODE_EDIT_LEAGUE = 4345;

    /**
     * Tags attached to the delete dialog's buttons in showExcludeDranoRa and read back in
     * onClickDialog to tell a confirm from a cancel.
     */
    private static final int EXCLUDE = 2352;
    private static final int CANCEL = 2353;

    SettingsLeaguePresenter settingsLeaguePresenter;

    Toolbar toolbar;

    CustomViewSettingsType customViewSettingsTypEditCup;

    /**
     * League being managed. SettingsLeagueActivity_ fills it from the intent extra or saved state
     * before afterViews runs, and it stays null if neither has it.
     */
    LeagueVO leagueVO;

    /**
     * Round passed on only to the knockout edit screen; it is 0 when no extra was given.
     */
    int currentRound;

    /**
     * Runs once the views are bound, so the presenter receives a view whose toolbar and edit-cup
     * entry are already set, together with the current league.
     */
    void afterViews() {
        settingsLeaguePresenter.attachView(this, leagueVO);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration lasts only while the screen is resumed and is undone in onPause, so each
        // register has a matching unregister.
        settingsLeaguePresenter.register();
    }

    @Override
    protected void onPause() {
        super.onPause();
        settingsLeaguePresenter.unregister();
    }

    @Override
    public void onBackPressed() {
        // Back does not call super; it closes the screen directly with a right-slide animation,
        // and redirectToMyLeague reuses it to leave after a delete.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        finish();
    }

    /**
     * Handles results from every child started with REQUEST_CODE_EDIT_LEAGUE. For the relayed
     * codes, the same code and data become this screen's result and it closes; for example, a
     * child returning RESULT_CODE_UPDATE_LEAGUE (3123) makes this screen finish with 3123 too.
     * Code 4231 keeps the screen open and starts team invites. Any code not listed, such as a
     * plain cancel, leaves the screen as it is.
     */
    void onResultEditLeague(int resultCode, Intent data) {
        switch (resultCode) {
            case 1231:
                setResult(1231, data);
                finish();
                break;
            case RESULT_CODE_UPDATE_LEAGUE:
                setResult(RESULT_CODE_UPDATE_LEAGUE, data);
                finish();
                break;
            case 3452:
                setResult(3452, data);
                finish();
                break;
            case 4231:
                redirectToInviteTeams();
                break;
            case 9872:
                setResult(9872, data);
                finish();
                break;
        }
    }

    @Override
    int layoutResId() {
        return 0;
    }

    @Override
    public void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.activity_settings_league_title);
        }
    }

    @Override
    public void manageEditCup() {
        if (null != leagueVO && leagueVO.isKnockout())
            customViewSettingsTypEditCup.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDialogExcludeDialog() {
        // Shows a loading dialog with the exclude message while the delete runs; hideLoadingDialog
        // closes it.
        morpheusDialog.showLoadingDialog(R.string.activity_settings_league_dialog_exclude);
    }

    @Override
    public void hideLoadingDialog() {
        morpheusDialog.hideLoadingDialog();
    }

    @Override
    public void redirectToMyLeague() {
        // The result must be set before onBackPressed calls finish, or the caller would not
        // receive RESULT_CODE_EXCLUDE_LEAGUE.
        setResult(RESULT_CODE_EXCLUDE_LEAGUE);
        onBackPressed();
    }

    /**
     * Only errors with origin SETTINGS_LEAGUE_EXCLUDE are handled here, and the dialog's retry
     * runs the delete again. Errors from any other origin are dropped by this override.
     */
    @Override
    protected void requestError(BaseErrorEvent baseErrorEvent) {
        if (baseErrorEvent.getOrigin() == BaseErrorEvent.SETTINGS_LEAGUE_EXCLUDE) {
            hideLoadingDialog();
            morpheusDialog.showErrorDialog((morpheus, v) -> settingsLeaguePresenter.excludeLeague(leagueVO.getSlug()));
        }
    }

    @Override
    public void onClickTooManyRequests(int errorCode, int origin) {
        // The base handling runs first; then, only for a failed delete, the delete is sent again
        // with the same slug.
        super.onClickTooManyRequests(errorCode, origin);

        if (origin == BaseErrorEvent.SETTINGS_LEAGUE_EXCLUDE) {
            settingsLeaguePresenter.excludeLeague(leagueVO.getSlug());
        }
    }

    @Override
    public void onClickDialog(Morpheus morpheus, View view) {
        // The dialog is closed before any action, so every click registered in showExcludeDranoRa
        // dismisses it. Only views carrying a tag reach the switch; showExcludeDranoRa gives the
        // content root a click listener but no tag.
        DialogLoader.INSTANCE.hideDialog(morpheus, true);
        if (null != view.getTag()) {
            int action = (int) view.getTag();
            switch (action) {
                case EXCLUDE:
                    // Both branches send the same category and a label chosen by league type, and
                    // differ only in the final value.
                    trackingEvent("ligas", !leagueVO.isKnockout() ? "excluir liga classica" : "excluir liga mata-mata", "excluir");
                    settingsLeaguePresenter.excludeLeague(leagueVO.getSlug());
                    break;
                case CANCEL:
                    trackingEvent("ligas", !leagueVO.isKnockout() ? "excluir liga classica" : "excluir liga mata-mata", "cancelar");
                    break;
            }
        }
    }

    @Override
    public void sendScreen() {
        // No screen is reported while leagueVO is null.
        if (null != leagueVO) {
            if (leagueVO.isKnockout()) {
                tracking.sendScreen("#!/mata-mata/gerenciar/menu");
            } else {
                tracking.sendScreen("#!/classica/gerenciar/menu");
            }
        }
    }

    void clickExcludeLeague() {
        showExcludeDranoRa();
    }

    void clickInviteTeams() {
        if (null != leagueVO) {
            redirectToInviteTeams();
        }
    }

    void clickManageParticipants() {
        if (null != leagueVO) {
            // The result of this screen comes back through onResultEditLeague, like the other
            // children.
            startActivityForResult(new Intent(this, ManageParticipantsActivity.class)
                    .putExtra("EXTRA_SLUG", leagueVO.getSlug())
                    .putExtra("extra_is_league_knockout", leagueVO.isKnockout()), REQUEST_CODE_EDIT_LEAGUE);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }

    void clickPendingInvites() {
        if (null != leagueVO) {
            PendingInvitesActivity_.intent(this)
                    .extra("extra_slug", leagueVO.getSlug())
                    .extra("extra_is_league_knockout", leagueVO.isKnockout())
                    .startForResult(REQUEST_CODE_EDIT_LEAGUE)
                    .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }

    void clickEditDetails() {
        if (null != leagueVO) {
            // Knockout leagues are edited in step one of the knockout flow, which also gets
            // currentRound; classic leagues go to NewLordeTiaActivity_ without it. Both receive
            // the league and edit mode set to true.
            if (leagueVO.isKnockout()) {
                NewLeagueKnockoutStepOneActivity_.intent(this)
                        .extra("extra_league", leagueVO)
                        .extra("extra_current_round", currentRound)
                        .extra(EXTRA_EDIT_MODE, true)
                        .startForResult(REQUEST_CODE_EDIT_LEAGUE)
                        .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);
            } else {
                NewLordeTiaActivity_.intent(this)
                        .extra("extra_league", leagueVO)
                        .extra(EXTRA_EDIT_MODE, true)
                        .startForResult(REQUEST_CODE_EDIT_LEAGUE)
                        .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        }
    }

    void clickEditCup() {
        // There is no league-type check here; manageEditCup makes this entry visible only for
        // knockout leagues.
        if (null != leagueVO) {
            NewLeagueKnockoutStepTwoActivity_.intent(this)
                    .extra("extra_league", leagueVO)
                    .extra(EXTRA_EDIT_MODE, true)
                    .startForResult(REQUEST_CODE_EDIT_LEAGUE)
                    .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }

    void onClickEditZaldavan() {
        if (null != leagueVO) {
            NavigatorImpl.INSTANCE.navigateZaldavanEdition(this, leagueVO.getSlug());
        }
    }

    /**
     * Shared by clickInviteTeams and by a 4231 result from a child, so team invites can also
     * follow another settings screen.
     */
    private void redirectToInviteTeams() {
        startActivityForResult(new Intent(this, SelectTeamsActivity.class)
                .putExtra("EXTRA_SLUG", leagueVO.getSlug())
                .putExtra("extra_is_league_knockout", leagueVO.isKnockout())
                .putExtra("extra_type", 1298), REQUEST_CODE_EDIT_LEAGUE);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    private void showExcludeDranoRa() {
        // Builds a cancelable dialog whose action and cancel buttons both call back onClickDialog
        // on this activity, told apart by the EXCLUDE and CANCEL tags.
        String subtitle = getString(R.string.dialog_feedback_exclude_league_textview_subtitle);

        DialogLoader.INSTANCE
                .baseCancelable(this, R.drawable.vector_delete_league, R.string.dialog_feedback_exclude_league_textview_title, subtitle)
                .addButton(R.id.custom_dialog_button_action, R.drawable.ripple_red, getString(R.string.dialog_league_button_exclude))
                .addClickToView(R.id.custom_dialog_button_action, this)
                .addClickToView(R.id.custom_dialog_button_cancel, this)
                .addClickToView(R.id.custom_dialog_content_root, this)
                .addTag(R.id.custom_dialog_button_action, new Morpheus.Tag(EXCLUDE))
                .addTag(R.id.custom_dialog_button_cancel, new Morpheus.Tag(CANCEL))
                .show();
    }
}
