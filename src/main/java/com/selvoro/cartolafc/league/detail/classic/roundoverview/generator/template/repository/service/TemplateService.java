/*
 * Declares an asynchronous fetch that returns the template as a list of String lines through the
 * continuation, plus a holder with a public mutable Auth session.
 */
package com.selvoro.cartolafc.league.detail.classic.roundoverview.generator.template.repository.service;

import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface TemplateService {

    Object fetchTemplateLines(@NotNull Continuation<? super List<String>> param) throws IOException;

    final class TemplateServiceHolder {

        public Auth session;
    }
}
