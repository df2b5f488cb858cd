/*
 * Declares the suspend fetch of the bare contest list, without the CachedData wrapper that the
 * repository adds; failures may surface as IOException.
 */
package com.selvoro.cartolafc.dashboard.alvolin.repository.service;

import com.selvoro.cartolafc.dashboard.alvolin.view.ItemExpressContestViewModel;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface AlvoLinService {
    Object fetchContests(@NotNull Continuation<? super List<ItemExpressContestViewModel>> continuation) throws IOException;
}
