/*
 * Wraps the static ANRDetector.a() call in a Runnable; each run() makes that call once.
 */
package app.anr;

import com.facebook.internal.instrument.anrreport.ANRDetector;

public final class AnrDetectorRunnable implements Runnable {
    @Override
    public final void run() {
        ANRDetector.a();
    }
}
