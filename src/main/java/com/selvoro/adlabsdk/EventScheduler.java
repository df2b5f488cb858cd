/*
 * Holds events in memory and sends them on each scheduled run driven by the Scheduler base class.
 * The constructor registers processEvent as the callable, and addEvent appends to a bounded shared
 * list. process makes sure configData is present before handing off to the base class. Config
 * comes from memory first, then from saved preferences, and otherwise from a ConfigLoaderWorker
 * whose successful output fills configData before scheduling starts.
 */
package com.selvoro.adlabsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.selvoro.adlabsdk.sharedpref.ConfigDataPreferences;
import com.selvoro.adlabsdk.worker.ConfigLoaderWorker;
import com.selvoro.adlabsdk.worker.WorkerBuilder;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public class EventScheduler extends Scheduler {
    public final String TAG = "[EventScheduler]";
    public Context context;
    public ConfigDataPreferences configDataPreferences;

    public ConfigData configData;
    /**
     * Synchronized list shared by addEvent and processEvent; both also lock on it explicitly so
     * their compound steps stay atomic.
     */
    public final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());
    public final int eventTaskNoise = 5*1000; //ms

    /**
     * Capacity of the queue; once it is reached, addEvent evicts the oldest entry.
     */
    public final int maxEventCount = 10; //events

    public EventScheduler(Context context) {
        this.context = context;
        configDataPreferences = new ConfigDataPreferences(context);
        configDataPreferences.init();

        setMethod(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                processEvent();
                return false;
            }
        });
    }

    /**
     * Sends queued events in order while holding the list lock, removing each one whose process
     * call returned true; failed ones stay for the next run. Because the lock also covers the
     * network calls, addEvent blocks until a pass finishes.
     */
    private boolean processEvent() {
        synchronized (events){
            for (Iterator<Event> iterator = events.iterator(); iterator.hasNext();) {
                Event event = iterator.next();
                if(event.process(configData)){
                    iterator.remove();
                }
            }
            return false;
        }
    }

    public void addEvent(Event event){
        synchronized (events) {
            // With 10 events queued, adding an 11th first removes the entry at index 0, so the
            // list never holds more than 10.
            if (events.size() == maxEventCount) {
                events.remove(0);
            }
            events.add(event);
        }
    }

    @Override
    public int getDuration() {
        return configData.getEventTaskPeriod();
    }

    @Override
    public int getNoise() {
        return eventTaskNoise;
    }

    @Override
    public void process() {
        if(configData == null) {
            if(configDataPreferences.getConfigData() == null) {
                // Posted to the main looper because LiveData.observeForever must be called on the
                // main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        UUID workerId = WorkerBuilder.executeWorker(context, ConfigLoaderWorker.class);
                        final LiveData<WorkInfo> worker = WorkerBuilder.getWorkLiveData(context, workerId);
                        worker.observeForever(new Observer<WorkInfo>() {
                            @Override
                            public void onChanged(WorkInfo workInfo) {
                                // Scheduling starts only on success. The observer unregisters
                                // itself once the work finishes in any state; on failure nothing
                                // is scheduled.
                                if(workInfo != null && workInfo.getState() == WorkInfo.State.SUCCEEDED){
                                    try {
                                        setConfigData(new ConfigData(workInfo.getOutputData()));
                                        EventScheduler.super.process();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if(workInfo != null && workInfo.getState().isFinished()){
                                    worker.removeObserver(this);
                                }
                            }
                        });
                    }
                });
                // Returns without scheduling; the observer above starts the base process later,
                // and only if loading succeeds.
                return;
            }
            setConfigData(configDataPreferences.getConfigData());
        }
        super.process();
    }

    public void setConfigData(ConfigData configData) {
        this.configData = configData;
    }
}
