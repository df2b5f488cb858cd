/*
 * Shows a friends list of MyTeamVO items in a RecyclerView, where each item's own type picks its
 * row: an advertising row, a load-more footer or a team comparison row. getItemViewType reads that
 * type from the item, and onCreateItemView builds the matching holder for it. Ad rows read the ad
 * size and position from adInfo when the holder is built, so setAdInfo must be called before those
 * rows are created. updateList diffs the current contents against the new list, replaces the
 * contents in place and then sends only the changes to the RecyclerView.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.AdvertisingViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.BaseViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.CompareTeamsViewHolder_;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.LoadMoreViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;

import com.selvoro.core.AdPageType;
import com.selvoro.domain.AdvertisementEntity;
import com.selvoro.domain.AdvertisementSizeEntity;

import java.util.List;

public class FriendsAdapter extends BaseRecyclerViewAdapter<MyTeamVO, BaseViewHolder<MyTeamVO>, RecyclerViewWrapper.OnItemClickListener> {

    /**
     * Stays null until setAdInfo is called; ad rows built before then get no size and no position.
     */
    private AdvertisementEntity adInfo;

    /**
     * A switch matches by value, so placing default before case 3030 does not stop 3030 from
     * building the load-more row.
     */
    @Override
    protected BaseViewHolder<MyTeamVO> onCreateItemView(ViewGroup parent, int viewType) {
        BaseViewHolder<MyTeamVO> myTeamVOBaseViewHolder;

        // 2020: advertising row, 3030: load more footer, anything else: team row
        switch (viewType)
        {
            case 2020:
                AdvertisingViewHolder<MyTeamVO> advertisingViewHolder = new AdvertisingViewHolder<>(parent.getContext());

                // Both values stay null when no ad info is set and are passed on to build as null.
                AdvertisementSizeEntity adSize = null;
                if (adInfo != null){
                    adSize = adInfo.getAdSize();
                }

                String tvgPos = null;
                if (adInfo != null){
                    tvgPos = adInfo.getTvgPos();
                }

                // The same double margin is used on all four sides of the ad.
                advertisingViewHolder.build(AdPageType.FRIENDS , R.dimen.marginx2, R.dimen.marginx2, R.dimen.marginx2, R.dimen.marginx2, adSize, tvgPos);
                myTeamVOBaseViewHolder = advertisingViewHolder;
                break;
            default:
                myTeamVOBaseViewHolder = CompareTeamsViewHolder_.build(parent.getContext());
                break;
            case 3030:
                myTeamVOBaseViewHolder = new LoadMoreViewHolder(parent.getContext());
                break;

        }

        return myTeamVOBaseViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind comes from the item itself, so an item with type 2020 at position 5 makes
        // position 5 an ad row.
        return getList().get(position).getType();
    }

    /**
     * calculateDiff runs at once against the old contents of currentList, so the diff must be
     * taken before the list is cleared below.
     */
    public void updateList(List<MyTeamVO> updList)
    {
        DiffUtil.DiffResult diffResult = DiffUtil
                .calculateDiff(new FriendsDiffUtilCallback(currentList, updList));

        // Fills the adapter's own list with the new items instead of keeping the caller's list
        // object.
        currentList.clear();
        currentList.addAll(updList);
        // Sent only after the contents are swapped, so rows rebound from these notifications read
        // the new items.
        diffResult.dispatchUpdatesTo(this);
    }

    public void setAdInfo(AdvertisementEntity adInfo){
        this.adInfo = adInfo;
    }
}
