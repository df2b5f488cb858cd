/*
 * Subclass that wires the notification service from a Context and moves its three @Background
 * methods onto BackgroundExecutor. Each override queues a task that calls the base method, so the
 * call returns at once and results arrive only through the bus events the base methods post.
 * getDefaultNotificationSettings is not overridden and still runs on the caller's thread.
 * getInstance_ returns a new instance each time, and rebind swaps the Context and recreates the
 * bus and both repositories.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.model.entities.SectionNotificationSettingsVO;
import br.com.ralratro.cartolafc.repository.disk.NotificationSettingsRepositoryDiskImpl_;
import br.com.ralratro.cartolafc.repository.disk.NotificationSettingsRepositoryUAirshipImpl_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;

public final class NotificationSettingsServiceImpl_ extends NotificationSettingsServiceImpl {
    private Context context_;

    private NotificationSettingsServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static NotificationSettingsServiceImpl_ getInstance_(Context context) {
        return new NotificationSettingsServiceImpl_(context);
    }

    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        notificationSettingsRepositoryDisk = NotificationSettingsRepositoryDiskImpl_.getInstance_(context_);
        notificationSettingsRepositoryUAirship = NotificationSettingsRepositoryUAirshipImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void recoverNotificationSettings() {
        // The base method runs inside the task, and any Throwable it throws goes to the default
        // uncaught-exception handler so the executor does not swallow it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    NotificationSettingsServiceImpl_.super.recoverNotificationSettings();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void saveNotificationSettings(final List<SectionNotificationSettingsVO> sectionNotificationSettingsList) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    NotificationSettingsServiceImpl_.super.saveNotificationSettings(sectionNotificationSettingsList);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void checkIfUserIsPro(final boolean isPro, final ArrayList<SectionNotificationSettingsVO> list) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    NotificationSettingsServiceImpl_.super.checkIfUserIsPro(isPro, list);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
