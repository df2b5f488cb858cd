package br.com.ralratro.cartolafc.repository.http;

import br.com.ralratro.cartolafc.model.event.http.BaseErrorEvent;

/**
 * Callers pass a BaseErrorEvent.Origin value as origin.
 */
public interface AthleteRepositoryHttp {
    /**
     * Método que consulta o WS para recuperar todos os Atletas. O retorno do processamento
     * de sucesso ou falha é feito através do Bus.
     */
    void recoverAllAthlete(@BaseErrorEvent.Origin int origin);
}
