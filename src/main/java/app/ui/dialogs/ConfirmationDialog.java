/*
 * Builds a confirmation dialog from dialog_limit_confirmation. It checks that five child views
 * exist and fails construction if any is missing. It sets the title and accept text from
 * friends_limit strings, wires accept to ClickListener kind 0 and wires decline to
 * MultiClickListener with kind 2. The caller assigns onConfirm after construction. ClickListener
 * reads it only when accept is clicked, so it may be set at any time before that click, and it may
 * stay null.
 */
package app.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.async.BaseDialog;

import com.selvoro.cartolafc.challenge.ui.MultiClickListener;
import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ConfirmationDialog extends BaseDialog {

    public static final int defaultMode;

    /**
     * May stay null, in which case accept only dismisses the dialog.
     */
    public Function0<Unit> onConfirm;

    static {
        defaultMode = 0;
    }

    public ConfirmationDialog(@NotNull Context context) {
        super(context);

        // Inflated with no parent and not attached, so the dialog owns the view once setView is
        // called.
        View inflate = LayoutInflater.from(context)
                .inflate(R.layout.dialog_limit_confirmation, null, false);

        // Look up each required child view; the id of the first missing one is reported.
        int missingId = R.id.dialog_limit_decline;
        View declineButton = (DefaultWhiteButton) ViewBindings.findChildViewById(inflate, missingId);
        if (declineButton != null) {
            missingId = R.id.dialog_limit_accept;
            DefaultOrangeButton acceptButton = ViewBindings.findChildViewById(inflate, missingId);
            if (acceptButton != null) {
                missingId = R.id.dialog_limit_title;
                TextView titleDialog = (AppCompatTextView) ViewBindings.findChildViewById(inflate, missingId);
                if (titleDialog != null) {
                    missingId = R.id.dialog_limit_image;
                    // The image and message views are only checked for presence and are not
                    // otherwise used here.
                    if ((ImageView) ViewBindings.findChildViewById(inflate, missingId) != null) {
                        missingId = R.id.dialog_limit_message;
                        if ((AppCompatTextView) ViewBindings.findChildViewById(inflate, missingId) != null) {
                            // The cast requires the layout's root to be a LinearLayoutCompat.
                            setView((LinearLayoutCompat) inflate);

                            String titleText = this.getContext().getResources().getString(R.string.friends_limit_title);
                            titleDialog.setText(titleText);

                            String confirmText = this.getContext().getResources().getString(R.string.friends_limit_button);
                            acceptButton.setText(confirmText);

                            // Passing this dialog as the target with kind 0 makes ClickListener
                            // run onConfirm and then dismiss.
                            acceptButton.setOnClickListener(new ClickListener(this, 0));

                            declineButton.setOnClickListener(new MultiClickListener(this, 2));
                            return;
                        }
                    }
                }
            }
        }
        // missingId holds the last id tried, which is the first missing view. If the accept button
        // is absent, the message names dialog_limit_accept.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
