/*
 * Declares a search over a given athlete list by query, and a recovery of all athletes tagged with
 * an error origin; registration comes from Bind.
 */
package br.com.ralratro.cartolafc.domain;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.event.http.BaseErrorEvent;

import java.util.List;

public interface ScoredAthletesService extends BusImpl.Bind {

    void search(@NonNull final String q, @NonNull final List<AthleteVO> athletes);

    void recoverAllAthlete(@BaseErrorEvent.Origin final int origin);
}
