/*
 * Runs an optional check followed by an optional callback on a background thread through a
 * RetryHandler. The delay is duration plus random noise. Each Scheduler starts its own
 * HandlerThread, and process() posts one task to it.
 */
package com.selvoro.adlabsdk;

import android.os.Handler;
import android.os.HandlerThread;

import com.selvoro.adlabsdk.task.AdLabSDKRunnable;
import com.selvoro.adlabsdk.task.RetryHandler;
import com.selvoro.adlabsdk.utils.HandlerUtils;

import java.util.concurrent.Callable;

public class Scheduler {

    public int duration = 2000;
    public int noise = 1000;
    public String handlerThreadName = "scheduler_background";
    public Callable<Boolean> method;
    public Callable<Void> callback;
    public final RetryHandler retryHandler;

    public Scheduler() {
        // The HandlerThread must be started before getLooper returns a looper for the Handler.
        HandlerThread handlerThread = new HandlerThread(handlerThreadName);
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());
        this.retryHandler = new RetryHandler(handler);
    }

    public Scheduler(Callable<Boolean> method, Callable<Void> callback) {
        HandlerThread handlerThread = new HandlerThread(handlerThreadName);
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());
        this.retryHandler = new RetryHandler(handler);
        this.method = method;
        this.callback = callback;
    }

    public int getDuration() {
        return duration;
    }

    public int getNoise() {
        return noise;
    }

    public void process() {
        // The delay is recomputed on every process call from getDuration and getNoise, so
        // overriding those getters changes it.
        int durationWithNoise = HandlerUtils.randomNoiseToDuration(getDuration(), getNoise());
        retryHandler.setDelayBetweenTasks(durationWithNoise);

        retryHandler.execute(new AdLabSDKRunnable() {
            @Override
            public void run() {
                try {
                    // A null method counts as success. If method returns false, the callback is
                    // skipped; if it throws, the callback is skipped and the exception leaves run.
                    if (method == null || method.call()) {
                        if(callback != null) {
                            callback.call();
                        }
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // Rethrows checked exceptions from the callables without wrapping them.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * The task reads method and callback when it runs, not when it is posted, so setters called
     * after process() still take effect.
     */
    public void setCallback(Callable<Void> callback) {
        this.callback = callback;
    }

    public void setMethod(Callable<Boolean> method) {
        this.method = method;
    }

    public void stop() {
        retryHandler.stop();
    }

}
