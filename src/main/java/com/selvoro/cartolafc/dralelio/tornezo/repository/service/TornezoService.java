/*
 * Declares the service calls behind tornezo data as suspending functions that return Object and
 * complete through their Continuation. Besides reads for the summary, the current open tornezo and
 * the closed and open option lists, it has saveTornezo, which writes. TornezoServiceDependencies
 * carries a mutable Auth session.
 */
package com.selvoro.cartolafc.dralelio.tornezo.repository.service;

import com.selvoro.cartolafc.auth.Auth;

import tornezo.model.ClosedValsavio;
import tornezo.model.OpenValsavio;
import tornezo.model.SelectedClosedOption;
import tornezo.model.SelectedOpenOption;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface TornezoService {

    final class TornezoServiceDependencies {
        public Auth authSession;
    }

    Object getSummary(@NotNull Continuation<? super ClosedValsavio> continuation) throws IOException;

    /**
     * Completes with Unit on success, and declares AlreadyStartedMatchException next to
     * IOException, so callers must handle both checked exceptions.
     */
    Object saveTornezo(int roundId, int tornezoId, @NotNull Continuation<? super Unit> continuation) throws IOException, AlreadyStartedMatchException;

    Object getEntries(@NotNull Continuation<? super List<SelectedClosedOption>> continuation) throws IOException;

    Object getRanking(@NotNull Continuation<? super List<SelectedOpenOption>> continuation) throws IOException;

    /**
     * Unlike TornezoRepository.getTornezo, this takes no id argument.
     */
    Object getTornezo(@NotNull Continuation<? super OpenValsavio> continuation) throws IOException;

}
