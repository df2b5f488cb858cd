/*
 * Callback for receiving the athlete whose highlight card was tapped.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import br.com.ralratro.cartolafc.model.entities.AthleteVO

interface HighlightAthletesClickListener {
    fun onClick(athlete: AthleteVO)
}
