/*
 * Feeds a RecyclerView from a list of MyTeamVO. onCreateViewHolder inflates view_friend_item and
 * hands the current click listener to each new FriendsViewHolder, and onBindViewHolder binds the
 * team at that position. The list and the listener are both set from outside and start as null.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.FriendsViewHolder;

import java.util.List;

import org.androidannotations.annotations.EBean;

/**
 * Flat list of friends, with one holder per MyTeamVO.
 */
@EBean
public class FriendsListAdapter extends RecyclerView.Adapter<FriendsViewHolder> {

    private List<MyTeamVO> friendVOList;

    private RecyclerViewClickListener recyclerViewClickListener;

    @Override
    public FriendsViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {

        View inflatedView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_friend_item, viewGroup, false);

        // The listener is read when the holder is created, so holders made before
        // setRecyclerViewClickListener keep the earlier value, possibly null.
        return new FriendsViewHolder(inflatedView, recyclerViewClickListener);
    }

    @Override
    public void onBindViewHolder(FriendsViewHolder holder, int position) {
        if (position >= 0 && position <= getItemCount() && getItemCount() > 0)
            holder.bind(friendVOList.get(position));
    }

    @Override
    public int getItemCount() {
        // With no list set, the count is 0 and the RecyclerView shows nothing instead of failing.
        return friendVOList != null ? friendVOList.size() : 0;
    }

    public RecyclerViewClickListener getRecyclerViewClickListener() {
        return recyclerViewClickListener;
    }

    public void setRecyclerViewClickListener(RecyclerViewClickListener recyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener;
    }

    public List<MyTeamVO> getFriendVOList() {
        return friendVOList;
    }

    public void setFriendVOList(List<MyTeamVO> friendVOList) {
        // The list is stored as given, not copied, and nothing here notifies the RecyclerView of
        // the change.
        this.friendVOList = friendVOList;
    }

}
