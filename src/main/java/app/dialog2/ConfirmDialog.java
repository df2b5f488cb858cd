/*
 * Builds a two-button confirmation dialog from an inflated layout, checking six required child
 * views before wiring any clicks. Callers assign onPositive and onNegative after construction. The
 * positive and negative listeners read these fields at click time, run them if set, and then
 * dismiss the dialog. The close icon is handed to a ClickDispatcher together with this dialog.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.async.BaseDialog;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.sponsor.register.ClickDispatcher;

import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmDialog extends BaseDialog {
    /**
     * Optional actions read on each click rather than at construction, so they may be set or
     * replaced after the dialog is built; null means the button only dismisses.
     */
    public Function0<Unit> onNegative;
    public Function0<Unit> onPositive;

    public ConfirmDialog(Context context) {
        super(context);
        int i;
        // Inflated without a parent, so the root is attached later through setView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.modal_confirm_dialog, null, false);
        // Each lookup runs only if the previous view was found, so the first missing view decides
        // which resource id the exception names.
        AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(inflate, R.id.modal_confirm_dialog_body);
        if (appCompatTextView != null) {
            DefaultWhiteButton defaultWhiteButton = ViewBindings.findChildViewById(inflate, R.id.modal_confirm_dialog_btn_negative);
            if (defaultWhiteButton != null) {
                DefaultOrangeButton defaultOrangeButton = ViewBindings.findChildViewById(inflate, R.id.modal_confirm_dialog_btn_positive);
                if (defaultOrangeButton != null) {
                    ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.modal_confirm_dialog_close_button);
                    if (imageView != null) {
                        ImageView imageView2 = ViewBindings.findChildViewById(inflate, R.id.modal_confirm_dialog_description_container_top);
                        if (imageView2 != null) {
                            TextView textView = ViewBindings.findChildViewById(inflate, R.id.modal_confirm_dialog_title);
                            if (textView != null) {
                                // The cast requires the layout root to be a LinearLayoutCompat;
                                // body, title and the description image are only checked for
                                // presence and are not kept.
                                setView((LinearLayoutCompat) inflate);
                                imageView.setOnClickListener(new ClickDispatcher(this, 1));
                                defaultOrangeButton.setOnClickListener(new PositiveClickListener(this));
                                defaultWhiteButton.setOnClickListener(new NegativeClickListener(this));
                                return;
                            }
                            i = R.id.modal_confirm_dialog_title;
                        } else {
                            i = R.id.modal_confirm_dialog_description_container_top;
                        }
                    } else {
                        i = R.id.modal_confirm_dialog_close_button;
                    }
                } else {
                    i = R.id.modal_confirm_dialog_btn_positive;
                }
            } else {
                i = R.id.modal_confirm_dialog_btn_negative;
            }
        } else {
            i = R.id.modal_confirm_dialog_body;
        }
        // Reached only after a failed lookup; for a missing title the message ends with the full
        // resource name of modal_confirm_dialog_title, in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
