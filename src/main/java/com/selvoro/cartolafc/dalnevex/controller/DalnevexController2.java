/*
 * Receiver for a market status plus its info text, average points and three social link strings,
 * all delivered in one update call.
 */
package com.selvoro.cartolafc.dalnevex.controller;

import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;

import org.jetbrains.annotations.NotNull;

public interface DalnevexController2 {
    void update(@NotNull StatusEnum marketStatus, String marketStatusInfo, String averagePoints, String twitterUrl, String instagramUrl, String youtubeUrl);
}
