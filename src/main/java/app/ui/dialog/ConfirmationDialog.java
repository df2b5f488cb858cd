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

/**
 * The orange button runs onConfirm and then dismisses. The white button gets
 * DismissOrHideKeyboardListener. Set onConfirm before the dialog can be clicked.
 */
public final class ConfirmationDialog extends BaseDialog {
    public static final int DEFAULT_VIEW_ID = 0;
    public Function0<Unit> onConfirm;

    public ConfirmationDialog(@NotNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        View inflate = LayoutInflater.from(fragmentActivity).inflate(2131558577, null, false);
        // missingId always holds the id checked last, so the exception below names the first view
        // that was not found.
        int missingId = 2131362738;
        DefaultWhiteButton defaultWhiteButton = (DefaultWhiteButton) ViewBindings.findChildViewById(inflate, 2131362738);
        if (defaultWhiteButton != null) {
            missingId = 2131362739;
            DefaultOrangeButton defaultOrangeButton = (DefaultOrangeButton) ViewBindings.findChildViewById(inflate, 2131362739);
            if (defaultOrangeButton != null) {
                missingId = 2131362740;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362740);
                if (appCompatTextView != null) {
                    missingId = 2131362741;
                    // All five views must be present before setView. The image and the second text
                    // view are only checked, not kept.
                    if (((ImageView) ViewBindings.findChildViewById(inflate, 2131362741)) != null) {
                        missingId = 2131362742;
                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362742)) != null) {
                            setView((LinearLayoutCompat) inflate);
                            // Each string also serves as the content description, so accessibility
                            // services announce the same text.
                            appCompatTextView.setText(getContext().getResources().getString(2132017804));
                            appCompatTextView.setContentDescription(getContext().getResources().getString(2132017804));
                            defaultOrangeButton.setText(getContext().getResources().getString(2132017803));
                            defaultOrangeButton.setContentDescription(getContext().getResources().getString(2132017803));
                            defaultOrangeButton.setOnClickListener(new DialogButtonClickListener(this));
                            defaultWhiteButton.setOnClickListener(new DismissOrHideKeyboardListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. getResourceName turns the id into a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
