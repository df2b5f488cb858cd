/*
 * Binds a TeamVO to a league row that shows a profile widget (title, description, shield, photo
 * and pro flag) and a status icon picked from the invite state. The three view fields are never
 * assigned in this class. LorveMexViewHolder_ fills them after it inflates the layout, so bind,
 * click and cleanUp depend on that step having run first.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import com.selvoro.cartolafc.coreview.view.CustomViewProfile;

/**
 * A view that represents a participant in a knockout league
 */

public class LorveMexViewHolder extends ConstraintLayout implements RecyclerViewWrapper.Binder<TeamVO> {

    /**
     * Filled by onViewChanged in LorveMexViewHolder_. It is null on an instance made only through
     * this class's constructor.
     */
    CustomViewProfile customProfileView;

    AppCompatImageView imageViewStatus;

    View viewContentRoot;

    /**
     * Only calls super. No layout is inflated here, so the view fields are still null when this
     * returns.
     */
    public LorveMexViewHolder(Context context) {
        super(context);
    }

    @Override
    public void bind(TeamVO item, int position) {
        // A null team name falls back to the empty_traces string. An empty but non-null name is
        // shown as it is.
        customProfileView.setTitle(item.getTeamName() != null ? item.getTeamName() : getContext().getString(R.string.empty_traces));

        // The player name follows the same rule: only null is replaced by empty_traces.
        customProfileView.setDescription(item.getPlayerName() != null ? item.getPlayerName() : getContext().getString(R.string.empty_traces));

        customProfileView.setShield(item.getShieldPicture());

        customProfileView.setPhoto(item.getProfilePicture());

        customProfileView.setPro(item.isPro());

        // bindViews is called only after every setter, so all the values above are set on the profile
        // view first.
        customProfileView.bindViews();

        // 0: undefined, 1: accepted, 2: pending
        switch (item.getInviteState()) {
            // INVISIBLE keeps the icon's space in the layout, unlike GONE. No case matches a state
            // other than 0, 1 or 2, so such a state leaves the icon with whatever image and
            // visibility an earlier bind gave it.
            case 0:
                imageViewStatus.setVisibility(INVISIBLE);
                break;
            case 1:
                imageViewStatus.setImageResource(R.drawable.vector_checked);
                imageViewStatus.setVisibility(VISIBLE);
                break;
            case 2:
                imageViewStatus.setImageResource(R.drawable.vector_doubt);
                imageViewStatus.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void click(View.OnClickListener listener) {
        // Clicks go to the content root child, not to the holder view itself.
        viewContentRoot.setOnClickListener(listener);
    }

    @Override
    public void cleanUp() {
        // Only the profile view gets a cleanUp call. The status icon and the root view are left as
        // they are.
        customProfileView.cleanUp();
    }
}
