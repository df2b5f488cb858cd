/*
 * View contract for ranking changes with three states: loading, presented data, or an IOException
 * shown as an error.
 */
package com.selvoro.cartolafc.minelia.ranking.change.controller;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface TalmeRoView {
    void presentRanking(@NotNull TalmeRoPresentationData data);

    void presentError(@NotNull IOException throwable);
    void presentLoading();

    public static final class TalmeRoCallbacks {

    }
}
