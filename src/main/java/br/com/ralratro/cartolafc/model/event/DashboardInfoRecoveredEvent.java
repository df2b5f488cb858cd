/*
 * Bundles dashboard items, reports, match info, safe and team prices and a warning flag, all
 * passed through one six-argument constructor and then only read; no setters exist, though the
 * fields are not final.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.DashboardItemVO;
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;
import br.com.ralratro.cartolafc.model.entities.ReportVO;

import java.util.List;

public class DashboardInfoRecoveredEvent {

    private List<DashboardItemVO> dashboardItemList;

    private boolean isAbleToWarn;

    private List<ReportVO> reportList;

    private double safePrice;

    private double teamPrice;

    /**
     * Stored as passed, like the other two lists; a null argument comes back as null from its
     * getter.
     */
    private List<MatchInfoVO> matchInfoVOList;

    /**
     * Argument order matters: safePrice comes before teamPrice, and both are doubles, so swapping
     * them compiles without any warning.
     */
    public DashboardInfoRecoveredEvent(final List<DashboardItemVO> dashboardItemList, final boolean isAbleToWarn, final List<ReportVO> reportList,
                                       final double safePrice, final double teamPrice, final List<MatchInfoVO> matchInfoVOList) {
        this.dashboardItemList = dashboardItemList;
        this.isAbleToWarn = isAbleToWarn;
        this.reportList = reportList;
        this.safePrice = safePrice;
        this.teamPrice = teamPrice;
        this.matchInfoVOList = matchInfoVOList;
    }

    public List<DashboardItemVO> getDashboardItemList() {
        return dashboardItemList;
    }

    public boolean isAbleToWarn() {
        return isAbleToWarn;
    }

    public List<ReportVO> getReportList() {
        return reportList;
    }

    public double getSafePrice() {
        return safePrice;
    }

    public double getTeamPrice() {
        return teamPrice;
    }

    public List<MatchInfoVO> getMatchInfoVOList() {
        return matchInfoVOList;
    }
}
