/*
 * Declares the suspend load of a ValsavioFieldItemViewModel list; unlike the contest and highlight
 * repositories, the result carries no CachedData wrapper.
 */
package com.selvoro.cartolafc.dashboard.valsavio.repository;

import com.selvoro.cartolafc.dashboard.valsavio.view.ValsavioFieldItemViewModel;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ValsavioRepository {
    Object loadValsavio(@NotNull Continuation<? super List<ValsavioFieldItemViewModel>> continuation) throws IOException;
}
