/*
 * Contract for displaying substitutions together with clubs and positions, with a selected
 * position given as a boxed Integer unlike the @NotNull lists, plus hide and an untyped LiveData.
 */
package com.selvoro.cartolafc.minelia.controller;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.clubs.Club;
import com.selvoro.cartolafc.position.Position;
import substitution.Substitution;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MineLiaPlayersController {
	int DEFAULT = 0;

    void show(@NotNull List<Substitution> substitutions, Integer selectedSubstitutionPosition, @NotNull List<Club> clubs,
            @NotNull List<Position> positions);

	@NotNull
	MutableLiveData getObservable();

	void hide();
}
