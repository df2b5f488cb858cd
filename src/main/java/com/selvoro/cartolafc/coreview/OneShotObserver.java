/*
 * Lets a LiveData subscription end itself after one value by acting as its own LifecycleOwner,
 * with the registry as the lifecycle that LiveData watches.
 */
package com.selvoro.cartolafc.coreview;

/**
 * Observer with its own lifecycle: resumed until the first value arrives, then destroyed,
 * so the observed LiveData drops it after one delivery.
 */
public final class OneShotObserver<T extends java.lang.Object> implements androidx.lifecycle.Observer<T>, androidx.lifecycle.LifecycleOwner {
    @org.jetbrains.annotations.NotNull()
    public final kotlin.jvm.functions.Function1<T, kotlin.Unit> block;
    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.LifecycleRegistry registry;
    
    public OneShotObserver(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super T, kotlin.Unit> block) {
        super();
        this.block = (kotlin.jvm.functions.Function1<T, kotlin.Unit>)block;
        this.registry = new androidx.lifecycle.LifecycleRegistry(this);
        // Moving to RESUMED at once makes LiveData treat the observer as active, so a value
        // already stored is delivered as soon as observation starts.
        this.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME);
    }
    
    @java.lang.Override()
    public void onChanged(T t) {
        this.block.invoke(t);
        // Destroy runs after the block, so if the block throws, the lifecycle stays resumed and
        // the observer keeps receiving values.
        this.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public androidx.lifecycle.Lifecycle getLifecycle() {
        return this.registry;
    }
}
