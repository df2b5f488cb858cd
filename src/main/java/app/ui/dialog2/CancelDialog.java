/*
 * Builds a non-cancelable dialog from the cancel dialog layout, whose single green button runs an
 * optional callback and then closes the dialog; the constructor throws if the layout lacks either
 * required view.
 */
package app.ui.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.async.BaseDialog;

import com.selvoro.cartolafc.R;
import com.selvoro.cartolafc.coreview.view.button.DefaultGreenButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * onCancel is public and is not set in this class; the OK button runs it and then dismisses.
 */
public final class CancelDialog extends BaseDialog {
    public Function0<Unit> onCancel;

    public CancelDialog(@NotNull Context context) {
        super(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_cancel_dialog, (ViewGroup) null, false);
        // i tracks which required view is reported as missing, starting with the button.
        int i = R.id.btDialogCancelOk;
        DefaultGreenButton defaultGreenButton = ViewBindings.findChildViewById(inflate, R.id.btDialogCancelOk);
        if (defaultGreenButton != null) {
            // The description is only checked for presence; this class never sets its text.
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvDescription)) != null) {
                setView((LinearLayoutCompat) inflate);
                // With cancel turned off, the OK button is this class's only way to close the
                // dialog.
                setCancelable(false);
                defaultGreenButton.setOnClickListener(v -> {
                    if (onCancel != null) {
                        onCancel.invoke();
                    }
                    dismiss();
                });
                return;
            }
            i = R.id.tvDescription;
        }
        // Reached when the button or the description is missing; the message names that view's
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
