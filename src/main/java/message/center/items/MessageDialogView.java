package message.center.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.async.BaseDialog;

import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * Dialog whose layout must contain five required child views; construction throws if any is
 * absent.
 */
public final class MessageDialogView extends BaseDialog {

    public Function0<Unit> onDismiss;

    public MessageDialogView(@NotNull Context context) {

        super(context);

        View inflate = LayoutInflater.from(context).inflate(2131558575, null, false);
        // i always holds the ID being checked, so the exception names the first missing view.
        int i = 2131362845;
        DefaultOrangeButton defaultOrangeButton =
            (DefaultOrangeButton) ViewBindings.findChildViewById(inflate, 2131362845);
        if (defaultOrangeButton != null) {
            i = 2131362846;
            if (((TextView) ViewBindings.findChildViewById(inflate, 2131362846)) != null) {
                i = 2131362847;
                if (((TextView) ViewBindings.findChildViewById(inflate, 2131362847)) != null) {
                    i = 2131362854;
                    if (((ImageView) ViewBindings.findChildViewById(inflate, 2131362854)) != null) {
                        i = 2131362884;
                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131362884)) != null) {
                            // The layout root must be a LinearLayout, or this cast throws.
                            setView((LinearLayout) inflate);
                            // Id 0 routes the click to onDismiss and then dismiss().
                            defaultOrangeButton.setOnClickListener(new ClickDispatcher(this, 0));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the checked views came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(
            inflate.getResources().getResourceName(i)));
    }
}
