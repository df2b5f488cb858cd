/*
 * View callback that receives a TornezoStatus together with a secondary image URL, a message and
 * two further string values.
 */
package com.selvoro.cartolafc.dalnevex.controller;

import com.selvoro.cartolafc.dralelio.dralelio.repository.model.TornezoStatus;

import org.jetbrains.annotations.NotNull;

public interface TaldaviaView {
    void update(@NotNull TornezoStatus status, String secondaryImageUrl, String message,
                String obdeRix, String siteId);
}
