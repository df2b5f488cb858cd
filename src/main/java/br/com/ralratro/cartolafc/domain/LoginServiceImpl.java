/*
 * Signs a user in and out through ObdeRixManager, keeps the signed-in user's GLBID, e-mail and id
 * in SessionService, and wipes per-user data from the disk repositories on sign-out. performLogin
 * and performLogout only start the SDK flow. The work happens in the SDK's callbacks, which first
 * write or clear local state and then post one outcome event. Failures from the SDK are turned
 * into a CustomErrorType by getCustomErrorType, which both flows share. logout() repeats the
 * sign-out wipe on a background thread without the SDK, and checkAVC starts a version check whose
 * answer comes back through onAVCVersionsVO while this object is registered.
 */
package br.com.ralratro.cartolafc.domain;

import android.app.Activity;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.AVCVersionsVO;
import br.com.ralratro.cartolafc.model.entities.CustomErrorType;
import br.com.ralratro.cartolafc.model.event.ConnectionErrorEvent;
import br.com.ralratro.cartolafc.model.event.LoginCanceledEvent;
import br.com.ralratro.cartolafc.model.event.LoginCompletedEvent;
import br.com.ralratro.cartolafc.model.event.LoginFailureEvent;
import br.com.ralratro.cartolafc.model.event.LogoutCompletedEvent;
import br.com.ralratro.cartolafc.model.event.LogoutFailureEvent;
import br.com.ralratro.cartolafc.model.event.RequiredUpgradeEvent;
import br.com.ralratro.cartolafc.model.event.ShouldLoginEvent;
import br.com.ralratro.cartolafc.repository.disk.FriendsRepositoryDisk;
import br.com.ralratro.cartolafc.repository.disk.FriendsRepositoryDiskImpl;
import br.com.ralratro.cartolafc.repository.disk.LeagueRepositoryDisk;
import br.com.ralratro.cartolafc.repository.disk.LeagueRepositoryDiskImpl;
import br.com.ralratro.cartolafc.repository.disk.MarketRepositoryDisk;
import br.com.ralratro.cartolafc.repository.disk.MarketRepositoryDiskImpl;
import br.com.ralratro.cartolafc.repository.disk.NotificationSettingsRepositoryDisk;
import br.com.ralratro.cartolafc.repository.disk.NotificationSettingsRepositoryDiskImpl;
import br.com.ralratro.cartolafc.repository.disk.NotificationSettingsRepositoryUAirship;
import br.com.ralratro.cartolafc.repository.disk.NotificationSettingsRepositoryUAirshipImpl;
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDisk;
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDiskImpl;
import br.com.ralratro.cartolafc.repository.http.AVCVersionsRepositoryHttp;
import br.com.ralratro.cartolafc.repository.http.AVCVersionsRepositoryHttpImpl;

import com.selvoro.globoidsdk.ObdeRixManager;
import com.selvoro.globoidsdk.GloboLoginCallback;
import com.selvoro.globoidsdk.GloboLogoutCallback;
import com.selvoro.globoidsdk.exception.ObdeRixException;
import com.selvoro.globoidsdk.model.ErrorType;
import com.selvoro.globoidsdk.model.GloboUser;
import com.urbanairship.UAirship;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Connects ObdeRix login and logout to the app bus. Results are never returned: they are posted as
 * events on bus.getService(). AVC version results are received through bus.getRepository().
 */
@EBean
public class LoginServiceImpl implements LoginService {

    /**
     * This value is passed to ObdeRixManager.logIn on every login attempt.
     */
    private static final String SERVICEID = "438";

    /**
     * Holds the GLBID, e-mail and user id: written in onCompleted and by the save wrappers, erased
     * by both sign-out paths and by the clear wrappers.
     */
    @Bean(SessionServiceImpl.class)
    SessionService sessionService;

    /**
     * Cleared on successful login as well as on sign-out, so notification settings saved before a
     * login do not survive it.
     */
    @Bean(NotificationSettingsRepositoryDiskImpl.class)
    NotificationSettingsRepositoryDisk notificationSettingsRepositoryDisk;

    /**
     * This and the team, league and market disk repositories below are used here only to clear
     * data in onLoggedOut and logout().
     */
    @Bean(FriendsRepositoryDiskImpl.class)
    FriendsRepositoryDisk friendsRepositoryDisk;

    @Bean(TeamRepositoryDiskImpl.class)
    TeamRepositoryDisk teamRepositoryDisk;

    @Bean
    BusImpl bus;

    /**
     * Decides in onAVCVersionsVO whether the fetched versions force an upgrade.
     */
    @Bean
    AVCServiceImpl avcService;

    @Bean(AVCVersionsRepositoryHttpImpl.class)
    AVCVersionsRepositoryHttp avcVersionsRepositoryHttp;

    @Bean(NotificationSettingsRepositoryUAirshipImpl.class)
    NotificationSettingsRepositoryUAirship notificationSettingsRepositoryUAirship;

    @Bean(LeagueRepositoryDiskImpl.class)
    LeagueRepositoryDisk leagueRepositoryDisk;

    @Bean(MarketRepositoryDiskImpl.class)
    MarketRepositoryDisk marketRepositoryDisk;

    /**
     * Subscribes onAVCVersionsVO; without this, an AVCVersionsVO that follows checkAVC reaches no
     * handler in this object.
     */
    @Override
    public void register() {
        bus.getRepository().register(this);
    }

    /**
     * Stops onAVCVersionsVO from receiving further AVCVersionsVO events.
     */
    @Override
    public void unregister() {
        bus.getRepository().unregister(this);
    }

    /**
     * Returns at once; the outcome arrives later as LoginCompletedEvent, LoginFailureEvent,
     * ConnectionErrorEvent or LoginCanceledEvent, depending on which callback ObdeRixManager
     * invokes.
     */
    @Override
    public void performLogin(final Activity loginActivity) {
        ObdeRixManager.getInstance().logIn(loginActivity, SERVICEID, new GloboLoginCallback() {
            @Override
            public void onCompleted(GloboUser globoUser) {
                // Salva o GLBID do usuário que fez login
                sessionService.saveGlbId(globoUser.getGlbId());
                //Salva o e-mail do usuário
                sessionService.saveUserEmail(globoUser.getEmail());
                //Salva o ID do usuário
                sessionService.saveUserId(globoUser.getId());
                //Limpa do disco as configurações de notificações salvas
                notificationSettingsRepositoryDisk.clearMyNotificationSettings();

                // The session data is stored synchronously above, before LoginCompletedEvent is
                // posted.
                bus.getService().post(new LoginCompletedEvent());
            }

            // Exactly one event is posted per failure, either a connection error or a login
            // failure, never both.
            @Override
            public void onFailure(Exception exception) {
                LoginFailureEvent loginFailureEvent = new LoginFailureEvent();

                // For ObdeRix errors the message comes from getCustomErrorType, which also keeps
                // the ErrorType so the post below can test it.
                if (exception instanceof ObdeRixException) {
                    ObdeRixException globoExceptionError = (ObdeRixException) exception;
                    ErrorType errorType = globoExceptionError.getType();
                    CustomErrorType customErrorType = getCustomErrorType(errorType);
                    loginFailureEvent.setCustomErrorType(customErrorType);
                    // Trace: ERROR_TYPE_TIMEOUT gives the generic login message and posts
                    // loginFailureEvent; ERROR_TYPE_NOINTERNET instead posts a
                    // ConnectionErrorEvent with the connection string, so the filled
                    // loginFailureEvent is dropped.
                    bus.getService().post((customErrorType.getErrorType() == ErrorType.ERROR_TYPE_NOINTERNET
                            ? new ConnectionErrorEvent(ElravexApplication_.getInstance().getString(R.string.activity_error_text_view_error_connection)) : loginFailureEvent));
                    // Without this return the generic branch below would post a second event for
                    // the same failure.
                    return;
                }

                // Non-ObdeRix exceptions get only the generic login message. No ErrorType is set
                // on them.
                CustomErrorType customErrorType = new CustomErrorType();
                customErrorType.setMessage(ElravexApplication_.getInstance().getString(R.string.login_error_generic));
                loginFailureEvent.setCustomErrorType(customErrorType);
                bus.getService().post(loginFailureEvent);

            }

            @Override
            public void onCancel() {
                // Cancellation carries no CustomErrorType, so listeners tell it apart from a
                // failure by event type alone.
                bus.getService().post(new LoginCanceledEvent());
            }
        });
    }

    /**
     * Local data is wiped only when ObdeRixManager reports success; on failure the session and
     * disk data stay as they were and LogoutFailureEvent is posted.
     */
    @Deprecated
    @Override
    public void performLogout(Activity activity) {
        // Desvincula o named user da conta do glbid.
        UAirship.shared().getNamedUser().setId(null);

        // The named user was already cleared above, before this call, so it stays cleared even if
        // onFailure runs and the user remains signed in locally.
        ObdeRixManager.getInstance().logOut(activity, new GloboLogoutCallback() {
            // Unlike login, no-internet is not turned into ConnectionErrorEvent: every failure
            // posts LogoutFailureEvent. Because the mapping is shared with login, only
            // ERROR_TYPE_LOGOUT yields the logout message; ERROR_TYPE_NOINTERNET yields the
            // connection text and the rest the generic login text.
            @Override
            public void onFailure(Exception exception) {
                LogoutFailureEvent logoutFailureEvent = new LogoutFailureEvent();
                if (exception instanceof ObdeRixException) {
                    ObdeRixException globoExceptionError = (ObdeRixException) exception;
                    ErrorType errorType = globoExceptionError.getType();
                    CustomErrorType customErrorType = getCustomErrorType(errorType);
                    logoutFailureEvent.setCustomErrorType(customErrorType);
                } else {
                    // Non-ObdeRix failures get the generic logout text and no ErrorType.
                    CustomErrorType customErrorType = new CustomErrorType();
                    customErrorType.setMessage(ElravexApplication_.getInstance().getString(R.string.logout_error_generic));
                    logoutFailureEvent.setCustomErrorType(customErrorType);
                }
                bus.getService().post(logoutFailureEvent);
            }

            @Override
            public void onLoggedOut() {
                // The session and disk clears below run synchronously in this callback, before
                // LogoutCompletedEvent is posted.
                sessionService.clearGLBID();
                sessionService.clearUserEmail();
                sessionService.clearUserId();
                notificationSettingsRepositoryDisk.clearMyNotificationSettings();
                // Unlike onCompleted, which clears only notification settings, sign-out also
                // removes friends, team, league and market data.
                friendsRepositoryDisk.clearFriends();
                friendsRepositoryDisk.clearMarketStatusFriends();
                teamRepositoryDisk.clearMySavedTeam();
                teamRepositoryDisk.clearMatches();
                notificationSettingsRepositoryDisk.clearMyNotificationSettings();
                leagueRepositoryDisk.clearLeague();
                leagueRepositoryDisk.clearHasVisitedMyLeagues();
                leagueRepositoryDisk.clearLeagueWithOptIn();
                marketRepositoryDisk.clearFilters();
                marketRepositoryDisk.clearMarketRoundCompare();
                bus.getService().post(new LogoutCompletedEvent());
            }
        });
    }

    /**
     * Local-only logout: ObdeRixManager is not called and no event is posted. Keep the list of
     * cleared data matching onLoggedOut in performLogout.
     */
    @Background
    @Override
    public void logout() {
        // Desvincula o named user da conta do glbid.
        UAirship.shared().getNamedUser().setId(null);

        // Because of @Background the caller gets control back before these clears finish, so
        // session values read right after calling logout() may still be the old ones.
        sessionService.clearGLBID();
        sessionService.clearUserEmail();
        sessionService.clearUserId();
        notificationSettingsRepositoryDisk.clearMyNotificationSettings();
        friendsRepositoryDisk.clearFriends();
        friendsRepositoryDisk.clearMarketStatusFriends();
        teamRepositoryDisk.clearMySavedTeam();
        teamRepositoryDisk.clearMatches();
        notificationSettingsRepositoryDisk.clearMyNotificationSettings();
        leagueRepositoryDisk.clearLeague();
        leagueRepositoryDisk.clearHasVisitedMyLeagues();
        leagueRepositoryDisk.clearLeagueWithOptIn();
        marketRepositoryDisk.clearFilters();
        marketRepositoryDisk.clearMarketRoundCompare();
    }

    /**
     * The save and clear wrappers below each move one SessionService call onto a background thread
     * and return before the value is written.
     */
    @Background
    @Override
    public void saveGLBID(String glbId) {
        sessionService.saveGlbId(glbId);
    }

    @Background
    @Override
    public void saveUserEmail(String email) {
        sessionService.saveUserEmail(email);
    }

    @Background
    @Override
    public void saveUserId(long id) {
        sessionService.saveUserId(id);
    }

    /**
     * These clears touch only the session; unlike logout() they leave the disk repositories and
     * the named user as they are.
     */
    @Background
    @Override
    public void clearGLBID() {
        sessionService.clearGLBID();
    }

    @Background
    @Override
    public void clearUserEmail() {
        sessionService.clearUserEmail();
    }

    @Background
    @Override
    public void clearUserId() {
        sessionService.clearUserId();
    }

    /**
     * Only starts the fetch; the answer is handled by onAVCVersionsVO, not returned here, and
     * needs register() to have been called.
     */
    @Override
    public void checkAVC() {
        avcVersionsRepositoryHttp.getAVCVersions();
    }

    /**
     * Runs on the main thread and posts exactly one event per AVCVersionsVO: ShouldLoginEvent when
     * no update is required, otherwise RequiredUpgradeEvent built with the fixed value 426.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAVCVersionsVO(AVCVersionsVO avcVersions) {
        if (!avcService.avcVersionIsRequiredUpdate(avcVersions)) {
            bus.getService().post(new ShouldLoginEvent());
        } else {
            bus.getService().post(new RequiredUpgradeEvent(426));
        }
    }

    /**
     * Gets custom error type.
     *
     * @param errorType the error type
     * @return the custom error type
     */
    @Deprecated
    private CustomErrorType getCustomErrorType(ErrorType errorType) {
        CustomErrorType customErrorType = new CustomErrorType();
        // The ErrorType is kept on the result so callers can branch on it, as login's onFailure
        // does for ERROR_TYPE_NOINTERNET.
        customErrorType.setErrorType(errorType);
        String genericErrorMessage = ElravexApplication_.getInstance().getString(R.string.login_error_generic);
        // Only three messages come out: connection text for ERROR_TYPE_NOINTERNET, logout text for
        // ERROR_TYPE_LOGOUT, and the generic login text for every other listed type.
        switch (errorType) {
            case ERROR_TYPE_NOTFOUND:
                customErrorType.setMessage(genericErrorMessage);
                break;

            case ERROR_TYPE_FETCHUSER:
                customErrorType.setMessage(genericErrorMessage);
                break;

            case ERROR_TYPE_NOINTERNET:
                customErrorType.setMessage(ElravexApplication_.getInstance().getString(R.string.activity_error_text_view_error_connection));
                break;

            case ERROR_TYPE_FACEBOOKCONNECTION:
                customErrorType.setMessage(genericErrorMessage);
                break;

            case ERROR_TYPE_FLOWHEALTHCHECK:
                customErrorType.setMessage(genericErrorMessage);
                break;

            case ERROR_TYPE_LOGOUT:
                customErrorType.setMessage(ElravexApplication_.getInstance().getString(R.string.logout_error_generic));
                break;

            case ERROR_TYPE_BADREQUEST:
                customErrorType.setMessage(genericErrorMessage);
                break;

            case ERROR_TYPE_INVALID_ENVIRONMENT:
                customErrorType.setMessage(genericErrorMessage);
                break;

            case ERROR_TYPE_UNKNOWN:
                customErrorType.setMessage(genericErrorMessage);
                break;

            case ERROR_TYPE_SERVER:
                customErrorType.setMessage(genericErrorMessage);
                break;

            case ERROR_TYPE_SERVICEAUTH:
                customErrorType.setMessage(genericErrorMessage);
                break;

            case ERROR_TYPE_TIMEOUT:
                customErrorType.setMessage(genericErrorMessage);
                break;


            // A type not listed above leaves the message unset, so the result carries only the
            // ErrorType.
            default:
                break;
        }
        return customErrorType;
    }
}
