/*
 * Shows MatchInfoVO rows, each built as a MatchItemViewHolder with the market status stored on the
 * adapter. Binding is done here directly: each row gets its item and position, then gets the
 * wrapper holder for clicks.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.ViewGroup;

import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.BaseViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.MatchItemViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.MatchItemViewHolder_;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;

public class MatchesAdapter extends BaseRecyclerViewAdapter<MatchInfoVO, BaseViewHolder<MatchInfoVO>, RecyclerViewWrapper.OnItemClickListener> {

    /**
     * Read only when holders are created, so call setMarketStatus before the first rows are built.
     */
    private int marketStatus;

    @Override
    public void onBindViewHolder(RecyclerViewWrapper<MatchInfoVO, BaseViewHolder<MatchInfoVO>> holder, int position) {
        // The cast holds because onCreateItemView only ever builds MatchItemViewHolder rows.
        MatchItemViewHolder matchItemViewHolder = (MatchItemViewHolder) holder.getView();

        MatchInfoVO item = getItem(position);
        matchItemViewHolder.bind(item, position);
        // Runs on every bind, so a recycled row gets the wrapper again for its new position.
        matchItemViewHolder.click(holder);
    }

    @Override
    protected BaseViewHolder<MatchInfoVO> onCreateItemView(ViewGroup parent, int viewType) {
        return MatchItemViewHolder_.build(parent.getContext(), marketStatus);
    }

    public void setMarketStatus(int marketStatus) {
        this.marketStatus = marketStatus;
    }
}
