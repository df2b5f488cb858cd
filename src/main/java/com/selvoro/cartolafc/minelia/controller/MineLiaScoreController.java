/*
 * Contract for showing a single integer score, hiding it, and exposing an untyped LiveData.
 */
package com.selvoro.cartolafc.minelia.controller;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public interface MineLiaScoreController {
	int DEFAULT = 0;

    void show(int score);

	@NotNull
	MutableLiveData getObservable();

	void hide();
}
