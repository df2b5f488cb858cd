/*
 * Adapts a Kotlin one-argument function to the RxJava Function interface: apply passes its input
 * straight to mapper and casts the result according to kind.
 */
package com.welredor.android.jitter;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class FunctionMapper implements Function {

    public final int kind;
    public final Function1 mapper;

    public FunctionMapper(Function1 mapper, int kind) {
        this.kind = kind;
        this.mapper = mapper;
    }

    // kind 0 yields a Long, any other kind a Boolean
    @Override
    public final Object apply(Object obj) {
        int k = this.kind;
        Function1 m = this.mapper;
        switch(k) {
            case 0:
                // A result of another type makes the cast throw ClassCastException.
                return (Long)m.invoke(obj);
            default:
                return (Boolean)m.invoke(obj);
        }
    }
}
