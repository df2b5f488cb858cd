/*
 * Builds a dialog from an inflated layout with an orange button, a message text, a close view and
 * a title, and makes the button dismiss the dialog.
 */
package app.dialog4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.async.BaseDialog;
import app.binding.layouts.OrangeButtonTextBinding;

import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;

import org.jetbrains.annotations.NotNull;

public final class ConfirmDialog extends BaseDialog {

    @NotNull
    public final OrangeButtonTextBinding binding;

    public ConfirmDialog(@NotNull Context context) {
        super(context);
        // The layout is inflated with a null parent, so it is not attached to any view group here.
        View view = LayoutInflater.from(context).inflate(R.layout.view_orange_button_text, null, false);
        // Each required child is looked up in turn and id keeps the last one tried, so if a view
        // is absent the error names the first missing id.
        int id = R.id.orange_button_text_button;
        DefaultOrangeButton button = ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.orange_button_text_message;
            AppCompatTextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.orange_button_text_close;
                if (ViewBindings.findChildViewById(view, id) != null) {
                    id = R.id.orange_button_text_title;
                    if (ViewBindings.findChildViewById(view, id) != null) {
                        // The cast assumes the layout root is a LinearLayoutCompat.
                        LinearLayoutCompat root = (LinearLayoutCompat) view;
                        binding = new OrangeButtonTextBinding(root, button, textView);
                        setView(root);
                        // Clicking the button dismisses this dialog through DismissClickListener.
                        button.setOnClickListener(new DismissClickListener(this));
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four lookups fails; the exception message carries that
        // view's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
