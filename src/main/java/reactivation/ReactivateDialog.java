/*
 * Builds the dialog for reactivating a league that has no captain. The constructor inflates the
 * green-white buttons layout, checks each required child view, wraps them in a
 * GreenWhiteButtonsBinding, and sets texts and listeners. The chosen radio option reaches callers
 * through onConfirm when ConfirmClickListener fires. A radio change lets RadioCheckListener enable
 * the binding's button, and cancel dismisses the dialog through ForwardClickListener type 0.
 */
package reactivation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.async.BaseDialog;
import app.binding.layouts.GreenWhiteButtonsBinding;

import com.selvoro.cartolafc.coreview.view.button.DefaultGreenButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ReactivateDialog extends BaseDialog {
	@NotNull
	public final GreenWhiteButtonsBinding binding;

	/**
	 * Optional callback set by the caller after construction; it gets true only when the use-extra
	 * radio button is checked at confirm time, and is skipped if null.
	 */
	public Function1<? super Boolean, Unit> onConfirm;

    public ReactivateDialog(@NotNull Context context) {
        super(context);

        // Inflated with no parent and attachToRoot false, so the view stands alone until setView
        // installs it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_green_white_buttons, null, false);

        // i is set to each ID just before its lookup, so when a lookup returns null it holds the
        // ID of the view that failed, used in the exception below.
        int i = R.id.reactivate_dialog_cancel_button;
        DefaultWhiteButton cancelButton = ViewBindings.findChildViewById(view, R.id.reactivate_dialog_cancel_button);
        if (cancelButton != null) {
            i = R.id.reactivate_dialog_confirm_button;
            DefaultGreenButton confirmButton = ViewBindings.findChildViewById(view, R.id.reactivate_dialog_confirm_button);
            if (confirmButton != null) {
                i = R.id.reactivate_dialog_confirm_button_barrier;
                // The barrier and both radio buttons are only checked for presence; they are not
                // kept in the binding.
                if ((Barrier) ViewBindings.findChildViewById(view, R.id.reactivate_dialog_confirm_button_barrier) != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    ConstraintLayout root = (ConstraintLayout) view;
                    i = R.id.reactivate_dialog_description;
                    AppCompatTextView descriptionView = ViewBindings.findChildViewById(view, R.id.reactivate_dialog_description);
                    if (descriptionView != null) {
                        i = R.id.reactivate_dialog_icon;
                        AppCompatImageView iconView = ViewBindings.findChildViewById(view, R.id.reactivate_dialog_icon);
                        if (iconView != null) {
                            i = R.id.reactivate_dialog_title;
                            AppCompatTextView titleView = ViewBindings.findChildViewById(view, R.id.reactivate_dialog_title);
                            if (titleView != null) {
                                i = R.id.reactivate_no_extra;
                                if ((AppCompatRadioButton) ViewBindings.findChildViewById(view, R.id.reactivate_no_extra) != null) {
                                    i = R.id.reactivate_use_extra;
                                    if ((AppCompatRadioButton) ViewBindings.findChildViewById(view, R.id.reactivate_use_extra) != null) {
                                        i = R.id.radio_group;
                                        RadioGroup radioGroup = ViewBindings.findChildViewById(view, R.id.radio_group);
                                        if (radioGroup != null) {
                                            GreenWhiteButtonsBinding binding = new GreenWhiteButtonsBinding(root, cancelButton, confirmButton, descriptionView, iconView, titleView, radioGroup);
                                            this.binding = binding;
                                            super.setView(root);
                                            titleView.setText("Liga sem capitão");
                                            descriptionView.setText("Sua liga pode ser reativada com a pontuação extra (x1,5) ou não. Esta opção não poderá ser alterada. O que gostaria de fazer?");
                                            confirmButton.setText("Confirmar e reativar");
                                            // ConfirmClickListener reads the radio choice, calls
                                            // onConfirm and then dismisses.
                                            confirmButton.setOnClickListener(new ConfirmClickListener(this));
                                            cancelButton.setText("Cancelar");
                                            // Type 0 tells ForwardClickListener to dismiss this
                                            // dialog.
                                            cancelButton.setOnClickListener(new ForwardClickListener(this, 0));
                                            radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this));
                                            iconView.setImageResource(R.drawable.ic_alert_with_circle);
                                            // Returning here skips the failure path, so binding is
                                            // assigned exactly once on success.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is absent; getResourceName turns i into the
        // package:type/entry name shown in the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
