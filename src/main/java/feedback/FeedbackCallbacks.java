/*
 * Callback contract for reporting an edit failure or a successful save to the UI.
 */
package feedback;

public interface FeedbackCallbacks {
    void showEditError();

    void showSaveSuccess();
}
