/*
 * Callback pair that announces when a sheet's load begins and when it finishes.
 */
package bottomsheet;

public interface SheetStateCallback {
    void onLoadFinished();

    void onLoadStarted();
}
