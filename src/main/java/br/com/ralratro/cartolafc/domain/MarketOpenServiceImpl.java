/*
 * Keeps the user's team for the open-market screen as a JSON string in the disk cache and applies
 * sells, purchases and tactic changes to it. Results go out as events on the bus service. Most
 * mutating methods follow the same cycle: recoverMyTeamVO parses the cached team, the athletes and
 * safe price are changed, saveMyTeam writes the team back, the button states are recomputed and an
 * event is posted. Network calls go through the HTTP repository, and its replies come back as
 * events to the @Subscribe methods, so register must be called before those replies are expected.
 * A saved team-status flag is set true when a loaded team is stored and false after any sell; it
 * drives the mount-team button mode.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.common.ErrorMessage;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.BoughtPlayersVO;
import br.com.ralratro.cartolafc.model.entities.MarketOpenHeader;
import br.com.ralratro.cartolafc.model.entities.MarketStatusHeaderVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.PositionVO;
import br.com.ralratro.cartolafc.model.entities.PositionsTacticsVO;
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;
import br.com.ralratro.cartolafc.model.entities.SectionPlayersVO;
import br.com.ralratro.cartolafc.model.entities.TacticPositionsListVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.model.entities.TacticsVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.GenericErrorEvent;
import br.com.ralratro.cartolafc.model.event.HandleHttpFailureEventFromChild;
import br.com.ralratro.cartolafc.model.event.MarketRemainingPositionsEvent;
import br.com.ralratro.cartolafc.model.event.RecoverMyTeamEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredMyTeamFromChild;
import br.com.ralratro.cartolafc.model.event.SellAllPlayerEvent;
import br.com.ralratro.cartolafc.model.event.SellPlayerEvent;
import br.com.ralratro.cartolafc.model.event.SellPlayerTacticsEvent;
import br.com.ralratro.cartolafc.model.event.ShowMarketOpenWithTeamEvent;
import br.com.ralratro.cartolafc.model.event.ShowMarketOpenWithoutTeamEvent;
import br.com.ralratro.cartolafc.model.event.TacticChangeEvent;
import br.com.ralratro.cartolafc.model.event.TacticValidEvent;
import br.com.ralratro.cartolafc.model.event.TacticsChangedWithTeamEvent;
import br.com.ralratro.cartolafc.model.event.TacticsListEvent;
import br.com.ralratro.cartolafc.model.event.TeamMountedSuccessfully;
import br.com.ralratro.cartolafc.model.event.UpdateMyTeamEvent;
import br.com.ralratro.cartolafc.model.event.UpdatedBoughtAthleteEvent;
import br.com.ralratro.cartolafc.repository.disk.MarketRepositoryDisk;
import br.com.ralratro.cartolafc.repository.disk.MarketRepositoryDiskImpl;
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDisk;
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDiskImpl;
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttpOld;
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttpOldImpl;

import com.crashlytics.android.Crashlytics;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EBean
public class MarketOpenServiceImpl implements MarketOpenService {

    @Bean(TeamRepositoryDiskImpl.class)
    TeamRepositoryDisk teamRepositoryDisk;

    @Bean(TeamRepositoryHttpOldImpl.class)
    TeamRepositoryHttpOld teamRepositoryHttpOld;

    @Bean(MarketRepositoryDiskImpl.class)
    MarketRepositoryDisk marketRepositoryDisk;

    @Bean(ScoutServiceImpl.class)
    ScoutService scoutService;

    /**
     * Exposes two buses: getService carries the events this class posts, and getRepository is the
     * one this class subscribes to.
     */
    @Bean
    BusImpl bus;

    @Bean(TeamServiceImpl.class)
    TeamService teamService;

    @Bean(AthleteServiceImpl.class)
    AthleteService athleteService;

    @Bean(RequestErrorHandlerServiceFromChildImpl.class)
    RequestErrorHandlerService requestErrorService;

    /**
     * The same generic message is used by every GenericErrorEvent posted here.
     */
    private String errorMessage = ErrorMessage.UPDATE_TEAM_ERROR.getValue();

    /**
     * Marks as current the tactic whose scheme id equals the team's scheme id, then reposts the
     * same event object on the service bus. If several tactics match, the last one in the list is
     * the one that stays set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadTacticsListEvent(TacticsListEvent tacticsListEvent) {
        List<TacticVO> tacticVOList = tacticsListEvent.getTacticsVO().getTacticVOList();
        for (TacticVO tacticVO : tacticVOList) {
            MyTeamVO myTeamVO = tacticsListEvent.getMyTeamVO();
            // The team and its TeamVO are re-read for every tactic; if either is null, no tactic
            // is marked, but the event is still reposted.
            if (myTeamVO != null) {
                TeamVO teamVO = myTeamVO.getTeamVO();
                if (teamVO != null) {
                    if (teamVO.getSchemeId() == tacticVO.getSchemeId()) {
                        tacticsListEvent.setTacticCurrentVO(tacticVO);
                    }
                }
            }
        }
        bus.getService().post(tacticsListEvent);
    }

    /**
     * A null team is fetched from the HTTP repository, and its reply arrives later as an event. A
     * given team is processed at once on the caller's thread through the same onLoadMyTeam path.
     */
    @Override
    public void getMyTeam(MyTeamVO myTeam) {
        if (myTeam == null) {
            teamRepositoryHttpOld.getMyTeamFromChild(0);
        } else {
            onLoadMyTeam(new RecoveredMyTeamFromChild(myTeam));
        }
    }

    /**
     * Runs in the background. It rebuilds the screen state from the cached team and the cached
     * market status header, then posts a single RecoverMyTeamEvent.
     */
    @Override
    @Background
    public void getMySavedTeam(boolean canShowModal) {
        MyTeamVO myTeamVO = recoverMyTeamVO();
        if (myTeamVO == null || myTeamVO.getTeamVO() == null) {
            bus.getService().post(new GenericErrorEvent(errorMessage));
            return;
        }

        List<AthleteVO> athletesList = myTeamVO.getAthletesList();
        // A team without an athletes list ends here silently: no error event and no
        // RecoverMyTeamEvent are posted.
        if (athletesList == null) {
            return;
        }

        MarketStatusHeaderVO marketStatusHeaderVO = readMarketStatusHeader();
        if (marketStatusHeaderVO == null) {
            bus.getService().post(new GenericErrorEvent(errorMessage));
            return;
        }

        // Both button states are computed from the cached list before any flags are reset, so sold
        // slots (null names) still count as empty.
        boolean enableSellAllPlayers = shouldEnableButtonSellAllPlayers(myTeamVO);
        int mountTeamStatus = shouldEnableButtonMountTeam(athletesList);

        // Best and worst scorers are picked from the list order as it is on disk, before the list
        // is sorted below.
        AthleteVO bestAthlete = recoverHighestScorer(athletesList);
        AthleteVO worstAthlete = recoverLowestScorer(athletesList);

        // Clears the sold and enabled flags only on this in-memory copy; the cached team on disk
        // is not rewritten here.
        resetAthleteSellingInformation(athletesList);

        formatAthletesList(athletesList);

        // The team price passed along is teamService's result for heritage and safe price. The
        // closing date and label come from the market header.
        bus.getService().post(new RecoverMyTeamEvent(myTeamVO, enableSellAllPlayers, mountTeamStatus,
                teamService.calculateTeamPrice(myTeamVO.getHeritage(), myTeamVO.getSafePrice()), marketStatusHeaderVO.getClosedDate(),
                marketStatusHeaderVO.getLabel(), bestAthlete, worstAthlete, canShowModal));
    }

    @Override
    public void formatAthletesList(List<AthleteVO> athleteList) {
        scoutService.sortScoutList(athleteList);
    }

    /**
     * Only slots with a positive athlete id are sent, so sold or empty slots (id 0) are dropped.
     * Example: ids [12, 0, 7] send [12, 7].
     */
    @Override
    public void mountTeam(List<AthleteVO> athletesList) {
        MyTeamVO myTeamVO = recoverMyTeamVO();
        List<AthleteVO> validAthletesList = new ArrayList<>();
        for (AthleteVO athleteVO : athletesList) {
            if (athleteVO.getAthleteId() > 0) {
                validAthletesList.add(athleteVO);
            }
        }
        int[] athletesIdsList = new int[validAthletesList.size()];
        for (int i = 0; i < validAthletesList.size(); i++) {
            athletesIdsList[i] = validAthletesList.get(i).getAthleteId();
        }
        // The id array is built before this check; with no cached team or TeamVO, nothing is sent
        // and no event is posted.
        if (myTeamVO == null || myTeamVO.getTeamVO() == null) {
            return;
        }
        teamRepositoryHttpOld.mountTeam(myTeamVO, athletesIdsList);
    }

    /**
     * Runs in the background. It empties every slot of the cached team, gives the whole heritage
     * back as safe price, saves, marks the team as not mounted, and always posts
     * SellAllPlayerEvent, even when no team is cached.
     */
    @Override
    @Background
    public void sellAllPlayer() {
        MyTeamVO myTeamVO = recoverMyTeamVO();

        boolean enableButtonSellAllPlayer = false;

        if (myTeamVO != null && myTeamVO.getAthletesList() != null) {
            List<AthleteVO> athleteVOList = myTeamVO.getAthletesList();
            // clearLanroTro is called with the element's own index, so each slot is replaced by
            // its cleared self: id 0, name null, sold true.
            for (int position = 0; position < athleteVOList.size(); position++) {
                AthleteVO athleteVO = athleteVOList.get(position);
                clearLanroTro(athleteVO, athleteVOList, position);
            }
            myTeamVO.setAthletesList(athleteVOList);
            // With every athlete sold, all the heritage is available again. Example: heritage
            // 120.5 becomes safe price 120.5.
            double priceNum = myTeamVO.getHeritage();
            myTeamVO.setSafePrice(priceNum);
            enableButtonSellAllPlayer = shouldEnableButtonSellAllPlayers(myTeamVO);
            saveMyTeam(myTeamVO);
            // After any sell, the team no longer matches the mounted one, so the mount button
            // falls back to enabled or disabled instead of mode 2.
            teamRepositoryDisk.saveMyTeamStatus(false);
        }
        // The flag is false when no team is cached, and also after clearing, because no named
        // athletes remain.
        bus.getService().post(
                new SellAllPlayerEvent(ElravexApplication_.getInstance().getString(R.string.toast_sell_all),
                        enableButtonSellAllPlayer));

    }

    @Override
    public void getTactics() {
        teamRepositoryHttpOld.getTactics();
    }

    @Override
    public void getTacticsList(boolean canShowModal, MyTeamVO myTeamVO) {
        teamRepositoryHttpOld.getTacticsList(canShowModal, myTeamVO);
    }

    /**
     * Returns the safe price plus the athlete's price. Example: 10.0 and 5.5 give 15.5.
     */
    @Override
    public double recoverSafeValue(double safePrice, double priceNum) {
        return updatedSafePrice(safePrice, priceNum);
    }

    /**
     * Collects the indexes in items of empty slots (null name) for the given position id. Example:
     * positionId 3 with slots 3, 4 and 5 empty among defenders gives [3, 4, 5]. The position
     * argument is only passed through in the event.
     */
    @Override
    public void getRemainingPositions(int positionId, List<AthleteVO> items, int position) {
        ArrayList<Integer> remainingPositions = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            AthleteVO athleteVO = items.get(i);
            if (athleteVO.getPositionId() == positionId && athleteVO.getName() == null) {
                remainingPositions.add(i);
            }
        }
        bus.getService().post(
                new MarketRemainingPositionsEvent(positionId, position, remainingPositions));
    }

    /**
     * Runs in the background. It empties the slot at position in the cached team and stores the
     * safePrice computed by the caller. Then it posts the new mount mode, the sell-all flag and
     * the team price.
     */
    @Override
    @Background
    public void sellPlayer(int size, AthleteVO athleteVO, int position,
                           double safePrice) {
        MyTeamVO myTeamVO = recoverMyTeamVO();
        if (myTeamVO == null) {
            bus.getService().post(new GenericErrorEvent(errorMessage));
            return;
        }
        // The caller's athlete object is mutated and stored at the same index, so size, position
        // and the cached list must refer to the same slots.
        athleteVO.setAthleteId(0);
        athleteVO.setName(null);
        athleteVO.setSold(true);
        myTeamVO.getAthletesList().set(position, athleteVO);
        myTeamVO.setSafePrice(safePrice);
        // Status is cleared before shouldEnableButtonMountTeam runs; otherwise it would still
        // return mode 2.
        teamRepositoryDisk.saveMyTeamStatus(false);
        int mountTeamStatus = shouldEnableButtonMountTeam(myTeamVO.getAthletesList());

        boolean enableButtonSellAllPlayer = shouldEnableButtonSellAllPlayers(myTeamVO);
        double newTeamPrice = teamService.calculateTeamPrice(myTeamVO.getHeritage(), myTeamVO.getSafePrice());

        saveMyTeam(myTeamVO);
        bus.getService().post(
                new SellPlayerEvent(size, position, mountTeamStatus,
                        enableButtonSellAllPlayer, newTeamPrice));
    }

    /**
     * Fills in a default success text when the server message is null. It posts the response, then
     * asks for a team update with the team carried by the event.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamMountedSuccessfully(TeamMountedSuccessfully event) {
        ResponseMessageVO responseMessageVO = event.getResponseMessageVO();

        String message = responseMessageVO.getMessage();
        responseMessageVO.setMessage(message != null ? message :
                ElravexApplication_.getInstance().getString(R.string.custom_success_toast));

        bus.getService().post(responseMessageVO);
        bus.getService().post(new UpdateMyTeamEvent(event.getMyTeamVO()));
    }

    /**
     * The map in BoughtPlayersVO maps slot indexes of the cached athletes list to bought athletes.
     * Each entry replaces the athlete at that index. The items parameter is not read.
     */
    @Override
    public void updateMyTeamWithBoughtPlayer(BoughtPlayersVO indexBoughtPlayer,
                                             List<AthleteVO> items) {
        MyTeamVO myTeamVO = recoverMyTeamVO();
        if (myTeamVO == null || myTeamVO.getAthletesList() == null
                || myTeamVO.getAthletesList().size() <= 0) {
            bus.getService().post(new GenericErrorEvent(errorMessage));
            return;
        }

        List<AthleteVO> athletesList = myTeamVO.getAthletesList();
        if (indexBoughtPlayer.getBoughtPlayer() != null
                && indexBoughtPlayer.getBoughtPlayer().entrySet().size() > 0) {
            // Raw Map.Entry casts: keys must be Integer indexes within the list, and values must
            // be AthleteVO, or the cast or the set call throws.
            for (Object object : indexBoughtPlayer.getBoughtPlayer().entrySet()) {
                Map.Entry pair = (Map.Entry) object;
                int key = (Integer) pair.getKey();
                athletesList.set(key, (AthleteVO) pair.getValue());
            }
        }
        // The team is saved before the sell flags are reset, so the cached copy keeps its sold
        // flags; only the posted list is reset and sorted.
        saveMyTeam(myTeamVO);

        boolean enableSellAllPlayers = shouldEnableButtonSellAllPlayers(myTeamVO);
        int mountTeamStatus = shouldEnableButtonMountTeam(myTeamVO.getAthletesList());
        resetAthleteSellingInformation(athletesList);
        formatAthletesList(athletesList);

        UpdatedBoughtAthleteEvent updatedBoughtAthleteEvent = new UpdatedBoughtAthleteEvent(
                myTeamVO.getSafePrice(), enableSellAllPlayers, mountTeamStatus,
                teamService.calculateTeamPrice(myTeamVO.getHeritage(), myTeamVO.getSafePrice()), athletesList);
        bus.getService().post(updatedBoughtAthleteEvent);
    }

    /**
     * Compares the team's named athletes per position with the counts the new tactic allows. If no
     * position is over its count, it posts TacticValidEvent. Otherwise it posts TacticChangeEvent
     * with a text of surplus counts, one section per surplus position, and the total surplus to
     * sell.
     */
    @Override
    public void validateTacticsChange(TacticVO tacticVO, List<AthleteVO> athleteVOList) {
        int currentPlayersQuantity = 0;
        String leftPlayers = "";

        if (tacticVO == null || athleteVOList == null) {
            bus.getService().post(new GenericErrorEvent(errorMessage));
            return;
        }

        // Reads the allowed count for forward, lateral, midfielder and defender from fixed indexes
        // of the tactic's position list.
        TacticPositionsListVO tacticPositionsListVO = setPositionsOfTactics(
                new TacticPositionsListVO(tacticVO.getPositionsTacticsVO()));
        ArrayList<SectionPlayersVO> sectionList = new ArrayList<>();

        List<AthleteVO> lateralList = new ArrayList<>();
        List<AthleteVO> forwardList = new ArrayList<>();
        List<AthleteVO> middleFielderList = new ArrayList<>();
        List<AthleteVO> defenderList = new ArrayList<>();
        // Only athletes with a non-null name are counted, so slots that are already sold do not
        // count against the new tactic.
        getPositionsQuantityNotSold(athleteVOList,
                lateralList, forwardList,
                middleFielderList, defenderList);

        // A positive value is the number to sell; zero or less means the position fits. Example: 3
        // forwards with 2 allowed gives 1.
        int forwardToSell = forwardList.size() - tacticPositionsListVO.getForward();
        int lateralToSell = lateralList.size() - tacticPositionsListVO.getLateral();
        int midFielderToSell = middleFielderList.size() - tacticPositionsListVO.getMidFielder();
        int defenderToSell = defenderList.size() - tacticPositionsListVO.getDefender();
        int athletesToBeSold = 0;

        // Builds the text in a fixed order: forward, defender, lateral, midfielder. Example:
        // surpluses forward 2, defender 1, lateral 1 give "2 <forward plural>", then "2 <forward
        // plural> e 1 <defender singular>", then, after the replace, "2 <forward plural>,1
        // <defender singular> e 1 <lateral singular>".
        if (forwardToSell > 0) {
            currentPlayersQuantity++;
            leftPlayers += forwardToSell + " ";
            leftPlayers += forwardToSell > 1 ? ElravexApplication_.getInstance()
                    .getString(R.string.dialog_scheme_forward_plural)
                    : ElravexApplication_.getInstance()
                    .getString(R.string.dialog_scheme_forward_singular);

            sectionList.add(new SectionPlayersVO(R.string.forward_title,
                    forwardToSell, forwardList));
            athletesToBeSold += forwardToSell;
        }
        // getConcat is given the number of parts already written, so a separator is added only
        // when some earlier position was listed.
        if (defenderToSell > 0) {
            leftPlayers += getConcat(currentPlayersQuantity) + defenderToSell + " ";
            leftPlayers += defenderToSell > 1 ? ElravexApplication_.getInstance()
                    .getString(R.string.dialog_scheme_defender_plural)
                    : ElravexApplication_.getInstance()
                    .getString(R.string.dialog_scheme_defender_singular);
            currentPlayersQuantity++;
            sectionList.add(new SectionPlayersVO(R.string.defender_title,
                    defenderToSell, defenderList));
            athletesToBeSold += defenderToSell;
        }
        // Once two or more parts exist, the earlier " e " separators become commas, so only the
        // last part is joined with " e ".
        if (lateralToSell > 0) {
            leftPlayers = getStringReplace(leftPlayers, currentPlayersQuantity);
            leftPlayers += getConcat(currentPlayersQuantity) + lateralToSell + " ";
            leftPlayers += lateralToSell > 1 ? ElravexApplication_.getInstance()
                    .getString(R.string.dialog_scheme_lateral_plural)
                    : ElravexApplication_.getInstance()
                    .getString(R.string.dialog_scheme_lateral_singular);
            currentPlayersQuantity++;
            sectionList.add(new SectionPlayersVO(R.string.lateral_title,
                    lateralToSell, lateralList));
            athletesToBeSold += lateralToSell;
        }
        if (midFielderToSell > 0) {
            leftPlayers = getStringReplace(leftPlayers, currentPlayersQuantity);
            leftPlayers += getConcat(currentPlayersQuantity) + midFielderToSell + " ";
            leftPlayers += midFielderToSell > 1 ? ElravexApplication_.getInstance()
                    .getString(R.string.dialog_scheme_midfielder_plural)
                    : ElravexApplication_.getInstance()
                    .getString(R.string.dialog_scheme_midfielder_singular);
            currentPlayersQuantity++;
            sectionList.add(new SectionPlayersVO(R.string.mid_fielder_title,
                    midFielderToSell, middleFielderList));
            athletesToBeSold += midFielderToSell;
        }

        // TacticChangeEvent gets the position lists themselves, so later sells through the section
        // sellPlayer change these same lists.
        bus.getService().post(
                currentPlayersQuantity == 0 ? new TacticValidEvent(tacticVO, athleteVOList)
                        : new TacticChangeEvent(leftPlayers, sectionList,
                                athletesToBeSold));
    }

    /**
     * Rebuilds the athlete list for the next tactic. Index 0 is kept as goalie and the last index
     * as coach. Each of the four outfield positions is cut down or padded to the allowed count.
     * The list is then sorted by position id, the scheme id is saved, and the result is posted.
     */
    @Override
    public void changeTactics(List<AthleteVO> athleteVOList, TacticVO tacticNextVO) {
        // Sold slots (null names) are left out of these lists; the padding below creates the empty
        // slots again.
        TacticPositionsListVO tacticPositionsListVO = setPositionsOfTactics(
                new TacticPositionsListVO(tacticNextVO.getPositionsTacticsVO()));
        List<AthleteVO> lateralList = new ArrayList<>();
        List<AthleteVO> forwardList = new ArrayList<>();
        List<AthleteVO> middleFielderList = new ArrayList<>();
        List<AthleteVO> defenderList = new ArrayList<>();
        getPositionsQuantityNotSold(athleteVOList,
                lateralList, forwardList,
                middleFielderList, defenderList);

        int forwardToSell = forwardList.size() - tacticPositionsListVO.getForward();
        int lateralToSell = lateralList.size() - tacticPositionsListVO.getLateral();
        int midFielderToSell = middleFielderList.size() - tacticPositionsListVO.getMidFielder();
        int defenderToSell = defenderList.size() - tacticPositionsListVO.getDefender();

        // The goalie and coach are taken by index from the input, so that list must have them
        // first and last and hold at least one element.
        List<AthleteVO> updatedList = new ArrayList<>();

        //Add goalie
        updatedList.add(athleteVOList.get(0));

        //Add players
        createNewSchemeList(forwardToSell, updatedList, forwardList, new AthleteVO("Atacante", 5));
        // Example: 1 named lateral with 2 allowed gives -1, so one placeholder with position id 2
        // is added before the named lateral.
        createNewSchemeList(lateralToSell, updatedList, lateralList, new AthleteVO("Lateral", 2));
        createNewSchemeList(midFielderToSell, updatedList, middleFielderList,
                new AthleteVO("Meia", 4));
        createNewSchemeList(defenderToSell, updatedList, defenderList, new AthleteVO("Zagueiro", 3));

        //Add coach
        updatedList.add(athleteVOList.get(athleteVOList.size() - 1));

        // Here the cached team and its TeamVO are used without a null check; the background
        // overload checks only the team before calling this one.
        MyTeamVO myTeamVO = recoverMyTeamVO();
        myTeamVO.setAthletesList(sortListAthleteVOByPositions(updatedList));
        // Storing the new scheme id lets onLoadTactics and the tactics list find this tactic as
        // current later on.
        myTeamVO.getTeamVO().setSchemeId(tacticNextVO.getSchemeId());
        saveMyTeam(myTeamVO);

        List<AthleteVO> athletesList = myTeamVO.getAthletesList();
        formatAthletesList(athletesList);
        bus.getService().post(
                new TacticsChangedWithTeamEvent(athletesList, tacticNextVO,
                        myTeamVO.getSafePrice(), teamService.calculateTeamPrice(myTeamVO.getHeritage(), myTeamVO.getSafePrice())));

    }

    /**
     * Runs in the background and removes the cached team from disk.
     */
    @Override
    @Background
    public void clearMyTeamOfDisk() {
        teamRepositoryDisk.clearMySavedTeam();
    }

    /**
     * Runs in the background. It sells the athlete at relativePosition within one section of a
     * pending tactic change, updates that section's remaining count, and removes the section once
     * it needs no more sells.
     */
    @Override
    @Background
    public void sellPlayer(List<SectionPlayersVO> sectionPlayersVO, int relativePosition, int section,
                           int totalPlayersToBeSold,
                           int sectionPlayersToBeSold) {

        // An empty or out-of-range request returns without posting, so the UI receives no event
        // for it.
        if (sectionPlayersVO.get(section).getAthleteVOList().size() <= 0) {
            return;
        }

        List<AthleteVO> athleteVOList = sectionPlayersVO.get(section).getAthleteVOList();

        if (relativePosition >= athleteVOList.size() || relativePosition < 0) {
            return;
        }

        teamRepositoryDisk.saveMyTeamStatus(false);
        // Must run before the remove below, because it reads the athlete at relativePosition to
        // find and clear the matching slot in the cached team.
        saveTeamAfterSell(relativePosition, athleteVOList);
        // Removing the entry from the shared section list makes the next call's relativePosition
        // refer to the shortened list.
        athleteVOList.remove(relativePosition);
        sectionPlayersVO.get(section).setPlayerQuantity(sectionPlayersToBeSold - 1);

        // Example: sectionPlayersToBeSold 1 means this sell finishes the section, so it is removed
        // and later section indexes shift down by one.
        if (sectionPlayersToBeSold - 1 == 0 || athleteVOList.size() == 0) {
            sectionPlayersVO.remove(section);
        }

        // The mount mode is computed from the section list, not the whole team; the team status
        // was just set false, so the result is 0 or 1.
        bus.getService().post(
                new SellPlayerTacticsEvent(section, totalPlayersToBeSold - 1,
                        shouldEnableButtonMountTeam(athleteVOList)));

    }

    /**
     * Runs in the background. It loads the cached team and delegates to the list-based
     * changeTactics with its athletes.
     */
    @Override
    @Background
    public void changeTactics(TacticVO tacticNextVO) {
        MyTeamVO myTeamVO = recoverMyTeamVO();
        if (myTeamVO == null) {
            bus.getService().post(new GenericErrorEvent(errorMessage));
            return;
        }
        changeTactics(myTeamVO.getAthletesList(), tacticNextVO);
    }

    /**
     * Finds, in the cached team, the slot whose non-zero athlete id equals the section entry's id.
     * It clears that entry, puts it in the slot and adds its price to the safe price.
     */
    @Override
    public void saveTeamAfterSell(int relativePosition, List<AthleteVO> athleteVOList) {
        MyTeamVO myTeamVO = recoverMyTeamVO();

        if (myTeamVO == null) {
            return;
        }

        List<AthleteVO> updatedAthletes = new ArrayList<>();
        for (AthleteVO athleteVO : myTeamVO.getAthletesList()) {
            // After the first match, clearLanroTro sets the entry's id to 0, so the non-zero check
            // keeps any later slot from matching.
            if (athleteVO.getAthleteId() == athleteVOList.get(relativePosition).getAthleteId()
                    && athleteVO.getAthleteId() != 0) {
                clearLanroTro(athleteVOList.get(relativePosition), athleteVOList, relativePosition);
                athleteVO = athleteVOList.get(relativePosition);
                // The price is read from the cleared entry; clearLanroTro resets only the id, name
                // and sold flag, so the price is still there. Example: safe 4.0 plus 12.5 gives
                // 16.5.
                double safeValue = updatedSafePrice(myTeamVO.getSafePrice(),
                        athleteVO.getPriceNum());
                myTeamVO.setSafePrice(safeValue);
            }
            updatedAthletes.add(athleteVO);
        }
        myTeamVO.setAthletesList(updatedAthletes);
        saveMyTeam(myTeamVO);
    }

    /**
     * Runs on a background thread. It sets up a freshly fetched team: safe price, club formatting,
     * position order and position names. A non-empty team is saved and marked as mounted.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLoadMyTeam(RecoveredMyTeamFromChild event) {
        MyTeamVO myTeamVO = event.getMyTeam();

        if (myTeamVO == null) {
            return;
        }

        if (myTeamVO.getAthletesList() != null) {
            // Safe price is heritage minus the sum of athlete prices. This call also rewrites the
            // picture URLs. Example: heritage 100 with prices 30 and 20 gives 50.
            double safePriceValue = calculateSafePriceValue(myTeamVO.getHeritage(),
                    myTeamVO.getAthletesList());
            myTeamVO.setSafePrice(safePriceValue);

            if (!myTeamVO.getAthletesList().isEmpty()) {
                athleteService.formatAllAthletesByClub(myTeamVO.getAthletesList(), myTeamVO.getClubsVO());
                // Sorting by position id puts the team in the slot order the other methods index
                // into.
                myTeamVO.setAthletesList(sortList(myTeamVO.getAthletesList()));

                // Each athlete is also flagged sold here, but only when the team has a position
                // list.
                if (myTeamVO.getPositionsVO() != null
                        && myTeamVO.getPositionsVO().getPositionVOList() != null) {
                    setPositionOfMyTeam(myTeamVO.getAthletesList(),
                            myTeamVO.getPositionsVO().getPositionVOList());
                }

                saveMyTeam(myTeamVO);
                // Status true makes shouldEnableButtonMountTeam return 2 until a sell clears it.
                teamRepositoryDisk.saveMyTeamStatus(true);
                bus.getService().post(new ShowMarketOpenWithTeamEvent());
            } else {
                // An empty list is still saved so later reads find a team, and the team is marked
                // as not mounted.
                sendEmptyTeamEvent(myTeamVO);
                teamRepositoryDisk.saveMyTeamStatus(false);
            }
        } else {
            // With a null athletes list, the team is saved and the without-team screen is
            // requested, but the status flag is left as it was.
            sendEmptyTeamEvent(myTeamVO);
        }
    }

    /**
     * Runs on a background thread. It replaces the cached team's athletes with empty slots built
     * from the current scheme's tactic, one per allowed place and named after the team's own
     * position entries. It then saves and posts a RecoverMyTeamEvent.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLoadTactics(TacticsVO tacticsVO) {

        if (tacticsVO == null || tacticsVO.getTacticVOList() == null) {
            bus.getService().post(new GenericErrorEvent(errorMessage));
            return;
        }

        List<TacticVO> tacticVOList = tacticsVO.getTacticVOList();
        List<AthleteVO> athleteVOList = new ArrayList<>();
        MarketStatusHeaderVO marketStatusHeaderVO = readMarketStatusHeader();

        // Parses the cache the same way recoverMyTeamVO does; a parse failure is logged and ends
        // up in the null check below.
        MyTeamVO myTeamVO = null;
        try {
            myTeamVO = new ObjectMapper().readValue(teamRepositoryDisk.recoverMyTeamVOCache(),
                    MyTeamVO.class);
        } catch (IOException e) {
            Crashlytics.logException(e);
        }

        if (myTeamVO == null || myTeamVO.getPositionsVO() == null
                || myTeamVO.getPositionsVO().getPositionVOList() == null
                || myTeamVO.getTeamVO() == null || marketStatusHeaderVO == null) {
            bus.getService().post(new GenericErrorEvent(errorMessage));
            return;
        }

        // The team's positions are sorted by abbreviation in place, so the saved team keeps this
        // order.
        List<PositionVO> positionVOListMyTeam = sortListPositionsByScheme(
                myTeamVO.getPositionsVO().getPositionVOList());

        // If no tactic matches the team's scheme id, the athletes list is left unchanged, yet the
        // team is still saved and posted.
        setAthleteListAccordingTactics(tacticVOList, athleteVOList, myTeamVO,
                positionVOListMyTeam);

        saveMyTeam(myTeamVO);

        List<AthleteVO> athletesList = myTeamVO.getAthletesList();

        boolean enableSellAllPlayers = shouldEnableButtonSellAllPlayers(myTeamVO);
        int mountTeamStatus = shouldEnableButtonMountTeam(athletesList);

        AthleteVO bestAthlete = recoverHighestScorer(athletesList);
        AthleteVO worstAthlete = recoverLowestScorer(athletesList);

        // This event uses a different constructor from getMySavedTeam's: it carries no team price
        // and no modal flag.
        bus.getService().post(
                new RecoverMyTeamEvent(myTeamVO, marketStatusHeaderVO.getClosedDate(),
                        marketStatusHeaderVO.getLabel(), enableSellAllPlayers,
                        mountTeamStatus, bestAthlete, worstAthlete));
    }

    /**
     * HTTP failures reported by the repository bus are handed to the error handler on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleHttpFailureEvent(HandleHttpFailureEventFromChild handleHttpFailureEvent) {
        requestErrorService.handleRequestFailure(handleHttpFailureEvent);
    }

    @Override
    public void register() {
        bus.getRepository().register(this);
    }

    @Override
    public void unregister() {
        bus.getRepository().unregister(this);
    }

    /**
     * Marks every athlete as buyable and not sold.
     */
    private void resetAthleteSellingInformation(List<AthleteVO> athletesList) {
        for (AthleteVO athleteVO : athletesList) {
            athleteVO.setEnabledToBuy(true);
            athleteVO.setSold(false);
        }
    }

    /**
     * Copies the allowed counts from indexes 0, 2, 3 and 5 of the tactic's position list into the
     * forward, lateral, midfielder and defender fields. The list needs at least six entries.
     */
    private TacticPositionsListVO setPositionsOfTactics(
            TacticPositionsListVO tacticPositionsListVO) {
        PositionsTacticsVO positionsTacticsVO = tacticPositionsListVO
                .getPositionsTacticsVO();
        List<PositionVO> positionVOList = positionsTacticsVO
                .getPositionVOList();
        tacticPositionsListVO.setForward(positionVOList.get(0).getQuantity());
        tacticPositionsListVO.setLateral(positionVOList.get(2).getQuantity());
        tacticPositionsListVO.setMidFielder(positionVOList.get(3).getQuantity());
        tacticPositionsListVO.setDefender(positionVOList.get(5).getQuantity());

        return tacticPositionsListVO;
    }

    /**
     * Sorts named athletes into the output lists by position id: 2 lateral, 3 defender, 4
     * midfielder, 5 forward. Other ids and null names are skipped, and the output lists are
     * appended to, not cleared.
     */
    private void getPositionsQuantityNotSold(List<AthleteVO> items, List<AthleteVO> lateralList,
                                             List<AthleteVO> forwardList,
                                             List<AthleteVO> middleFielderList,
                                             List<AthleteVO> defenderList) {
        if (items != null) {
            for (AthleteVO athleteVO : items) {
                if (athleteVO.getPositionId() == 2) {
                    if (athleteVO.getName() != null) {
                        lateralList.add(athleteVO);
                    }
                }
                if (athleteVO.getPositionId() == 3) {
                    if (athleteVO.getName() != null) {
                        defenderList.add(athleteVO);
                    }
                }
                if (athleteVO.getPositionId() == 4) {
                    if (athleteVO.getName() != null) {
                        middleFielderList.add(athleteVO);
                    }
                }
                if (athleteVO.getPositionId() == 5) {
                    if (athleteVO.getName() != null) {
                        forwardList.add(athleteVO);
                    }
                }
            }
        }
    }

    /**
     * A positive count drops that many athletes from the front of positionList. A negative count
     * adds that many copies of the placeholder. Then the rest of positionList is appended.
     * Example: count 2 with 3 athletes keeps only the third.
     */
    private void createNewSchemeList(int playerToSellQuantity, List<AthleteVO> updatedList,
                                     List<AthleteVO> positionList, AthleteVO athleteDefaultPlayer) {
        for (int i = 0; i < Math.abs(playerToSellQuantity); i++) {
            if (playerToSellQuantity < 0) {
                updatedList.add(athleteDefaultPlayer);
            } else {
                // A positive count must not exceed positionList's size, or remove(0) throws on an
                // empty list.
                positionList.remove(0);
            }
        }
        updatedList.addAll(positionList);

    }

    /**
     * Below two parts the text is returned unchanged; from two parts on, every " e " separator
     * becomes a comma.
     */
    protected String getStringReplace(String leftPlayers, int currentPlayersQuantity) {
        return currentPlayersQuantity > 1 ? leftPlayers.replaceAll(" e ", ",") : leftPlayers;
    }

    /**
     * Returns the " e " separator when at least one part has already been written; for zero it
     * returns an empty string.
     */
    public String getConcat(int number) {
        String concat = "";
        if (number >= 1) {
            concat = " e ";
        } else if (number > 0) {
            concat = ",";
        }
        return concat;
    }

    /**
     * Returns a fresh parse of the cached team on every call, so changes must be passed to
     * saveMyTeam to last. A failed parse is logged and gives null.
     */
    MyTeamVO recoverMyTeamVO() {
        MyTeamVO myTeamVO = null;
        try {
            myTeamVO = new ObjectMapper().readValue(teamRepositoryDisk.recoverMyTeamVOCache(),
                    MyTeamVO.class);
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
        return myTeamVO;
    }

    boolean recoverMyTeamStatus() {
        return teamRepositoryDisk.recoverMyTeamStatus();
    }

    /**
     * Saves the team as it is, then shows the market screen without a team.
     */
    void sendEmptyTeamEvent(MyTeamVO myTeamVO) {
        saveMyTeam(myTeamVO);
        bus.getService().post(new ShowMarketOpenWithoutTeamEvent());
    }

    /**
     * Serializes the team to JSON and stores it as the cache. If serialization fails, the error is
     * logged and the previous cache stays.
     */
    void saveMyTeam(MyTeamVO myTeamVO) {
        try {
            teamRepositoryDisk.saveMyTeamVOCache(new ObjectMapper().writeValueAsString(myTeamVO));
        } catch (JsonProcessingException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Fills athleteVOList with one empty slot per place in the tactic whose scheme matches the
     * team's. Each slot takes its name and position id from the team position with the same
     * abbreviation. The result is sorted by position id and set as the team's athletes.
     */
    void setAthleteListAccordingTactics(List<TacticVO> tacticVOList,
                                        List<AthleteVO> athleteVOList, MyTeamVO myTeamVO,
                                        List<PositionVO> positionVOListMyTeam) {
        for (TacticVO tacticVO : tacticVOList) {
            if (tacticVO.getSchemeId() == myTeamVO.getTeamVO().getSchemeId()) {

                // Each position appears once per allowed place. Example: a tactic with 4 defenders
                // gives 4 defender entries, and so 4 defender slots below.
                List<PositionVO> positionVOListTactics = sortListPositionsByScheme(
                        duplicateListAccordingToPositionQuantity(tacticVO));
                for (int i = 0; i < positionVOListTactics.size(); i++) {
                    for (int j = 0; j < positionVOListMyTeam.size(); j++) {
                        if (positionVOListMyTeam.get(j).getAbbreviation()
                                .equals(positionVOListTactics.get(i).getAbbreviation())) {
                            // Every team position whose abbreviation matches adds a slot, so
                            // duplicate abbreviations in the team's list would multiply the slots.
                            athleteVOList
                                    .add(new AthleteVO(positionVOListMyTeam.get(j).getName(),
                                            positionVOListMyTeam.get(j).getPositionId()));
                        }
                    }
                }
                myTeamVO.setAthletesList(sortListAthleteVOByPositions(athleteVOList));

            }
        }
    }

    /**
     * Adds an athlete's price to the safe price: selling returns the money.
     */
    double updatedSafePrice(double safePrice, double priceAthlete) {
        return safePrice + priceAthlete;
    }

    /**
     * Marks a slot as sold by clearing its id and name. It writes the same object back at
     * position, so position must be valid for the list.
     */
    void clearLanroTro(AthleteVO athleteToBeCleared, List<AthleteVO> athleteVOList,
                                  int position) {
        athleteToBeCleared.setAthleteId(0);
        athleteToBeCleared.setName(null);
        athleteToBeCleared.setSold(true);
        athleteVOList.set(position, athleteToBeCleared);
    }

    /**
     * Repeats each tactic position as many times as its quantity; a quantity of zero or less adds
     * none.
     */
    List<PositionVO> duplicateListAccordingToPositionQuantity(TacticVO tacticVO) {
        List<PositionVO> duplicatedPositionList = new ArrayList<>();
        for (PositionVO positionVO : tacticVO.getPositionsTacticsVO().getPositionVOList()) {
            for (int i = 0; i < positionVO.getQuantity(); i++) {
                duplicatedPositionList.add(positionVO);
            }
        }

        return duplicatedPositionList;
    }

    /**
     * Replaces the FORMATO token in the picture URL with the fixed 220x220 size; null pictures are
     * left as they are.
     */
    void setPicturesFormat(AthleteVO athleteVO) {
        if (athleteVO.getPicture() != null) {
            athleteVO.setPicture(athleteVO.getPicture().replace("FORMATO", "220x220"));
        }
    }

    /**
     * The first parameter receives the heritage. Any exception in the loop is printed, and the
     * total summed until then is used.
     */
    private double calculateSafePriceValue(double safePrice, final List<AthleteVO> orderedMyTeamList) {
        double total = 0;
        try {
            for (AthleteVO athleteVO : orderedMyTeamList) {
                setPicturesFormat(athleteVO);

                double price = athleteVO.getPriceNum();
                total += price;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return safePrice - total;
    }

    /**
     * Sorts the list in place by ascending position id and returns the same list. The sort is
     * stable, so athletes with the same position id keep their order.
     */
    List<AthleteVO> sortList(List<AthleteVO> athleteVOMyTeamList) {
        Collections.sort(athleteVOMyTeamList, new Comparator<AthleteVO>() {
            @Override
            public int compare(AthleteVO athleteVOLeft, AthleteVO athleteVORight) {
                int athleteVOLeftPositionId = athleteVOLeft.getPositionId();
                int athleteVORightPositionId = athleteVORight.getPositionId();
                return athleteVOLeftPositionId < athleteVORightPositionId ? -1
                        : athleteVOLeftPositionId
                        > athleteVORightPositionId ? 1 : 0;
            }
        });
        return athleteVOMyTeamList;
    }

    List<AthleteVO> sortListAthleteVOByPositions(List<AthleteVO> athleteVOMyTeamList) {
        return sortList(athleteVOMyTeamList);
    }

    /**
     * Sorts in place by abbreviation. A null abbreviation on the left compares as equal, and the
     * same list is returned.
     */
    List<PositionVO> sortListPositionsByScheme(List<PositionVO> positionsVOList) {
        Collections.sort(positionsVOList, new Comparator<PositionVO>() {
            @Override
            public int compare(PositionVO positionVOLeft, PositionVO positionVORight) {
                return positionVOLeft.getAbbreviation() != null
                        ? positionVOLeft.getAbbreviation().compareTo(positionVORight.getAbbreviation())
                        : 0;
            }
        });
        return positionsVOList;
    }

    /**
     * Flags every athlete as sold. It sets position name and abbreviation from the matching
     * position id, only when both are non-empty. The same list is returned.
     */
    List<AthleteVO> setPositionOfMyTeam(List<AthleteVO> athleteVOMyTeamList,
                                        List<PositionVO> positionVOMyTeamList) {
        for (AthleteVO athleteVOTeam : athleteVOMyTeamList) {
            athleteVOTeam.setSold(true);
            for (PositionVO positionVO : positionVOMyTeamList) {
                if ((athleteVOTeam.getPositionId() == positionVO.getPositionId())) {
                    if (positionVO.getName() != null && !positionVO.getName().isEmpty() &&
                            positionVO.getAbbreviation() != null &&
                            !positionVO.getAbbreviation().isEmpty()) {
                        athleteVOTeam.setPositionName(positionVO.getName());
                        athleteVOTeam.setPositionAbbreviation(positionVO.getAbbreviation());
                    }
                }
            }
        }
        return athleteVOMyTeamList;
    }

    // 0: enabled, 1: disabled, 2: team already mounted
    @MarketOpenHeader.MountTeamMode int shouldEnableButtonMountTeam(List<AthleteVO> myTeamVO) {
        // Returns mode 2 when the saved status says the team is mounted. Otherwise it returns 0
        // only when the list is non-empty and every slot has a name, and 1 when any slot is empty
        // or the list is empty.
        boolean enableMountTeamButton;
        boolean myTeamStatus = recoverMyTeamStatus();
        if (!myTeamStatus) {
            enableMountTeamButton = false;

            for (int i = 0; i < myTeamVO.size(); i++) {
                if (myTeamVO.get(i).getName() == null) {
                    enableMountTeamButton = false;
                    break;
                } else {
                    enableMountTeamButton = true;
                }
            }
            return enableMountTeamButton ? 0 : 1;
        } else {
            return 2;
        }
    }

    /**
     * Enabled once at least two athletes have a name. Example: a team of 12 with 11 sold has 1
     * named athlete, so the result is false.
     */
    boolean shouldEnableButtonSellAllPlayers(MyTeamVO myTeamVO) {
        boolean enableSellAllButton = false;
        int countPlayerValid = 0;

        if (myTeamVO == null || myTeamVO.getAthletesList() == null) return false;

        for (AthleteVO athleteVO : myTeamVO.getAthletesList()) {
            if (athleteVO.getName() != null)
                countPlayerValid++;
        }
        if (countPlayerValid >= 2) {
            enableSellAllButton = true;
        }
        return enableSellAllButton;
    }

    /**
     * Scans from the first athlete. A candidate replaces the current pick when its points are not
     * lower, so on ties the later athlete wins. Comparisons are made only when both point values
     * are non-null. Returns null for an empty list.
     */
    private AthleteVO recoverHighestScorer(List<AthleteVO> athletesList) {
        AthleteVO athlete;
        if (athletesList.size() > 0) {
            athlete = athletesList.get(0);
            for (AthleteVO athleteElement : athletesList) {
                if (athlete.getPointsNum() != null && athleteElement.getPointsNum() != null &&
                        !(athlete.getPointsNum() > athleteElement.getPointsNum())) {
                    athlete = athleteElement;
                }
            }
        } else {
            athlete = null;
        }
        return athlete;
    }

    /**
     * Works like recoverHighestScorer with the comparison reversed: on ties, the later athlete
     * with the lowest points wins.
     */
    private AthleteVO recoverLowestScorer(List<AthleteVO> athletesList) {
        AthleteVO athlete;
        if (athletesList.size() > 0) {
            athlete = athletesList.get(0);
            for (AthleteVO athleteElement : athletesList) {
                if (athlete.getPointsNum() != null && athleteElement.getPointsNum() != null &&
                        !(athlete.getPointsNum() < athleteElement.getPointsNum())) {
                    athlete = athleteElement;
                }
            }
        } else {
            athlete = null;
        }
        return athlete;
    }

    /**
     * Parses the cached market status header. A parse failure is logged and gives null, which
     * callers report as a generic error.
     */
    private MarketStatusHeaderVO readMarketStatusHeader() {
        MarketStatusHeaderVO closedDate = null;

        try {
            closedDate = new ObjectMapper().readValue(marketRepositoryDisk.getStatusHeader(),
                    MarketStatusHeaderVO.class);
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
        return closedDate;
    }

}
