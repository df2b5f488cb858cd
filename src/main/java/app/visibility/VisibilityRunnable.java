/*
 * Runs on the tracker's handler after an update and marks the tracker attached when the monitor
 * has no current activity; it never clears the flag.
 */
package app.visibility;

public final class VisibilityRunnable implements Runnable {
  public final VisibilityTracker owner;

  public VisibilityRunnable(VisibilityTracker owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    VisibilityTracker owner = this.owner;
    if (owner.manager.getCurrentActivity() == null) {
      owner.setAttached(true);
    }
  }
}
