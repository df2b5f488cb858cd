package br.com.ralratro.cartolafc.club.comparison;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel;
import com.selvoro.cartolafc.videos.clubscomparison.view.ClubsComparisonVideoViewModel;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

import mvp.BaseView;

/**
 * Contract to {@link ClubsComparisonActivity}.
 * <p>It represents the view layer.</p>
 */
public interface ClubsComparisonView extends BaseView, ViewPager.OnPageChangeListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Tells the listener to shows a loading progress.
     */
    void showProgress();

    /**
     * Tells the listener to don't show a loading progress anymore.
     */
    void hideProgress();

    /**
     * Tells the listener to show a retry option.
     */
    void showRetry();

    /**
     * Tells the listener to show an advertisement.
     */
    void showAdvertisement(AdvertisementViewModel advertisementBean);

    /**
     * Tells the listener to load data again.
     */
    void refreshData();

    /**
     * Shows the match info data
     */
    void showMatchInfo(@NotNull final MatchInfoVO matchInfo);

    /**
     * Shows data failure
     */
    void showDataFailure();

    /**
     * Shows no data
     */
    void showNoData();

    /**
     * Shows the clubs data comparison
     */
    void showComparison(@NotNull final List<? extends AthleteVO> matchHouseClub,
                        @NotNull final List<? extends AthleteVO> matchVisitingClub,
                        final Double houseScore, final Double visitingScore,
                        @NotNull final List<Pair<AthleteVO, AthleteVO>> proAthletes,
                        final List<ClubsComparisonVideoViewModel> videoBeans);

    /**
     * Shows the Statistics tab
     */
    void showStatistics();

    /**
     * Shows the download prompt
     */
    void showDownloadPrompt();

    /**
     * Display the content layout
     */
    void showContent();

    /**
     * Displays the empty layout
     */
    void showEmptyContent();
}
