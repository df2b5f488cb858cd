/*
 * Shows one row of a knockout bracket after the draw: two matchups, each in its own confrontation
 * view, with a bracket image between them. The full list of keys and two display flags come in
 * through the constructor. bind picks the row's two keys from that list by position and does not
 * read the item it is given. The child view fields are assigned by the subclass after inflation
 * and are null until then. click and cleanUp are forwarded to both confrontation views.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import br.com.ralratro.cartolafc.model.entities.KnockoutKeyVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomConfrontationView;

import java.util.List;

public class PostRaffleLeagueViewHolder extends RelativeLayout implements RecyclerViewWrapper.Binder<KnockoutKeyVO> {

    CustomConfrontationView customConfrontationViewFirst;

    CustomConfrontationView customConfrontationViewSecond;

    AppCompatImageView imageViewBracket;

    /**
     * Keys for the whole bracket, two per row, in order. Only the four-argument constructor sets
     * this list.
     */
    private List<KnockoutKeyVO> knockoutKeyList;
    /**
     * When true, the bracket image is set to GONE, so it also gives up its space in the layout.
     */
    private boolean isHiddenMatchKey;
    /**
     * Passed unchanged to both confrontation views on every bind.
     */
    private boolean isWithoutCaptain;

    public PostRaffleLeagueViewHolder(Context context) {
        super(context);
    }

    public PostRaffleLeagueViewHolder(Context context,
                                      List<KnockoutKeyVO> knockoutKeyList,
                                      boolean isHiddenMatchKey,
                                      boolean isWithoutCaptain) {
        super(context);
        this.knockoutKeyList = knockoutKeyList;
        this.isHiddenMatchKey = isHiddenMatchKey;
        this.isWithoutCaptain = isWithoutCaptain;
    }

    @Override
    public void bind(KnockoutKeyVO knockoutKeyVO, int position) {
        imageViewBracket.setVisibility(isHiddenMatchKey ? View.GONE : View.VISIBLE);
        for (int index = 0; index < knockoutKeyList.size(); ++index) {
            // index % 2 alternates between 0 and 1, so the keys read are position * 2 and position
            // * 2 + 1. For position 3 these are keys 6 and 7. Every key read this way must exist
            // in the list, or get throws IndexOutOfBoundsException.
            KnockoutKeyVO vo = knockoutKeyList.get(index % 2 + (position * 2));

            if (vo != null) {
                final TeamVO houseTeamVO = vo.getHouseTeam();
                final TeamVO visitingTeamVO = vo.getVisitingTeam();
                final int winnerTeam = recoverWinnerTeam(vo);

                // A null entry, or a key missing either team, is skipped, and that confrontation
                // view keeps its earlier content.
                if (null != houseTeamVO && null != visitingTeamVO) {
                    // With partial content, each team's running partial score is shown; otherwise
                    // the key's own house and visiting points are used.
                    final boolean contentPartial = vo.isContentPartial();

                    // Even indices fill the first view with key position * 2, and odd indices fill
                    // the second view with key position * 2 + 1.
                    if (index % 2 == 0) {
                        customConfrontationViewFirst
                                .tagHouse(houseTeamVO)
                                .tagVisiting(visitingTeamVO)
                                .houseShieldImage(houseTeamVO.getShieldPicture())
                                .houseUserImage(houseTeamVO.getProfilePicture())
                                .houseTeamName(houseTeamVO.getTeamName())
                                .houseTeamPro(houseTeamVO.isPro())
                                .visitingShieldImage(visitingTeamVO.getShieldPicture())
                                .visitingTeamName(visitingTeamVO.getTeamName())
                                .visitingUserImage(visitingTeamVO.getProfilePicture())
                                .visitingTeamPro(visitingTeamVO.isPro())
                                .title(vo.getLeaguePhase())
                                .winnerTeam(winnerTeam)
                                .partialContent(contentPartial)
                                .houseTeamResult(houseTeamVO.getScoredAthletes())
                                .visitingTeamResult(visitingTeamVO.getScoredAthletes())
                                .houseTeamPoints(contentPartial ? houseTeamVO.getTeamPartial() : vo.getHouseTeamPoints())
                                .visitingTeamPoints(contentPartial ? visitingTeamVO.getTeamPartial() : vo.getVisitingTeamPoints())
                                .setIsWithoutCaptain(isWithoutCaptain)
                                .build();
                    } else {
                        customConfrontationViewSecond
                                .tagHouse(houseTeamVO)
                                .tagVisiting(visitingTeamVO)
                                .houseShieldImage(houseTeamVO.getShieldPicture())
                                .houseUserImage(houseTeamVO.getProfilePicture())
                                .houseTeamName(houseTeamVO.getTeamName())
                                .houseTeamPro(houseTeamVO.isPro())
                                .visitingShieldImage(visitingTeamVO.getShieldPicture())
                                .visitingTeamName(visitingTeamVO.getTeamName())
                                .visitingUserImage(visitingTeamVO.getProfilePicture())
                                .visitingTeamPro(visitingTeamVO.isPro())
                                .title(vo.getLeaguePhase())
                                .winnerTeam(winnerTeam)
                                .partialContent(contentPartial)
                                .houseTeamPoints(houseTeamVO.getTeamPartial())
                                .houseTeamResult(houseTeamVO.getScoredAthletes())
                                .visitingTeamResult(visitingTeamVO.getScoredAthletes())
                                .houseTeamPoints(contentPartial ? houseTeamVO.getTeamPartial() : vo.getHouseTeamPoints())
                                .visitingTeamPoints(contentPartial ? visitingTeamVO.getTeamPartial() : vo.getVisitingTeamPoints())
                                .setIsWithoutCaptain(isWithoutCaptain)
                                .build();
                    }
                }
            }
        }
    }

    @Override
    public void click(final View.OnClickListener onClickListener) {
        // Both confrontation views share the one listener, so the listener must tell them apart by
        // the view it receives.
        customConfrontationViewSecond.click(onClickListener);
        customConfrontationViewFirst.click(onClickListener);
    }

    // Winner codes: house team, visiting team, no winner.
    private int recoverWinnerTeam(final KnockoutKeyVO vo) {
        // The house flag is checked first, so if both champion flags were set, the house code
        // would be returned.
        if (vo.isHouseChampion()) {
            return 1221;
        } else if (vo.isVisitingChampion()) {
            return 2121;
        } else {
            return 2211;
        }
    }

    @Override
    public void cleanUp() {
        customConfrontationViewFirst.cleanUp();
        customConfrontationViewSecond.cleanUp();
    }

}
