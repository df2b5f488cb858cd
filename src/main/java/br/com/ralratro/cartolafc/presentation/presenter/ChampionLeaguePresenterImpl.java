/*
 * Drives the screen that shows a league's final standings after its draw, with champion, vice
 * champion, third place, league header and knockout pages. attachView stores the view and sets it
 * up, register subscribes this presenter and the league service, and recoverPostRaffleLeague asks
 * that service to load a league by slug and market status. Results come back to the @Subscribe
 * handlers on the main thread. A LeaguePosRaffleVO fills every section and reveals the content.
 * Each error event hides the loading indicators and shows a message, and an unauthorized event
 * logs the user out. The arrow and page methods only work out pager navigation from an index and a
 * size.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import androidx.annotation.NonNull;

import br.com.ralratro.cartolafc.domain.ChampionLeagueService;
import br.com.ralratro.cartolafc.domain.ChampionLeagueServiceImpl;
import br.com.ralratro.cartolafc.domain.LoginService;
import br.com.ralratro.cartolafc.domain.LoginServiceImpl;
import br.com.ralratro.cartolafc.model.entities.ChampionVO;
import br.com.ralratro.cartolafc.model.entities.LeaguePosRaffleVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.SectionBeanVO;
import br.com.ralratro.cartolafc.model.entities.ThirdChampionVO;
import br.com.ralratro.cartolafc.model.entities.ViceChampionVO;
import br.com.ralratro.cartolafc.model.event.ConnectionErrorEvent;
import br.com.ralratro.cartolafc.model.event.GenericErrorEvent;
import br.com.ralratro.cartolafc.model.event.HttpConflictEvent;
import br.com.ralratro.cartolafc.model.event.HttpErrorEvent;
import br.com.ralratro.cartolafc.model.event.RequiredUpgradeEvent;
import br.com.ralratro.cartolafc.model.event.UnauthorizedErrorEvent;
import br.com.ralratro.cartolafc.presentation.ui.activity.ChampionLeagueView;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EBean
public class ChampionLeaguePresenterImpl extends BasePresenterImpl implements ChampionLeaguePresenter {

    /**
     * Set only by attachView, and every handler and helper dereferences it, so attachView must run
     * before any event is delivered.
     */
    private ChampionLeagueView championLeagueView;

    /**
     * Its register and unregister are forwarded together with this presenter's own bus
     * subscription.
     */
    @Bean(ChampionLeagueServiceImpl.class)
    ChampionLeagueService championLeagueService;

    /**
     * Used only to log out when an unauthorized event arrives.
     */
    @Bean(LoginServiceImpl.class)
    LoginService loginService;

    @Override
    public void attachView(@NonNull final ChampionLeagueView championLeagueView) {
        this.championLeagueView = championLeagueView;
        this.championLeagueView.setTitle();
        this.championLeagueView.setButtonBackVisibility();
        this.championLeagueView.setupSwipeRefreshLayout();
        this.championLeagueView.setupViewPager();
    }

    @Override
    public void register() {
        // Subscribing to the bus is what lets the @Subscribe methods below receive events, so this
        // must happen before data is requested.
        bus.getService().register(this);
        championLeagueService.register();
    }

    @Override
    public void unregister() {
        // Mirrors register, so the bus no longer holds this presenter and the service is released
        // too.
        bus.getService().unregister(this);
        championLeagueService.unregister();
    }

    @Override
    public void recoverPostRaffleLeague(final String slug, final int marketStatus) {
        // Nothing is returned here; the screen changes only when one of the handlers below
        // receives an event.
        championLeagueService.recoverLeaguePosRaffle(slug, marketStatus);
    }

    @Override
    public void checkArrowVisibility(int currentItem, int knockoutListSize) {

        // With knockoutListSize 3, item 0 shows only the right arrow, item 3 only the left, and
        // items 1 or 2 both. When the size is 0, item 0 takes the first branch.
        if (currentItem == 0) {
            championLeagueView.hideLeftArrow();
            championLeagueView.showRightArrow();
        } else if (currentItem == knockoutListSize) {
            championLeagueView.hideRightArrow();
            championLeagueView.showLeftArrow();
        } else {
            championLeagueView.showLeftArrow();
            championLeagueView.showRightArrow();
        }
    }

    @Override
    public void previousPage(int currentPage, int knockoutListSize) {
        // An index within 0..knockoutListSize is decremented, for example 2 becomes 1; an index
        // outside that range is passed to the view unchanged.
        currentPage = currentPage >= 0 && currentPage <= knockoutListSize ?
                --currentPage : currentPage;

        championLeagueView.setCurrentPage(currentPage);
    }

    @Override
    public void nextPage(int currentPage, int knockoutListSize) {
        // An index within 0..knockoutListSize is incremented, for example 1 becomes 2; an index
        // outside that range is passed to the view unchanged.
        currentPage = currentPage >= 0 && currentPage <= knockoutListSize ?
                ++currentPage : currentPage;

        championLeagueView.setCurrentPage(currentPage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadLeaguePosRaffleVO(final LeaguePosRaffleVO leaguePosRaffleVO) {
        // A screen view is tracked with the league slug only when the league is present. The
        // sections below are still filled without it.
        if (leaguePosRaffleVO.getLeagueVO() != null) {
            trackingService.sendScreen("#/suas-ligas/",
                    leaguePosRaffleVO.getLeagueVO().getSlug());
        }

        // Every section is filled before the progress and swipe indicators are hidden and the
        // content is shown, so the content appears already populated.
        championLeagueView.changeFontType();
        showHeaderLeague(leaguePosRaffleVO);
        showChampion(leaguePosRaffleVO);
        showViceChampion(leaguePosRaffleVO);
        showThirdChampion(leaguePosRaffleVO);
        championLeagueView.hideProgress();
        championLeagueView.hideSwipeRefreshLayout();
        championLeagueView.showContentData();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadNetworkErrorEvent(final ConnectionErrorEvent connectionErrorEvent) {
        // All four error handlers hide the progress and swipe indicators and the content, and show
        // the event's message on the error screen. Only the order of the calls differs.
        championLeagueView.hideProgress();
        championLeagueView.hideSwipeRefreshLayout();
        championLeagueView.showErrorScreen(connectionErrorEvent.getMessage());
        championLeagueView.hideContentData();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadGenericErrorEvent(final GenericErrorEvent genericErrorEvent) {
        championLeagueView.hideProgress();
        championLeagueView.hideSwipeRefreshLayout();
        championLeagueView.showErrorScreen(genericErrorEvent.getMessage());
        championLeagueView.hideContentData();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadHttpErrorEvent(final HttpErrorEvent httpErrorEvent) {
        championLeagueView.hideProgress();
        championLeagueView.hideContentData();
        championLeagueView.hideSwipeRefreshLayout();
        championLeagueView.showErrorScreen(httpErrorEvent.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadConflictEvent(final HttpConflictEvent httpConflictEvent) {
        championLeagueView.hideProgress();
        championLeagueView.hideContentData();
        championLeagueView.hideSwipeRefreshLayout();
        championLeagueView.showErrorScreen(httpConflictEvent.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadUnauthorizedErrorEvent(
            final UnauthorizedErrorEvent unauthorizedErrorEvent) {
        // Logs out first and then shows the message. Unlike the other handlers, it leaves the
        // progress indicator and content as they are.
        loginService.performLogout(championLeagueView.getActivity());
        championLeagueView.showUnauthorizedException(unauthorizedErrorEvent.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRequiredUpgradeEvent(final RequiredUpgradeEvent requiredUpgradeEvent) {
        // Shows the upgrade screen without hiding the content data.
        championLeagueView.hideProgress();
        championLeagueView.hideSwipeRefreshLayout();
        championLeagueView.showRequiredUpgradeScreen(requiredUpgradeEvent.getMessage());
    }

    /**
     * Dereferences the owner team without a check, so it must be set; the league's fields are
     * skipped when there is no league. Each field is sent to the view only when it is non-null and
     * non-empty. Otherwise the view is not called for it.
     */
    private void showHeaderLeague(final LeaguePosRaffleVO leaguePosRaffleVO) {
        final LeagueVO leagueVO = leaguePosRaffleVO.getLeagueVO();

        if (leagueVO != null && leagueVO.getImageCup() != null && !leagueVO.getImageCup().isEmpty()) {
            championLeagueView.showLeagueImage(leagueVO.getImageCup());
        }

        if (leaguePosRaffleVO.getOwnerTeamVO().getProfilePicture() != null &&
                !leaguePosRaffleVO.getOwnerTeamVO().getProfilePicture().isEmpty()) {
            championLeagueView.showUserImage(
                    leaguePosRaffleVO.getOwnerTeamVO().getProfilePicture());
        }

        if (leagueVO != null && leagueVO.getName() != null && !leagueVO.getName().isEmpty()) {
            championLeagueView.showLeagueName(leagueVO.getName());
        }

        if (leagueVO != null && leagueVO.getFullDate() != null && !leagueVO.getFullDate().isEmpty()) {
            championLeagueView.showLeagueDate(leagueVO.getFullDate());
        }

        if (leagueVO != null && leagueVO.getDescription() != null && !leagueVO.getDescription().isEmpty()) {
            championLeagueView.showLeagueDescription(leagueVO.getDescription());
        }

        if (leaguePosRaffleVO.getOwnerTeamVO().getPlayerName() != null &&
                !leaguePosRaffleVO.getOwnerTeamVO().getPlayerName().isEmpty()) {
            championLeagueView.showLeagueLeagueUserName(
                    leaguePosRaffleVO.getOwnerTeamVO().getPlayerName());
        }

        // The view turns the knockout key map into page sections, which are inserted and then the
        // pager jumps to the last one; for example 4 sections select index 3.
        if (leaguePosRaffleVO.getKnockoutKeysVO() != null) {
            final List<SectionBeanVO> beanVO =
                    championLeagueView.buildFragment(leaguePosRaffleVO.getKnockoutKeysVO()
                            .getKnStringListMap());
            championLeagueView.insertAllItems(beanVO);
            championLeagueView.setCurrentItem(beanVO.size() - 1);
        }
    }

    /**
     * The whole section is skipped when there is no third place. When it is present, its team is
     * dereferenced without a check, so it must be set. Each field reaches the view only when it is
     * non-null and non-empty.
     */
    private void showThirdChampion(final LeaguePosRaffleVO leaguePosRaffleVO) {
        final ThirdChampionVO thirdChampionVO = leaguePosRaffleVO.getThirdChampionVO();

        if (thirdChampionVO != null) {
            if (thirdChampionVO.getTeamVO().getProfilePicture() != null &&
                    !thirdChampionVO.getTeamVO().getProfilePicture().isEmpty()) {
                championLeagueView.showThirdChampionProfileImage(
                        thirdChampionVO.getTeamVO().getProfilePicture());
            }

            if (thirdChampionVO.getTeamVO().getShieldPicture() != null &&
                    !thirdChampionVO.getTeamVO().getShieldPicture().isEmpty()) {
                championLeagueView.showThirdChampionShieldImage(
                        thirdChampionVO.getTeamVO().getShieldPicture());
            }

            if (thirdChampionVO.getTeamVO().getTeamName() != null &&
                    !thirdChampionVO.getTeamVO().getTeamName().isEmpty()) {
                championLeagueView.showThirdChampionTeamName(thirdChampionVO.getTeamVO().getTeamName());
            }

            if (thirdChampionVO.getTeamVO().getPlayerName() != null &&
                    !thirdChampionVO.getTeamVO().getPlayerName().isEmpty()) {
                championLeagueView.showThirdChampionUserName(thirdChampionVO.getTeamVO().getPlayerName());
            }
        }
    }

    /**
     * Same rules as third place: skipped when absent, team assumed set, and each field shown only
     * when non-empty.
     */
    private void showViceChampion(final LeaguePosRaffleVO leaguePosRaffleVO) {
        final ViceChampionVO viceChampionVO = leaguePosRaffleVO.getViceChampionVO();

        if (viceChampionVO != null) {
            if (viceChampionVO.getTeamVO().getProfilePicture() != null &&
                    !viceChampionVO.getTeamVO().getProfilePicture().isEmpty()) {
                championLeagueView.showViceChampionProfileImage(
                        viceChampionVO.getTeamVO().getProfilePicture());
            }

            if (viceChampionVO.getTeamVO().getShieldPicture() != null &&
                    !viceChampionVO.getTeamVO().getShieldPicture().isEmpty()) {
                championLeagueView.showViceChampionShieldImage(viceChampionVO.getTeamVO().getShieldPicture());
            }

            if (viceChampionVO.getTeamVO().getTeamName() != null &&
                    !viceChampionVO.getTeamVO().getTeamName().isEmpty()) {
                championLeagueView.showViceChampionTeamName(viceChampionVO.getTeamVO().getTeamName());
            }

            if (viceChampionVO.getTeamVO().getPlayerName() != null &&
                    !viceChampionVO.getTeamVO().getPlayerName().isEmpty()) {
                championLeagueView.showViceChampionUserName(viceChampionVO.getTeamVO().getPlayerName());
            }
        }
    }

    /**
     * Same rules as the other podium sections: skipped when absent, team assumed set, and each
     * field shown only when non-empty.
     */
    private void showChampion(final LeaguePosRaffleVO leaguePosRaffleVO) {
        final ChampionVO championVO = leaguePosRaffleVO.getChampionVO();

        if (championVO != null) {
            if (championVO.getTeamVO().getProfilePicture() != null &&
                    !championVO.getTeamVO().getProfilePicture().isEmpty()) {
                championLeagueView.showChampionProfileImage(championVO.getTeamVO().getProfilePicture());
            }

            if (championVO.getTeamVO().getShieldPicture() != null &&
                    !championVO.getTeamVO().getShieldPicture().isEmpty()) {
                championLeagueView.showChampionShieldImage(championVO.getTeamVO().getShieldPicture());
            }

            if (championVO.getTeamVO().getTeamName() != null &&
                    !championVO.getTeamVO().getTeamName().isEmpty()) {
                championLeagueView.showChampionTeamName(championVO.getTeamVO().getTeamName());
            }

            if (championVO.getTeamVO().getPlayerName() != null &&
                    !championVO.getTeamVO().getPlayerName().isEmpty()) {
                championLeagueView.showChampionUserName(championVO.getTeamVO().getPlayerName());
            }
        }
    }
}
