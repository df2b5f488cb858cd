/*
 * Declares survey targeting: fetchTargetingResult suspends until a Qualtrics TargetingResult is
 * available, and onTargetingResult receives such a result to act on.
 */
package com.selvoro.cartolafc.survey.domain;

import android.content.Context;

import com.selvoro.cartolafc.auth.Auth;
import com.qualtrics.digital.TargetingResult;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.KoinComponent;
import org.koin.core.context.KoinContextHandler;

public interface SurveyTargeting {

    final class SurveyTargetingDependencies implements KoinComponent {
        public Auth authSession;
        public Context context;

        @NotNull
        @Override
        public final Koin getKoin() {
            // Looks up the global Koin from KoinContextHandler on every call instead of storing
            // it, so this class keeps no Koin reference of its own.
            return KoinContextHandler.INSTANCE.get();
        }
    }

    Object fetchTargetingResult(@NotNull Continuation<? super TargetingResult> continuation);

    void onTargetingResult(@NotNull TargetingResult targetingResult);

}
