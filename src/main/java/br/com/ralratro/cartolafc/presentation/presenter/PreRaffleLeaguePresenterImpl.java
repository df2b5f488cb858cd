/*
 * Drives the pre-raffle league screen. The view calls the request methods, which hand the work to
 * the pre-raffle league service; answers come back as bus events, handled on the main thread, that
 * update the view. Event handlers read preRaffleLeagueView without a null check, so attachView
 * must run before register lets events through. The isFromInvitation flag links the accept and
 * decline requests to the conflict handler. Content events fill the view field by field, skipping
 * null or empty values. Error events hide progress and content and show an error screen, except
 * the unauthorized event, which logs the user out.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import androidx.annotation.NonNull;

import br.com.ralratro.cartolafc.common.ElravexPro;
import br.com.ralratro.cartolafc.domain.LoginService;
import br.com.ralratro.cartolafc.domain.LoginServiceImpl;
import br.com.ralratro.cartolafc.domain.PreRaffleLeagueService;
import br.com.ralratro.cartolafc.domain.PreRaffleLeagueServiceImpl;
import br.com.ralratro.cartolafc.model.entities.AnalyticsActionVO;
import br.com.ralratro.cartolafc.model.entities.AnalyticsCategoryVO;
import br.com.ralratro.cartolafc.model.entities.AnalyticsLabelVO;
import br.com.ralratro.cartolafc.model.entities.LeaguePreRaffleVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.AcceptInvitationSuccessfulEvent;
import br.com.ralratro.cartolafc.model.event.ConnectionErrorEvent;
import br.com.ralratro.cartolafc.model.event.DeclineInvitationSuccessfulEvent;
import br.com.ralratro.cartolafc.model.event.GenericErrorEvent;
import br.com.ralratro.cartolafc.model.event.HttpConflictEvent;
import br.com.ralratro.cartolafc.model.event.HttpErrorEvent;
import br.com.ralratro.cartolafc.model.event.LeaveLeagueSuccessfulEvent;
import br.com.ralratro.cartolafc.model.event.RedirectLeagueIsInvalidEvent;
import br.com.ralratro.cartolafc.model.event.RedirectLeagueIsValidEvent;
import br.com.ralratro.cartolafc.model.event.RequiredUpgradeEvent;
import br.com.ralratro.cartolafc.model.event.SavedLeagueIsInvalidEvent;
import br.com.ralratro.cartolafc.model.event.SavedLeagueIsValidEvent;
import br.com.ralratro.cartolafc.model.event.ShouldBeShowLeagueContentEvent;
import br.com.ralratro.cartolafc.model.event.UnauthorizedErrorEvent;
import br.com.ralratro.cartolafc.presentation.ui.activity.PreRaffleLeagueView;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EBean
public class PreRaffleLeaguePresenterImpl extends BasePresenterImpl implements LeaguePreRafflePresenter {

    /**
     * Package-private so the subclass can assign the services directly in init_.
     */
    @Bean(PreRaffleLeagueServiceImpl.class)
    PreRaffleLeagueService preRaffleService;
    @Bean(LoginServiceImpl.class)
    LoginService loginService;
    @Bean
    ElravexPro elravexPro;

    /**
     * Set only in attachView and never cleared by this class.
     */
    private PreRaffleLeagueView preRaffleLeagueView;

    /**
     * Set when the pending request answers an invitation. A conflict is then shown as a leagues
     * revision instead of the error screen. onLoadConflictEvent and onInviteIsAccepted clear it.
     */
    private boolean isFromInvitation = false;

    @Override
    public void attachView(@NonNull PreRaffleLeagueView preRaffleLeagueView) {
        this.preRaffleLeagueView = preRaffleLeagueView;
        // Runs the view's one-time setup of title, back button, toolbar, fonts, list and
        // swipe-refresh as soon as the view is stored.
        this.preRaffleLeagueView.setTitle();
        this.preRaffleLeagueView.setButtonBackVisibility();
        this.preRaffleLeagueView.setupToolbar();
        this.preRaffleLeagueView.changeFontType();
        this.preRaffleLeagueView.setupRecyclerView();
        this.preRaffleLeagueView.setupSwipeRefreshLayout();
    }

    @Override
    public void register() {
        // Subscribes the presenter and the service together, and unregister undoes both in the
        // same order. With greenrobot EventBus, registering the same subscriber twice throws, so
        // each register call must be paired with an unregister.
        this.bus.getService().register(this);
        this.preRaffleService.register();
    }

    @Override
    public void unregister() {
        this.bus.getService().unregister(this);
        this.preRaffleService.unregister();
    }

    @Override
    public void recoverLeague(String slug) {
        // Only forwards the request; the result reaches this class later as one of the subscribed
        // events.
        this.preRaffleService.recoverLeague(slug);
    }

    @Override
    public void shouldBeShowViewInvitation(LeaguePreRaffleVO leaguePreRaffleVO, int typeLeague) {
        this.preRaffleService.shouldBeShowViewInvitation(leaguePreRaffleVO, typeLeague);
    }

    @Override
    public void shouldRedirectToSettings() {
        this.preRaffleService.shouldRedirectToSettings();
    }

    @Override
    public void shouldRedirectToInvite() {
        this.preRaffleService.shouldRedirectToInvite();
    }

    @Override
    public void shouldAcceptInvitation(int messageId) {
        // Set before the request goes out, so the conflict handler can recognise an
        // HttpConflictEvent as the answer to this invitation.
        isFromInvitation = true;
        this.preRaffleService.shouldAcceptInvitation(messageId);
    }

    @Override
    public void shouldDeclineInvitation(int messageId) {
        // Decline sets the same flag. onInviteIsDeclined does not clear it; the screen is finished
        // there instead.
        isFromInvitation = true;
        this.preRaffleService.shouldDeclineInvitation(messageId);
    }

    @Override
    public void leaveLeague(String slug) {
        this.preRaffleService.leaveLeague(slug);
    }

    @Override
    public void sendEventLeaveLeague(@AnalyticsCategoryVO.Category String category, @AnalyticsActionVO.Action String action, @AnalyticsLabelVO.Label String label) {
        // The leave-league event carries a label, while the two confirm and accept events below
        // use the two-argument sendEvent without one.
        this.trackingService.sendEvent(category, action, label);
    }

    @Override
    public void sendEventConfirmLeaveLeague(@AnalyticsCategoryVO.Category String category, @AnalyticsActionVO.Action String action) {
        this.trackingService.sendEvent(category, action);
    }

    @Override
    public void sendEventAcceptInvite(@AnalyticsCategoryVO.Category String category, @AnalyticsActionVO.Action String action) {
        this.trackingService.sendEvent(category, action);
    }

    //region Success Load Data

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShouldBeShowLeagueContentEvent(ShouldBeShowLeagueContentEvent shouldBeShowLeagueContentEvent) {
        // Progress and swipe-refresh are hidden before the null check, so they stop even when the
        // event carries no LeagueVO. In that case nothing else is drawn, nothing is saved and the
        // screen is not tracked.
        preRaffleLeagueView.hideProgress();
        preRaffleLeagueView.hideSwipeRefreshLayout();
        LeaguePreRaffleVO leaguePreRaffleVO = shouldBeShowLeagueContentEvent.getLeagueKnockoutVO();
        LeagueVO leagueVO = leaguePreRaffleVO.getLeagueVO();
        if (leagueVO != null) {
            // The whole pre-raffle VO is saved, not just leagueVO, and this happens before any
            // field is rendered.
            this.preRaffleService.saveLeagueInDisk(leaguePreRaffleVO);
            if (leagueVO.getImageCup() != null && !leagueVO.getImageCup().isEmpty()) {
                preRaffleLeagueView.showImageLeague(leagueVO.getImageCup());
            }
            if (shouldBeShowLeagueContentEvent.isButtonLeaveLeagueVisible()) {
                preRaffleLeagueView.showLeaveLeagueButton();
            }
            // The owner picture is shown only if the owner team, its picture and a non-empty value
            // are all present. Otherwise the view keeps its default image.
            if (leaguePreRaffleVO.getOwnerTeamVO() != null
                    && leaguePreRaffleVO.getOwnerTeamVO().getProfilePicture() != null
                    && !leaguePreRaffleVO.getOwnerTeamVO().getProfilePicture().isEmpty()) {
                preRaffleLeagueView.showImageUser(leaguePreRaffleVO.getOwnerTeamVO().getProfilePicture());
            }
            if (leagueVO.getName() != null && !leagueVO.getName().isEmpty()) {
                preRaffleLeagueView.showLeagueName(leagueVO.getName());
            }
            if (leagueVO.getFullDate() != null && !leagueVO.getFullDate().isEmpty()) {
                preRaffleLeagueView.showLeagueDate(leagueVO.getFullDate());
            }
            if (leagueVO.getDescription() != null && !leagueVO.getDescription().isEmpty()) {
                preRaffleLeagueView.showLeagueDescription(leagueVO.getDescription());
            }
            if (leaguePreRaffleVO.getOwnerTeamVO() != null && leaguePreRaffleVO.getOwnerTeamVO().getPlayerName() != null && !leaguePreRaffleVO.getOwnerTeamVO().getPlayerName().isEmpty())
                preRaffleLeagueView.showLeagueLeagueUserName(leaguePreRaffleVO.getOwnerTeamVO().getPlayerName());
            // These calls run whenever leagueVO exists, with no emptiness checks. For example,
            // members 4 and totalTeams 8 pass both numbers straight to the progress animation.
            preRaffleLeagueView.setupViewPager(preRaffleLeagueView.buildFragment());
            preRaffleLeagueView.showLeagueTotalTeams(leagueVO.getTotalTeams());
            preRaffleLeagueView.animateProgressTotalMembers(leagueVO.getMembers(), leagueVO.getTotalTeams());
            preRaffleLeagueView.changePingMargin();
            preRaffleLeagueView.animateProgressTotalMembersValue(leagueVO.getMembers());
            // A null or empty team list leaves the list untouched instead of inserting nothing.
            if (leaguePreRaffleVO.getTeamVOList() != null && !leaguePreRaffleVO.getTeamVOList().isEmpty()) {
                preRaffleLeagueView.insertAllItems(leaguePreRaffleVO.getTeamVOList());
            }
            // Only the owner gets the settings item. The no-friends dialog also needs members == 1
            // and no sent invitations, where null counts as none. For example, 1 member with an
            // empty list shows the dialog, but 1 member with 2 invitations sent does not.
            if (leaguePreRaffleVO.isOwner()) {
                preRaffleLeagueView.showSettingsItem();
                if (leagueVO.getMembers() == 1 && (leaguePreRaffleVO.getSentInvitationsVO() == null
                        || leaguePreRaffleVO.getSentInvitationsVO().size() == 0)) {
                    preRaffleLeagueView.showDialogWithoutFriends();
                }
            }
            // Exactly one of the valid or invalid headers is set, and changeStatusInvited is
            // called with the same argument in either case.
            if (shouldBeShowLeagueContentEvent.isInvited()) {
                if (leagueVO.isValidInvitation()) {
                    preRaffleLeagueView.setupValidInviteHeader();
                }
                // The two checks are mutually exclusive. The invalid branch reads the owner's
                // player name only when an owner team is present.
                if (!leagueVO.isValidInvitation()) {
                    TeamVO ownerTeamVO = leaguePreRaffleVO.getOwnerTeamVO();
                    preRaffleLeagueView.setupInvalidInviteHeader();
                    if (ownerTeamVO != null) {
                        preRaffleLeagueView.setupInvalidInviteDescription(ownerTeamVO.getPlayerName());
                    }
                }
                preRaffleLeagueView.changeStatusInvited(3912);
            }
            // The screen is tracked under a fixed path plus the league slug. showContentData comes
            // last, so the content is revealed only after every field above has been filled.
            this.trackingService.sendScreen("#/suas-ligas/", leagueVO.getSlug());
            preRaffleLeagueView.showContentData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadLeaguePreRaffleVO(LeaguePreRaffleVO leaguePreRaffleVO) {
        // Subscribes by payload type, so any LeaguePreRaffleVO posted on the bus while registered
        // is passed to the view here.
        preRaffleLeagueView.leagueKnockoutIsInvited(leaguePreRaffleVO);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInviteIsAccepted(AcceptInvitationSuccessfulEvent acceptInvitationSuccessfulEvent) {
        // Clears the flag and adds to the elravexPro counter. It then resets the header to the
        // no-invite state and swaps the content for progress before refreshLeague. The content and
        // error handlers are the ones that call hideProgress again.
        isFromInvitation = false;
        this.elravexPro.addLorveMexCounter();
        preRaffleLeagueView.setupNoInviteHeader();
        preRaffleLeagueView.hideContentData();
        preRaffleLeagueView.hideSwipeRefreshLayout();
        preRaffleLeagueView.showProgress();
        preRaffleLeagueView.inviteAccepted();
        preRaffleLeagueView.showToast(acceptInvitationSuccessfulEvent.getMessage());
        preRaffleLeagueView.refreshLeague();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInviteIsDeclined(DeclineInvitationSuccessfulEvent declineInvitationSuccessfulEvent) {
        // Finishes the league screen before the toast, so the message comes from the event rather
        // than from any field of the view.
        preRaffleLeagueView.finishLeague();
        preRaffleLeagueView.hideSwipeRefreshLayout();
        preRaffleLeagueView.showToast(declineInvitationSuccessfulEvent.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSavedLeagueIsValidEvent(SavedLeagueIsValidEvent savedLeagueIsValidEvent) {
        // Passes the saved league with its accepted and pending invites to the settings screen.
        preRaffleLeagueView.redirectToSettings(savedLeagueIsValidEvent.getCreateLeagueVO(), savedLeagueIsValidEvent.getAcceptedInvites(), savedLeagueIsValidEvent.getPendingInvites());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSavedLeagueIsInvalidEvent(SavedLeagueIsInvalidEvent isInvalidEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedirectLeagueIsValidEvent(RedirectLeagueIsValidEvent savedLeagueIsValidEvent) {
        // Same payload as the settings redirect, but it opens the invite screen.
        preRaffleLeagueView.redirectToInvite(savedLeagueIsValidEvent.getCreateLeagueVO(), savedLeagueIsValidEvent.getAcceptedInvites(), savedLeagueIsValidEvent.getPendingInvites());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedirectLeagueIsInvalidEvent(RedirectLeagueIsInvalidEvent isInvalidEvent) {
        // An invalid redirect keeps the current content and only shows a generic error message.
        preRaffleLeagueView.hideSwipeRefreshLayout();
        preRaffleLeagueView.showGenericMessageError();
    }

    //endregion

    //region Error Load Data

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadNetworkErrorEvent(ConnectionErrorEvent connectionErrorEvent) {
        // Network, generic and HTTP errors share one sequence: stop progress, hide content and
        // refresh, then show the error screen with the event's message.
        preRaffleLeagueView.hideProgress();
        preRaffleLeagueView.hideContentData();
        preRaffleLeagueView.hideSwipeRefreshLayout();
        preRaffleLeagueView.showErrorScreen(connectionErrorEvent.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadGenericErrorEvent(GenericErrorEvent genericErrorEvent) {
        preRaffleLeagueView.hideProgress();
        preRaffleLeagueView.hideContentData();
        preRaffleLeagueView.hideSwipeRefreshLayout();
        preRaffleLeagueView.showErrorScreen(genericErrorEvent.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadHttpErrorEvent(HttpErrorEvent httpErrorEvent) {
        preRaffleLeagueView.hideProgress();
        preRaffleLeagueView.hideContentData();
        preRaffleLeagueView.hideSwipeRefreshLayout();
        preRaffleLeagueView.showErrorScreen(httpErrorEvent.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadConflictEvent(HttpConflictEvent event) {
        // Swipe-refresh is always stopped. For example, accepting an invitation that gets a
        // conflict shows the leagues revision and clears the flag, while a conflict on any other
        // request hides the content and shows the error screen.
        preRaffleLeagueView.hideSwipeRefreshLayout();
        if (isFromInvitation) {
            preRaffleLeagueView.showLeaguesRevision();
            isFromInvitation = false;
        } else {
            preRaffleLeagueView.hideContentData();
            preRaffleLeagueView.showErrorScreen(event.getMessage());
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadUnauthorizedErrorEvent(UnauthorizedErrorEvent unauthorizedErrorEvent) {
        // Logs out using the view's activity before showing the unauthorized message.
        this.loginService.performLogout(preRaffleLeagueView.getActivity());
        preRaffleLeagueView.showUnauthorizedException(unauthorizedErrorEvent.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaveLeagueSuccessfulEvent(LeaveLeagueSuccessfulEvent leaveLeagueSuccessfulEvent) {
        // Subtracts from the elravexPro counter, the opposite of the add on invitation accept. The
        // toast message is null when the event carries no ResponseMessageVO.
        this.elravexPro.removeLorveMexCounter();
        preRaffleLeagueView.redirectToMyLeagues();
        preRaffleLeagueView.hideSwipeRefreshLayout();
        preRaffleLeagueView.showToast(leaveLeagueSuccessfulEvent.getResponseMessageVO() != null ? leaveLeagueSuccessfulEvent.getResponseMessageVO().getMessage() : null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRequiredUpgradeEvent(RequiredUpgradeEvent requiredUpgradeEvent) {
        // Hides progress and refresh but leaves the content visible under the upgrade screen.
        preRaffleLeagueView.hideProgress();
        preRaffleLeagueView.hideSwipeRefreshLayout();
        preRaffleLeagueView.showRequiredUpgradeScreen(requiredUpgradeEvent.getMessage());
    }

    //endregion
}
