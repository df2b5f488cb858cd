package app.error2;

/**
 * resourceId is a string resource shown as the message.
 */
public interface ErrorSnackBarView {

    void showMessage(int resourceId);
}
