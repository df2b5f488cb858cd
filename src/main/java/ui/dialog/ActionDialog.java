/*
 * Builds a two-button action dialog from its layout and checks that all five required child views
 * exist before any of them is used. The orange button is wired to a ClickDispatcher of kind 0,
 * which runs onConfirm and then dismisses this dialog. The white button gets a
 * LeagueStepOptionClickListener that holds this dialog with kind 1. onConfirm is read at click
 * time, so callers may set or replace it any time after construction.
 */
package ui.dialog;

import ui.listeners.LeagueStepOptionClickListener;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.async.BaseDialog;

import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ActionDialog extends BaseDialog {

    public Function0<Unit> onConfirm;
    public Function0<Unit> onDismiss;

    public ActionDialog(@NotNull Activity activity) {
        super(activity);

        // The view is inflated with no parent. Its root must be a LinearLayoutCompat, or the cast
        // below throws.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_action, null, false);
        // id always names the view being looked up, so a failed lookup is reported for exactly
        // that view; a missing title, for example, gives a message ending in the title's resource
        // name.
        int id = R.id.dialog_action_first_button;
        DefaultWhiteButton whiteButton = ViewBindings.findChildViewById(view, id);
        if (whiteButton != null) {
            id = R.id.dialog_action_second_button;
            DefaultOrangeButton orangeButton = ViewBindings.findChildViewById(view, id);
            if (orangeButton != null) {
                id = R.id.dialog_action_title;
                AppCompatTextView textView = ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.dialog_action_icon;
                    ImageView imageView = ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = R.id.dialog_action_message;
                        AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, id);
                        if (appCompatTextView != null) {
                            LinearLayoutCompat containerCast = (LinearLayoutCompat) view;
                            setView(containerCast);

                            orangeButton.setOnClickListener(new ClickDispatcher(this, 0));
                            whiteButton.setOnClickListener(new LeagueStepOptionClickListener(this, 1));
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
