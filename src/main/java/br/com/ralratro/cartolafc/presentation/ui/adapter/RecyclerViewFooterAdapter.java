/*
 * Base adapter for athlete rows framed by an optional header at position 0 and an optional footer
 * at the last position. A header or footer exists while its object is non-null, and getItemCount
 * adds one row for each to the item count. getItemViewType classes each position as footer, header
 * or an item row whose layout depends on whether the athlete's name is null. onCreateViewHolder
 * and onBindViewHolder then route to the matching abstract hook. Items must be AthleteVO
 * instances, because getItemViewType casts them.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerViewFooterAdapter<VH extends RecyclerView.ViewHolder,I,F,H> extends RecyclerView.Adapter<VH> {

    /**
     * Footer is 0 and header is 3 here; these values are separate from the constants in the other
     * adapters.
     */
    static final int TYPE_FOOTER = 0;
    static final int TYPE_WITH_TEAM = 1;
    static final int TYPE_WITHOUT_TEAM = 2;
    static final int TYPE_HEADER = 3;
    private List<I> items = new ArrayList<>();
    private F footer;
    private H header;

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder result = null;

        // The four checks compare against distinct constants, so at most one of them assigns
        // result.
        if (isFooterType(viewType)) {
            result = onCreateFooterViewHolder(viewGroup, viewType);
        }

        if(isHeaderType(viewType)){
            result = onCreateHeaderViewHolder(viewGroup , viewType);
        }

        if (viewType == TYPE_WITH_TEAM) {
            result = onCreateItemWithTeamViewHolder(viewGroup, viewType);
        }

        if (viewType == TYPE_WITHOUT_TEAM) {
            result = onCreateItemWithoutTeamViewHolder(viewGroup, viewType);
        }

        return (VH) result;
    }

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {

        // These are separate ifs rather than else branches, but getItemViewType returns one type
        // per position, so exactly one hook fires. The position passed on is the adapter position,
        // so with a header the item at position p is list index p - 1.
        if (isFooterPosition(position)) {
            onBindFooterViewHolder(viewHolder, position);
        }


        if(isHeaderPosition(position)){
            onBindHeaderViewHolder(viewHolder , position);
        }

        if (getItemViewType(position) == TYPE_WITH_TEAM) {
            onBindItemWithTeamViewHolder(viewHolder, position);
        }

        if (getItemViewType(position) == TYPE_WITHOUT_TEAM) {
            onBindItemWithoutTeamViewHolder(viewHolder, position);
        }
    }

    protected abstract VH onCreateFooterViewHolder(ViewGroup viewGroup, int viewType);
    protected abstract VH onCreateHeaderViewHolder(ViewGroup viewGroup, int viewType);
    protected abstract VH onCreateItemWithTeamViewHolder(ViewGroup viewGroup, int viewType);
    protected abstract VH onCreateItemWithoutTeamViewHolder(ViewGroup viewGroup, int viewType);

    protected abstract void onBindFooterViewHolder(VH holder, int position);
    protected abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);
    protected abstract void onBindItemWithTeamViewHolder(VH holder, int position);
    protected abstract void onBindItemWithoutTeamViewHolder(VH holder, int position);

    public boolean isFooterPosition(int position) {

        int lastCellPosition = getFooterPosition();

        // True only when a footer object exists and the position is the last row. For example, 5
        // items plus a header and a footer give 7 rows, so the footer sits at 6.
        return (hasFooter() && position == lastCellPosition);
    }

    public int getFooterPosition() {
        // Derived from getItemCount, so it already includes the header and footer rows.
        return getItemCount() - 1;
    }


    public boolean isHeaderPosition(int position){
        return (hasHeader() && position == 0);
    }

    public boolean hasFooter() {
        return getFooter() != null;
    }

    protected boolean hasHeader(){
        return getHeader() != null;
    }

    private boolean hasItems() {
        return items.size() > 0;
    }

    public F getFooter() {
        return footer;
    }

    /**
     * Passing null removes the footer row, since hasFooter tests for null; the RecyclerView is not
     * notified here.
     */
    public void setFooter(F footer) {
        this.footer = footer;
    }

    public H getHeader(){
        return header;
    }

    public void setHeader(H header){
        this.header = header;
    }

    public List<I> getItems() {
        return items;
    }

    public void setItems(List<I> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Example: 5 items with a header and a footer give 5 + 1 + 1 = 7. An empty list with only
        // a footer gives 1.
        int itemCount = 0;

        if (hasItems()) {
            itemCount = this.items.size();
        }

        if (hasFooter()) {
            itemCount++;
        }

        if(hasHeader()){
            itemCount++;
        }

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is checked first so the last row never reaches the list lookup below. With 5
        // items, a header and a footer, position 6 would otherwise read index 5, past the end of
        // the list.
        if (isFooterPosition(position)) {
            return TYPE_FOOTER;
        }

        if(isHeaderPosition(position)){
            return TYPE_HEADER;
        }

        else {
            // Item rows read the list at position - 1 when a header sits at 0, else at position.
            // An athlete with a null name gets the without-team layout.
            AthleteVO recyclerViewItem = (AthleteVO) getItems().get(hasHeader() ? position - 1 : position);
            if (recyclerViewItem.getName() == null)
                return TYPE_WITHOUT_TEAM;
            else
                return TYPE_WITH_TEAM;

        }

    }

    protected boolean isFooterType(int viewType) {
        return viewType == TYPE_FOOTER;
    }

    protected boolean isHeaderType(int viewType){
        return viewType == TYPE_HEADER;
    }

    public abstract void setListItem(List<I> items);

    public abstract void setMarketOpenFooterAndHeader();
}
