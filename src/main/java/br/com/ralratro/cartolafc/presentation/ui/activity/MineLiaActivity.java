/*
 * Drives the screen that summarises the user's last team: the round summary, the two highlighted
 * athletes, the user header, the pin range and the market-open text, with optional advertising.
 * The presenter is attached after the views are bound and is registered on each resume and
 * unregistered on each pause. It is asked to load the team in myTeamVO unless instance state is
 * being restored. It then calls back the setup and show/hide methods here to fill in each block
 * and switch between the progress, content, empty and error states.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.TextUtils;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.MineLiaVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.MineLiaPresenter;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomEmptyView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewQuariMex;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewPin;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewRoundSummary;

import com.selvoro.cartolafc.advertisement.view.CustomViewAdvertising;
import com.selvoro.cartolafc.common.ImageLoader;
import com.selvoro.cartolafc.coreview.view.CustomViewToolbar;
import com.selvoro.core.AdPageType;

public class MineLiaActivity extends BaseActivity implements MineLiaView {

    /**
     * Result code handed back to the caller when the user asks to go to the line-up, so the caller
     * can tell that exit apart from a plain close.
     */
    public static final int RESULT_CODE_LINE_UP = 1112;

    /**
     * Team whose last round is shown; the presenter loads with it, and every setup method except
     * setupHighlightScored reads it without a null check.
     */
    MyTeamVO myTeamVO;

    MineLiaPresenter mineLiaPresenter;

    CustomViewToolbar customViewToolbar;

    Group groupContent;

    ContentLoadingProgressBar progressBar;

    View viewProgress;

    CustomErrorView customErrorView;

    CustomEmptyView customEmptyView;

    AppCompatTextView textViewTeamName;

    AppCompatTextView textViewUserName;

    /**
     * Placeholder drawables passed to ImageLoader along with the shield and profile picture URLs.
     */
    Drawable drawableShieldBig;

    Drawable drawableAthleteRounded;

    AppCompatImageView imageViewShield;

    AppCompatImageView imageViewPhoto;

    AppCompatTextView textViewMarketOpenedDescription;

    CustomViewRoundSummary customViewRoundSummary;

    CustomViewPin customViewPin;

    CustomViewQuariMex customViewQuariMex;

    CustomViewAdvertising customViewAdvertising;

    /**
     * Position string passed to loadAd along with AdPageType.DASHBOARD.
     */
    private String POST_ROUND_TVG_POS = "HOME2_M";

    /**
     * Attaches this view to the presenter before any load can start, then sets up the ad block.
     */
    public void afterViews() {
        mineLiaPresenter.attachView(this);
        setupAd();
    }

    @Override
    int layoutResId() {
        return 0;
    }

    /**
     * register/unregister are paired with resume/pause so callbacks only arrive while the screen
     * is in the foreground; the load is skipped when the base class's restoreInstanceState flag is
     * set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mineLiaPresenter.register();
        if (!this.restoreInstanceState) {
            mineLiaPresenter.recoverLastTeam(myTeamVO);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mineLiaPresenter.unregister();
    }

    /**
     * Closes with the slide animations and finish() without calling super, so a result set just
     * before, as in clickRedirectToLineUp, is the one delivered.
     */
    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_out_top);
        finish();
    }

    /**
     * Loading-dialog callbacks do nothing here; loading is shown only through
     * showProgress/hideProgress.
     */
    @Override
    public void hideLoadingDialog() {
    }

    @Override
    public void showLoadingDialog() {
    }

    /**
     * The toolbar's right-hand action behaves like the back button.
     */
    @Override
    public void setupToolbar() {
        customViewToolbar.setClickRightListener(view -> onBackPressed());
        customViewToolbar.applyState();
    }

    /**
     * myTeamVO must be non-null here, unlike in setupHighlightScored. Averages come from
     * mineLiaVO and the team's own values come from myTeamVO.
     */
    @Override
    public void setupRoundSummary(MineLiaVO mineLiaVO) {
        // Each builder call sets one value and build() must come last to apply them.
        this.customViewRoundSummary
                .round(myTeamVO.getCurrentRound())
                .lastPointsValue(myTeamVO.getPoints())
                .lastPointsVariation(myTeamVO.getPointsVariation())
                .lastPointsAverage(mineLiaVO.getPointsAverage())
                .patrimonyValue(myTeamVO.getHeritage())
                .patrimonyVariation(myTeamVO.getHeritageVariation())
                .patrimonyAverage(mineLiaVO.getPatrimonyAverage())
                .build();
    }

    /**
     * Fills the two-athlete highlight card from the highest and lowest scorers in mineLiaVO; it
     * tolerates a null myTeamVO, in which case neither athlete is marked captain.
     */
    @Override
    public void setupHighlightScored(MineLiaVO mineLiaVO) {
        AthleteVO athleteVOHelpers = mineLiaVO.getHighestScorerAthlete();
        AthleteVO athleteVOMorale = mineLiaVO.getLowestScorerAthlete();

        // Stays null when there is no team, so both isCaptain flags come out false; the null check
        // runs before intValue() so the unboxing cannot fail.
        Integer idCaptain = null;
        if (myTeamVO != null) {
            idCaptain = myTeamVO.getCaptainId();
        }

        // The card is filled and made visible only when both athletes exist; if either is missing,
        // its visibility is left as it was.
        if (athleteVOHelpers != null && athleteVOMorale != null) {

            this.customViewQuariMex.setVisibility(View.VISIBLE);
            this.customViewQuariMex
                    .athleteShield(
                            athleteVOHelpers.getShield(),
                            athleteVOMorale.getShield()
                    )
                    .athletePhoto(
                            athleteVOHelpers.getPicture(),
                            athleteVOMorale.getPicture()
                    )
                    .athleteName(
                            athleteVOHelpers.getNickname(),
                            athleteVOMorale.getNickname()
                    )
                    .athletePositionName(
                            athleteVOHelpers.getPositionName(),
                            athleteVOMorale.getPositionName()
                    )
                    .athletePoints(
                            athleteVOHelpers.getPointsNum(),
                            athleteVOMorale.getPointsNum()
                    )
                    .isCaptain(
                            idCaptain != null && idCaptain.intValue() == athleteVOHelpers.getAthleteId(),
                            idCaptain != null && idCaptain.intValue() == athleteVOMorale.getAthleteId()
                    )
                    .build();
        }
    }

    /**
     * Only getTeamVO() is null-checked; when it is null, null URLs and names are passed on to
     * ImageLoader and TextUtils.validText.
     */
    @Override
    public void setupUser() {
        ImageLoader.downloadImage(
                myTeamVO.getTeamVO() != null ? myTeamVO.getTeamVO().getShieldPicture() : null,
                this.drawableShieldBig,
                this.imageViewShield
        );

        ImageLoader.downloadImage(
                myTeamVO.getTeamVO() != null ? myTeamVO.getTeamVO().getProfilePicture() : null,
                this.drawableAthleteRounded,
                ImageLoader.circleTransform(),
                this.imageViewPhoto
        );

        textViewTeamName.setText(TextUtils.validText(this, myTeamVO.getTeamVO() != null ? myTeamVO.getTeamVO().getTeamName() : null));
        textViewUserName.setText(TextUtils.validText(this, myTeamVO.getTeamVO() != null ? myTeamVO.getTeamVO().getPlayerName() : null));
    }

    @Override
    public void showEmptyView() {
        customEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView() {
        customEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showContentData() {
        groupContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContentData() {
        groupContent.setVisibility(View.GONE);
    }

    @Override
    public void showErrorView() {
        customErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideErrorView() {
        customErrorView.setVisibility(View.GONE);
    }

    /**
     * Skips the pin when there is no club list, otherwise sets a range from 1 up to twice the club
     * count minus two, with the current round marked.
     */
    @Override
    public void setupPin() {
        if (myTeamVO.getClubsVO() == null || myTeamVO.getClubsVO().getClubVOList() == null) {
            return;
        }
        // Example: with 20 clubs in the list, maxValue is 20 * 2 - 2 = 38, so the pin spans 1 to
        // 38.
        customViewPin
                .minValue(1)
                .current(myTeamVO.getCurrentRound())
                .maxValue((myTeamVO.getClubsVO().getClubVOList().size() * 2) - 2)
                .build();
    }

    /**
     * Puts the current round number into the market-open description string.
     */
    @Override
    public void setupMarketOpen() {
        textViewMarketOpenedDescription.setText(String.valueOf(getString(R.string.activity_post_round_text_view_market_open_description, myTeamVO.getCurrentRound())));
    }

    /**
     * setResult runs before onBackPressed because onBackPressed finishes the activity, and the
     * caller receives whatever result is set at that moment.
     */
    void clickRedirectToLineUp() {
        setResult(RESULT_CODE_LINE_UP);
        onBackPressed();
    }

    /**
     * Only failures of the last-team load are handled here; errors from other origins are ignored
     * by this screen.
     */
    @Override
    protected void requestError(BaseErrorEvent event) {
        // POST_ROUND: loading the last team failed
        if (event.getOrigin() == BaseErrorEvent.POST_ROUND) {
            // The error view gets this activity as its click listener, so its retry button reaches
            // onClick below; the other states are hidden before it is shown.
            customErrorView.click(this).type(event.getErrorType()).build();
            hideContentData();
            hideProgress();
            hideEmptyView();
            showErrorView();
        }
    }

    /**
     * After the base handling, a rate-limit prompt for the last-team load retries that same load.
     */
    @Override
    public void onClickTooManyRequests(int requestCode, int origin) {
        super.onClickTooManyRequests(requestCode, origin);
        switch (origin) {
            case BaseErrorEvent.POST_ROUND:
                mineLiaPresenter.retryLastTeam(myTeamVO);
                break;
            default:
        }
    }

    void clickToCloseModal() {
        this.onBackPressed();
    }

    /**
     * Only the error view's retry button is handled; it reloads the same team.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.custom_view_error_button_retry:
                mineLiaPresenter.retryLastTeam(myTeamVO);
                break;
            default:
                break;
        }
    }

    /**
     * The ad block is built and loaded only when elravex.isPro() is false; otherwise it keeps
     * whatever visibility the layout gave it.
     */
    private void setupAd() {
        if (!elravex.isPro()) {
            customViewAdvertising.setVisibility(View.VISIBLE);
            customViewAdvertising.build();
            customViewAdvertising.loadAd(AdPageType.DASHBOARD, POST_ROUND_TVG_POS);
            customViewAdvertising.enableBgColor();
        }
    }
}
