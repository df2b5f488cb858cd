/*
 * Callback contract with one method: an implementer receives a non-null
 * InvalidTacticToLineUpViewModel through onInvalidTactic, and the interface holds no state.
 */
package br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.repository.service;

import androidx.annotation.NonNull;

import com.selvoro.cartolafc.lineupview.view.tacticchangealert.InvalidTacticToLineUpViewModel;

public interface InvalidTacticHandler {

    void onInvalidTactic(@NonNull InvalidTacticToLineUpViewModel data);
}
