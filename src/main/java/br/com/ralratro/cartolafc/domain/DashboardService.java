/*
 * Declares the dashboard operations, most taking a season year, all returning void so nothing
 * comes back to the caller directly; extending Bus.Bind adds the register and unregister methods.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;
import br.com.ralratro.cartolafc.model.entities.ReportVO;

import java.util.List;

public interface DashboardService extends Bus.Bind {
    void isAbleToWarn(List<ReportVO> reportVOs, List<MatchInfoVO> matchInfoVO, int seasonYear);

    void recoverScored(boolean isAbleToWarn, List<ReportVO> reportVOs, List<MatchInfoVO> matchInfoVO, int seasonYear);

    void saveWarnToMountTeam();

    void recoverMatches(List<ReportVO> reportVOs, int seasonYear);

    void recoverSponsors(int seasonYear);

    void recoverAllClubs(int seasonYear);

    void recoverReports(int seasonYear);
}
