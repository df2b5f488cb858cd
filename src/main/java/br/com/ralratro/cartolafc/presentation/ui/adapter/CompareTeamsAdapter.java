/*
 * Shows a team comparison list with two row kinds, chosen for each item by its getType value:
 * header rows go through the base bind path, while athlete rows are bound with the item plus both
 * captain ids. The captain ids are kept in fields and read only at bind time.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.ViewGroup;

import br.com.ralratro.cartolafc.model.entities.AthletesComparisonVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.BaseViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.CompareTeamsAthletesViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.CompareTeamsAthletesViewHolder_;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.CompareTeamsPositionViewHolder_;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;

public class CompareTeamsAdapter extends BaseRecyclerViewAdapter<AthletesComparisonVO, BaseViewHolder<AthletesComparisonVO>, RecyclerViewWrapper.OnItemClickListener> {

    /**
     * Nullable; the setters do not notify the adapter, so rows already on screen keep the old ids
     * until they are bound again.
     */
    private Integer myCaptainId;
    private Integer friendCaptainId;

    public CompareTeamsAdapter() {
    }

    @Override
    protected BaseViewHolder onCreateItemView(ViewGroup parent, int viewType) {
        // 1010 is the position header view type
        if (viewType == 1010) {
            return CompareTeamsPositionViewHolder_.build(parent.getContext());
        } else {
            return CompareTeamsAthletesViewHolder_.build(parent.getContext());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerViewWrapper<AthletesComparisonVO, BaseViewHolder<AthletesComparisonVO>> holder, int position) {
        if (getItemViewType(position) == 1010) {
            super.onBindViewHolder(holder, position);
        } else {
            // Rows of every other type come from CompareTeamsAthletesViewHolder_.build in
            // onCreateItemView, which this cast relies on; unlike the base path, click is wired
            // before bind, and bind takes the captain ids instead of the position.
            CompareTeamsAthletesViewHolder view = (CompareTeamsAthletesViewHolder) holder.getView();
            view.click(holder);
            view.bind(getItem(position), myCaptainId, friendCaptainId);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Each item decides its own view type, so onCreateItemView and onBindViewHolder both
        // branch on this value.
        return get(position).getType();
    }

    public void setMyCaptainId(Integer myCaptainId) {
        this.myCaptainId = myCaptainId;
    }

    public void setFriendCaptainId(Integer friendCaptainId) {
        this.friendCaptainId = friendCaptainId;
    }
}
