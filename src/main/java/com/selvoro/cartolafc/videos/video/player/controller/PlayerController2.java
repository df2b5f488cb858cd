/*
 * Declares a playback controller contract. A caller attaches a Video, registers start and end
 * callbacks, drives play, pause and stop, and then releases the controller.
 */
package com.selvoro.cartolafc.videos.video.player.controller;

import app.video2.Video;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface PlayerController2 {
    void attach(@NotNull Video video);
    void setOnPlaybackStart(@NotNull Function0<Unit> callback);
    void setOnPlaybackEnd(@NotNull Function0<Unit> callback);

    void play();
    void pause();
    void stop();

    void release();
}
