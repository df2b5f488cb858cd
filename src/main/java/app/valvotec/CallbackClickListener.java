package app.valvotec;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Click listener that invokes the given callback, if there is one.
 */
public final class CallbackClickListener implements View.OnClickListener {
    /**
     * May be null, in which case clicks do nothing.
     */
    public final Function0 callback;

    public CallbackClickListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        Function0 callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }

    }
}
