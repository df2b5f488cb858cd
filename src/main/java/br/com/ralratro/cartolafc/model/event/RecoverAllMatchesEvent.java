/*
 * Carries match data in one of two shapes, chosen by the constructor. One is a MatchesVO with
 * reports, a MarketVO, one MatchInfoVO and an origin code; the other is a MatchesVO with a list of
 * MatchInfoVO. There are no setters, so the shape is fixed once built.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MarketVO;
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.ReportVO;

import java.util.List;

public class RecoverAllMatchesEvent {

    private MatchesVO matchesVO;

    private List<ReportVO> reportList;

    private MarketVO marketVO;

    private MatchInfoVO matchInfoVO;

    private int origin;

    private List<MatchInfoVO> matchInfoVOList;

    /**
     * Leaves matchInfoVOList null.
     */
    public RecoverAllMatchesEvent(MatchesVO matchesVO, List<ReportVO> reportVOList, MarketVO marketVO, MatchInfoVO matchInfoVO, int origin) {
        this.matchesVO = matchesVO;
        this.reportList = reportVOList;
        this.marketVO = marketVO;
        this.matchInfoVO = matchInfoVO;
        this.origin = origin;
    }

    /**
     * Leaves reportList, marketVO and matchInfoVO null and origin 0; only matchesVO is shared by
     * both forms.
     */
    public RecoverAllMatchesEvent(List<MatchInfoVO> matchInfoVOList, MatchesVO matchesVO) {
        this.matchInfoVOList = matchInfoVOList;
        this.matchesVO = matchesVO;
    }

    public MatchInfoVO getMatchInfoVO() {
        return matchInfoVO;
    }

    public List<MatchInfoVO> getMatchInfoVOList() {
        return matchInfoVOList;
    }

    public MatchesVO getMatchesVO() {
        return matchesVO;
    }

    public List<ReportVO> getReportList() {
        return reportList;
    }

    public MarketVO getMarketVO() {
        return marketVO;
    }

    public int getOrigin() {
        return origin;
    }

}
