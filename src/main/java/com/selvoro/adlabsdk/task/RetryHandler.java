package com.selvoro.adlabsdk.task;

import android.os.Handler;

import androidx.annotation.NonNull;

/**
 * @description Advance Runnable to auto-retry tasks
 */
public class RetryHandler {
    public Handler handler;
    public Runnable runnableHandler;
    public int currentTry;
    /**
     * Delay in milliseconds. It applies before the first run; each execute() call grows its own copy after each failure.
     */
    public int delayBetweenTasks = 2000;
    public int tries = 5;
    /**
     * After each retry is scheduled, the delay is multiplied by this factor and truncated to int:
     * 2000, 2400, 2880, 3456 ms.
     */
    public final double percentToUpdateDelay =1.20;

    public RetryHandler(@NonNull Handler handler){
        this.handler =  handler;
    }

    public RetryHandler(@NonNull Handler handler,
                        int delayBetweenTasks,
                        int tries){
        this.handler = handler;
        this.delayBetweenTasks = delayBetweenTasks;
        this.tries = tries;
    }

    /**
     * Create and send new AdLabSDKRunnable tasks that will be cancel and retry
     * if there is an error
     */
    public void execute(@NonNull AdLabSDKRunnable runnable){
        currentTry = 0;
        runnableHandler = new Runnable() {
            private int delay = delayBetweenTasks;

            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Exception e) {
                    // tries counts every run, including the first, so with 5 a failing task runs
                    // at most five times.
                    if(currentTry +1 <  tries){
                        // The same wrapper is reposted, so stop() can remove it by reference.
                        handler.postDelayed(this,delay);
                        delay *= percentToUpdateDelay;
                        currentTry ++;
                    }
                    e.printStackTrace();
                }
            }
        };

        // The first run also waits delayBetweenTasks.
        handler.postDelayed(runnableHandler,delayBetweenTasks);
    }

    /**
     * Remove handlers from handler queue
     */
    public void stop() {
        // This cancels only pending posts of the wrapper from the latest execute() call.
        handler.removeCallbacks(runnableHandler);
    }

    /**
     * Set delay between tasks interations
     */
    public void setDelayBetweenTasks(int delayBetweenTasks) {
        this.delayBetweenTasks = delayBetweenTasks;
    }
}
