/*
 * Builds a confirmation dialog from a layout that must hold a confirm button, a cancel button, a
 * title, an image and a message. The views are checked one by one in that order, and the first
 * missing one aborts construction with an exception that names its resource. When all are present,
 * the layout becomes the dialog's view. The confirm button runs onPrimaryClick and then dismisses.
 */
package app.dialog5;

import app.async.BaseDialog;

import ui.listeners.DispatchClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.selvoro.cartolafc.coreview.view.button.DefaultRedButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ConfirmDialog extends BaseDialog {
   public Function0<Unit> onPrimaryClick;
   public Function0<Unit> onSecondaryClick;

   public ConfirmDialog(@NotNull Context context) {
      super(context);
      // Inflated without a parent, so setView supplies the layout's placement.
      View v = LayoutInflater.from(context).inflate(R.layout.dialog_sell_all_confirm, null, false);
      int id = R.id.sell_all_confirm_button;
      // Each lookup in the nested chain overwrites id, so when a lookup fails, id still names the
      // view that is missing.
      DefaultRedButton confirmButton = ViewBindings.findChildViewById(v, id);
      if (confirmButton != null) {
         id = R.id.sell_all_confirm_cancel;
         DefaultWhiteButton cancelButton = ViewBindings.findChildViewById(v, id);
         if (cancelButton != null) {
            id = R.id.sell_all_confirm_title;
            if ((AppCompatTextView)ViewBindings.findChildViewById(v, id) != null) {
               id = R.id.sell_all_confirm_image;
               if ((ImageView)ViewBindings.findChildViewById(v, id) != null) {
                  id = R.id.sell_all_confirm_message;
                  if ((AppCompatTextView)ViewBindings.findChildViewById(v, id) != null) {
                     this.setView((LinearLayoutCompat)v);
                     // Type 0 makes ButtonClickListener treat this object as a ConfirmDialog.
                     confirmButton.setOnClickListener(new ButtonClickListener(this, 0));
                     cancelButton.setOnClickListener(new DispatchClickListener(this, 2));
                     return;
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null. If the image is absent, for example, id holds
      // the image's resource id, and its full resource name goes into the message.
      String missingId = v.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
