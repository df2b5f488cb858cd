package dialogs2;

import ui.listeners.ContextMenuClickListener;
import ui.listeners.ToolTipClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.async.BaseDialog;
import app.binding.layouts.OrangeWhiteTextBinding;

import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * Builds a non-cancelable confirmation dialog with an orange primary button, a white secondary
 * button and a message text, all held in binding. The constructor wires both buttons to listener
 * objects. It also adds a dismiss listener that reads onSecondaryClick when the dialog closes, so
 * that callback can be set after construction.
 */
public final class ConfirmDialog extends BaseDialog {

    @NotNull public final OrangeWhiteTextBinding binding;
    public Function0<Unit> onPrimaryClick;
    public Function0<Unit> onSecondaryClick;

    public ConfirmDialog(@NotNull Context context) {
        super(context);
        // Inflating with a null parent drops the root's XML layout params; setView then places the
        // root in the dialog.
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null, false);
        // id tracks the view being looked up, so the exception below names the first one that is
        // missing.
        int id = R.id.dialog_button_primary;
        DefaultOrangeButton positiveButton = ViewBindings.findChildViewById(root, id);
        if (positiveButton != null) {
            id = R.id.dialog_button_secondary;
            DefaultWhiteButton negativeButton = ViewBindings.findChildViewById(root, id);
            if (negativeButton != null) {
                id = R.id.dialog_confirm_text;
                AppCompatTextView messageTextView = ViewBindings.findChildViewById(root, id);
                if (messageTextView != null) {
                    OrangeWhiteTextBinding binding = new OrangeWhiteTextBinding(
                            (LinearLayoutCompat) root, positiveButton, negativeButton, messageTextView);
                    this.binding = binding;
                    setView((LinearLayoutCompat) root);
                    // Back presses and outside touches no longer close the dialog; only an
                    // explicit dismiss or cancel call does.
                    setCancelable(false);
                    positiveButton.setOnClickListener(new ToolTipClickListener(this, 2));
                    negativeButton.setOnClickListener(new ContextMenuClickListener(this, 1));
                    // This listener fires on every dismissal, whatever caused it, so
                    // onSecondaryClick also runs when the dialog is closed from code.
                    setOnDismissListener(new DialogDismissListener(this));
                    return;
                }
            }
        }

        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
