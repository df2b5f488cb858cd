/*
 * Inflates a dialog layout with a title and two buttons and wraps those views. inflate checks the
 * required child ids in a fixed order. It returns the wrapper when all of them are present and
 * otherwise throws with the name of the first missing id.
 */
package app.binding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import viewbinding.BindingRoot;

import androidx.viewbinding.ViewBindings;

public final class ButtonBarBinding implements BindingRoot {

    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final DefaultWhiteButton whiteButton;

    @NonNull
    public final DefaultOrangeButton orangeButton;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Title comes first here rather than in field order, so positional callers must follow this
     * list.
     */
    public ButtonBarBinding(
            @NonNull AppCompatTextView title,
            @NonNull LinearLayoutCompat root,
            @NonNull DefaultOrangeButton orangeButton,
            @NonNull DefaultWhiteButton whiteButton
    ) {
        this.root = root;
        this.whiteButton = whiteButton;
        this.orangeButton = orangeButton;
        this.title = title;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached root whose XML layout_
        // attributes are not applied, so the caller must add it to a container.
        View view = inflater.inflate(R.layout.dialog_button_bar, null, false);
        // id of the view checked last, reported when it is missing
        int id = R.id.dialog_action_first_button;
        DefaultWhiteButton whiteButton = ViewBindings.findChildViewById(view, id);
        if (whiteButton != null) {
            id = R.id.dialog_action_second_button;
            DefaultOrangeButton orangeButton = ViewBindings.findChildViewById(view, id);
            if (orangeButton != null) {
                id = R.id.dialog_action_title;
                AppCompatTextView title = ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    id = R.id.dialog_action_icon;
                    // Icon and message are checked only for presence; a layout lacking either
                    // throws even though no field keeps them.
                    if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.dialog_action_message;
                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) != null) {
                            // The root cast throws ClassCastException if the layout's top view is
                            // not a LinearLayoutCompat.
                            return new ButtonBarBinding(title, (LinearLayoutCompat) view, orangeButton, whiteButton);
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
        );
    }

}
