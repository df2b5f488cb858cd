/*
 * Builds a confirm dialog from the dialog_confirm_image layout and wires up its three clickable
 * views. The constructor looks up six child views in a fixed order and stops at the first missing
 * one with a NullPointerException that names its resource. The white button runs onConfirm and
 * then dismisses, through ActionClickListener kind 0. The orange button only dismisses, through
 * MultiClickListener kind 0. The close icon goes to AthleteClickHandler with kind 1.
 */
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

public final class ConfirmDialog extends BaseDialog {
    public static final int KIND_DEFAULT;
    /**
     * Set by the caller before the white button is pressed. If it is left null, pressing the white
     * button simply dismisses the dialog.
     */
    public Function0<Unit> onConfirm;

    static {
        KIND_DEFAULT = 0;
    }

    public ConfirmDialog(@NotNull FragmentActivity activity) {
        super(activity);
        // Inflated without a parent, so the root is free to become the dialog's view below.
        View inflate = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_confirm_image, null, false);
        ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.dialog_confirm_image_close);
        if (imageView == null) {
            int i = R.id.dialog_confirm_image_close;
            String resourceName = inflate.getResources()
                    .getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        DefaultWhiteButton defaultWhiteButton = ViewBindings.findChildViewById(inflate, R.id.dialog_confirm_image_white);
        if (defaultWhiteButton == null) {
            int i2 = R.id.dialog_confirm_image_white;
            String resourceName2 = inflate.getResources()
                    .getResourceName(i2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        }
        DefaultOrangeButton defaultOrangeButton = ViewBindings.findChildViewById(inflate, R.id.dialog_confirm_image_orange);
        if (defaultOrangeButton == null) {
            int i3 = R.id.dialog_confirm_image_orange;
            String resourceName3 = inflate.getResources()
                    .getResourceName(i3);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
        } else if (((TextView) ViewBindings.findChildViewById(inflate, R.id.dialog_confirm_image_title)) == null) {
            int i4 = R.id.dialog_confirm_image_title;
            String resourceName4 = inflate.getResources()
                    .getResourceName(i4);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
        } else if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.dialog_confirm_image_icon)) == null) {
            int i5 = R.id.dialog_confirm_image_icon;
            String resourceName5 = inflate.getResources()
                    .getResourceName(i5);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName5));
        } else if (((TextView) ViewBindings.findChildViewById(inflate, R.id.dialog_confirm_image_message)) != null) {
            // The layout root is cast to LinearLayoutCompat, so the layout must keep that root
            // type.
            setView((LinearLayoutCompat) inflate);
            imageView.setOnClickListener(new AthleteClickHandler(this, 1));
            defaultOrangeButton.setOnClickListener(new MultiClickListener(this, 0));
            // Passing this as the target matches ActionClickListener's kind 0, which casts it back
            // to ConfirmDialog.
            defaultWhiteButton.setOnClickListener(new ActionClickListener(this, 0));
        } else {
            int i6 = R.id.dialog_confirm_image_message;
            String resourceName6 = inflate.getResources()
                    .getResourceName(i6);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName6));
        }
    }
}
