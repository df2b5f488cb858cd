/*
 * Click listener that closes the modal activity, first calling b on the activity's c when c is
 * set.
 */
package modal.display;

import android.view.View;

import com.urbanairship.iam.B_2;
import com.urbanairship.iam.modal.ModalActivity;

public final class ModalCloseListener implements View.OnClickListener {

    public final ModalActivity activity;

    public ModalCloseListener(ModalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Report to the display handler, if any, before closing
        if (activity.c != null) {
            activity.c.b(B_2.a(), activity.v1());
        }

        // Runs whether or not c was null, so the activity always closes on click.
        activity.finish();
    }

}
