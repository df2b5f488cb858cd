package com.selvoro.adlabsdk.task;

/**
 * This is the task body run by RetryHandler; a thrown exception makes it retry.
 */
public interface AdLabSDKRunnable {
    /**
     * This method contains the logic that must be executed
     *
     * @see Runnable#run()
     */
    void run();
}
