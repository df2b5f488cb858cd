/*
 * Row view for a knockout bracket. Each row shows two confrontations, one in the first
 * KnockoutConfrontationView and one in the second, taken from a list of keys handed over at
 * construction. bind does not use the key it receives. It reads list entries 2*position and
 * 2*position+1, so the list must hold the keys in pairs, one pair per row. The bracket image is
 * hidden when the hidden-match-key flag is set. click and cleanUp are empty.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.KnockoutKeyVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.views.KnockoutConfrontationView;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Confrontations View Holder
 */
@EViewGroup(R.layout.view_post_raffle_league_item)
public class PostRaffleLeagueMatchesViewHolder extends RelativeLayout implements RecyclerViewWrapper.Binder<KnockoutKeyVO> {

    @ViewById(R.id.view_post_raffle_league_item_first_confrontation_view)
    KnockoutConfrontationView knockoutConfrontationViewFirst;

    @ViewById(R.id.view_post_raffle_league_item_second_confrontation_view)
    KnockoutConfrontationView knockoutConfrontationViewSecond;

    @ViewById(R.id.view_post_raffle_league_item_bracket)
    ImageView imageViewBracket;

    /**
     * Set only by the three-argument constructor. It stays false when the one-argument constructor
     * is used.
     */
    private boolean isHiddenMatchKey;
    /**
     * Shared list of keys for all rows, indexed by the row position in bind. Only the
     * three-argument constructor sets it.
     */
    private List<KnockoutKeyVO> knockoutKeyList;

    public PostRaffleLeagueMatchesViewHolder(Context context) {
        super(context);
    }

    public PostRaffleLeagueMatchesViewHolder(final Context context, boolean isHiddenMatchKey, List<KnockoutKeyVO> knockoutKeyList) {
        super(context);
        this.isHiddenMatchKey = isHiddenMatchKey;
        this.knockoutKeyList = knockoutKeyList;
    }

    @Override
    public void bind(@NonNull final KnockoutKeyVO data, final int position) {

        boolean visibility;

        // The bracket image shows only when match keys are not hidden.
        if (isHiddenMatchKey) {
            visibility = false;
        } else {
            visibility = true;
        }

        imageViewBracket.setVisibility(visibility ? VISIBLE : GONE);

        // The loop runs once per list entry, but the index uses only i % 2, so the passes
        // alternate between the row's two keys. For example, position 1 reads entries 2 and 3
        // again and again.
        for (int i = 0; i < knockoutKeyList.size(); i++) {
            KnockoutKeyVO localKnockoutKeyVO = knockoutKeyList.get((i % 2) + (2 * position));

            // A null entry leaves its confrontation view showing whatever an earlier bind put
            // there.
            if (localKnockoutKeyVO != null) {
                final TeamVO houseTeam = localKnockoutKeyVO.getHouseTeam();
                final TeamVO visitingTeam = localKnockoutKeyVO.getVisitingTeam();
                final int winnerTeam = recoverWinnerTeam(localKnockoutKeyVO);


                // A key that lacks either team is skipped, and its view is not updated.
                if (houseTeam != null && visitingTeam != null) {

                    // For a partial key, each team's running partial is shown. Otherwise the key's
                    // own house and visiting points are shown.
                    final boolean isContentPartial = localKnockoutKeyVO.isContentPartial();

                    // Even i fills the first confrontation view and odd i fills the second.
                    if (i % 2 == 0) {
                        knockoutConfrontationViewFirst
                                .houseShieldImage(houseTeam.getShieldPicture())
                                .houseUserImage(houseTeam.getProfilePicture())
                                .houseTeamName(houseTeam.getTeamName())
                                .visitingShieldImage(visitingTeam.getShieldPicture())
                                .visitingTeamName(visitingTeam.getTeamName())
                                .visitingUserImage(visitingTeam.getProfilePicture())
                                .title(localKnockoutKeyVO.getLeaguePhase())
                                .winnerTeam(winnerTeam)
                                .partialContent(isContentPartial)
                                .houseTeamResult(houseTeam.getScoredAthletes())
                                .visitingTeamResult(visitingTeam.getScoredAthletes())
                                .houseTeamPoints(isContentPartial ? houseTeam.getTeamPartial() : localKnockoutKeyVO.getHouseTeamPoints())
                                .visitingTeamPoints(isContentPartial ? visitingTeam.getTeamPartial() : localKnockoutKeyVO.getVisitingTeamPoints())
                                .build();
                    } else {
                        // Here houseTeamPoints is set twice. The later call, which uses the same
                        // choice as the first view, comes last in the chain.
                        knockoutConfrontationViewSecond
                                .houseShieldImage(houseTeam.getShieldPicture())
                                .houseUserImage(houseTeam.getProfilePicture())
                                .houseTeamName(houseTeam.getTeamName())
                                .visitingShieldImage(visitingTeam.getShieldPicture())
                                .visitingTeamName(visitingTeam.getTeamName())
                                .visitingUserImage(visitingTeam.getProfilePicture())
                                .title(localKnockoutKeyVO.getLeaguePhase())
                                .winnerTeam(winnerTeam)
                                .partialContent(isContentPartial)
                                .houseTeamPoints(houseTeam.getTeamPartial())
                                .houseTeamResult(houseTeam.getScoredAthletes())
                                .visitingTeamResult(visitingTeam.getScoredAthletes())
                                .houseTeamPoints(isContentPartial ? houseTeam.getTeamPartial() : localKnockoutKeyVO.getHouseTeamPoints())
                                .visitingTeamPoints(isContentPartial ? visitingTeam.getTeamPartial() : localKnockoutKeyVO.getVisitingTeamPoints())
                                .build();
                    }
                }
            }
        }

    }

    @Override
    public void click(View.OnClickListener onClickListener) {

    }

    /**
     * Returns one of three WinnerTeam constants based on the champion flags. The house flag is
     * checked first, so if both flags are set the house value is returned. If neither is set, the
     * third constant is returned.
     */
    @KnockoutConfrontationView.WinnerTeam
    int recoverWinnerTeam(KnockoutKeyVO knockoutKeyVO) {
        return knockoutKeyVO.isHouseChampion() ? 1221 : knockoutKeyVO.isVisitingChampion() ? 2121 : 2211;
    }

    @Override
    public void cleanUp() {
        //nothing here
    }
}
