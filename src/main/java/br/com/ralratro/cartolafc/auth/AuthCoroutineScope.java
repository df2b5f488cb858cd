package br.com.ralratro.cartolafc.auth;

import kotlinx.coroutines.K_2;
import kotlinx.coroutines.N0_2;
import kotlinx.coroutines.internal.f_2;

import coroutine.ScopeContext;

public final class AuthCoroutineScope {
    public static final f_2 createScope(ScopeContext dispatcher) {
        // The returned scope is built from the given context combined with N0_2.a().
        return K_2.a(dispatcher.plus(N0_2.a()));
    }
}
