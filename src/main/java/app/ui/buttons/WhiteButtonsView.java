/*
 * Builds a dialog from the white buttons layout after confirming that seven required children
 * exist. Only the close icon and the primary button get click listeners, each built with this
 * dialog and an int. The title, icon, description and two button text views are checked for
 * presence but not bound to anything here.
 */
package app.ui.buttons;

import app.async.BaseDialog;
import ui.listeners.CrestClickListener;
import ui.listeners.SearchClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class WhiteButtonsView extends BaseDialog {
    /**
     * The constructor leaves these unassigned, so they are null until set from outside.
     */
    public Function0<Unit> onPrimaryClick;
    public Function0<Unit> onSecondaryClick;

    public WhiteButtonsView(@NotNull Context context) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.view_white_buttons, null);

        // Id of the view currently looked up, reported when it is missing
        int missingViewId = R.id.white_buttons_primary;
        // Lookups run in a fixed order, so only the first absent child is reported even if several
        // are missing.
        DefaultWhiteButton primaryButton = ViewBindings.findChildViewById(view, missingViewId);
        if (primaryButton != null) {
            missingViewId = R.id.white_buttons_close;
            ImageView closeButton = ViewBindings.findChildViewById(view, missingViewId);
            if (closeButton != null) {
                missingViewId = R.id.white_buttons_title;
                TextView title = ViewBindings.findChildViewById(view, missingViewId);
                if (title != null) {
                    missingViewId = R.id.white_buttons_icon;
                    ImageView icon = ViewBindings.findChildViewById(view, missingViewId);
                    if (icon != null) {
                        missingViewId = R.id.white_buttons_description;
                        TextView description = ViewBindings.findChildViewById(view, missingViewId);
                        if (description != null) {
                            missingViewId = R.id.white_buttons_primary_text;
                            TextView button_primary_text = ViewBindings.findChildViewById(view, missingViewId);
                            if (button_primary_text != null) {
                                missingViewId = R.id.white_buttons_secondary_text;
                                TextView button_secondary_text = ViewBindings.findChildViewById(view, missingViewId);
                                if (button_secondary_text != null) {
                                    // The root must be a LinearLayout for this cast, and it is
                                    // reached only after all seven lookups pass.
                                    setView((LinearLayout) view);

                                    // The int arguments differ, 1 for the close icon and 2 for the
                                    // primary button, and are passed to each listener class.
                                    closeButton.setOnClickListener(new SearchClickListener(this, 1));
                                    primaryButton.setOnClickListener(new CrestClickListener(this, 2));
                                    // Returning here skips the exception reserved for a missing
                                    // child.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout without white_buttons_description fails after the title and icon
        // pass, and the message reports that resource name.
        String resourceName = view.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
