/*
 * Schedules exact wake-up alarms that send ACTION_DELAY_MET with a work generational id to
 * SystemAlarmService. setAlarm looks up the system id stored for the work id. If one exists, it
 * cancels any alarm for that id and schedules again. If none exists, it allocates the next id in a
 * database transaction, stores the mapping and schedules. A PendingIntent is matched by its
 * request code and by its intent's action, component and data, not its extras. For that reason
 * scheduleAlarm and cancelAlarm build the same intent and pass the system id as the request code,
 * which lets cancelAlarm find what scheduleAlarm created.
 */
package app.work.scheduling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.CommandHandler;
import androidx.work.impl.background.systemalarm.SystemAlarmService;

import app.work.model.SystemIdInfo;
import app.work.model.SystemIdInfoDao;
import app.work.model.WorkGenerationalId;
import work.internal.NextSystemIdQuery;
import work.internal.NextSystemIdTransaction;

public final class AlarmScheduler {

    public static final String TAG = Logger.tagWithPrefix("Alarms");

    public static void setAlarm(
            @NonNull Context context,
            @NonNull WorkDatabase workDatabase,
            @NonNull WorkGenerationalId id,
            long triggerAt) {
        SystemIdInfoDao systemIdInfoDao = workDatabase.c();
        SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(id);
        if (systemIdInfo != null) {
            int systemId = systemIdInfo.systemId;
            // Reusing the stored id keeps the pending intent identical to the earlier one, so
            // cancelling it clears the old alarm before the new time is set.
            cancelAlarm(context, id, systemId);
            scheduleAlarm(context, id, systemId, triggerAt);
        } else {
            NextSystemIdQuery nextSystemIdQuery = new NextSystemIdQuery(workDatabase);
            NextSystemIdTransaction nextSystemIdTransaction = new NextSystemIdTransaction(nextSystemIdQuery);
            // The transaction's result arrives boxed and is unboxed through Number.
            int next = ((Number) workDatabase.runInTransaction(nextSystemIdTransaction)).intValue();
            // Persisting the new id lets a later setAlarm for the same work and generation take
            // the reuse branch.
            systemIdInfo = new SystemIdInfo(id.workSpecId, id.generation, next);
            systemIdInfoDao.insertSystemIdInfo(systemIdInfo);
            scheduleAlarm(context, id, next, triggerAt);
        }
    }

    public static void scheduleAlarm(
            @NonNull Context context,
            @NonNull WorkGenerationalId id,
            int systemId,
            long triggerAt) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // FLAG_IMMUTABLE exists only from API 23 (M), so older releases use FLAG_UPDATE_CURRENT
        // alone. FLAG_UPDATE_CURRENT keeps the existing PendingIntent for this id and refreshes
        // its extras.
        int flags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT;

        String commandTag = CommandHandler.e;
        Intent alarmIntent = new Intent(context, SystemAlarmService.class);
        alarmIntent.setAction("ACTION_DELAY_MET");
        CommandHandler.writeWorkGenerationalId(alarmIntent, id);
        // The system id as request code keeps the pending intents of different works apart,
        // because their intents differ only in extras.
        PendingIntent pendingIntent = PendingIntent.getService(context, systemId, alarmIntent, flags);

        // getSystemService can return null, and then no alarm is set and nothing reports it.
        if (alarmManager != null) {
            // RTC_WAKEUP treats triggerAt as wall-clock milliseconds since the epoch and wakes the
            // device when it fires.
            AlarmManagerCompat.setExact(alarmManager, AlarmManager.RTC_WAKEUP, triggerAt,
                    pendingIntent);
        }
    }

    public static void cancelAlarm(@NonNull Context context, @NonNull WorkGenerationalId id, int systemId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        String commandTag = CommandHandler.e;
        Intent alarmIntent = new Intent(context, SystemAlarmService.class);
        alarmIntent.setAction("ACTION_DELAY_MET");
        CommandHandler.writeWorkGenerationalId(alarmIntent, id);
        int flags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                ? PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_NO_CREATE;
        // FLAG_NO_CREATE returns null when no matching pending intent exists, so cancelling and
        // logging happen only for an alarm that was scheduled.
        final PendingIntent pendingIntent = PendingIntent.getService(context, systemId, alarmIntent,
                flags);
        if (pendingIntent != null && alarmManager != null) {
            String message = String.format(
                    "Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", id, systemId);
            Logger.get().a(TAG, message);
            alarmManager.cancel(pendingIntent);
        }
    }

    public static final class AlarmManagerCompat {
        public static void setExact(
                AlarmManager alarmManager,
                int type,
                long triggerAtMillis,
                PendingIntent operation) {
            // Passes the call through unchanged, with no check of the platform version.
            alarmManager.setExact(type, triggerAtMillis, operation);
        }
    }
}
