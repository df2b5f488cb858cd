/*
 * Creates a DashboardServiceImpl tied to an Android Context and fills its eleven collaborator
 * fields from their getInstance_ factories: services, HTTP and disk repositories, plus the
 * Elravex_ and Tracking_ helpers. Only formatDashboard is overridden. It moves the inherited work
 * onto a background thread, so the call returns at once and the caller sees neither result nor
 * exception. Each getInstance_ call builds a fresh object, and rebind replaces the context and
 * reruns the wiring.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.common.Tracking_;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.ReportVO;
import br.com.ralratro.cartolafc.repository.disk.LeagueRepositoryDiskImpl_;
import br.com.ralratro.cartolafc.repository.http.MatchesRepositoryHttpImpl_;
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttpImpl_;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;

public final class DashboardServiceImpl_ extends DashboardServiceImpl {
    private Context context_;

    private DashboardServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static DashboardServiceImpl_ getInstance_(Context context) {
        return new DashboardServiceImpl_(context);
    }

    /**
     * Every collaborator is rebuilt from the current context_, so after rebind this object keeps
     * none of the earlier instances.
     */
    private void init_() {
        athleteService = AthleteServiceImpl_.getInstance_(context_);
        teamService = TeamServiceImpl_.getInstance_(context_);
        leagueService = LeagueServiceImpl_.getInstance_(context_);
        sortService = SortServiceImpl_.getInstance_(context_);
        scoredService = ScoredServiceImpl_.getInstance_(context_);
        matchesRepositoryHttp = MatchesRepositoryHttpImpl_.getInstance_(context_);
        teamRepositoryHttp = TeamRepositoryHttpImpl_.getInstance_(context_);
        matchService = MatchServiceImpl_.getInstance_(context_);
        leagueRepositoryDisk = LeagueRepositoryDiskImpl_.getInstance_(context_);
        elravex = Elravex_.getInstance_(context_);
        tracking = Tracking_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void formatDashboard(final boolean needToRetry, final List<ReportVO> reportVOList, final MyTeamVO myTeamVOSent, final MarketStatusVO marketStatusVO, final List<? extends AthleteVO> misaRioAthletesList, final List<? extends MatchInfoVO> matchInfoVOList, final int seasonYear) {
        // Queued on the AndroidAnnotations BackgroundExecutor with zero delay; the parent's
        // formatDashboard then runs on that worker thread with the same arguments.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    DashboardServiceImpl_.super.formatDashboard(needToRetry, reportVOList, myTeamVOSent, marketStatusVO, misaRioAthletesList, matchInfoVOList, seasonYear);
                } catch (final Throwable e) {
                    // A Throwable from the worker is handed to the default uncaught exception
                    // handler, so it is reported the same way as any other uncaught exception.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
