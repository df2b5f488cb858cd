/*
 * Declares loading of reward details as a Kotlin suspend call that yields CachedData of
 * MissionDetail, with a nested holder for the Auth provider.
 */
package com.selvoro.cartolafc.gamification.domain.reward.repository;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.cache.CachedData;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import missiondetail.MissionDetail;

import org.jetbrains.annotations.NotNull;

public interface RewardRepository {
    Object fetchRewards(@NotNull Continuation<? super CachedData<MissionDetail>> continuation) throws IOException;

    final class AuthDependencies {

        public Auth authProvider;
    }

}
