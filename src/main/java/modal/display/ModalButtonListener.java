/*
 * Click listener that hands the message held by messageHolder to the modal activity's d0 method.
 * The clicked view itself is not used.
 */
package modal.display;

import android.view.View;

import androidx.annotation.NonNull;

import com.urbanairship.iam.modal.ModalActivity;

public final class ModalButtonListener implements View.OnClickListener {

    public final ModalActivity activity;
    public final EditorActionListener messageHolder;

    public ModalButtonListener(ModalActivity activity, EditorActionListener messageHolder) {
        this.activity = activity;
        this.messageHolder = messageHolder;
    }

    @Override
    public void onClick(@NonNull View v) {
        // The message is read at click time, not at construction, so a later change to
        // messageHolder.message is what gets passed.
        activity.d0(messageHolder.message);
    }

}
