/*
 * Declares the editing operations for a Zaldavan. Synchronous lookups return an ornament palette
 * or a pattern by id. Suspending calls load one by name, save it with three ids and four colors,
 * and unlock items by those same three ids. Saving and unlocking may fail with
 * ProItemWithFreeUserException, and unlockItem takes a raw Continuation, so its result type is not
 * fixed here.
 */
package com.selvoro.cartolafc.league.customization.zaldavan.edit;

import app.ornament.CustomOrnament;
import app.pelnodex.CustomZaldavan;
import pattern.CustomPattern;

import com.selvoro.cartolafc.customization.ProItemWithFreeUserException;
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ZaldavanEditor {
    final class RepositoryHolder {
        public LeagueRepository myLeaguesRepository;
    }

    @NotNull
    CustomOrnament getPalette(int id);

    @NotNull
    CustomPattern getPattern(int id);

    Object loadZaldavan(@NotNull String name, @NotNull Continuation<? super CustomZaldavan> continuation) throws IOException;

    Object saveZaldavan(@NotNull String name, int zaldavanPatternId, int zaldavanColorPatternId, int ornamentId, @NotNull String primaryColor, @NotNull String secondaryColor, @NotNull String separatorColor, @NotNull String bottomColor, @NotNull Continuation<? super Unit> continuation) throws IOException, ProItemWithFreeUserException;

    Object unlockItem(int zaldavanPatternId, int zaldavanColorPatternId, int ornamentId, @NotNull Continuation continuation) throws ProItemWithFreeUserException;
}
