package app.async;

import android.app.AlertDialog;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Base of the app's own dialogs: an AlertDialog whose content view each subclass inflates and
 * hands to setView. ShowDialogTask shows them as framework AlertDialogs.
 */
public class BaseDialog extends AlertDialog {
    public BaseDialog(@NonNull Context context) {
        super(context);
    }
}
