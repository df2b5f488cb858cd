/*
 * Builds a confirmation dialog by inflating its layout, checking that the five required child
 * views exist, and attaching the root as the dialog's view. The confirm button gets a
 * CallbackClickListener of kind 0, which calls onDismiss if it is set and then dismisses. The
 * cancel button gets a DispatchClickListener of kind 0, which only dismisses.
 */
package dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.async.BaseDialog;

import com.selvoro.cartolafc.coreview.view.button.DefaultRedButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ConfirmationDialog extends BaseDialog {

    /**
     * Read at confirm-click time, not during construction, so it may be set after the dialog is
     * built; null means confirm just dismisses.
     */
    public Function0<Unit> onDismiss;

    public ConfirmationDialog(@NotNull Context context) {
        super(context);
        // Inflated with no parent, so the root is detached until setView attaches it to the
        // dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirmation, null, false);
        // id is updated before each lookup so that, if one returns null, the code after the nested
        // checks names the view that was missing.
        int id = R.id.dialog_button_cancel;
        DefaultWhiteButton cancelButton = ViewBindings.findChildViewById(view, id);
        if (cancelButton != null) {
            id = R.id.dialog_confirmation_title;
            AppCompatTextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
                id = R.id.dialog_confirmation_icon;
                ImageView iconView = ViewBindings.findChildViewById(view, id);
                if (iconView != null) {
                    id = R.id.dialog_confirmation_message;
                    AppCompatTextView messageView = ViewBindings.findChildViewById(view, id);
                    if (messageView != null) {
                        id = R.id.dialog_confirmation_confirm;
                        DefaultRedButton confirmButton = ViewBindings.findChildViewById(view, id);
                        if (confirmButton != null) {
                            // The cast requires the layout root to be a LinearLayoutCompat; any
                            // other root throws ClassCastException here.
                            setView((LinearLayoutCompat) view);
                            confirmButton.setOnClickListener(new CallbackClickListener(this, 0));
                            cancelButton.setOnClickListener(new DispatchClickListener(this, 0));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's ID, so a missing
        // title, for example, puts the title's resource name in the message.
        String strResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

}
