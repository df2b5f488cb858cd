/*
 * Defines what the pre-raffle league screen must offer its presenter: toolbar, header and
 * invite-header setup, league details, a member-count progress display, and a paged set of phase
 * fragments. It also covers navigation to settings, invites or the league list, plus error, toast
 * and dialog feedback. Implementers also act as swipe-refresh, TeamVO list, invite-header action
 * and Morpheus click listeners, because the interface extends all four.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralratro.cartolafc.model.entities.CreateLeagueVO;
import br.com.ralratro.cartolafc.model.entities.LeaguePreRaffleVO;
import br.com.ralratro.cartolafc.model.entities.SectionBeanVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseListView;
import br.com.ralratro.cartolafc.presentation.ui.views.InviteHeaderView;

import com.brunovieira.morpheus.Morpheus;

import java.util.List;

public interface PreRaffleLeagueView extends SwipeRefreshLayout.OnRefreshListener,
    BaseListView<TeamVO>, InviteHeaderView.OnActionListener, Morpheus.OnClickListener {

    void setupToolbar();

    void setTitle();

    void setupInvalidInviteHeader();

    void setupNoInviteHeader();

    void setupValidInviteHeader();

    void setupInvalidInviteDescription(String description);

    void showSettingsItem();

    void showLeaveLeagueButton();

    void changeFontType();

    void changePingMargin();

    void clickToLeaveLeague();

    void clickToInviteFriends();

    /**
     * Takes no arguments here, and it returns the same type that setupViewPager accepts.
     */
    List<SectionBeanVO> buildFragment();

    void showImageUser(String path);

    void showImageLeague(String path);

    void showLeagueName(String leagueName);

    void showLeagueDate(String date);

    void showLeagueDescription(String description);

    void showLeagueLeagueUserName(String userName);

    void showLeagueTotalTeams(int teamsCount);

    /**
     * Takes both a maximum and a current value for the member progress, while
     * animateProgressTotalMembersValue receives only a count.
     */
    void animateProgressTotalMembers(int max, int value);

    void animateProgressTotalMembersValue(int count);

    void refreshLeague();

    void leagueKnockoutIsInvited(LeaguePreRaffleVO leaguePreRaffleVO);

    void setupViewPager(List<SectionBeanVO> sections);

    void showGenericMessageError();

    void showUnauthorizedException(String message);

    void showRequiredUpgradeScreen(String message);

    void showToast(String message);

    void changeStatusInvited(int type);

    void finishLeague();

    void redirectToMyLeagues();

    void showDialogLeaveLeagueFriends();

    void showDialogWithoutFriends();

    void setButtonBackVisibility();

    /**
     * Builds one fragment from a phase number, the league slug and a phase name.
     */
    Fragment createFragment(int phaseNum, String slug, String phaseName);

    Activity getActivity();

    void showLeaguesRevision();

    /**
     * Both redirects take the same league data, plus the invited teams and the full team list.
     */
    void redirectToSettings(CreateLeagueVO createLeagueVO, List<TeamVO> invitedTeams, List<TeamVO> allTeams);

    void redirectToInvite(CreateLeagueVO createLeagueVO, List<TeamVO> invitedTeams, List<TeamVO> allTeams);

    void inviteAccepted();

    void showErrorScreen(String message);

    void showSwipeRefreshLayout();

    void enableSwipeRefreshLayout();

    void disableSwipeRefreshLayout();
}
