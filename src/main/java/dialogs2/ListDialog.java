/*
 * Builds a non-cancelable list dialog with three buttons and an image, all held in binding. The
 * second button is handled by ButtonClickListener kind 0, which runs onSecondaryClick and then
 * dismisses the dialog. The first button goes to a ClickHandler with code 1.
 */
package dialogs2;

import ui.click.ClickHandler;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.async.BaseDialog;
import app.binding.layouts.ThreeViewsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ListDialog extends BaseDialog {

    @NotNull public final ThreeViewsBinding binding;
    public Function0<Unit> onPrimaryClick;
    public Function0<Unit> onSecondaryClick;


    public ListDialog(@NotNull FragmentActivity activity) {
        super(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // A null parent drops the root's XML layout params.
        View root = inflater.inflate(R.layout.dialog_list, null, false);

        // id follows the lookup chain (first, second and third button, then the image), so the
        // exception below names the first view that is missing.
        int id = R.id.dialog_list_first_button;
        View generalButton = ViewBindings.findChildViewById(root, id);
        if (generalButton != null) {
            id = R.id.dialog_list_second_button;
            View callToButton = ViewBindings.findChildViewById(root, id);
            if (callToButton != null) {
                id = R.id.dialog_list_third_button;
                View cancelButton = ViewBindings.findChildViewById(root, id);
                if (cancelButton != null) {
                    id = R.id.dialog_list_image;
                    ImageView closeImageView = ViewBindings.findChildViewById(root, id);
                    if (closeImageView != null) {
                        ThreeViewsBinding binding = new ThreeViewsBinding((ConstraintLayout) root, generalButton, callToButton, cancelButton, closeImageView);
                        this.binding = binding;
                        setView((ConstraintLayout) root);
                        // Back presses and outside touches do not close it, so closing relies on
                        // code such as ButtonClickListener's dismiss call.
                        setCancelable(false);
                        generalButton.setOnClickListener(new ClickHandler(this, 1));
                        // Kind 0 makes ButtonClickListener cast its target to ListDialog, so this
                        // listener must stay paired with a ListDialog.
                        callToButton.setOnClickListener(new ButtonClickListener(this, 0));

                        return;
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        String message = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(message);
    }
}
