package app.ui3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentActivity;

import app.async.BaseDialog;

import com.selvoro.cartolafc.melvivo.view.AthleteClickHandler;
import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * onConfirm may stay null. The white button runs it and then dismisses, while the orange button
 * only dismisses.
 */
public final class ConfirmDialog extends BaseDialog {
    public static final int KIND_DEFAULT;
    public Function0<Unit> onConfirm;

    static {
        KIND_DEFAULT = 0;
    }

    public ConfirmDialog(@NotNull FragmentActivity activity) {
        super(activity);
        // Inflated with no parent, so attachment is left to setView below.
        View inflate = LayoutInflater.from(activity)
                .inflate(2131558611, null, false);
        // All six ids are checked in order before any listener is set. The first null throws
        // NullPointerException naming that resource, so the dialog is never half-wired.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362828);
        if (imageView == null) {
            int i = 2131362828;
            String resourceName = inflate.getResources()
                    .getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        DefaultWhiteButton defaultWhiteButton = (DefaultWhiteButton) ViewBindings.findChildViewById(inflate, 2131362829);
        if (defaultWhiteButton == null) {
            int i2 = 2131362829;
            String resourceName2 = inflate.getResources()
                    .getResourceName(i2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        }
        DefaultOrangeButton defaultOrangeButton = (DefaultOrangeButton) ViewBindings.findChildViewById(inflate, 2131362830);
        if (defaultOrangeButton == null) {
            int i3 = 2131362830;
            String resourceName3 = inflate.getResources()
                    .getResourceName(i3);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
        } else if (((TextView) ViewBindings.findChildViewById(inflate, 2131362831)) == null) {
            int i4 = 2131362831;
            String resourceName4 = inflate.getResources()
                    .getResourceName(i4);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
        } else if (((ImageView) ViewBindings.findChildViewById(inflate, 2131362832)) == null) {
            int i5 = 2131362832;
            String resourceName5 = inflate.getResources()
                    .getResourceName(i5);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName5));
        } else if (((TextView) ViewBindings.findChildViewById(inflate, 2131362833)) != null) {
            // The layout's root must be a LinearLayoutCompat, or this cast fails.
            setView((LinearLayoutCompat) inflate);
            // The two text views and the second image are checked for presence only and get no
            // listener.
            imageView.setOnClickListener(new AthleteClickHandler(this, 1));
            defaultOrangeButton.setOnClickListener(new MultiClickListener(this, 0));
            defaultWhiteButton.setOnClickListener(new ActionClickListener(this, 0));
        } else {
            int i6 = 2131362833;
            String resourceName6 = inflate.getResources()
                    .getResourceName(i6);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName6));
        }
    }
}
