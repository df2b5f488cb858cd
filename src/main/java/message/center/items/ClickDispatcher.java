/*
 * Routes a click to one of two targets chosen by the id given at construction; the target's type
 * must match that id, or the cast throws ClassCastException.
 */
package message.center.items;

import android.view.KeyEvent;
import android.view.View;

import com.urbanairship.messagecenter.CustomMessageItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickDispatcher implements View.OnClickListener {

    public final int id;

    public final KeyEvent.Callback target;

    public ClickDispatcher(KeyEvent.Callback callback, int i) {

        this.id = i;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {

        switch (this.id) {
            case 0:
                // Id 0 runs the optional onDismiss callback before it dismisses the dialog.
                MessageDialogView dialog = (MessageDialogView) this.target;

                Function0<Unit> function0 = dialog.onDismiss;
                if (function0 != null) {
                    function0.invoke();
                }
                dialog.dismiss();
                return;
            default:
                // Any other id forwards the click to the item view's selection listener, passing
                // the item view rather than the clicked view.
                CustomMessageItemView itemView = (CustomMessageItemView) this.target;

                View.OnClickListener onClickListener = itemView.messageSelectionListener;
                if (onClickListener != null) {
                    onClickListener.onClick(itemView);
                }
                return;
        }
    }
}
