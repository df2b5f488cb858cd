/*
 * Declares a suspending fetch of a map from integer keys to double valuations, plus a mutable
 * holder class for an Auth value.
 */
package com.selvoro.cartolafc.valuation.repository.service;

import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ValuationService {

    Object fetchClubValuations(@NotNull Continuation<? super Map<Integer, Double>> continuation) throws IOException;

    final class AuthHolder {
        public Auth auth;
    }

}
