/*
 * Logs text through the shared logger by passing the "SSDPService, " prefix and the text to a
 * helper, and holds a public coroutine scope field. handleMessage receives an SSDP message
 * together with its coroutine continuation.
 */
package com.selvoro.obderix.network.services.discovery.ssdp.service;

import androidx.constraintlayout.motion.widget.e_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.internal.f_2;

import logging.Logger;

import org.jetbrains.annotations.NotNull;

import ssdp.SsdpMessage;

public final class SsdpService {
    public f_2 scope;

    public static void log(String s) {
        Logger.log(e_2.b("SSDPService, ", s));
    }

    public final Object handleMessage(@NotNull SsdpMessage ssdpMessage, @NotNull Continuation<? super Unit> completion) {
        throw null;
    }
}
