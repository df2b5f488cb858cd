/*
 * Turns a LiveData into a Compose State by passing the LiveData, the value returned by its d(),
 * and the composer to LiveDataAdapterKt.b.
 */
package com.selvoro.cartolafc.extensions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public final class LiveDataExtensions {
    @NotNull
    public static final State observeAsComposeState(@NotNull LiveData liveData, Composer $composer) {
        $composer.v(1148739557);
        Function3 function3 = ComposerKt.a;
        Object value = liveData.d();
        $composer.v(1491058021);
        State state = LiveDataAdapterKt.b(liveData, value, $composer);
        // Two J calls follow the two v calls made above, matching their count.
        $composer.J();
        $composer.J();
        return state;
    }
}
