/*
 * Match operations, with bus registration from Bus.Bind: pairing raw matches with their home and
 * visiting clubs, starting a match fetch, and finding one match by its two club ids.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.ClubsVO;
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;
import br.com.ralratro.cartolafc.model.entities.MatchVO;

import java.util.List;

public interface MatchService extends Bus.Bind {

    List<MatchInfoVO> formatMatches(ClubsVO clubsVO, List<MatchVO> matchList);

    void recoverMatches(int marketStatus);

    MatchInfoVO extractMatch(int clubId, int opponentId, List<MatchInfoVO> matchInfoVOList);
}
