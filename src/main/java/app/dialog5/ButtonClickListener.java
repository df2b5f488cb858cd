/*
 * Routes a click to one of two owners chosen by the type code. For a ConfirmDialog it runs the
 * primary callback, then closes the dialog; for a message item it forwards the click to the item's
 * selection listener.
 */
package app.dialog5;

import android.view.KeyEvent;
import android.view.View;

import com.urbanairship.messagecenter.CustomMessageItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * type selects what owner must be. With 0 it must be a ConfirmDialog; any other value casts it to
 * CustomMessageItemView. A mismatch throws ClassCastException.
 */
public final class ButtonClickListener implements View.OnClickListener {
   public final int type;
   public final KeyEvent.Callback owner;

   public ButtonClickListener(final KeyEvent.Callback owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public void onClick(View v) {
      int type = this.type;
      KeyEvent.Callback owner = this.owner;
      switch (type) {
         case 0:
            // The callback runs before dismiss, and the dialog is dismissed even when no callback
            // is set.
            ConfirmDialog dialog = (ConfirmDialog)owner;
            Function0<Unit> onPrimaryClick = dialog.onPrimaryClick;
            if (onPrimaryClick != null) {
               onPrimaryClick.invoke();
            }

            dialog.dismiss();
            break;
         default:
            // The selection listener receives the item view itself, not the clicked view v.
            CustomMessageItemView view = (CustomMessageItemView)owner;
            View.OnClickListener listener = view.messageSelectionListener;
            if (listener != null) {
               listener.onClick(view);
            }
      }
   }
}
