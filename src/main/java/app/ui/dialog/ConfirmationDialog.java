/*
 * Builds a two-button confirmation dialog from the dialog_chicken_out layout. The constructor
 * checks each required child view in turn, installs the layout, and sets the description and
 * confirm-button text from string resources. Confirm runs onConfirm and then dismisses the dialog;
 * cancel goes through DismissOrHideKeyboardListener. If onConfirm is still null when confirm is
 * clicked, the click only dismisses.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentActivity;

import app.async.BaseDialog;
import com.selvoro.cartolafc.challenge.ui.DismissOrHideKeyboardListener;
import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ConfirmationDialog extends BaseDialog {
    public static final int DEFAULT_VIEW_ID = 0;
    /**
     * Read by DialogButtonClickListener at click time; it may be null, and then it is skipped.
     */
    public Function0<Unit> onConfirm;

    public ConfirmationDialog(@NotNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        View inflate = LayoutInflater.from(fragmentActivity).inflate(R.layout.dialog_chicken_out, null, false);
        // missingId always holds the ID being checked, so the exception below names the first
        // absent child; for example, a missing confirm button is reported as
        // dialog_chicken_out_confirm.
        int missingId = R.id.dialog_chicken_out_cancel;
        DefaultWhiteButton defaultWhiteButton = ViewBindings.findChildViewById(inflate, missingId);
        if (defaultWhiteButton != null) {
            missingId = R.id.dialog_chicken_out_confirm;
            DefaultOrangeButton defaultOrangeButton = ViewBindings.findChildViewById(inflate, missingId);
            if (defaultOrangeButton != null) {
                missingId = R.id.dialog_description;
                AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(inflate, missingId);
                if (appCompatTextView != null) {
                    missingId = R.id.dialog_image;
                    // The image and title are only checked for presence; neither is changed here.
                    if (((ImageView) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                        missingId = R.id.dialog_title;
                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                            // The cast requires the layout's root view to be a LinearLayoutCompat.
                            setView((LinearLayoutCompat) inflate);
                            // Text and content description get the same string, so screen readers
                            // announce what is shown.
                            appCompatTextView.setText(getContext().getResources().getString(R.string.chicken_out_message));
                            appCompatTextView.setContentDescription(getContext().getResources().getString(R.string.chicken_out_message));
                            defaultOrangeButton.setText(getContext().getResources().getString(R.string.knockout_step_one_know_more));
                            defaultOrangeButton.setContentDescription(getContext().getResources().getString(R.string.knockout_step_one_know_more));
                            defaultOrangeButton.setOnClickListener(new DialogButtonClickListener(this));
                            defaultWhiteButton.setOnClickListener(new DismissOrHideKeyboardListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the child lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
