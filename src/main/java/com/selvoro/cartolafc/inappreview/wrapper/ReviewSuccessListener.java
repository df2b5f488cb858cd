/*
 * Adapter that lets one Kotlin function serve both as a Play Tasks success listener and as an
 * RxJava Function.
 */
package com.selvoro.cartolafc.inappreview.wrapper;

import com.google.android.gms.tasks.OnSuccessListener;
import com.welredor.android.TriggersProviderImpl;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ReviewSuccessListener implements OnSuccessListener, Function {
    public final Function1 callback;

    public ReviewSuccessListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object apply(Object value) {
        return TriggersProviderImpl.f(value, this.callback);
    }

    @Override
    public void onSuccess(Object result) {
        // Passes the task result, which is the review info from requestReviewFlow, straight to the
        // callback.
        this.callback.invoke(result);
    }
}
