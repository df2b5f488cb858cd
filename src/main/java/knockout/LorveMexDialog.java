/*
 * Builds a confirmation dialog for LorveMexActivity from the red/white text layout. The
 * constructor inflates the layout and checks that the cancel, confirm, icon, message and text
 * views all exist. It wraps them in a binding and installs the root as the dialog's view. The
 * confirm button gets a CrestClickListener with code 1. The cancel button gets a
 * DialogClickListener with code 0, which runs dismissCallback and then dismisses the dialog.
 */
package knockout;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.async.BaseDialog;
import app.binding.layouts.RedWhiteTextBinding;

import br.com.ralratro.cartolafc.league.knockout.LorveMexActivity;

import com.selvoro.cartolafc.coreview.view.button.DefaultRedButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;
import com.selvoro.cartolafc.customization.crest.CrestClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class LorveMexDialog extends BaseDialog {

    public Function0<Unit> confirmCallback;

    /**
     * Optional; when set, DialogClickListener invokes it on cancel just before the dialog is
     * dismissed.
     */
    public Function0<Unit> dismissCallback;

    @NotNull
    public final RedWhiteTextBinding binding;

    public LorveMexDialog(@NotNull LorveMexActivity activity) {
        super(activity);
        // Inflated with no parent and attach false, so the root is free to be handed to setView.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_red_white_text, null, false);
        // Views are looked up one by one; the id of the first missing one is reported
        int missingId = R.id.dialog_button_cancel;
        DefaultWhiteButton cancelButton = ViewBindings.findChildViewById(view, missingId);
        if (cancelButton != null) {
            missingId = R.id.dialog_button_confirm;
            DefaultRedButton viewButton = ViewBindings.findChildViewById(view, missingId);
            if (viewButton != null) {
                missingId = R.id.dialog_confirmation_icon;
                // The icon and message are only checked for presence; the binding does not keep
                // them.
                if ((ImageView) ViewBindings.findChildViewById(view, missingId) != null) {
                    missingId = R.id.dialog_confirmation_message;
                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, missingId) != null) {
                        missingId = R.id.red_white_text;
                        AppCompatTextView textView = ViewBindings.findChildViewById(view, missingId);
                        if (textView != null) {
                            // The cast assumes the layout's top-level view is a
                            // LinearLayoutCompat.
                            LinearLayoutCompat rootLayout = (LinearLayoutCompat) view;
                            this.binding = new RedWhiteTextBinding(textView, rootLayout, viewButton, cancelButton);
                            setView(rootLayout);
                            viewButton.setOnClickListener(new CrestClickListener(this, 1));
                            cancelButton.setOnClickListener(new DialogClickListener(this, 0));
                            return;
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null; missingId still holds that id. For example,
        // if the confirm button is absent, the message names dialog_button_confirm.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
