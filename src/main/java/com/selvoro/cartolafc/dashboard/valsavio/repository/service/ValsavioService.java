package com.selvoro.cartolafc.dashboard.valsavio.repository.service;

import app.tornezo.OpenValsavio;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ValsavioService {
    /**
     * Returns OpenValsavio, not the ValsavioFieldItemViewModel list that the repository yields.
     */
    Object fetchValsavio(@NotNull Continuation<? super OpenValsavio> continuation) throws IOException;
}
