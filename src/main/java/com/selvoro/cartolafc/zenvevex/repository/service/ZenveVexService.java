/*
 * Declares suspending fetches of ZenveVex data: fetchItems yields a team's list, and fetchItem
 * yields one entry chosen by card id and team id.
 */
package com.selvoro.cartolafc.zenvevex.repository.service;

import zenvevex.ZenveVex;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ZenveVexService {

    Object fetchItems(
            int teamId,
            @NotNull Continuation<? super List<ZenveVex>> continuation
    );

    Object fetchItem(
            int cardId,
            int teamId,
            @NotNull Continuation<? super ZenveVex> continuation
    );

}
