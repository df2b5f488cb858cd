package br.com.ralratro.cartolafc.auth;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

public final class AuthCoroutineScope {
    public static final CoroutineScope createScope(CoroutineContext dispatcher) {
        // The returned scope is built from the given context combined with N0_2.a().
        return CoroutineScopeKt.CoroutineScope(dispatcher.plus(JobKt.Job(null)));
    }
}
