/*
 * Keeps the session's GLBID, email and user id on disk through the session repository, and checks
 * the app version. The version request goes out over HTTP, and its reply arrives on the repository
 * bus as an event handled here. Either an upgrade demand or the original reply is then posted on
 * the service bus. The reply is delivered here only once register has run.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.model.entities.ApplicationVersionControlVO;
import br.com.ralratro.cartolafc.model.event.RecoverApplicationVersionControlEvent;
import br.com.ralratro.cartolafc.model.event.RequiredUpgradeEvent;
import br.com.ralratro.cartolafc.repository.disk.SessionRepositoryDiskImpl;
import br.com.ralratro.cartolafc.repository.http.ApplicationVersionControlRepositoryHttp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.koin.core.Koin;
import org.koin.core.context.KoinContextHandler;
import org.koin.standalone.KoinComponent;

public class SessionServiceImpl
        extends BaseServiceImpl
        implements SessionService, KoinComponent {

    ApplicationVersionControlRepositoryHttp applicationVersionControlRepositoryHttp;
    SessionRepositoryDiskImpl sessionRepositoryDisk;

    @Override
    public void register() {
        bus.getRepository().register(this);
    }

    @Override
    public void unregister() {
        bus.getRepository().unregister(this);
    }

    @Override
    public void saveGlbId(String glbId) {
        sessionRepositoryDisk.saveGlbId(glbId);
    }

    @Override
    public void saveUserEmail(String email) {
        sessionRepositoryDisk.saveUserEmail(email);
    }

    @Override
    public void saveUserId(long id) {
        sessionRepositoryDisk.saveUserId(id);
    }

    @Override
    public void clearGLBID() {
        sessionRepositoryDisk.clearGLBID();
    }

    @Override
    public void clearUserEmail() {
        sessionRepositoryDisk.clearUserEmail();
    }

    @Override
    public void clearUserId() {
        sessionRepositoryDisk.clearUserId();
    }

    @Override
    public void logout() {
        // The three values are cleared one after another; an exception in one call stops the
        // clears after it.
        clearGLBID();
        clearUserEmail();
        clearUserId();
    }

    @Override
    public void recoverApplicationVersionControl(int platormId) {
        applicationVersionControlRepositoryHttp.recoverApplicationVersionControl(platormId);
    }

    /**
     * When the Android version code is above the constant, only RequiredUpgradeEvent goes out and
     * the reply is dropped. A null VO, a missing Android part, or an equal or lower code relays
     * the unchanged event. Example: 1774 forces the upgrade, while 1773 relays.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRecoverApplicationVersionControlEvent(RecoverApplicationVersionControlEvent recoverApplicationVersionControlEvent) {
        ApplicationVersionControlVO applicationVersionControlVO = recoverApplicationVersionControlEvent.getApplicationVersionControlVO();
        // 1773 is this build's version code; a newer required version forces an upgrade
        if (
                applicationVersionControlVO != null &&
                        applicationVersionControlVO.getAndroidVersionControlVO() != null &&
                        1773 < applicationVersionControlVO.getAndroidVersionControlVO().getVersionCode()
                ) {
            bus.getService().post(new RequiredUpgradeEvent());
            return;
        }
        bus.getService().post(recoverApplicationVersionControlEvent);
    }

    @Override
    public Koin getKoin() {
        // Returns the Koin instance held by the global KoinContextHandler.
        return KoinContextHandler.INSTANCE.get();
    }

}
