/*
 * Contract for showing three athletes at once, hiding them again, and exposing a raw, untyped
 * LiveData to observers.
 */
package com.selvoro.cartolafc.minelia.controller;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.athlete.Athlete;

import org.jetbrains.annotations.NotNull;

public interface MineLiaAthleteController {
	int DEFAULT = 0;

    void show(Athlete athlete, Athlete athlete2, Athlete athlete3);

	@NotNull
	MutableLiveData getObservable();

	void hide();
}
