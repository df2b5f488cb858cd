package app.async;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Base of the app's dialogs: an AlertDialog whose subclass inflates its own layout and hands it to
 * setView. ShowDialogTask shows these as AlertDialogs.
 */
public class BaseDialog extends AlertDialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
