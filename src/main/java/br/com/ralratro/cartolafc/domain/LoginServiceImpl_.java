/*
 * Wires a LoginServiceImpl from a Context (session and AVC services, bus, two notification
 * settings repositories, the friends, team, league and market disk repositories, and the AVC
 * versions HTTP repository) and runs seven of its calls on BackgroundExecutor. All seven overrides
 * go through background_, which wraps one Runnable in a task. Each of them therefore returns
 * before the parent's body has saved, cleared or logged out.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.repository.disk.FriendsRepositoryDiskImpl_;
import br.com.ralratro.cartolafc.repository.disk.LeagueRepositoryDiskImpl_;
import br.com.ralratro.cartolafc.repository.disk.MarketRepositoryDiskImpl_;
import br.com.ralratro.cartolafc.repository.disk.NotificationSettingsRepositoryDiskImpl_;
import br.com.ralratro.cartolafc.repository.disk.NotificationSettingsRepositoryUAirshipImpl_;
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDiskImpl_;
import br.com.ralratro.cartolafc.repository.http.AVCVersionsRepositoryHttpImpl_;

import org.androidannotations.api.BackgroundExecutor;

/**
 * The AndroidAnnotations form of LoginServiceImpl that the older presenters' X_ classes ask for:
 * wires its beans from a Context and runs its @Background methods on BackgroundExecutor.
 */
public final class LoginServiceImpl_
        extends LoginServiceImpl {

    private Context context_;

    private LoginServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static LoginServiceImpl_ getInstance_(Context context) {
        return new LoginServiceImpl_(context);
    }

    private void init_() {
        sessionService = SessionServiceImpl_.getInstance_(context_);
        notificationSettingsRepositoryDisk = NotificationSettingsRepositoryDiskImpl_.getInstance_(context_);
        friendsRepositoryDisk = FriendsRepositoryDiskImpl_.getInstance_(context_);
        teamRepositoryDisk = TeamRepositoryDiskImpl_.getInstance_(context_);
        bus = BusImpl_.getInstance_(context_);
        avcService = AVCServiceImpl_.getInstance_(context_);
        avcVersionsRepositoryHttp = AVCVersionsRepositoryHttpImpl_.getInstance_(context_);
        notificationSettingsRepositoryUAirship = NotificationSettingsRepositoryUAirshipImpl_.getInstance_(context_);
        leagueRepositoryDisk = LeagueRepositoryDiskImpl_.getInstance_(context_);
        marketRepositoryDisk = MarketRepositoryDiskImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    /**
     * It is static, so it holds no reference to this; the Runnable carries it. An empty id and
     * serial with a zero delay mean the task starts at once, with no cancel id and no queue, so a
     * save and a clear issued together may finish in either order.
     */
    private static void background_(final Runnable body) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    body.run();
                } catch (Throwable e) {
                    // Failures go to the default uncaught-exception handler along with the worker
                    // thread, since the caller has already returned.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void logout() {
        // LoginServiceImpl_.super::logout binds the parent's method; this::logout would bind this
        // override and schedule itself forever.
        background_(LoginServiceImpl_.super::logout);
    }

    @Override
    public void saveGLBID(final String glbId) {
        background_(() -> LoginServiceImpl_.super.saveGLBID(glbId));
    }

    @Override
    public void saveUserEmail(final String email) {
        background_(() -> LoginServiceImpl_.super.saveUserEmail(email));
    }

    @Override
    public void saveUserId(final long id) {
        // The long id is captured by value at call time.
        background_(() -> LoginServiceImpl_.super.saveUserId(id));
    }

    @Override
    public void clearGLBID() {
        background_(LoginServiceImpl_.super::clearGLBID);
    }

    @Override
    public void clearUserEmail() {
        background_(LoginServiceImpl_.super::clearUserEmail);
    }

    @Override
    public void clearUserId() {
        background_(LoginServiceImpl_.super::clearUserId);
    }
}
