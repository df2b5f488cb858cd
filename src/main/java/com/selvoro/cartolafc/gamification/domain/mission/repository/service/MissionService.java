/*
 * Mission source: getMission delivers Missions through a suspending-style signature that may throw
 * IOException.
 */
package com.selvoro.cartolafc.gamification.domain.mission.repository.service;

import java.io.IOException;

import com.selvoro.cartolafc.gamification.domain.mission.repository.Missions;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface MissionService {

    Object getMission(@NotNull Continuation<? super Missions> continuation) throws IOException;
}
