/*
 * Turns raw match data into display entries. recoverMatches starts an HTTP request. The
 * RecoverAllMatchesEvent handler on the repository bus formats the matches, sorts them by date and
 * reposts them on the service bus, or posts RecoverMatchesEmpty when no data came. formatMatches
 * writes formatted date and hour text into each MatchVO and pairs it with its clubs, and
 * extractMatch searches that formatted list.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.common.DateTime;
import br.com.ralratro.cartolafc.model.entities.ClubVO;
import br.com.ralratro.cartolafc.model.entities.ClubsVO;
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;
import br.com.ralratro.cartolafc.model.entities.MatchVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.event.RecoverAllMatchesEvent;
import br.com.ralratro.cartolafc.model.event.RecoverMatchesEmpty;
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDisk;
import br.com.ralratro.cartolafc.repository.http.MatchesRepositoryHttp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchServiceImpl implements MatchService {

    Bus bus;
    MatchesRepositoryHttp matchesRepositoryHttp;
    SortService sortService;
    DateTime dateTime;
    TeamRepositoryDisk teamRepositoryDisk;

    @Override
    public void register() {
        bus.getRepository().register(this);
    }

    @Override
    public void unregister() {
        bus.getRepository().unregister(this);
    }

    @Override
    public void recoverMatches(int marketStatus) {
        matchesRepositoryHttp.recoverMatches(marketStatus);
    }

    @Override
    public List<MatchInfoVO> formatMatches(ClubsVO clubs, List<MatchVO> matchList) {

        List<MatchInfoVO> matchInfoList = new ArrayList<>();
        ClubVO clubHouseVO;
        ClubVO clubAwayVO;
        MatchInfoVO matchInfoVO;

        // A null club set or match list yields an empty list, never null. Each MatchVO is changed
        // in place: the same yyyy-MM-dd HH:mm source text is reformatted twice, once to a weekday
        // with dd/MM/yyyy and once to HH:mm.
        if (clubs != null && matchList != null) {

            for (MatchVO matchVO : matchList) {
                matchVO.setDateFormat(dateTime.format(matchVO.getDateMatch(), "yyyy-MM-dd HH:mm", "EEE dd/MM/yyyy"));
                matchVO.setHourFormat(dateTime.format(matchVO.getDateMatch(), "yyyy-MM-dd HH:mm", "HH:mm"));

                // A club id that is absent from the club list leaves a null club in the entry; the
                // match is still kept.
                clubHouseVO = extractClub(clubs, matchVO.getHouseClubId());
                clubAwayVO = extractClub(clubs, matchVO.getVisitingClubId());

                matchInfoVO = new MatchInfoVO(matchVO, clubHouseVO, clubAwayVO);
                matchInfoList.add(matchInfoVO);
            }
        }

        return matchInfoList;
    }

    @Override
    public MatchInfoVO extractMatch(int clubId, int opponentId, List<MatchInfoVO> matchInfoVOList) {

        // The home club must equal clubId and the visitor must equal opponentId, so the reversed
        // pairing does not match. The loop never breaks, so the last matching entry wins, and null
        // is returned when none matches.
        MatchInfoVO match = null;

        for (MatchInfoVO matchInfoVO : matchInfoVOList) {
            MatchVO matchVO = matchInfoVO.getMatch();

            if (matchVO.getVisitingClubId() == opponentId && matchVO.getHouseClubId() == clubId) {
                match = matchInfoVO;
            }
        }

        return match;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMatchesRecovered(RecoverAllMatchesEvent event) {
        MatchesVO matchesVO = event.getMatchesVO();
        if (matchesVO != null) {
            List<MatchInfoVO> list = formatMatches(matchesVO.getClubsVO(), matchesVO.getMatches());
            sortService.sortMatchInfoByDate(list);
            // Posts a new event of the same type, carrying the sorted list, on the service bus
            // rather than the repository bus.
            bus.getService().post(new RecoverAllMatchesEvent(list, matchesVO));
        } else {
            bus.getService().post(new RecoverMatchesEmpty());
        }
    }

    /**
     * Linear search by id; returns null when the set or its list is null or empty, or when no id
     * matches.
     */
    private ClubVO extractClub(ClubsVO clubsVO, int clubId) {

        if (clubsVO != null && clubsVO.getClubVOList() != null && !clubsVO.getClubVOList().isEmpty()) {
            for (ClubVO clubVO : clubsVO.getClubVOList()) {
                if (clubVO.getId() == clubId) {
                    return clubVO;
                }
            }
        }
        return null;
    }
}
