/*
 * Shows leagues in expandable sections, with parent rows as headers and child rows as leagues.
 * Each parent always uses the section layout. For each child, the type comes from
 * ChildLeagueVO.getType() through getChildViewType, and that type picks both the layout and the
 * holder class. onBindChildViewHolder checks the same type again so each cast matches the holder
 * created for it. The listener is handed to child holders when they are created, so setListener
 * has to run before the list is shown.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.ChildLeagueVO;
import br.com.ralratro.cartolafc.model.entities.ParentLeagueVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.ChildLeagueViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.LeagueReactivationItemViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.MyLeaguesItemViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.MyLeaguesSectionViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.ParentLeagueViewHolder;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;

import java.util.List;

public class MyLeagueAdapter extends ExpandableRecyclerAdapter<ParentLeagueVO, ChildLeagueVO, ParentLeagueViewHolder, ChildLeagueViewHolder> {

    /**
     * Given to every child holder when it is built. Replacing it later does not reach holders that
     * already exist.
     */
    private SectionListener listener;

    /**
     * @param itemList List of {@link ParentLeagueVO} objects to be
     *                 displayed in the RecyclerView that this
     *                 adapter is linked to
     */
    public MyLeagueAdapter(@NonNull List<ParentLeagueVO> itemList) {
        super(itemList);
    }

    public SectionListener getListener() {
        return listener;
    }

    public void setListener(SectionListener listener) {
        this.listener = listener;
    }

    /**
     * Every parent uses the same layout and holder class. The cast in onBindParentViewHolder
     * depends on this.
     */
    @Override @NonNull public ParentLeagueViewHolder onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType) {
        View parentView = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.view_item_section, parentViewGroup, false);
        return new MyLeaguesSectionViewHolder(parentView);
    }

    @Override @NonNull public ChildLeagueViewHolder onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType) {
        // A holder is built only for the two type codes 1111 and 1110.
        ChildLeagueViewHolder childViewHolder = null;

        switch (viewType) {

            case 1111: // regular league
                View viewLeagueItem = LayoutInflater.from(childViewGroup.getContext()).inflate(R.layout.view_league_item, childViewGroup, false);
                childViewHolder = new MyLeaguesItemViewHolder(viewLeagueItem, listener);
                break;

            case 1110: // league to reactivate
                View viewLeagueReactivationItem = LayoutInflater.from(childViewGroup.getContext()).inflate(R.layout.view_league_reactivation_item, childViewGroup, false);
                childViewHolder = new LeagueReactivationItemViewHolder(viewLeagueReactivationItem, listener);
                break;
        }

        return childViewHolder;
    }

    @Override
    public void onBindParentViewHolder(@NonNull ParentLeagueViewHolder parentViewHolder, int parentPosition, @NonNull ParentLeagueVO parentListItem) {

        MyLeaguesSectionViewHolder sectionViewHolder = (MyLeaguesSectionViewHolder) parentViewHolder;
        sectionViewHolder.bindSection(parentListItem);
    }

    @Override
    public void onBindChildViewHolder(@NonNull ChildLeagueViewHolder childViewHolder, int parentPosition, int childPosition, @NonNull ChildLeagueVO childListItem) {
        // The type is read again rather than taken from the holder. It matches the holder's class
        // because creation used the same getChildViewType value.
        int childViewType = getChildViewType(parentPosition, childPosition);

        switch (childViewType) {

            case 1111:
                ((MyLeaguesItemViewHolder) childViewHolder).bindLeagueVO(childListItem.getLeagueVO());
                break;

            case 1110:
                ((LeagueReactivationItemViewHolder) childViewHolder).bindLeague(childListItem.getLeagueVO());
                break;

            // Unknown types, including the 0 returned for positions out of range, bind nothing.
            default:
                break;
        }
    }

    /**
     * Out-of-range positions fall back to 0 instead of throwing. For example, parentPosition 3
     * with only 3 parents gives 0, and a child index past the end of its parent's list also gives
     * 0.
     */
    @Override
    public int getChildViewType(int parentPosition, int childListPosition) {

        List<ParentLeagueVO> parentListItemList = getParentList();
        int result;

        if (parentPosition >= parentListItemList.size()) {
            result = 0;
        } else {

            List<ChildLeagueVO> childListItemList = parentListItemList.get(parentPosition).getChildList();
            result = (childListPosition >= childListItemList.size()) ? 0 : childListItemList.get(childListPosition).getType();
        }

        return result;
    }
}
