package com.selvoro.cartolafc.minelia.controller;

import androidx.lifecycle.E_2;

import org.jetbrains.annotations.NotNull;

/**
 * Post-round score section, shown from a single int score.
 */
public interface MineLiaScoreController {
	int DEFAULT = 0;

    void show(int score);

	@NotNull
	E_2 getObservable();

	void hide();
}
