/*
 * Routes each observed Resource to one of three callbacks. Success data goes to onSuccess, Error
 * throwables to onError, and ForceUpdate data to onEmpty.
 */
package com.selvoro.nativesdk.core;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ResultObserver<T> implements Observer {

    public final Function1 onSuccess;
    public final Function1 onError;
    public final Function1 onEmpty;

    public ResultObserver(Function1 onSuccess, Function1 onError, Function1 onEmpty) {
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onEmpty = onEmpty;
    }

    @Override
    public final void onChanged(Object value) {

        // A value that is not a Resource makes this cast throw ClassCastException.
        Resource resource = (Resource) value;

        if (resource instanceof Resource.Success) {
            Object data = ((Resource.Success)resource).getData();
            // Null data or a null throwable invokes nothing, and Resource types other than these
            // three are ignored.
            if (data != null) {
                onSuccess.invoke(data);
            }
        } else if (resource instanceof Resource.Error) {
            Throwable throwable = ((Resource.Error)resource).getThrowable();
            if (throwable != null) {
                onError.invoke(throwable);
            }
        } else if (resource instanceof Resource.ForceUpdate) {
            Object data = ((Resource.ForceUpdate)resource).getData();
            if (data != null) {
                onEmpty.invoke(data);
            }
        }
    }
}
