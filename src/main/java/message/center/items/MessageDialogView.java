/*
 * Builds a dialog from the message layout, checking that the button, description, highlight, image
 * and title views all exist before setting the layout as the dialog's view. A button click goes
 * through ClickDispatcher with id 0, which runs onDismiss, if set, and then dismisses the dialog.
 */
package message.center.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.async.BaseDialog;

import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class MessageDialogView extends BaseDialog {

    public Function0<Unit> onDismiss;

    public MessageDialogView(@NotNull Context context) {

        super(context);

        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_message, null, false);
        // i holds the id checked last, so the exception below names the first missing view.
        int i = R.id.message_dialog_button;
        DefaultOrangeButton defaultOrangeButton =
            (DefaultOrangeButton) ViewBindings.findChildViewById(inflate, R.id.message_dialog_button);
        if (defaultOrangeButton != null) {
            i = R.id.message_dialog_description;
            if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                i = R.id.message_dialog_highlight;
                if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                    i = R.id.message_dialog_image;
                    if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                        i = R.id.message_dialog_title;
                        if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                            // The layout root must be a LinearLayout, because it is cast here.
                            setView((LinearLayout) inflate);
                            defaultOrangeButton.setOnClickListener(new ClickDispatcher(this, 0));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
            inflate.getResources().getResourceName(i)));
    }
}
