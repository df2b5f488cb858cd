/*
 * Runs a block for only the next value a LiveData delivers. The OneShotObserver is passed as both
 * lifecycle owner and observer, so LiveData drops it after it destroys itself.
 */
package com.selvoro.cartolafc.coreview;

public final class LiveDataExtensionsKt {
    
    public static final <T extends java.lang.Object>void observeOnce(@org.jetbrains.annotations.NotNull()
    androidx.lifecycle.LiveData<T> liveData, @org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super T, kotlin.Unit> block) {
        final com.selvoro.cartolafc.coreview.OneShotObserver<T> observer = new com.selvoro.cartolafc.coreview.OneShotObserver<>(block);
        liveData.observe(observer, observer);
    }
}
