/*
 * Builds the end-game list of parent rows, team-history summary first and league rows after, and
 * posts it as an EndGameListBuiltEvent on the service bus. recoverEndGameInfo and
 * recoverEmptyState either repost lists they were given or start a fetch. The answers arrive as
 * repository-bus events handled on the main thread, so register must be called first. The
 * team-history handler fills parentList and then requests league history; the league handler
 * appends its rows and posts the result. parentList, historicLeagueList and the config values in
 * seasonYear, teamShieldURL and teamNameText are shared across these calls.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.EndGameChildVO;
import br.com.ralratro.cartolafc.model.entities.EndGameConfigVO;
import br.com.ralratro.cartolafc.model.entities.EndGameParentVO;
import br.com.ralratro.cartolafc.model.entities.HistoricLeagueVO;
import br.com.ralratro.cartolafc.model.entities.HistoricTeamVO;
import br.com.ralratro.cartolafc.model.event.EndGameListBuiltEvent;
import br.com.ralratro.cartolafc.model.event.HandleHttpFailureEventFromParent;
import br.com.ralratro.cartolafc.model.event.RecoverHistoricLeagueEvent;
import br.com.ralratro.cartolafc.model.event.RecoverHistoricTeamEvent;
import br.com.ralratro.cartolafc.repository.http.HistoricRepositoryHttp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EndGameServiceImpl implements EndGameService {

    /**
     * Shared between the handlers: the team-history handler clears and starts it, and the league
     * handler appends to it and posts it.
     */
    ArrayList<EndGameParentVO> parentList = new ArrayList<>();
    ArrayList<HistoricLeagueVO> historicLeagueList = new ArrayList<>();

    int seasonYear;
    String teamShieldURL;
    String teamNameText;
    Bus bus;
    HistoricRepositoryHttp historicRepositoryHttp;
    RequestErrorHandlerService requestErrorService;

    @Override
    public void register() {
        // Subscribes this object on the repository bus; without it neither handler below runs, and
        // a fetch never ends in a posted list.
        bus.getRepository().register(this);
    }

    @Override
    public void unregister() {
        bus.getRepository().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleHttpFailureEvent(HandleHttpFailureEventFromParent event) {
        // Passes HandleHttpFailureEventFromParent events to requestErrorService on the main
        // thread.
        requestErrorService.handleRequestFailure(event);
    }

    @Override
    public void recoverEndGameInfo(EndGameConfigVO endGameConfigVO, final ArrayList<EndGameParentVO> parentVOList, final ArrayList<HistoricLeagueVO> historicLeagueList) {
        // Config values are stored in fields because the description and header rows that use them
        // are built later, when events arrive.
        teamShieldURL = endGameConfigVO.getTeamShieldURL();
        teamNameText = endGameConfigVO.getTeamNameText();
        seasonYear = endGameConfigVO.getSeasonYear();

        // Lists already built are reposted as is; otherwise the history is fetched again
        if (parentVOList != null && historicLeagueList != null && !parentVOList.isEmpty() && !historicLeagueList.isEmpty()) {
            // Existing lists are posted with true, while onRecoverHistoricLeague uses the
            // two-argument constructor.
            bus.getService().post(new EndGameListBuiltEvent(parentVOList, historicLeagueList, true));
        } else historicRepositoryHttp.recoverHistoricTeam();
    }

    @Override
    public void recoverEmptyState(EndGameConfigVO endGameConfigVO, final ArrayList<EndGameParentVO> parentVOList, final ArrayList<HistoricLeagueVO> historicLeagueList) {
        // Only seasonYear is read from the config, so teamShieldURL and teamNameText keep whatever
        // they held before.
        seasonYear = endGameConfigVO.getSeasonYear();
        if (parentVOList != null && historicLeagueList != null && !parentVOList.isEmpty() && !historicLeagueList.isEmpty())
            bus.getService().post(new EndGameListBuiltEvent(parentVOList, historicLeagueList, true));
        else {
            // The empty-state row is appended at once; the league request passes true here, while
            // the team-history path passes false.
            buildEmptyState();
            historicRepositoryHttp.recoverHistoricLeague(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHistoricListRecoveredSuccessfully(RecoverHistoricTeamEvent event) {

        // Clearing makes each fresh team fetch start a new list, so rows from an earlier build are
        // not repeated.
        if (parentList != null) parentList.clear();

        // With history present, card, description and totals rows are appended in that order;
        // without it only the empty-state row is added.
        if (event.getHistoricTeamVOs() != null && !event.getHistoricTeamVOs().isEmpty()) {
            buildCardParent();
            buildDescriptionParent();
            buildTotalResultParent(event.getHistoricTeamVOs());
        } else buildEmptyState();

        // League history is requested in every case, so the list is posted only after both fetches
        // have answered.
        historicRepositoryHttp.recoverHistoricLeague(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoverHistoricLeague(RecoverHistoricLeagueEvent event) {
        // Appends a header, one row per league, a footer, and the logout footer only for an
        // empty-state event, all after any team rows already in parentList.
        buildHeaderLeagueParent();
        buildParentLeague(event);
        buildFooterParent();
        if (event.isEmptyState()) buildFooterLogout();

        bus.getService().post(new EndGameListBuiltEvent(parentList, historicLeagueList));
    }

    private void buildParentLeague(RecoverHistoricLeagueEvent event) {

        // The event's list replaces the field, so the cast succeeds only when it is an ArrayList.
        historicLeagueList = (ArrayList<HistoricLeagueVO>) event.getHistoricLeagueList();

        for (HistoricLeagueVO historicLeagueVO : historicLeagueList) {
            // Each league row gets its own new one-child list from buildChildLeague, so no child
            // list is shared between rows.
            EndGameParentVO parentVO = new EndGameParentVO(1024);
            parentVO.setEndGameChildList(buildChildLeague());
            parentVO.setHistoricLeagueVO(historicLeagueVO);
            parentVO.setLeagueName(historicLeagueVO.getLeagueName());

            parentList.add(parentVO);
        }
    }

    private ArrayList<EndGameChildVO> buildChildLeague() {
        ArrayList<EndGameChildVO> endGameChildVOList = new ArrayList<>();
        EndGameChildVO childVO = new EndGameChildVO();
        childVO.setType(2024);
        endGameChildVOList.add(childVO);

        return endGameChildVOList;
    }

    void buildFooterLogout() {
        final EndGameParentVO endGameParentVO = new EndGameParentVO(1026);
        endGameParentVO.setEndGameChildList(new ArrayList<EndGameChildVO>());

        parentList.add(endGameParentVO);
    }

    void buildEmptyState() {
        final EndGameParentVO endGameParentVO = new EndGameParentVO(1019, seasonYear);
        endGameParentVO.setEndGameChildList(new ArrayList<EndGameChildVO>());

        parentList.add(endGameParentVO);
    }

    void buildCardParent() {
        final EndGameParentVO endGameParentVO = new EndGameParentVO(1020);
        endGameParentVO.setEndGameChildList(new ArrayList<EndGameChildVO>());

        parentList.add(endGameParentVO);
    }

    void buildDescriptionParent() {
        final EndGameParentVO endGameParentVO = new EndGameParentVO(1021, seasonYear);
        endGameParentVO.setTeamShieldURL(teamShieldURL);
        endGameParentVO.setTeamNameText(teamNameText);
        endGameParentVO.setEndGameChildList(new ArrayList<EndGameChildVO>());

        parentList.add(endGameParentVO);
    }

    void buildTotalResultParent(final List<HistoricTeamVO> historicTeamVOList) {
        if (historicTeamVOList != null && !historicTeamVOList.isEmpty()) {
            final EndGameParentVO endGameParentVO = new EndGameParentVO(1022);
            // Example with scores 50, null, 30 in that order: highest 50, lowest 30, total 80.
            // Heritage comes from the last entry whatever its score.
            final HistoricTeamVO scoreHigh = highestScore(historicTeamVOList);
            final HistoricTeamVO scoreLow = lowestScore(historicTeamVOList);
            final HistoricTeamVO finalHeritage = historicTeamVOList.get(historicTeamVOList.size() - 1);
            endGameParentVO.setHighestScore(scoreHigh.getScore());
            endGameParentVO.setHighestScoreRound(scoreHigh.getRoundId());
            endGameParentVO.setLowestScore(scoreLow.getScore());
            endGameParentVO.setLowestScoreRound(scoreLow.getRoundId());
            endGameParentVO.setTotalScore(totalScore(historicTeamVOList));
            endGameParentVO.setTotalHeritage(finalHeritage.getHeritage());
            endGameParentVO.setEndGameChildList(new ArrayList<EndGameChildVO>());

            parentList.add(endGameParentVO);
        }
    }

    void buildHeaderLeagueParent() {
        final EndGameParentVO endGameParentVO = new EndGameParentVO(1023, seasonYear);
        endGameParentVO.setEndGameChildList(new ArrayList<EndGameChildVO>());

        parentList.add(endGameParentVO);
    }

    void buildFooterParent() {
        final EndGameParentVO endGameParentVO = new EndGameParentVO(1025, seasonYear);
        endGameParentVO.setEndGameChildList(new ArrayList<EndGameChildVO>());

        parentList.add(endGameParentVO);
    }

    /**
     * Null scores are skipped, so an empty list or all-null scores give 0.
     */
    private double totalScore(List<HistoricTeamVO> historicTeamVOList) {
        double historicTeam = 0;
        for (final HistoricTeamVO historicTeamVO : historicTeamVOList) {
            if (historicTeamVO.getScore() != null) historicTeam = historicTeam + historicTeamVO.getScore();
        }
        return historicTeam;
    }

    /**
     * Starts from a blank entry whose score is null, so the first entry replaces it. While the
     * current best still has a null score, each entry replaces it, so leading nulls are passed
     * over. Later entries win only with a strictly greater score, so ties keep the earlier entry.
     * If every score is null, the last entry is returned with its score set to 0 in place, which
     * changes that entry in the caller's list.
     */
    private HistoricTeamVO highestScore(List<HistoricTeamVO> historicTeamVOList) {
        HistoricTeamVO maxHistoricTeamVO = new HistoricTeamVO();
        for (HistoricTeamVO historicTeamVO : historicTeamVOList) {
            if (maxHistoricTeamVO.getScore() == null) maxHistoricTeamVO = historicTeamVO;
            if (historicTeamVO.getScore() != null) maxHistoricTeamVO = historicTeamVO.getScore() > maxHistoricTeamVO.getScore() ? historicTeamVO : maxHistoricTeamVO;
        }
        if (maxHistoricTeamVO.getScore() == null) maxHistoricTeamVO.setScore(0D);
        return maxHistoricTeamVO;
    }

    /**
     * Mirrors highestScore with a strictly smaller test, so the earliest of equal lowest scores is
     * kept; when all scores are null it also sets 0 on the last entry.
     */
    private HistoricTeamVO lowestScore(List<HistoricTeamVO> historicTeamVOList) {
        HistoricTeamVO minHistoricTeamVO = new HistoricTeamVO();
        for (HistoricTeamVO historicTeamVO : historicTeamVOList) {
            if (minHistoricTeamVO.getScore() == null) minHistoricTeamVO = historicTeamVO;
            if (historicTeamVO.getScore() != null) minHistoricTeamVO = historicTeamVO.getScore() < minHistoricTeamVO.getScore() ? historicTeamVO : minHistoricTeamVO;
        }
        if (minHistoricTeamVO.getScore() == null) minHistoricTeamVO.setScore(0D);
        return minHistoricTeamVO;
    }

}
