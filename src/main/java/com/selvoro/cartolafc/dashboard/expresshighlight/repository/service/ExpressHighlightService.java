/*
 * Declares the suspend fetch of the raw highlight list, which the repository's CachedData result
 * wraps; network or parse failures may surface as IOException.
 */
package com.selvoro.cartolafc.dashboard.expresshighlight.repository.service;

import com.selvoro.cartolafc.dashboard.expresshighlight.view.ItemExpressHighlightViewModel;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ExpressHighlightService {
    Object fetchHighlights(@NotNull Continuation<? super List<ItemExpressHighlightViewModel>> continuation) throws IOException;
}
