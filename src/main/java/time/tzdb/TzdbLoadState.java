/*
 * Holds one process-wide AtomicBoolean flag that starts false.
 */
package time.tzdb;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TzdbLoadState {

  public static final AtomicBoolean loaded = new AtomicBoolean();
}
