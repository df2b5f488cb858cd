/*
 * Builds a dialog whose one required view is a green primary button, wired to a
 * SubmitClickListener with code 1.
 */
package dialogs2;

import ui.listeners.SubmitClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.async.BaseDialog;

import com.selvoro.cartolafc.coreview.view.button.DefaultGreenButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class GreenButtonDialog extends BaseDialog {

    public Function0<Unit> onConfirm;

    public GreenButtonDialog(@NotNull Context context) {
        super(context);
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // A null parent means the root's XML layout params are dropped before setView.
        final View root = layoutInflater.inflate(R.layout.dialog_green_button, null, false);

        DefaultGreenButton btRemove = ViewBindings.findChildViewById(root, R.id.dialog_button_primary);
        // Without the button, the constructor throws NullPointerException naming the missing id,
        // so no half-built dialog is returned.
        if (btRemove == null) {
            String resourceName = root.getResources().getResourceName(R.id.dialog_button_primary);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        setView((LinearLayoutCompat) root);

        btRemove.setOnClickListener(new SubmitClickListener(this, 1));
    }
}
