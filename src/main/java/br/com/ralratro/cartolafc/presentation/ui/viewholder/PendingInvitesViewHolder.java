/*
 * Shows one pending league invitation as a row with the team's shield and profile photo, the team
 * name, the player name, and accept and decline buttons. The child view fields are assigned by a
 * subclass after the layout is inflated. Until that has run they are null, so bind, click and
 * cleanUp depend on it.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.common.TextUtils;
import br.com.ralratro.cartolafc.model.entities.LeagueInvitationVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.base.imagebutton.CustomImageButton;

import com.selvoro.cartolafc.coreview.view.CustomViewProfile;

public class PendingInvitesViewHolder extends RelativeLayout implements RecyclerViewWrapper.Binder<LeagueInvitationVO> {

    CustomViewProfile customViewProfile;

    AppCompatTextView textViewTeamName;

    AppCompatTextView textViewTeamUsername;

    CustomImageButton customButtonAccept;

    CustomImageButton customButtonDecline;

    public PendingInvitesViewHolder(Context context) {
        super(context);
    }

    @Override
    public void bind(final LeagueInvitationVO leagueInvitationVO, int position) {
        // When the invitation has no team, nothing is changed and the views keep whatever they
        // showed before.
        final TeamVO teamVO = leagueInvitationVO.getTeamVO();
        if (null != teamVO)
        {
            customViewProfile.setShield(teamVO.getShieldPicture());
            customViewProfile.setPhoto(teamVO.getProfilePicture());
            customViewProfile.bindViews();
            textViewTeamName.setText(TextUtils.validText(getContext(), teamVO.getTeamName()));
            textViewTeamUsername.setText(TextUtils.validText(getContext(), teamVO.getPlayerName()));
        }
    }

    @Override
    public void click(final View.OnClickListener onClickListener) {
        // Both buttons share the one listener, so the listener must tell accept from decline by
        // the clicked view it receives.
        customButtonAccept.setOnClickListener(onClickListener);
        customButtonDecline.setOnClickListener(onClickListener);
    }

    @Override
    public void cleanUp() {
        customViewProfile.cleanUp();
    }
}
