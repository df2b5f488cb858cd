/*
 * Builds a non-cancelable confirmation dialog with two orange buttons from its layout, and fails
 * fast if any of the five required child views is absent. The binding keeps the root, both buttons
 * and the icon so that callers can reach them after construction; the title and message are only
 * checked for presence. The second button gets a LeagueStepClickListener and the first gets a
 * LeagueStepContextClickListener, each holding this dialog with kind 1. onCancel starts as null
 * and is left for callers to set.
 */
package ui.dialog;

import ui.listeners.LeagueStepClickListener;
import ui.listeners.LeagueStepContextClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.async.BaseDialog;
import app.binding.layouts.OrangeButtonLayoutBinding;

import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ConfirmationDialog extends BaseDialog {

    public Function0<Unit> onCancel;
    @NotNull
    public final OrangeButtonLayoutBinding binding;

    public ConfirmationDialog(@NotNull Context context) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirmation_orange, null, false);
        // id tracks the lookup in progress; if the icon is missing, the thrown message ends with
        // the icon's resource name.
        int id = R.id.dialog_action_first_button;
        DefaultOrangeButton confirmButton = ViewBindings.findChildViewById(view, id);
        if (confirmButton != null) {
            id = R.id.dialog_action_second_button;
            DefaultOrangeButton cancelButton = ViewBindings.findChildViewById(view, id);
            if (cancelButton != null) {
                id = R.id.dialog_action_title;
                AppCompatTextView titleTextView = ViewBindings.findChildViewById(view, id);
                if (titleTextView != null) {
                    id = R.id.dialog_action_icon;
                    ImageView iconImageView = ViewBindings.findChildViewById(view, id);
                    if (iconImageView != null) {
                        id = R.id.dialog_action_message;
                        AppCompatTextView messageTextView = ViewBindings.findChildViewById(view, id);
                        if (messageTextView != null) {
                            LinearLayoutCompat root = (LinearLayoutCompat) view;
                            // binding is final and is assigned only on this path, and every other
                            // path throws, so a constructed dialog always has it.
                            binding = new OrangeButtonLayoutBinding(
                                    root,
                                    confirmButton,
                                    cancelButton,
                                    iconImageView
                            );
                            setView(root);
                            // This is set before the listeners are attached, and with it off the
                            // usual cancel gestures do not close the dialog.
                            setCancelable(false);

                            cancelButton.setOnClickListener(new LeagueStepClickListener(this, 1));
                            confirmButton.setOnClickListener(new LeagueStepContextClickListener(this, 1));

                            return;
                        }
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
