/*
 * Tracks whether the ActivityMonitor has no current activity, treating that as attached, and tells
 * its listeners each time this value flips. Callbacks only reach it after register has read the
 * starting value and subscribed to both of the monitor's listener lists. An activity callback
 * clears the flag at once, while an update posts a VisibilityRunnable, so that check happens later
 * on the handler's thread.
 */
package app.visibility;

import lifecycle.ActivityMonitor;
import util.StringUtils2;

import android.app.Activity;
import android.os.Handler;

import java.util.Set;

public final class VisibilityTracker implements ActivityMonitor.Listener, ActivityMonitor.ActivityListener {
  public final Handler handler;
  public final ActivityMonitor manager;
  public final Set<VisibilityListener> listeners = StringUtils2.newSet();
  public boolean attached = false;

  public VisibilityTracker(ActivityMonitor manager, Handler handler) {
    this.manager = manager;
    this.handler = handler;
  }

  @Override
  public final void onUpdate() {
    handler.post(new VisibilityRunnable(this));
  }

  @Override
  public final void onActivity(Activity activity) {
    setAttached(false);
  }

  /**
   * Listeners hear only real changes; setting the value it already holds, such as true twice,
   * notifies nobody.
   */
  public final void setAttached(boolean newValue) {
    if (attached != newValue) {
      attached = newValue;
      for (VisibilityListener listener : listeners) {
        listener.onVisibilityChanged(newValue);
      }
    }
  }

  /**
   * Reads the initial state and subscribes to the monitor's callbacks.
   */
  public final void register() {
    ActivityMonitor manager = this.manager;
    // The starting value is written directly instead of through setAttached, so listeners are not
    // told about it.
    attached = manager.getCurrentActivity() == null;
    manager.updateListeners.add(this);
    manager.activityListeners.add(this);
  }

  /**
   * Listener for visibility changes.
   */
  public interface VisibilityListener {

    void onVisibilityChanged(boolean attached);
  }
}
