/*
 * Shows one athlete's details: a summary or partial-score card, the next match, scouts, point and
 * price charts, and ads. AthleteDetailsPresenter is attached with the athlete type and position
 * and then drives the screen through the AthleteDetailsView callbacks, while the activity only
 * draws. The presenter is registered in onResume and unregistered in onPause. On a fresh start the
 * match history is requested; after a state restore the cached chart lists are redrawn instead.
 * Elravex supplies the market status and pro flag that pick the scores, button state and ad slot.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.ChartVO;
import br.com.ralratro.cartolafc.model.entities.ClubVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;
import br.com.ralratro.cartolafc.model.entities.MatchVO;
import br.com.ralratro.cartolafc.model.entities.TransmissionVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.AthleteDetailsPresenter;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomAthleteChartView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomScoutView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewAthletePartial;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewAthleteResume;

import com.selvoro.cartolafc.advertisement.StickyAdvertisement;
import com.selvoro.cartolafc.advertisement.view.CustomViewAdvertising;
import com.selvoro.core.AdPageType;

import java.util.ArrayList;
import java.util.List;

public class AthleteDetailsActivity extends BaseActivity implements AthleteDetailsView {

    /*PUBLIC*/
    public static final String EXTRA_ATHLETE = "EXTRA_ATHLETE";
    public static final String EXTRA_CAPTAIN = "EXTRA_CAPTAIN";
    public static final String EXTRA_ATHLETE_TYPE = "EXTRA_ATHLETE_TYPE";
    public static final String EXTRA_IGNORE_PARTIAL = "EXTRA_IGNORE_PARTIAL";
    public static final String EXTRA_POSITION = "EXTRA_POSITION";

    /*PRIVATE LAYER*/
    AthleteDetailsPresenter presenter;
    /**
     * Read here for the market status, which is null-checked at each use, and for the pro flag
     * that turns ads off.
     */
    Elravex elravex;

    /*VIEWS*/
    Toolbar toolbar;
    CustomViewAthleteResume customViewAthleteResume;
    CustomViewAthletePartial customViewAthletePartial;
    CustomAthleteChartView customAthleteChartView;
    br.com.ralratro.cartolafc.presentation.ui.views.MatchesView matchesView;
    CustomScoutView customScoutView;
    CustomViewAdvertising customViewAdvertisingSticky;
    CustomViewAdvertising customViewAdvertising1;
    CustomViewAdvertising customViewAdvertising2Partials;
    CustomViewAdvertising customViewAdvertising2OpenedMarket;
    ConstraintLayout adRoot;

    /*PRIVATE*/
    int type;

    int athletePosition;

    /**
     * May be null, in which case no card marks the athlete as captain.
     */
    Integer captainId;

    AthleteVO athleteVO;

    /**
     * Kept with priceChartList so onResume can redraw the charts after a state restore without a
     * new request.
     */
    ArrayList<ChartVO> pointChartList;

    ArrayList<ChartVO> priceChartList;

    /**
     * Taken from athleteVO on each onResume and passed to the summary card.
     */
    boolean isAthleteSold;

    /**
     * When true, the partial card always shows pointsNum, even when the market status is 2.
     */
    boolean isPartialIgnored;

    @Override
    int layoutResId() {
        return 0;
    }

    /**
     * Needs athleteVO to be set already, because its position id goes to the presenter with the
     * type.
     */
    void afterViews() {
        presenter.attachView(this, type, athleteVO.getPositionId());
    }

    /*LIFECYCLE*/
    @Override protected void onResume() {
        super.onResume();
        isAthleteSold = athleteVO.isSold();
        // Paired with unregister in onPause, so the presenter is registered only while the screen
        // is resumed.
        presenter.register();
        // restoreInstanceState comes from BaseActivity.
        if (!restoreInstanceState) {
            presenter.recoverMatchesHistory(athleteVO.getAthleteId());
        } else {
            // Uses the lists cached by the last fillAthleteChart; if they were null, nothing is
            // drawn.
            fillAthleteChart(pointChartList, priceChartList);
        }
    }

    @Override protected void onPause() {
        super.onPause();
        presenter.unregister();
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the slide-out-right animation replaces the default exit transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Releases whatever the partial card holds when the activity is destroyed.
        customViewAthletePartial.cleanUp();
    }

    /*BASE CONTRACT*/
    @Override protected void requestError(BaseErrorEvent errorEvent) {
        // Only failures from origin ATHLETES_DETAILS_MATCHES_HISTORY change the chart; other
        // origins are ignored here.
        if (errorEvent.getOrigin() == BaseErrorEvent.ATHLETES_DETAILS_MATCHES_HISTORY) customAthleteChartView.availability(2222)
                                                                   .build();
    }

    /*PRESENTER*/
    @Override public void setupToolbar() {
        // The window title uses the full name, but the action bar title set below uses the
        // nickname.
        setTitle(getString(R.string.activity_athlete_details_label, athleteVO.getName()));
        setSupportActionBar(toolbar);
        // The action bar is null-checked, so no home button or title is set when there is none.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeActionContentDescription(getString(R.string.close));
            getSupportActionBar().setTitle(athleteVO.getNickname());
        }
    }

    @Override public void setupChart() {
        // Registers this activity as the chart listener, so the chart's refresh action reaches
        // onRefreshChart.
        customAthleteChartView.availability(3333)
                              .listener(this);
    }

    @Override public void showScout() {
        customScoutView.setVisibility(View.VISIBLE);
    }

    @Override public void hideScout() {
        customScoutView.setVisibility(View.GONE);
    }

    @Override public void fillMatches() {
        // With no match on the athlete, the matches view is left unfilled and gets no click
        // listener.
        MatchVO matchVO = athleteVO.getMatchVO();
        if (matchVO != null) {
            ClubVO houseClubVO = athleteVO.getHouseClubVO();
            ClubVO visitingClubVO = athleteVO.getVisitingClubVO();
            // A null market status counts as not 2, so the type falls to 1111.
            MarketStatusVO marketStatusVO = elravex.getMarketStatusVO();
            TransmissionVO transmissionVO = matchVO.getTransmissionVO();
            matchesView.matchDate(matchVO.getDateFormat(), matchVO.getLocalMatch(), matchVO.getHourFormat())
                       .valid(matchVO.isValid())
                       .principalResults(matchVO.getPrincipalResults())
                       .visitingResults(matchVO.getVisitingResults())
                       .houseScore(matchVO.getHouseScore())
                       .visitingScore(matchVO.getVisitingScore())
                       .link(transmissionVO)
                       .housePosition(recoverClubPosition(houseClubVO))
                       .houseShieldImage(recoverClubShieldUrl(houseClubVO))
                       .visitingPosition(recoverClubPosition(visitingClubVO))
                       .visitingShieldImage(recoverClubShieldUrl(visitingClubVO))
                       .type(marketStatusVO != null && marketStatusVO.getMarketStatus() == 2 ?
                             2222 :
                             1111)
                       .build();
            // Clicks come back to onClick, which opens the clubs comparison.
            matchesView.setOnClickListener(this);
        }
    }

    /**
     * Returns null when the club, its shields or the 60-size URL is missing; its logic matches
     * recoverShield.
     */
    private String recoverClubShieldUrl(ClubVO clubVO) {
        return clubVO != null &&
            clubVO.getShieldsVO() != null &&
            clubVO.getShieldsVO().getSize60() != null ?
               clubVO.getShieldsVO().getSize60() : null;
    }

    /**
     * A missing club gives position 0.
     */
    private int recoverClubPosition(ClubVO clubVO) {
        return clubVO != null ? clubVO.getPosition() : 0;
    }

    @Override public void fillScouts() {
        customScoutView.athleteType(type)
                       .gameNumbers(athleteVO.getGamesNum())
                       .scout(athleteVO.getChildScoutVOs())
                       .build();
    }

    @Override public void fillAthleteView() {
        MarketStatusVO marketStatusVO = elravex.getMarketStatusVO();
        // 3030: athlete shown as a partial-score item
        if (type == 3030) {
            customViewAthletePartial.setVisibility(View.VISIBLE);
            customViewAthletePartial.name(athleteVO.getNickname())
                                    .partialValue(!isPartialIgnored &&
                                                      marketStatusVO != null &&
                                                      marketStatusVO.getMarketStatus() == 2 ?
                                                  athleteVO.getPartialPoints() :
                                                  athleteVO.getPointsNum())
                                    .positionAbbreviation(athleteVO.getPositionAbbreviation())
                                    .clubName(athleteVO.getClubName())
                                    .photo(athleteVO.getPicture())
                                    .isCaptain(captainId != null && captainId.intValue() == athleteVO.getAthleteId())
                                    .hasIndicator(false)
                                    .build();
        } else {
            // Status 6 counts as closed; a null status counts as open.
            boolean isMarketClosed = marketStatusVO != null && marketStatusVO.getMarketStatus() == 6;
            customViewAthleteResume.setVisibility(View.VISIBLE);
            // The action button is disabled only when (not enabled to buy or closed) and (sold or
            // closed). A closed market always disables it. With the market open, it is disabled
            // only for a sold athlete who is not enabled to buy; e.g. sold and enabled to buy
            // leaves it enabled.
            customViewAthleteResume.name(athleteVO.getNickname())
                                   .positionAbbreviation(athleteVO.getPositionAbbreviation())
                                   .clubName(athleteVO.getClubName())
                                   .photo(athleteVO.getPicture())
                                   .lastPoints(athleteVO.getPointsNum())
                                   .average(athleteVO.getAverageNum())
                                   .priceValue(athleteVO.getPriceNum())
                                   .variationValue(athleteVO.getVariationNum())
                                   .status(athleteVO.getStatusId())
                                   .isCaptain(captainId != null && captainId.intValue() == athleteVO.getAthleteId())
                                   .houseShield(recoverShield(athleteVO.getHouseClubVO()))
                                   .visitingShield(recoverShield(athleteVO.getVisitingClubVO()))
                                   .actionButtonListener(this)
                                   .athleteAvailableToBuy(isAthleteSold)
                                   .actionButtonAvailability(!((!athleteVO.isEnabledToBuy() || isMarketClosed) && (athleteVO.isSold() || isMarketClosed)))
                                   .build();
        }
    }

    @Override public void fillAthleteChart(List<ChartVO> chartVOS, List<ChartVO> priceChartVOS) {
        // Callers must pass ArrayList instances or null, since the cast throws otherwise. The
        // lists are cached even when null.
        pointChartList = (ArrayList<ChartVO>) chartVOS;
        priceChartList = (ArrayList<ChartVO>) priceChartVOS;
        // Nothing is drawn unless both lists are non-null. If either one is empty the chart gets
        // 4444 instead of 1111, e.g. ten point entries with no price entries gives 4444.
        if (chartVOS != null && priceChartVOS != null)
            customAthleteChartView.availability(chartVOS.isEmpty() || priceChartVOS.isEmpty() ?
                                                4444 :
                                                1111)
                                  .insertChartsList(chartVOS, priceChartVOS)
                                  .build();
    }

    @Override public void showAthleteChart() {
        customAthleteChartView.setVisibility(View.VISIBLE);
    }

    @Override public void hideAthleteChart() {
        customAthleteChartView.setVisibility(View.GONE);
    }

    @Override public void setupAd(StickyAdvertisement stickyAdvertisement) {
        // Pro users get no ad in any slot.
        if (!elravex.isPro()) {
            if (!stickyAdvertisement.isSticky()) {
                setupAdvertisementByPosition(stickyAdvertisement);
            } else {
                setupAdForView(customViewAdvertisingSticky);
            }
        }
    }

    /**
     * Position 1 and 2 have their own slots; any other position falls back to the sticky slot.
     */
    private void setupAdvertisementByPosition(StickyAdvertisement stickyAdvertisement) {
        if (stickyAdvertisement.getPosition() == 1) {
            setupAdForView(customViewAdvertising1);
        } else if (stickyAdvertisement.getPosition() == 2) {
            setupAdvertisementOnSecondPosition();
        } else {
            setupAdForView(customViewAdvertisingSticky);
        }
    }

    private void setupAdvertisementOnSecondPosition() {
        // This reads the market status with the null check used elsewhere in this class.
        MarketStatusVO marketStatusVO = elravex.getMarketStatusVO();
        if (marketStatusVO != null && marketStatusVO.getMarketStatus() == 2) {
            setupAdForView(customViewAdvertising2Partials);
        } else {
            setupAdForView(customViewAdvertising2OpenedMarket);
        }
    }

    /**
     * The view is made visible and built before the ad load starts, and the background colour is
     * enabled last.
     */
    private void setupAdForView(CustomViewAdvertising customViewAdvertising) {
        customViewAdvertising.setVisibility(View.VISIBLE);
        customViewAdvertising.build();
        customViewAdvertising.loadAd(AdPageType.ATHLETE_DETAILS);
        customViewAdvertising.enableBgColor();
    }

    private String recoverShield(ClubVO clubVO) {
        return clubVO != null &&
            clubVO.getShieldsVO() != null &&
            clubVO.getShieldsVO().getSize60() != null ?
               clubVO.getShieldsVO().getSize60() : null;
    }

    @Override public void onClick(View view) {
        // Only the matches info view reacts; other clicks are ignored.
        if (view.getId() == R.id.activity_athlete_matches_info) {
            redirectToClubsComparison(new MatchInfoVO(athleteVO.getMatchVO(), athleteVO.getHouseClubVO(), athleteVO.getVisitingClubVO()),
                                      athleteVO.getRoundId());
        }
    }

    /**
     * Requests the match history again; the result comes back through fillAthleteChart or
     * requestError.
     */
    @Override public void onRefreshChart() {
        presenter.recoverMatchesHistory(athleteVO.getAthleteId());
    }

    @Override public void onClickTooManyRequests(int action, int requestOrigin) {
        // The base handling runs first; a retry follows only for the match history origin.
        super.onClickTooManyRequests(action, requestOrigin);
        if (requestOrigin == BaseErrorEvent.ATHLETES_DETAILS_MATCHES_HISTORY) presenter.recoverMatchesHistory(athleteVO.getAthleteId());
    }
}
