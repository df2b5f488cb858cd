/*
 * Forwards team, club, sponsor, tactic and line-up requests to the HTTP repository, and edits the
 * in-progress line-up kept in the shared elravex object as athletes are sold, bought or the tactic
 * changes. The @Subscribe handlers receive results on the repository bus once register() has run.
 * They update shared state such as the stored MyTeamVO and the partial line-up, then post the
 * result again on the service bus. The sell, buy and tactic-change methods, apart from
 * sellAthleteOnTactics, recompute a safe price and a team price from the stored team's heritage
 * and report both in the event they post. onRecoveredMyTeamEvent fills the partial line-up from
 * the recovered team. Until a list is present, the sell and buy methods post an empty or error
 * event instead of editing.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.common.Tracking;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.ClubVO;
import br.com.ralratro.cartolafc.model.entities.ClubsVO;
import br.com.ralratro.cartolafc.model.entities.EditorialVO;
import br.com.ralratro.cartolafc.model.entities.LeagueAthletesVO;
import br.com.ralratro.cartolafc.model.entities.LeagueTeamAthletesVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.MountedTeamVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.PositionVO;
import br.com.ralratro.cartolafc.model.entities.ScoredVO;
import br.com.ralratro.cartolafc.model.entities.SectionAthleteVO;
import br.com.ralratro.cartolafc.model.entities.SponsorsVO;
import br.com.ralratro.cartolafc.model.entities.SponsorshipsVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.AllAthletesSoldEvent;
import br.com.ralratro.cartolafc.model.event.AthleteSoldEvent;
import br.com.ralratro.cartolafc.model.event.BuyPlayerSuccessEvent;
import br.com.ralratro.cartolafc.model.event.BuyingAthleteErrorEvent;
import br.com.ralratro.cartolafc.model.event.CreatedTeamEvent;
import br.com.ralratro.cartolafc.model.event.RecoverAllClubsEmptyEvent;
import br.com.ralratro.cartolafc.model.event.RecoverAllClubsEvent;
import br.com.ralratro.cartolafc.model.event.RecoverAllSponsorsEmptyEvent;
import br.com.ralratro.cartolafc.model.event.RecoverCurrentSponsorsEvent;
import br.com.ralratro.cartolafc.model.event.RecoverLineUpEmpty;
import br.com.ralratro.cartolafc.model.event.RecoverSponsorsListEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredMyTeamEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredTacticsEvent;
import br.com.ralratro.cartolafc.model.event.SellPlayerSuccessEvent;
import br.com.ralratro.cartolafc.model.event.SellPlayerTacticsEvent;
import br.com.ralratro.cartolafc.model.event.SellingAthleteErrorEvent;
import br.com.ralratro.cartolafc.model.event.TacticInvalidEvent;
import br.com.ralratro.cartolafc.model.event.TacticValidEvent;
import br.com.ralratro.cartolafc.model.event.TacticsChangedEvent;
import br.com.ralratro.cartolafc.model.event.TeamMountedEvent;
import br.com.ralratro.cartolafc.model.event.TeamNameValidEvent;
import br.com.ralratro.cartolafc.model.event.UpdateSponsorsEvent;
import br.com.ralratro.cartolafc.model.event.UpdateTeamEvent;
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDisk;
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttp;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamServiceImpl extends BaseServiceImpl implements TeamService {

    /**
     * Used to store the current round and the MyTeamVO JSON when the market status is 2, and to
     * read that JSON back in recoverMyTeamVOCache.
     */
    @Bean
    TeamRepositoryDisk teamRepositoryDisk;

    /**
     * Supplies scoring, buy-enabling by price, the per-position counts used when changing tactics,
     * and position formatting.
     */
    @Bean
    AthleteService athleteService;

    @Bean
    SortService sortService;

    /**
     * Shared in-memory state that these methods read and write: the stored MyTeamVO, the market
     * status, the partial athlete list, and the partial captain and scheme ids.
     */
    @Bean
    Elravex elravex;

    /**
     * Target of every request method below; the handlers further down receive the matching result
     * events.
     */
    @Bean
    TeamRepositoryHttp teamRepositoryHttp;

    @Bean
    SettingsNotificationService settingsNotificationService;

    @Bean
    Tracking tracking;

    @Override
    public void register() {
        bus.getRepository().register(this);
    }

    @Override
    public void unregister() {
        bus.getRepository().unregister(this);
    }

    /**
     * This and the following request methods only delegate to teamRepositoryHttp, passing
     * pendingLastRequest through unchanged. None of them returns a result directly.
     */
    @Override
    public void createTeam(TeamVO team, int pendingLastRequest) {
        teamRepositoryHttp.createTeam(team, pendingLastRequest);
    }

    @Override
    public void updateTeam(TeamVO team, int pendingLastRequest) {
        teamRepositoryHttp.updateTeam(team, pendingLastRequest);
    }

    @Override
    public void updateSponsors(int sponsorArmId, int sponsorChestId, int pendingLastRequest) {
        // The arm id goes first and the chest id second, matching the SponsorsVO constructor.
        SponsorsVO sponsors = new SponsorsVO(sponsorArmId, sponsorChestId);
        teamRepositoryHttp.updateSponsors(sponsors, pendingLastRequest);
    }

    @Override
    public void recoverClubs(int pendingLastRequest) {
        teamRepositoryHttp.recoverClubs(pendingLastRequest);
    }

    @Override
    public void recoverSponsors(int pendingLastRequest) {
        teamRepositoryHttp.recoverSponsors(pendingLastRequest);
    }

    @Override
    public void recoverMyTeam(int pendingLastRequest) {
        teamRepositoryHttp.recoverMyTeam(pendingLastRequest);
    }

    @Override
    public void checkTeamNameExistence(String teamName, int pendingLastRequest) {
        teamRepositoryHttp.checkTeamNameExistence(teamName, pendingLastRequest);
    }

    @Override
    public void recoverTactics(int pendingLastRequest) {
        teamRepositoryHttp.recoverTactics(pendingLastRequest);
    }

    /**
     * The overloads differ only in what they pass on: matches and scored data, matches alone, or
     * nothing.
     */
    @Override
    public void recoverTactics(MatchesVO matchesVO, ScoredVO scoredVO, int pendingLastRequest) {
        teamRepositoryHttp.recoverTactics(matchesVO, scoredVO, pendingLastRequest);
    }

    @Override
    public void recoverTactics(MatchesVO matchesVO, int pendingLastRequest) {
        teamRepositoryHttp.recoverTactics(matchesVO, pendingLastRequest);
    }

    /**
     * Sets the team's scheme name from the first tactic whose scheme id equals the team's. For
     * scheme 3 and tactics with ids 1, 3 and 3, the first tactic with id 3 wins. With no match, or
     * with a null argument, the team is left unchanged.
     */
    @Override
    public void tacticsFormatter(List<TacticVO> tacticVOList, TeamVO teamVO) {
        if (tacticVOList != null && teamVO != null) {
            for (TacticVO tacticVO : tacticVOList) {
                if (teamVO.getSchemeId() == tacticVO.getSchemeId()) {
                    teamVO.setSchemeName(tacticVO.getName());
                    break;
                }
            }
        }
    }

    /**
     * Same lookup as the TeamVO overload, applied to the MyTeamVO's scheme id and name.
     */
    @Override
    public void tacticsFormatter(List<TacticVO> tacticVOList, MyTeamVO myTeamVO) {
        if (tacticVOList != null && myTeamVO != null) {
            for (TacticVO tacticVO : tacticVOList) {
                if (myTeamVO.getSchemeId() == tacticVO.getSchemeId()) {
                    myTeamVO.setSchemeName(tacticVO.getName());
                    break;
                }
            }
        }
    }

    /**
     * Computes a league team's partial score. It looks up the team's athlete ids in the league
     * map, finds each id in completeAtheleteList and sums athleteService's formatted points for
     * athletes whose scored points are not null. It also counts those athletes. Example: ids [10,
     * 20], where athlete 10 has points and 20 has null, gives the formatted points of 10 and a
     * count of 1. Both results stay null when nothing scores, so null rather than 0 marks an
     * unscored team.
     */
    @Override
    public void formatTeamPartial(final TeamVO teamVO, final List<AthleteVO> completeAtheleteList, final LeagueTeamAthletesVO alleRelAthleteVOList, final boolean captainBonus) {
        // If any input or the map is null, the team keeps whatever partial and count it had
        // before. An empty map or a missing team entry still reaches the setters below with both
        // values null.
        if (teamVO != null && completeAtheleteList != null && alleRelAthleteVOList != null && alleRelAthleteVOList.getLeagueAthleteMap() != null) {
            Double teamPartial = null;
            Integer scoredAthletes = null;
            Map<String, LeagueAthletesVO> leagueAthleteMap = alleRelAthleteVOList.getLeagueAthleteMap();
            if (leagueAthleteMap != null && !alleRelAthleteVOList.getLeagueAthleteMap().isEmpty()) {
                int teamId = teamVO.getTeamId();
                // Map keys are the team id as text, so team 42 is looked up under "42".
                LeagueAthletesVO leagueAthletesVO = alleRelAthleteVOList.getLeagueAthleteMap().get(String.valueOf(teamId));
                if (leagueAthletesVO != null && leagueAthletesVO.getAthleteListId() != null) {
                    List<Integer> leagueAthleteList = leagueAthletesVO.getAthleteListId();
                    if (leagueAthleteList != null) {
                        for (Integer athleteId : leagueAthleteList) {
                            for (AthleteVO athleteVO : completeAtheleteList) {
                                // Runs for every athlete visited during the scan, before the id
                                // check. A position-6 athlete with exactly 0.0 points gets null
                                // points in the shared complete list, so it is neither summed nor
                                // counted, now or in later calls.
                                if (athleteVO.getPositionId() == 6 && athleteVO.getPointsNumScored() != null && athleteVO.getPointsNumScored() == 0.0) {
                                    athleteVO.setPointsNumScored(null);
                                }
                                // The break stops the scan at the first match with points, so each
                                // league id adds at most one athlete's points and one to the
                                // count.
                                if (athleteId == athleteVO.getAthleteId() && athleteVO.getPointsNumScored() != null) {
                                    double athletePoints = teamPartial != null ? teamPartial : 0;
                                    // The league entry's captain id and the captainBonus flag are
                                    // passed along, so any captain adjustment happens inside
                                    // formatAthleteScoredPoints.
                                    teamPartial = athletePoints + athleteService.formatAthleteScoredPoints(athleteVO, leagueAthletesVO.getCaptainId(), captainBonus);
                                    scoredAthletes = scoredAthletes != null ? scoredAthletes + 1 : 1;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // Written even when no athlete scored, which overwrites any earlier partial with null.
            teamVO.setTeamPartial(teamPartial);
            teamVO.setScoredAthletes(scoredAthletes);
        }
    }

    /**
     * Applies formatTeamPartial to each team with the same athlete list and league data.
     * teamVOList must not be null, or the for-each throws.
     */
    @Override
    public void formatTeamListPartial(final List<TeamVO> teamVOList, final List<AthleteVO> completeAthleteList, LeagueTeamAthletesVO alleRelScoredVO, boolean captainBonus) {
        for (TeamVO teamVO : teamVOList) {
            formatTeamPartial(teamVO, completeAthleteList, alleRelScoredVO, captainBonus);
        }
    }

    /**
     * Heritage minus safe price, rounded to two decimals. Since the safe price is heritage minus
     * the counted athlete prices, this comes out as their rounded sum. Example: heritage 100.00
     * and prices 30.50 and 20.25 give a safe price of 49.25 and a team price of 50.75.
     */
    @Override
    public double calculateTeamPrice(double heritage, double safePrice) {
        return round(heritage - safePrice);
    }

    /**
     * Sums priceNum of every entry whose type is not 4040 and subtracts that sum from the
     * heritage, rounding to two decimals. A null list sums to 0, so the result is the rounded
     * heritage.
     */
    @Override
    public double calculateSafePriceValue(double myTeamHeritage, List<AthleteVO> partialAthleteList) {
        double salePrice = 0.0;
        if (partialAthleteList != null) {
            for (AthleteVO athleteVO : partialAthleteList) {
                if (athleteVO.getType() != 4040) {
                    double price = athleteVO.getPriceNum();
                    salePrice += price;
                }
            }
        }
        return round(myTeamHeritage - salePrice);
    }

    /**
     * Builds type-4040 entries for the first tactic with the requested scheme id, in position
     * order 1 to 6 (goalkeeper, lateral, defender, midfielder, forward, coach). Example: counts 1,
     * 2, 2, 3, 3, 1 give 12 entries. With no matching scheme the list is empty; tacticVOList must
     * not be null.
     */
    @Override
    public List<AthleteVO> builderAthleteListEmptyByScheme(int schemeId, List<TacticVO> tacticVOList) {
        List<AthleteVO> athleteVOList = new ArrayList<>();
        for (TacticVO tacticVO : tacticVOList) {
            if (tacticVO.getSchemeId() == schemeId) {
                PositionVO positionVO = tacticVO.getPositionVO();
                for (int i = 0; i < positionVO.getGoalKeeper(); i++) {
                    athleteVOList.add(new AthleteVO(1, 4040));
                }
                for (int i = 0; i < positionVO.getLateral(); i++) {
                    athleteVOList.add(new AthleteVO(2, 4040));
                }
                for (int i = 0; i < positionVO.getDefender(); i++) {
                    athleteVOList.add(new AthleteVO(3, 4040));
                }
                for (int i = 0; i < positionVO.getMidFielder(); i++) {
                    athleteVOList.add(new AthleteVO(4, 4040));
                }
                for (int i = 0; i < positionVO.getForward(); i++) {
                    athleteVOList.add(new AthleteVO(5, 4040));
                }
                for (int i = 0; i < positionVO.getCoach(); i++) {
                    athleteVOList.add(new AthleteVO(6, 4040));
                }
                break;
            }
        }
        return athleteVOList;
    }

    /**
     * Marks the first partial-list athlete with this id as sold with type 4040, which removes its
     * price from the safe-price sum. If that athlete is the partial captain, the captain is
     * cleared. The event is posted with recomputed prices even when no athlete matched; with no
     * stored MyTeamVO both prices are 0.0.
     */
    @Override
    public void sellAthlete(int athleteId) {
        List<AthleteVO> partialAthleteList = elravex.getPartialAthleteList();
        if (partialAthleteList != null) {
            for (AthleteVO athleteVO : partialAthleteList) {
                if (athleteVO.getAthleteId() == athleteId) {
                    athleteVO.setSold(true);
                    athleteVO.setType(4040);
                    // The null check comes first because comparing the captain id with an int
                    // unboxes it, which would throw on null.
                    if (elravex.getPartialCaptainId() != null && elravex.getPartialCaptainId() == athleteId) {
                        elravex.setPartialCaptainId(null);
                    }
                    break;
                }
            }
            double safePrice = 0.0, teamPrice = 0.0;
            MyTeamVO myTeamVO = elravex.getMyTeamVO();
            if (myTeamVO != null) {
                safePrice = calculateSafePriceValue(myTeamVO.getHeritage(), partialAthleteList);
                teamPrice = calculateTeamPrice(myTeamVO.getHeritage(), safePrice);
            }
            bus.getService().post(new AthleteSoldEvent(partialAthleteList, safePrice, teamPrice));
        } else {
            bus.getService().post(new RecoverLineUpEmpty());
        }
    }

    /**
     * Sets type 4040 on every entry without touching the sold flag, unlike sellAthlete. Every
     * price then drops out of the sum, so the safe price equals the rounded heritage and the team
     * price is 0.0. Example: heritage 120.50 gives 120.50 and 0.0. The captain is cleared whatever
     * it was.
     */
    @Override
    public void sellAllAthletes() {
        final List<AthleteVO> partialAthleteList = elravex.getPartialAthleteList();
        if (partialAthleteList != null) {
            for (AthleteVO athleteVO : partialAthleteList) {
                athleteVO.setType(4040);
            }
            double safePrice = 0.0, teamPrice = 0.0;
            MyTeamVO myTeamVO = elravex.getMyTeamVO();
            if (myTeamVO != null) {
                safePrice = calculateSafePriceValue(myTeamVO.getHeritage(), partialAthleteList);
                teamPrice = calculateTeamPrice(myTeamVO.getHeritage(), safePrice);
            }
            elravex.setPartialCaptainId(null);
            bus.getService().post(new AllAthletesSoldEvent(partialAthleteList, safePrice, teamPrice));
        } else {
            bus.getService().post(new RecoverLineUpEmpty());
        }
    }

    /**
     * Sells the athlete at idxAthlete of the section at idxTactics. Each partial-list entry with
     * that athlete's id is replaced by a new type-4040 entry of the same position, and the athlete
     * is removed from the section, whose amount to be sold drops by one. Both indices must be
     * valid, since the section lookup happens before any check. Example: a section with 2 to sell
     * and 3 athletes keeps 1 to sell and 2 athletes after one call, and is removed after the
     * second.
     */
    @Override
    public void sellAthleteOnTactics(final List<SectionAthleteVO> listSectionAthleteVO, final int idxAthlete, final int idxTactics, int totalAthleteListCount) {
        final List<AthleteVO> partialAthleteList = elravex.getPartialAthleteList();

        SectionAthleteVO sectionAthleteVO = listSectionAthleteVO.get(idxTactics);
        List<AthleteVO> athleteVOList = sectionAthleteVO.getAthleteVOList();
        if (partialAthleteList != null && sectionAthleteVO.getAmountToBeSold() > 0) {
            for (int i = 0; i < partialAthleteList.size(); i++) {
                AthleteVO athleteVO = partialAthleteList.get(i);
                AthleteVO athleteVOTactics = athleteVOList.get(idxAthlete);
                if (athleteVOTactics.getAthleteId() == athleteVO.getAthleteId()) {
                    // A new object replaces the entry, so the section's own AthleteVO is not
                    // modified. There is no break, so every matching entry is replaced.
                    partialAthleteList.set(i, new AthleteVO(athleteVO.getPositionId(), 4040));
                    // when sell the athlete, verify if he is captain
                    if (elravex.getPartialCaptainId() != null && elravex.getPartialCaptainId() == athleteVOTactics.getAthleteId()) {
                        elravex.setPartialCaptainId(null);
                    }
                }
            }
            // removing athlete from list
            athleteVOList.remove(idxAthlete);
            // The parameter is a local copy; the caller sees the decremented count only through
            // the posted event.
            totalAthleteListCount = totalAthleteListCount - 1;

            sectionAthleteVO.setAmountToBeSold(sectionAthleteVO.getAmountToBeSold() - 1);
        }

        // Checked even when no sale happened, so a section that already needs no sales or has no
        // athletes is dropped on any call.
        if (sectionAthleteVO.getAmountToBeSold() == 0 || athleteVOList.size() == 0) {
            listSectionAthleteVO.remove(idxTactics);
        }

        bus.getService().post(new SellPlayerTacticsEvent(listSectionAthleteVO, totalAthleteListCount));
    }

    /**
     * athleteId is used as an index into athleteVOList, not compared with athlete ids.
     * pendingReplacement is a queue of partial-list slots freed by sellAthleteOnMarket. The bought
     * athlete fills the head slot and is recorded in replacedAthletes under that slot. Prices are
     * then recomputed, and athleteService enables or disables market athletes against the new safe
     * price.
     */
    @Override
    public void buyAthleteOnMarket(final List<AthleteVO> athleteVOList, int athleteId, final ArrayList<Integer> pendingReplacement, final HashMap<Object, Object> replacedAthletes) {
        MyTeamVO myTeamVO = elravex.getMyTeamVO();
        // An out-of-range index throws here, before the null check; that check only catches a null
        // entry.
        final AthleteVO buyingAthleteVO = athleteVOList.get(athleteId);
        List<AthleteVO> partialAthleteList = elravex.getPartialAthleteList();
        if (myTeamVO == null || buyingAthleteVO == null || partialAthleteList == null) {
            bus.getService().post(new BuyingAthleteErrorEvent());
            return;
        }

        if (pendingReplacement.size() > 0) {
            // the first pending slot of the line-up receives the bought athlete
            Integer slot = pendingReplacement.get(0);
            // A negative head slot is still consumed but places nothing.
            if (slot >= 0) {
                partialAthleteList.set(slot, buyingAthleteVO);
                replacedAthletes.put(slot, buyingAthleteVO);
            }
            pendingReplacement.remove(0);
        }
        double safePrice = calculateSafePriceValue(myTeamVO.getHeritage(), partialAthleteList);
        athleteService.enableToBuyByPrice(athleteVOList, safePrice);
        // Example: a queue of [3, 7] becomes [7] after this buy, so justOnce is false; the next
        // buy empties it and justOnce becomes true.
        boolean justOnce = pendingReplacement.size() <= 0;
        bus.getService().post(new BuyPlayerSuccessEvent(athleteVOList, getRemainingPositions(buyingAthleteVO.getPositionId(),
                pendingReplacement.size()), calculateTeamPrice(myTeamVO.getHeritage(), safePrice), safePrice, athleteId, justOnce));
    }

    /**
     * athleteId is again an index into athleteVOList. Selling clears the partial captain if it
     * matches. It drops the first replacedAthletes record holding the same athlete, which undoes
     * the bookkeeping of a buy from this session. The athlete's partial-list slot becomes a
     * type-4040 entry keeping the position and position name. If the athlete isn't in the line-up,
     * the queue is unchanged but success is still posted.
     */
    @Override
    public void sellAthleteOnMarket(final List<AthleteVO> athleteVOList, int athleteId, final ArrayList<Integer> pendingReplacement, HashMap<Object, Object> replacedAthletes) {
        MyTeamVO myTeamVO = elravex.getMyTeamVO();
        List<AthleteVO> partialAthleteList = elravex.getPartialAthleteList();
        if (myTeamVO == null || partialAthleteList == null) {
            bus.getService().post(new SellingAthleteErrorEvent());
            return;
        }
        AthleteVO sellingAthleteVO = athleteVOList.get(athleteId);
        if (elravex.getPartialCaptainId() != null && elravex.getPartialCaptainId() == sellingAthleteVO.getAthleteId()) {
            elravex.setPartialCaptainId(null);
        }
        for (Map.Entry<Object, Object> pairs : replacedAthletes.entrySet()) {
            AthleteVO replacingAthleteVO = (AthleteVO) pairs.getValue();
            if (sellingAthleteVO.getAthleteId() == replacingAthleteVO.getAthleteId()) {
                // Removing during entrySet iteration is only safe because the break ends the
                // iteration immediately afterwards; continuing would risk
                // ConcurrentModificationException.
                replacedAthletes.remove(pairs.getKey());
                break;
            }
        }

        int idxAthlete = recoverAthleteIndex(partialAthleteList, sellingAthleteVO.getAthleteId());
        if (idxAthlete >= 0) {
            // Pushing to the front pairs with buyAthleteOnMarket reading index 0, so the most
            // recently freed slot is refilled first. Example: selling slots 4 then 9 gives [9, 4],
            // and the next buy fills slot 9.
            pendingReplacement.add(0, idxAthlete);
            AthleteVO currentAthleteVO = partialAthleteList.get(idxAthlete);
            // The slot is replaced only when position and id both match the entry found there.
            if (sellingAthleteVO.getPositionId() == currentAthleteVO.getPositionId() && sellingAthleteVO.getAthleteId() == currentAthleteVO.getAthleteId()) {
                partialAthleteList.set(idxAthlete, new AthleteVO(sellingAthleteVO.getPositionId(), sellingAthleteVO.getPositionName(), 4040));
            }
        }
        double safePrice = calculateSafePriceValue(myTeamVO.getHeritage(), partialAthleteList);
        athleteService.enableToBuyByPrice(athleteVOList, safePrice);
        bus.getService().post(new SellPlayerSuccessEvent(athleteVOList, safePrice, calculateTeamPrice(myTeamVO.getHeritage(), safePrice), athleteId));
    }

    /**
     * Counts the athletes not of type 4040 per position and asks athleteService how many must be
     * sold for each position to fit the new tactic. The tactic is valid only when all six counts
     * are zero. It changes no state. Note the invalid event takes the counts in the order
     * goalkeeper, lateral, forward, midfielder, defender, coach, not the extraction order.
     */
    @Override
    public void validateChangeTactics(final TacticVO tacticVO, final List<AthleteVO> athleteVOList) {
        List<AthleteVO> tmpAthleteVOListGoalKeeper = extractNotSoldByPosition(athleteVOList, 1),
                tmpAthleteVOListLaterals = extractNotSoldByPosition(athleteVOList, 2),
                tmpAthleteVOListForward = extractNotSoldByPosition(athleteVOList, 5),
                tmpAthleteVOListMidFielder = extractNotSoldByPosition(athleteVOList, 4),
                tmpAthleteVOListDefender = extractNotSoldByPosition(athleteVOList, 3),
                tmpAthleteVOListCoach = extractNotSoldByPosition(athleteVOList, 6);

        PositionVO newPositionVO = tacticVO.getPositionVO();

        int qty = athleteService.calculateTotalAthletesToBeSold(newPositionVO.getGoalKeeper(), tmpAthleteVOListGoalKeeper.size());
        int qtyLateral = athleteService.calculateTotalAthletesToBeSold(newPositionVO.getLateral(), tmpAthleteVOListLaterals.size());
        int qtyForward = athleteService.calculateTotalAthletesToBeSold(newPositionVO.getForward(), tmpAthleteVOListForward.size());
        int qtyMidFielder = athleteService.calculateTotalAthletesToBeSold(newPositionVO.getMidFielder(), tmpAthleteVOListMidFielder.size());
        int qtyDefender = athleteService.calculateTotalAthletesToBeSold(newPositionVO.getDefender(), tmpAthleteVOListDefender.size());
        int qtyCoach = athleteService.calculateTotalAthletesToBeSold(newPositionVO.getCoach(), tmpAthleteVOListCoach.size());

        if (qty + qtyLateral + qtyForward + qtyMidFielder + qtyDefender + qtyCoach == 0) {
            bus.getService().post(new TacticValidEvent(tacticVO, athleteVOList));
        } else {
            bus.getService().post(new TacticInvalidEvent(qty, qtyLateral, qtyForward, qtyMidFielder, qtyDefender, qtyCoach));
        }
    }

    /**
     * Rebuilds the partial line-up for a new tactic from the athletes not of type 4040. For each
     * position, a negative left-over count adds that many type-4040 entries and a positive count
     * drops that many kept athletes from the front of that position's list. Example: -2 adds two
     * entries and 1 drops the first kept athlete. The result becomes the partial list and scheme
     * id, and prices are recomputed from it. Entries of type 4040 from the old list are not
     * carried over.
     */
    @Override
    public void changeTactics(TacticVO tacticVO, final List<AthleteVO> athleteVOList) {
        List<AthleteVO> tmpAthleteVOListGoalKeeper = extractNotSoldByPosition(athleteVOList, 1),
                tmpAthleteVOListLaterals = extractNotSoldByPosition(athleteVOList, 2),
                tmpAthleteVOListForward = extractNotSoldByPosition(athleteVOList, 5),
                tmpAthleteVOListMidFielder = extractNotSoldByPosition(athleteVOList, 4),
                tmpAthleteVOListDefender = extractNotSoldByPosition(athleteVOList, 3),
                tmpAthleteVOListCoach = extractNotSoldByPosition(athleteVOList, 6);

        PositionVO newPositionVO = tacticVO.getPositionVO();

        int qty = athleteService.calculateTotalLeftAthletes(newPositionVO.getGoalKeeper(), tmpAthleteVOListGoalKeeper.size());
        int qtyLateral = athleteService.calculateTotalLeftAthletes(newPositionVO.getLateral(), tmpAthleteVOListLaterals.size());
        int qtyForward = athleteService.calculateTotalLeftAthletes(newPositionVO.getForward(), tmpAthleteVOListForward.size());
        int qtyMidFielder = athleteService.calculateTotalLeftAthletes(newPositionVO.getMidFielder(), tmpAthleteVOListMidFielder.size());
        int qtyDefender = athleteService.calculateTotalLeftAthletes(newPositionVO.getDefender(), tmpAthleteVOListDefender.size());
        int qtyCoach = athleteService.calculateTotalLeftAthletes(newPositionVO.getCoach(), tmpAthleteVOListCoach.size());

        // formatting new scheme
        ArrayList<AthleteVO> newTacticAthleteVOList = new ArrayList<>();
        // formatNewTacticScheme runs before joinAthletes so that surplus kept athletes are removed
        // from the temporary lists before those lists are merged in.
        formatNewTacticScheme(qty, 1, newTacticAthleteVOList, tmpAthleteVOListGoalKeeper);
        formatNewTacticScheme(qtyForward, 5, newTacticAthleteVOList, tmpAthleteVOListForward);
        formatNewTacticScheme(qtyLateral, 2, newTacticAthleteVOList, tmpAthleteVOListLaterals);
        formatNewTacticScheme(qtyMidFielder, 4, newTacticAthleteVOList, tmpAthleteVOListMidFielder);
        formatNewTacticScheme(qtyDefender, 3, newTacticAthleteVOList, tmpAthleteVOListDefender);
        formatNewTacticScheme(qtyCoach, 6, newTacticAthleteVOList, tmpAthleteVOListCoach);

        joinAthletes(newTacticAthleteVOList, tmpAthleteVOListGoalKeeper, tmpAthleteVOListForward, tmpAthleteVOListLaterals,
                tmpAthleteVOListMidFielder, tmpAthleteVOListDefender, tmpAthleteVOListCoach);

        // Sorting is needed because joinAthletes prepends the lists in reverse order, and the new
        // type-4040 entries sit after them.
        sortService.sortAthletesByPosition(newTacticAthleteVOList);

        MyTeamVO myTeamVO = elravex.getMyTeamVO();
        // Position formatting is skipped when no MyTeamVO or position list is stored, but the
        // line-up is still saved and priced.
        if (myTeamVO != null && myTeamVO.getPositionsVO() != null && myTeamVO.getPositionsVO().getPositionVOList() != null) {
            athleteService.formatListPosition(newTacticAthleteVOList, myTeamVO.getPositionsVO().getPositionVOList());
        }

        elravex.setPartialAthleteList(newTacticAthleteVOList);
        elravex.setPartialSchemeId(tacticVO.getSchemeId());

        double teamPrice = 0.0, safePrice = 0;
        if (myTeamVO != null) {
            safePrice = calculateSafePriceValue(myTeamVO.getHeritage(), newTacticAthleteVOList);
            teamPrice = calculateTeamPrice(myTeamVO.getHeritage(), safePrice);
        }
        bus.getService().post(new TacticsChangedEvent(newTacticAthleteVOList, safePrice, teamPrice));
    }

    /**
     * Appends each extra list to teamVOList in argument order, modifying teamVOList itself.
     */
    @Override
    @SafeVarargs
    public final void joinTeams(List<TeamVO> teamVOList, List<TeamVO>... teamVOListExtra) {
        for (List<TeamVO> teamVOListTmp : teamVOListExtra) {
            teamVOList.addAll(teamVOListTmp);
        }
    }

    /**
     * Each extra list is inserted at index 0, so the last argument ends up first. Joining A then B
     * into X gives B, A, X.
     */
    @Override
    @SafeVarargs
    public final void joinAthletes(List<AthleteVO> athleteVOList, List<AthleteVO>... athleteVOListExtra) {
        for (List<AthleteVO> athleteVOListTmp : athleteVOListExtra) {
            athleteVOList.addAll(0, athleteVOListTmp);
        }
    }

    /**
     * Returns a new list holding the same AthleteVO references for the given position, skipping
     * type 4040. A null input gives an empty list. Removals from the result do not change the
     * input list.
     */
    @Override
    public List<AthleteVO> extractNotSoldByPosition(List<AthleteVO> athleteVOList, int position) {
        List<AthleteVO> goalkeepers = new ArrayList<>();
        if (athleteVOList != null) {
            for (AthleteVO athleteVO : athleteVOList) {
                if (athleteVO.getPositionId() == position && athleteVO.getType() != 4040) {
                    goalkeepers.add(athleteVO);
                }
            }
        }
        return goalkeepers;
    }

    /**
     * Sends the partial line-up's ids in list order, every entry contributing its id, together
     * with the partial scheme id and captain id, which may be null. A null line-up sends an empty
     * id list.
     */
    @Override
    public void mountTeam(int pendingLastRequest) {
        List<AthleteVO> athleteVOList = elravex.getPartialAthleteList();
        List<Integer> athleteList = new ArrayList<>();
        if (athleteVOList != null) {
            for (int i = 0; i < athleteVOList.size(); i++) {
                AthleteVO athleteVO = athleteVOList.get(i);
                athleteList.add(athleteVO.getAthleteId());
            }
        }
        MountedTeamVO mountedTeamVO = new MountedTeamVO(athleteList, elravex.getPartialSchemeId(), elravex.getPartialCaptainId());
        teamRepositoryHttp.mountTeam(mountedTeamVO, pendingLastRequest);
    }

    /**
     * Stores the recovered team and records the pro or free dimension. The partial line-up,
     * captain and scheme are replaced from the recovered team only when no line-up exists, it is
     * empty, the market status is 2, or isTeamNotSaved() is false. Otherwise unsaved edits are
     * kept. The event is re-posted on the service bus in every case, including a null team.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoveredMyTeamEvent(RecoveredMyTeamEvent event) {
        MyTeamVO myTeamVO = event.getMyTeamVO();
        if (myTeamVO != null && myTeamVO.getTeamVO() != null) {
            boolean pro = myTeamVO.getTeamVO().isPro();
            MarketStatusVO marketStatusVO = elravex.getMarketStatusVO();
            // True only when a status is stored and equals 2; a missing status counts as false.
            boolean statusClosed = (marketStatusVO != null && marketStatusVO.getMarketStatus() == 2);
            elravex.setMyTeamVO(event.getMyTeamVO());
            tracking.addDimension("isPro", pro ? "pro" : "free");
            //se não existir escalação, verificar status da rodada.
            if (elravex.getPartialAthleteList() == null
                    || elravex.getPartialAthleteList().isEmpty()
                    || statusClosed
                    || !elravex.isTeamNotSaved()) {
                // The recovered athletes pass through athleteService.copyAthletes before becoming
                // the partial list that the sell and buy methods edit in place.
                elravex.setPartialAthleteList(athleteService.copyAthletes(myTeamVO.getAthletesList()));
                elravex.setPartialCaptainId(myTeamVO.getCaptainId());
                // set schemeId initially.
                TeamVO teamVO = myTeamVO.getTeamVO();
                if (teamVO != null) {
                    elravex.setPartialSchemeId(teamVO.getSchemeId());
                }
                if (statusClosed) {
                    // The round is saved before serialization, so a serialization failure leaves
                    // the round stored without a cached team; the failure is only printed.
                    teamRepositoryDisk.saveLastRoundCached(marketStatusVO.getCurrentRound());
                    try {
                        teamRepositoryDisk.saveMyTeamVOCache(OBJECT_MAPPER.writeValueAsString(event.getMyTeamVO()));
                    } catch (JsonProcessingException e) {
                        e.printStackTrace();
                    }
                }
            }
            settingsNotificationService.updateTagsUser(pro ? "pro" : "free");
        }
        bus.getService().post(event);
    }

    /**
     * After a mount, writes the partial captain and a clone-per-element copy of the partial
     * line-up back into the stored team. This happens only when a team, a line-up and a captain
     * are all present; without a captain the stored team is left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamMountedEvent(TeamMountedEvent event) {
        MyTeamVO myTeamVO = elravex.getMyTeamVO();
        if (myTeamVO != null && elravex.getPartialAthleteList() != null && elravex.getPartialCaptainId() != null) {
            myTeamVO.setCaptainId(elravex.getPartialCaptainId());
            myTeamVO.setAthletesList(copyAthleteList(elravex.getPartialAthleteList()));
        }
        bus.getService().post(event);
    }

    /**
     * Sorts the clubs and then inserts a ClubVO(1432) at index 0, after sorting so that it stays
     * first. It sets the stored team's club name and posts the prepared list. A null or empty list
     * yields the empty event instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoverAllClubsEvent(RecoverAllClubsEvent event) {
        ClubsVO clubsVO = event.getClubsVO();
        if (clubsVO != null && clubsVO.getClubVOList() != null && !clubsVO.getClubVOList().isEmpty()) {
            List<ClubVO> clubVOList = clubsVO.getClubVOList();
            sortService.sortClub(clubVOList);
            ClubVO clubVO = new ClubVO(1432);
            clubVOList.add(0, clubVO);
            setupTeamClubName(clubVOList);
            bus.getService().post(new RecoverAllClubsEvent(clubVOList));
        } else {
            bus.getService().post(new RecoverAllClubsEmptyEvent());
        }
    }

    /**
     * For origin 10120, posts two separately cloned copies of the sponsor list, so editing one
     * does not affect the other. For any other origin, it looks up the stored team's arm and chest
     * sponsors. Every path that posts no other event, including a missing team, ends with the
     * empty event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoverAllSponsorEvent(RecoverSponsorsListEvent event) {
        SponsorshipsVO sponsorshipsVO = event.getSponsorshipsVO();
        int intent = event.getOrigin();
        if (sponsorshipsVO != null && sponsorshipsVO.getEditorialVOList() != null && !sponsorshipsVO.getEditorialVOList().isEmpty()) {
            List<EditorialVO> editorialVOList = sponsorshipsVO.getEditorialVOList();
            if (intent == 10120) {
                List<EditorialVO> marketList = cloneEditorialList(editorialVOList);
                List<EditorialVO> sponsorsList = cloneEditorialList(editorialVOList);
                bus.getService().post(new RecoverSponsorsListEvent(marketList, sponsorsList));
            } else {
                if (elravex.getMyTeamVO() != null && elravex.getMyTeamVO().getTeamVO() != null) {
                    TeamVO teamVO = elravex.getMyTeamVO().getTeamVO();
                    // recoverSponsorById never returns null; an unknown id gives a new empty
                    // EditorialVO.
                    EditorialVO leftSponsor = recoverSponsorById(teamVO.getSponsorArmId(), editorialVOList);
                    EditorialVO rightSponsor = recoverSponsorById(teamVO.getSponsorChestId(), editorialVOList);
                    bus.getService().post(new RecoverCurrentSponsorsEvent(leftSponsor, rightSponsor));
                    return;
                }
            }
        }
        bus.getService().post(new RecoverAllSponsorsEmptyEvent());
    }

    /**
     * This and the next handler only re-post the event from the repository bus on the service bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoveredTacticsEvent(RecoveredTacticsEvent event) {
        bus.getService().post(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamNameValidEvent(TeamNameValidEvent event) {
        bus.getService().post(event);
    }

    /**
     * Replaces the stored team's TeamVO with the updated one; with no stored MyTeamVO the event is
     * only re-posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTeamEvent(UpdateTeamEvent event) {
        MyTeamVO myTeamVO = elravex.getMyTeamVO();
        if (myTeamVO != null) {
            myTeamVO.setTeamVO(event.getTeamVO());
        }
        bus.getService().post(event);
    }

    /**
     * The new sponsor ids are written into the stored TeamVO, which is then attached to the event.
     * Without a stored team, the event is posted with no TeamVO set by this method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSponsorsEvent(UpdateSponsorsEvent event) {
        MyTeamVO myTeamVO = elravex.getMyTeamVO();
        if (myTeamVO != null && myTeamVO.getTeamVO() != null) {
            TeamVO teamVO = myTeamVO.getTeamVO();
            teamVO.setSponsorArmId(event.getSponsorArmId());
            teamVO.setSponsorChestId(event.getSponsorChestId());
            event.setTeamVO(teamVO);
        }
        bus.getService().post(event);
    }

    /**
     * Same handling as onUpdateTeamEvent: the created TeamVO replaces the stored one when a
     * MyTeamVO exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreatedTeamEvent(CreatedTeamEvent event) {
        MyTeamVO myTeamVO = elravex.getMyTeamVO();
        if (myTeamVO != null) {
            myTeamVO.setTeamVO(event.getTeamVO());
        }
        bus.getService().post(event);
    }

    /**
     * Every club whose id equals the team's club id sets the name, with no break, so with
     * duplicate ids the last one wins.
     */
    private void setupTeamClubName(List<ClubVO> clubVOList) {
        MyTeamVO myTeamVO = elravex.getMyTeamVO();
        if (myTeamVO != null) {
            TeamVO teamVO = myTeamVO.getTeamVO();
            for (ClubVO clubVO : clubVOList) {
                if (teamVO.getClubId() == clubVO.getId()) {
                    teamVO.setClubName(clubVO.getName());
                }
            }
        }
    }

    /**
     * Builds a new list holding clone() of each athlete, so later edits to the partial line-up's
     * list do not change the stored team's list.
     */
    private List<AthleteVO> copyAthleteList(List<AthleteVO> athleteVOList) {
        List<AthleteVO> athleteClonedList = new ArrayList<>();
        for (AthleteVO athleteVO : athleteVOList) {
            AthleteVO newAthleteVO = athleteVO.clone();
            athleteClonedList.add(newAthleteVO);
        }
        return athleteClonedList;
    }

    /**
     * Reads the cached MyTeamVO JSON from disk and parses it with Jackson. An empty string or a
     * parse failure gives null, the failure being printed only.
     */
    private MyTeamVO recoverMyTeamVOCache() {
        String jsn = teamRepositoryDisk.recoverMyTeamVOCache();
        if (!jsn.isEmpty()) {
            try {
                return OBJECT_MAPPER.readValue(jsn, MyTeamVO.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Builds a message from a singular or plural prefix, the count and the position name. The
     * plural form is used only above 1, so 0 and 1 both use the singular. Example: position 4 with
     * count 2 gives the plural prefix, " 2 " and the plural midfielder name. Positions other than
     * 2 to 5 give null.
     */
    @Deprecated
    private String getRemainingPositions(int positionId, int qtyPlayersToGo) {
        String positions = null;
        switch (positionId) {
            case 2:
                if (qtyPlayersToGo > 1) {
                    positions = ElravexApplication_.getInstance().getString(R.string.toast_remaining_positions_message_plural) + " " + qtyPlayersToGo + " " + ElravexApplication_.getInstance().getString(R.string.dialog_scheme_lateral_plural);
                } else {
                    positions = ElravexApplication_.getInstance().getString(R.string.toast_remaining_positions_message_singular) + " " + qtyPlayersToGo + " " + ElravexApplication_.getInstance().getString(R.string.dialog_scheme_lateral_singular);
                }
                break;
            case 3:
                if (qtyPlayersToGo > 1) {
                    positions = ElravexApplication_.getInstance().getString(R.string.toast_remaining_positions_message_plural) + " " + qtyPlayersToGo + " " + ElravexApplication_.getInstance().getString(R.string.dialog_scheme_defender_plural);
                } else {
                    positions = ElravexApplication_.getInstance().getString(R.string.toast_remaining_positions_message_singular) + " " + qtyPlayersToGo + " " + ElravexApplication_.getInstance().getString(R.string.dialog_scheme_defender_singular);
                }
                break;
            case 4:
                if (qtyPlayersToGo > 1) {
                    positions = ElravexApplication_.getInstance().getString(R.string.toast_remaining_positions_message_plural) + " " + qtyPlayersToGo + " " + ElravexApplication_.getInstance().getString(R.string.dialog_scheme_midfielder_plural);
                } else {
                    positions = ElravexApplication_.getInstance().getString(R.string.toast_remaining_positions_message_singular) + " " + qtyPlayersToGo + " " + ElravexApplication_.getInstance().getString(R.string.dialog_scheme_midfielder_singular);
                }
                break;
            case 5:
                if (qtyPlayersToGo > 1) {
                    positions = ElravexApplication_.getInstance().getString(R.string.toast_remaining_positions_message_plural) + " " + qtyPlayersToGo + " " + ElravexApplication_.getInstance().getString(R.string.dialog_scheme_forward_plural);
                } else {
                    positions = ElravexApplication_.getInstance().getString(R.string.toast_remaining_positions_message_singular) + " " + qtyPlayersToGo + " " + ElravexApplication_.getInstance().getString(R.string.dialog_scheme_forward_singular);
                }
                break;
        }
        return positions;
    }

    /**
     * Clones each editorial, so the returned list shares no elements with the input.
     */
    private List<EditorialVO> cloneEditorialList(List<EditorialVO> editorialVOList) {
        List<EditorialVO> editorialVOList1 = new ArrayList<>();
        for (EditorialVO editorialVO : editorialVOList) {
            EditorialVO anotherEditorialVO = editorialVO.clone();
            editorialVOList1.add(anotherEditorialVO);
        }
        return editorialVOList1;
    }

    /**
     * Returns the index of the first athlete with this id, or -1 when none matches.
     */
    private int recoverAthleteIndex(List<AthleteVO> athleteVOList, int athleteId) {
        for (int idx = 0; idx < athleteVOList.size(); idx++) {
            if (athleteVOList.get(idx).getAthleteId() == athleteId) {
                return idx;
            }
        }
        return -1;
    }

    /**
     * Runs the absolute value of qty times. A negative qty appends that many type-4040 entries for
     * the position; a positive qty removes that many athletes from the head of tmpAthleteList.
     * Zero does nothing, and a positive qty must not exceed tmpAthleteList's size.
     */
    private void formatNewTacticScheme(int qty, int positionId, List<AthleteVO> tacticList, List<AthleteVO> tmpAthleteList) {
        for (int i = 0; i < Math.abs(qty); i++) {
            if (qty < 0) {
                tacticList.add(new AthleteVO(positionId, 4040));
            } else {
                tmpAthleteList.remove(0);
            }
        }
    }

    /**
     * Returns the first editorial with the id, or a new EditorialVO when none matches.
     */
    private EditorialVO recoverSponsorById(int sponsorId, List<EditorialVO> editorialVOList) {
        for (EditorialVO editorialVO : editorialVOList) {
            if (sponsorId == editorialVO.getId()) {
                return editorialVO;
            }
        }
        return new EditorialVO();
    }

    /**
     * Rounds to two decimals through Math.round on the value times 100, so halves round up.
     * Example: 49.256 becomes 4925.6, rounds to 4926 and returns 49.26.
     */
    private double round(double valor) {
        return Math.round(valor * 100) / 100.0d;
    }

}
