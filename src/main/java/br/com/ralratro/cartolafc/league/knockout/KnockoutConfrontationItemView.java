/*
 * Draws one list row that holds two knockout pairings, one in each of two confrontation views. The
 * adapter sets the shared key list, the flags and the three view references before any bind. bind
 * then takes the keys for its row from that list, copies team names, pictures, pro flags, phase
 * and scores into the matching view, and asks the view to redraw. Clicks on either view go to one
 * listener, and cleanUp releases all four profile views.
 */
package br.com.ralratro.cartolafc.league.knockout;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import br.com.ralratro.cartolafc.model.entities.KnockoutKeyVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

import recycler.ItemViewHolder;

public final class KnockoutConfrontationItemView extends RelativeLayout implements ItemViewHolder.ItemBinder<KnockoutKeyVO> {

    /**
     * The adapter's own item list, assigned by reference. Row n reads entries 2n and 2n+1, and
     * getItemCount halves the size, so an odd last entry is never bound.
     */
    public List<KnockoutKeyVO> keys;

    public AppCompatImageView badgeImage;
    public CustomConfrontationView houseConfrontation;
    public boolean hideBadge;
    public CustomConfrontationView visitingConfrontation;
    public boolean withoutCaptain;

    public KnockoutConfrontationItemView(Context context) {
        super(context);
    }

    @Override
    public final void bind(int index, @NonNull KnockoutKeyVO knockoutKeyVO) {
        // hideBadge is copied from the adapter's hideImage when the row is created; GONE also
        // removes the badge from layout.
        this.badgeImage.setVisibility(hideBadge ? GONE : VISIBLE);

        for (int j = 0; j < keys.size(); j++) {
            // Each row holds the pair of keys at index * 2 and index * 2 + 1.
            int i = j % 2;
            KnockoutKeyVO knockoutKey = keys.get((index * 2) + i);

            // A null key, or a key missing either team, leaves that view's fields as an earlier
            // bind set them.
            if (knockoutKey != null) {
                TeamVO houseTeam = knockoutKey.getHouseTeam();
                TeamVO visitingTeam = knockoutKey.getVisitingTeam();

                int layoutType;

                // The house flag is checked first, so a key flagged for both sides gets 1221 and a
                // key with neither flag gets 2211; the value goes to layoutMode unchanged.
                if (knockoutKey.isHouseChampion()) {
                    layoutType = 1221;
                } else if (knockoutKey.isVisitingChampion()) {
                    layoutType = 2121;
                } else {
                    layoutType = 2211;
                }

                if (houseTeam != null && visitingTeam != null) {
                    // When content is partial each side shows its team's partial score; otherwise
                    // it shows the key's final points for that side.
                    boolean showScores = knockoutKey.isContentPartial();

                    // An i of 0 fills the house view and 1 fills the visiting view; in both, side
                    // A is the house team and side B the visiting team.
                    if (i == 0) {
                        houseConfrontation.profileA.setTag(houseTeam);
                        houseConfrontation.profileB.setTag(visitingTeam);
                        houseConfrontation.shieldA = houseTeam.getShieldPicture();
                        houseConfrontation.photoA = houseTeam.getProfilePicture();
                        houseConfrontation.titleA = houseTeam.getTeamName();
                        houseConfrontation.showCrest = houseTeam.isPro();
                        houseConfrontation.shieldB = visitingTeam.getShieldPicture();
                        houseConfrontation.titleB = visitingTeam.getTeamName();
                        houseConfrontation.photoB = visitingTeam.getProfilePicture();
                        houseConfrontation.showBadge = visitingTeam.isPro();
                        houseConfrontation.dateText = knockoutKey.getLeaguePhase();
                        houseConfrontation.layoutMode = layoutType;
                        houseConfrontation.showScores = showScores;
                        houseConfrontation.pointsA = houseTeam.getScoredAthletes();
                        houseConfrontation.pointsB = visitingTeam.getScoredAthletes();
                        houseConfrontation.scoreA = showScores ? houseTeam.getTeamPartial() : knockoutKey.getHouseTeamPoints();
                        houseConfrontation.scoreB = showScores ? visitingTeam.getTeamPartial() : knockoutKey.getVisitingTeamPoints();

                        houseConfrontation.showArrows = withoutCaptain;
                        // Plain field writes run no code, so nothing changes on screen until
                        // refreshViews, which must come after every field is set.
                        houseConfrontation.refreshViews();
                    } else {
                        visitingConfrontation.profileA.setTag(houseTeam);
                        visitingConfrontation.profileB.setTag(visitingTeam);
                        visitingConfrontation.shieldA = houseTeam.getShieldPicture();
                        visitingConfrontation.photoA = houseTeam.getProfilePicture();
                        visitingConfrontation.titleA = houseTeam.getTeamName();
                        visitingConfrontation.showCrest = houseTeam.isPro();
                        visitingConfrontation.shieldB = visitingTeam.getShieldPicture();
                        visitingConfrontation.titleB = visitingTeam.getTeamName();
                        visitingConfrontation.photoB = visitingTeam.getProfilePicture();
                        visitingConfrontation.showBadge = visitingTeam.isPro();
                        visitingConfrontation.dateText = knockoutKey.getLeaguePhase();
                        visitingConfrontation.layoutMode = layoutType;
                        visitingConfrontation.showScores = showScores;
                        visitingConfrontation.scoreA = houseTeam.getTeamPartial();
                        visitingConfrontation.pointsA = houseTeam.getScoredAthletes();
                        visitingConfrontation.pointsB = visitingTeam.getScoredAthletes();
                        visitingConfrontation.scoreA = showScores ? houseTeam.getTeamPartial() : knockoutKey.getHouseTeamPoints();
                        visitingConfrontation.scoreB = showScores ? visitingTeam.getTeamPartial() : knockoutKey.getVisitingTeamPoints();

                        visitingConfrontation.showArrows = withoutCaptain;
                        visitingConfrontation.refreshViews();
                    }
                }
            }
        }
    }

    @Override
    public final void setClickListener(OnClickListener onClickListener) {
        // Both views share one listener. The click listeners with code 0 forward profileA or
        // profileB to it, and it reads the TeamVO tag set in bind.
        visitingConfrontation.clickListener = onClickListener;
        houseConfrontation.clickListener = onClickListener;
    }

    @Override
    public final void cleanUp() {
        // Cleans both profile views of each confrontation, the four views bind tags with TeamVO
        // objects.
        houseConfrontation.profileA.cleanUp();
        houseConfrontation.profileB.cleanUp();
        visitingConfrontation.profileA.cleanUp();
        visitingConfrontation.profileB.cleanUp();
    }
}
