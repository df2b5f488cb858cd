package dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.async.BaseDialog;

import com.selvoro.cartolafc.coreview.view.button.DefaultRedButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * Confirm invokes onDismiss and then dismisses; cancel only calls dismiss() and does not invoke
 * onDismiss.
 */
public final class ConfirmationDialog extends BaseDialog {

    public Function0<Unit> onDismiss;

    public ConfirmationDialog(@NotNull Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(2131558582, null, false);
        // id is updated before each lookup, so the exception names the first required view that
        // was not found.
        int id = 2131362737;
        DefaultWhiteButton cancelButton = (DefaultWhiteButton) ViewBindings.findChildViewById(view, 2131362737);
        if (cancelButton != null) {
            id = 2131362747;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362747);
            if (titleView != null) {
                id = 2131362748;
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, 2131362748);
                if (iconView != null) {
                    id = 2131362749;
                    AppCompatTextView messageView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362749);
                    if (messageView != null) {
                        id = 2131362751;
                        DefaultRedButton confirmButton = (DefaultRedButton) ViewBindings.findChildViewById(view, 2131362751);
                        if (confirmButton != null) {
                            // Views and listeners are set only after every required view is found;
                            // any missing one skips to the throw below.
                            setView((LinearLayoutCompat) view);
                            confirmButton.setOnClickListener(new CallbackClickListener(this, 0));
                            cancelButton.setOnClickListener(new DispatchClickListener(this, 0));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so the constructor never yields a half-built
        // dialog.
        String strResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

}
