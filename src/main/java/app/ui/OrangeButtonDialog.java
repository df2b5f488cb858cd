/*
 * Builds a dialog from the orange-button layout. It inflates the layout, confirms that four
 * required children exist, passes the root to setView and makes the centre button dismiss the
 * dialog. If a child is absent, the constructor throws instead.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.async.BaseDialog;

import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;

import org.jetbrains.annotations.NotNull;

public final class OrangeButtonDialog extends BaseDialog {
    public OrangeButtonDialog(@NotNull Context context) {
        super(context);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with no parent, so the root stays unattached until setView receives it.
        View rootView = layoutInflater.inflate(R.layout.view_orange_button, null, false);
        int id = R.id.center_orange_button;
        DefaultOrangeButton centerOrangeButton = ViewBindings.findChildViewById(rootView, R.id.center_orange_button);
        if (centerOrangeButton != null) {
            // id is advanced before each check so that on failure it names the absent child. For
            // example, an absent close icon leaves id equal to R.id.close.
            id = R.id.change_payment_method;
            if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.change_payment_method) != null) {
                id = R.id.close;
                if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.close) != null) {
                    id = R.id.description_text;
                    if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.description_text) != null) {
                        // The root is cast to LinearLayoutCompat, so a layout whose root has
                        // another type throws a ClassCastException here.
                        setView((LinearLayoutCompat) rootView);
                        // Kind 0 makes ClickDispatcher call dismiss on this dialog.
                        centerOrangeButton.setOnClickListener(new ClickDispatcher(this, 0));
                        return;
                    }
                }
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
