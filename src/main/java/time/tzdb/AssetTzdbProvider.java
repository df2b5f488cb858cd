/*
 * Supplies time-zone rules to ThreeTenBP from the app's assets: initializeProviders opens
 * TZDB.dat, builds a TzdbZoneRulesProvider from the stream and registers it globally. A missing or
 * unreadable asset becomes an IllegalStateException naming the path, and the stream is closed
 * whether or not loading succeeds.
 */
package time.tzdb;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

public final class AssetTzdbProvider extends ZoneRulesInitializer {

  public final Context context;
  public final String dataPath;

  public AssetTzdbProvider(Context context) {
    this.context = context;
    this.dataPath = "org/threeten/bp/TZDB.dat";
  }

  @Override
  public final void initializeProviders() {
    String resourceName = this.dataPath;
    InputStream stream = null;
    TzdbZoneRulesProvider provider;
    try {
      stream = this.context.getAssets().open(resourceName);

      // The provider is built while the stream is still open; the finally block closes the stream
      // only afterwards.
      provider = new TzdbZoneRulesProvider(stream);
    } catch (IOException e) {
      throw (new IllegalStateException(resourceName + " missing from assets", e));
    } finally {
      try {
        if (stream != null) {
          stream.close();
        }
      } catch (IOException ignored) {
        // closing failures are ignored
      }

    }
    ZoneRulesProvider.registerProvider(provider);
  }
}
