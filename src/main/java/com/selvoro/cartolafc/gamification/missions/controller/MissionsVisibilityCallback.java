/*
 * Callback for a loading flag; the boxed Boolean parameter admits null.
 */
package com.selvoro.cartolafc.gamification.missions.controller;

public interface MissionsVisibilityCallback {
    void onVisibilityChanged(Boolean loading);
}
