/*
 * Wraps one call to MetadataIndexer.a() in a Runnable so it can be scheduled.
 */
package app.background;

import com.facebook.appevents.aam.MetadataIndexer;

public final class MetadataIndexerTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        MetadataIndexer.a();
    }
}
