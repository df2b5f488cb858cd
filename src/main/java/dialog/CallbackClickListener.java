package dialog;

import android.view.View;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * mTarget must have the type cast by the branch mKind selects; a mismatch throws
 * ClassCastException at click time. Any kind besides 0 and 1 does nothing.
 */
public final class CallbackClickListener implements View.OnClickListener {

    public final Object mTarget;
    // Selects which click action runs for mTarget.
    public final int mKind;

    public CallbackClickListener(Object target, int kind) {
        this.mKind = kind;

        this.mTarget = target;
    }


    @Override
    public final void onClick(View view) {
        switch (mKind) {
            case 0: {
                ConfirmationDialog dialog = (ConfirmationDialog) mTarget;
                Function0<Unit> onDismiss = dialog.onDismiss;
                // onDismiss is optional and runs before dismiss().
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
                dialog.dismiss();
                return;
            }
            case 1: {
                ((Function1) mTarget).invoke(view);
                return;
            }
        }
    }

}
