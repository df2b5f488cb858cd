/*
 * Passes a successful Task's result unchanged to a Kotlin Function1 callback and drops whatever
 * the callback returns.
 */
package br.com.ralratro.cartolafc.deeplink;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/* Hands the resolved link data to the given callback. */
public final class DeepLinkSuccessListener implements OnSuccessListener {
    public final Function1 callback;

    public DeepLinkSuccessListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        this.callback.invoke(result);
    }
}
