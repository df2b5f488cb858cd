/*
 * Declares four ways to request the matches, each carrying a different context object.
 * recoverMatches(null, origin) won't compile, since null fits all three reference overloads.
 */
package br.com.ralratro.cartolafc.repository.http;

import br.com.ralratro.cartolafc.model.entities.MarketVO;
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;
import br.com.ralratro.cartolafc.model.entities.ReportVO;

import java.util.List;

public interface MatchesRepositoryHttp {

    void recoverMatches(int origin);

    void recoverMatches(MatchInfoVO matchInfoVO, int origin);

    void recoverMatches(List<ReportVO> reports, int origin);

    void recoverMatches(MarketVO marketVO, int origin);
}
