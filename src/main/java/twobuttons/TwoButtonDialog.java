/*
 * Inflates the two-button dialog layout, binds its red button, white button and two text views,
 * and sets the root as the dialog's view. The children are looked up in turn, with viewId tracking
 * the one being sought. If any child is absent, construction stops with a NullPointerException
 * naming that id's resource. Clicks on the red and white buttons go to ActionClickListener and
 * ContractClickListener, and onAction starts null.
 */
package twobuttons;

import ui.listeners.ActionClickListener;
import ui.listeners.ContractClickListener;

import app.async.BaseDialog;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentActivity;

import com.selvoro.cartolafc.coreview.view.button.DefaultRedButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import app.binding.layouts.RedWhiteButtonsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * Dialog with a red and a white button and two labels
 */
public final class TwoButtonDialog extends BaseDialog {

    public static final int DEFAULT_VALUE;
    public Function0<Unit> onAction;
    @NotNull
    public final RedWhiteButtonsBinding binding;

    static {
        DEFAULT_VALUE = 0;
    }

    public TwoButtonDialog(@NotNull FragmentActivity activity) {
        super(activity);
        // Inflating with a null parent attaches nothing and ignores the root's layout params;
        // setView attaches it afterwards.
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_two_buttons, null, false);
        int viewId = R.id.dialog_two_buttons_red_button;
        // Each lookup searches the root's descendants and returns null when the id is absent,
        // which sends control to the failure path.
        DefaultRedButton vw_dark_red_dot = ViewBindings.findChildViewById(root, viewId);
        if (vw_dark_red_dot != null) {
            viewId = R.id.dialog_two_buttons_white_button;
            DefaultWhiteButton vw_default_white_button = ViewBindings.findChildViewById(root, viewId);
            if (vw_default_white_button != null) {
                viewId = R.id.dialog_two_buttons_left_text;
                AppCompatTextView left_img_btn_label = ViewBindings.findChildViewById(root, viewId);
                if (left_img_btn_label != null) {
                    viewId = R.id.dialog_two_buttons_right_text;
                    AppCompatTextView right_img_btn_label = ViewBindings.findChildViewById(root, viewId);
                    if (right_img_btn_label != null) {
                        // The cast requires the layout's root to be a LinearLayoutCompat; any
                        // other type throws ClassCastException.
                        LinearLayoutCompat rootLayout = (LinearLayoutCompat) root;
                        this.binding = new RedWhiteButtonsBinding(rootLayout, vw_dark_red_dot, vw_default_white_button, left_img_btn_label, right_img_btn_label);
                        this.setView(rootLayout);
                        // Each listener receives this dialog and its own integer, 2 for the red
                        // button and 1 for the white.
                        vw_dark_red_dot.setOnClickListener(new ActionClickListener(this, 2));
                        vw_default_white_button.setOnClickListener(new ContractClickListener(this, 1));
                        return;
                    }
                }
            }
        }

        // Reached only when a lookup returned null; viewId still holds that id, so the message
        // names the first view not found.
        String resName = root.getResources().getResourceName(viewId);
        throw (new NullPointerException("Missing required view with ID: ".concat(resName)));
    }
}
