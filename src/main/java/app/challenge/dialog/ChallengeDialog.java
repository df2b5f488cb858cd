/*
 * Builds a dialog from an inflated layout and checks that its five required child views exist
 * before it wires the two buttons. If any view is missing, construction throws instead of
 * returning a half-built dialog. The root is cast to LinearLayoutCompat when it is set as the
 * content. The confirm and cancel clicks go to separate listener objects. onConfirm is a public
 * field that callers can assign.
 */
package app.challenge.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.async.BaseDialog;

import com.selvoro.cartolafc.challenge.ui.DialogDismissClickListener;
import com.selvoro.cartolafc.coreview.view.button.DefaultRedButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ChallengeDialog extends BaseDialog {
   /**
    * Confirm callback assigned from outside; it stays null until a caller sets it.
    */
   public Function0<Unit> onConfirm;

   public ChallengeDialog(@NotNull Context context) {
      super(context);
      // Inflated without a parent, so the view is attached only when it is passed to setView
      // below.
      View root = LayoutInflater.from(context).inflate(R.layout.dialog_challenge, (ViewGroup)null, false);
      // Each required child view is looked up in turn; id names the one that failed.
      int id = R.id.dialog_button_cancel;
      DefaultWhiteButton button = ViewBindings.findChildViewById(root, id);
      if (button != null) {
         id = R.id.dialog_description;
         AppCompatTextView text = ViewBindings.findChildViewById(root, id);
         if (text != null) {
            id = R.id.dialog_image;
            ImageView image = ViewBindings.findChildViewById(root, id);
            if (image != null) {
               id = R.id.dialog_title;
               AppCompatTextView title = ViewBindings.findChildViewById(root, id);
               if (title != null) {
                  id = R.id.dialog_button_confirm;
                  DefaultRedButton button2 = ViewBindings.findChildViewById(root, id);
                  if (button2 != null) {
                     // Reached only when every lookup succeeded; the root must be a
                     // LinearLayoutCompat or this cast fails.
                     this.setView((LinearLayoutCompat)root);
                     // The confirm button gets DialogDismissClickListener with mode 1, while
                     // cancel uses DismissClickListener, which only dismisses.
                     button2.setOnClickListener(new DialogDismissClickListener(this, 1));
                     button.setOnClickListener(new DismissClickListener(this));
                     return;
                  }
               }
            }
         }
      }

      // Reached when a lookup returned null. id still holds the last id tried, so the message
      // names the first missing view; for example, a missing image gives the dialog_image resource
      // name.
      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
