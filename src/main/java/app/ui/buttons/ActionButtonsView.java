/*
 * Builds a dialog from the action buttons layout after checking that six required children exist.
 * Construction either ends with the layout set and the close, primary and secondary buttons wired
 * to listener objects built with this dialog, or stops with a NullPointerException naming the
 * first missing child.
 */
package app.ui.buttons;

import app.async.BaseDialog;
import app.ui.sections.ClickHandler;
import ui.listeners.ConfirmClickListener;
import ui.listeners.MultiClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ActionButtonsView extends BaseDialog {
    /**
     * The constructor does not assign these, so they stay null until set from outside.
     */
    public Function0<Unit> onCloseClick;
    public Function0<Unit> onPrimaryClick;
    public Function0<Unit> onSecondaryClick;

    public ActionButtonsView(@NotNull Context context) {
        super(context);

        // Inflated without a parent, so the layout root gets no parent layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.view_action_buttons, null);

        // Id of the view currently looked up, reported when it is missing
        int missingViewId = R.id.action_buttons_primary;
        DefaultOrangeButton primaryButton = ViewBindings.findChildViewById(view, missingViewId);
        if (primaryButton != null) {
            missingViewId = R.id.action_buttons_close;
            ImageView closeButton = ViewBindings.findChildViewById(view, missingViewId);
            if (closeButton != null) {
                missingViewId = R.id.action_buttons_message;
                // The message, mascot and see-list views are looked up only so that construction
                // fails when they are absent; none is kept afterwards.
                TextView mensagemTextView = ViewBindings.findChildViewById(view, missingViewId);
                if (mensagemTextView != null) {
                    missingViewId = R.id.action_buttons_mascot;
                    ImageView mascoteImageView = ViewBindings.findChildViewById(view, missingViewId);
                    if (mascoteImageView != null) {
                        missingViewId = R.id.action_buttons_secondary;
                        DefaultWhiteButton secondaryButton = ViewBindings.findChildViewById(view, missingViewId);
                        if (secondaryButton != null) {
                            missingViewId = R.id.action_buttons_see_list;
                            TextView seeListText = ViewBindings.findChildViewById(view, missingViewId);
                            if (seeListText != null) {
                                // The cast needs a LinearLayout root, and this runs only once
                                // every lookup has succeeded.
                                setView((LinearLayout) view);

                                // Each listener gets this dialog and an int argument; the text and
                                // image views receive no listener here.
                                closeButton.setOnClickListener(new MultiClickListener(this, 1));
                                primaryButton.setOnClickListener(new ClickHandler(this, 1));
                                secondaryButton.setOnClickListener(new ConfirmClickListener(this, 1));
                                // Returning here is the only way out of the constructor that skips
                                // the exception below.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // For example, if the close icon is absent, missingViewId still holds action_buttons_close
        // and the message names that resource.
        String resourceName = view.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
