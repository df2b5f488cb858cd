/*
 * Subclass that wires the service's repository and Elravex dependencies from an Android Context.
 * It runs recoverNotificationsSettings and the list overload of updateTagsNotification on the
 * AndroidAnnotations BackgroundExecutor. The other operations are inherited and run on the
 * caller's thread, and results reach listeners only through the bus events the parent posts.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.model.entities.UrbanVO;
import br.com.ralratro.cartolafc.repository.disk.SettingsNotificationRepositoryDiskImpl_;

import java.util.List;

public final class SettingsNotificationServiceImpl_
    extends SettingsNotificationServiceImpl
{

    private Context context_;

    /**
     * The constructor is private; getInstance_ makes a new instance on every call, with no
     * caching.
     */
    private SettingsNotificationServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static SettingsNotificationServiceImpl_ getInstance_(Context context) {
        return new SettingsNotificationServiceImpl_(context);
    }

    /**
     * Must run before any inherited method is used, because the parent's fields stay null until it
     * does.
     */
    private void init_() {
        settingsNotificationRepositoryDisk = SettingsNotificationRepositoryDiskImpl_.getInstance_(context_);
        elravex = Elravex_.getInstance_(context_);
    }

    /**
     * Re-resolves the repository and the Elravex helper against the new Context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void recoverNotificationsSettings() {
        // Queued with zero delay, so the method returns at once and the event is posted later from
        // the background thread.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    SettingsNotificationServiceImpl_.super.recoverNotificationsSettings();
                } catch (Throwable _e) {
                    // Throwables are handed to the default uncaught-exception handler instead of
                    // being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), _e);
                }
            }
        });
    }

    @Override
    public void updateTagsNotification(final List<UrbanVO> urbanVOList) {
        // The task reads the same list object later on the background thread.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    SettingsNotificationServiceImpl_.super.updateTagsNotification(urbanVOList);
                } catch (Throwable _e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), _e);
                }
            }
        });
    }

}
