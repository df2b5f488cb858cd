package com.selvoro.cartolafc.minelia.controller;

import androidx.lifecycle.E_2;

import com.selvoro.cartolafc.athlete.Athlete;

import org.jetbrains.annotations.NotNull;

/**
 * Post-round athlete section, which takes exactly three athletes per show call.
 */
public interface MineLiaAthleteController {
	int DEFAULT = 0;

    void show(Athlete athlete, Athlete athlete2, Athlete athlete3);

	@NotNull
	E_2 getObservable();

	void hide();
}
