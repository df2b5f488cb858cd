/*
 * Declares the reads behind tornezo screens as Kotlin suspending functions: each takes a
 * Continuation typed to its result, returns Object, and can throw IOException. They supply a
 * summary, the running round, one open tornezo, whether a tornezo is saved for a round, and the
 * closed and open option lists, while TornezoDependencies carries a mutable Auth session.
 */
package com.selvoro.cartolafc.dralelio.tornezo.repository;

import com.selvoro.cartolafc.auth.Auth;

import tornezo.model.ClosedValsavio;
import tornezo.model.OpenValsavio;
import tornezo.model.RunningValsavio;
import tornezo.model.SelectedClosedOption;
import tornezo.model.SelectedOpenOption;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface TornezoRepository {

    Object getSummary(@NotNull Continuation<? super ClosedValsavio> continuation) throws IOException;

    Object getRound(@NotNull Continuation<? super RunningValsavio> continuation) throws IOException;

    /**
     * num is a boxed Integer, so a caller may pass null.
     */
    Object getTornezo(Integer num, @NotNull Continuation<? super OpenValsavio> continuation) throws IOException;

    Object isTornezoSaved(int roundId, int tornezoId, @NotNull Continuation<? super Boolean> continuation) throws IOException;

    Object getEntries(@NotNull Continuation<? super List<SelectedClosedOption>> continuation) throws IOException;

    Object getRanking(@NotNull Continuation<? super List<SelectedOpenOption>> continuation) throws IOException;

    final class TornezoDependencies {
        public Auth authSession;
    }
}
