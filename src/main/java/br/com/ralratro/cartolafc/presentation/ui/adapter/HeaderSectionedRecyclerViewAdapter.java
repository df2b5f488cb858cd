package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Flattens one header, then the sections and their items, into one list of positions. Position 0
 * is always the header and sections start at 1.
 */
public abstract class HeaderSectionedRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public static final int NULL_LOCATION = 321906;

    public static final int VIEW_TYPE_ITEM = -1;

    public static final int VIEW_TYPE_SECTION = -2;

    /**
     * Serves as both the header's position and its default view type.
     */
    public static final int VIEW_HEADER = 0;

    /**
     * Maps a section row's adapter position to its section index, and is filled by getItemCount.
     */
    private final ArrayMap<Integer, Integer> mHeaderLocationMap = new ArrayMap<>();

    private GridLayoutManager mLayoutManager;

    public final boolean isSection(int position) {
        return mHeaderLocationMap.get(position) != null;
    }

    public final boolean isHeader(int position) {
        return position == VIEW_HEADER;
    }

    public final void setLayoutManager(@Nullable GridLayoutManager lm) {
        mLayoutManager = lm;
        if (lm != null) {
            // Section rows fill the whole grid row. The header and the items take one span each.
            lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    return isSection(position) ? mLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Given an {@code itemPosition}, which may map to an item in a section or a section itself,
     * compute the section the position is in as well as the relative position of the item
     * in that section.
     *
     * @param itemPosition The sectioned recycler view position.
     * @return a 2 element array such that:
     * 0 -> the section index, or {@link #NULL_LOCATION} if none precedes the position.
     * 1 -> the item position in that section.
     */
    public int[] getSectionIndexAndRelativePosition(int itemPosition) {

        // The loop stops at the first key not below itemPosition, so it relies on keys coming out
        // in ascending order. Example: with keys 1 and 4, position 6 gives last key 4, section 1
        // and relative position 6 - 4 - 1 = 1.
        synchronized (mHeaderLocationMap) {
            Integer lastSectionIndex = -1;
            for (Integer sectionIndex : mHeaderLocationMap.keySet()) {
                if (itemPosition <= sectionIndex)
                    break;

                lastSectionIndex = sectionIndex;
            }

            // When no section precedes the position, as for the header at 0, the section is
            // NULL_LOCATION and the relative position is 0 - (-1) - 1 = 0.
            int sectionIndex = mHeaderLocationMap.get(lastSectionIndex) != null ? mHeaderLocationMap.get(lastSectionIndex) : NULL_LOCATION;
            int relativePosition = itemPosition - lastSectionIndex - 1;

            return new int[]{sectionIndex, relativePosition};
        }

    }

    /**
     * The header and each section count as an item, plus the number of subitems that each
     * section contains.
     */
    @Override
    public final int getItemCount() {

        // The map is rebuilt on every call. isSection and the dispatch below only see positions as
        // of the last count.
        mHeaderLocationMap.clear();
        int prevOffset = 1;
        // Example: sections of 2 and 3 items give the map {1:0, 4:1} and a count of 1 + 3 + 4 = 8.
        // Position 0 is the header, 1 and 4 are section rows, and 2, 3, 5, 6 and 7 are items.
        for (int s = 0; s < getSectionCount(); s++) {
            mHeaderLocationMap.put(prevOffset, s);
            prevOffset += getItemCount(s) + 1;
        }

        return prevOffset;
    }

    /**
     * Offloads responsibility of view type to section and item view types.
     *
     * @param sectionIndex The position in the section list (container of items).
     * @param itemIndex    The position in that section's item list.
     * @return a type of view >= 0.
     */
    @IntRange(from = 0, to = Integer.MAX_VALUE)
    public int getItemViewType(int sectionIndex, int itemIndex, int absolutePosition) {
        return VIEW_TYPE_ITEM;
    }

    /**
     * @param sectionIndex The section which holds the subitems.
     * @return The number of subitems in a section.
     */
    public abstract int getItemCount(int sectionIndex);

    /**
     * @param sectionIndex The section of this type of item.
     * @return a type of view >= 0. Same type as returned by {@link #getItemViewType(int, int, int)}
     */
    @IntRange(from = 0, to = Integer.MAX_VALUE)
    public int getHeaderViewType(int sectionIndex) {
        return VIEW_TYPE_SECTION;
    }

    /**
     * @return a type of view >= 0. Same type as returned by {@link #getHeaderViewType(int)} or {@link #getItemViewType(int, int, int)}.
     */
    @IntRange(from = 0, to = Integer.MAX_VALUE)
    public int getHeaderType() {
        return VIEW_HEADER;
    }

    /**
     * @return Number of sections
     */
    public abstract int getSectionCount();

    /**
     * @param holder The recyclable view holder holding the subitem view.
     * @param itemIndex  The position in that section's item list.
     */
    public abstract void onBindViewHolder(VH holder, int sectionIndex, int itemIndex, int absolutePosition);

    /**
     * @param holder      The recyclable view holder holding the section header view.
     * @param sectionIndex The index of the section.
     */
    public abstract void onBindSectionViewHolder(VH holder, int sectionIndex);

    /**
     * @param holder Bind the header to this holder.
     */
    public abstract void onBindHeaderHolder(VH holder);


    /**
     * Dispatch binding to the header, a subview or a section view, all of which have designated types.
     */
    @Override
    @Deprecated
    public final void onBindViewHolder(VH holder, int position) {

        // Sections span the full width in staggered layouts, items do not.
        StaggeredGridLayoutManager.LayoutParams layoutParams = null;
        // Grid params are replaced by staggered ones so that setFullSpan can be applied. The new
        // params are written back only after binding.
        if (holder.itemView.getLayoutParams() instanceof GridLayoutManager.LayoutParams)
            layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                    StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        else if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)
            layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();


        // The header is tested first. Position 0 is never a section key, so the order of the two
        // tests only matters if that mapping changes.
        if (isHeader(position)) {
            onBindHeaderHolder(holder);
        } else if (isSection(position)) {
            if (layoutParams != null)
                layoutParams.setFullSpan(true);
            onBindSectionViewHolder(holder, mHeaderLocationMap.get(position));
        } else {


            if (layoutParams != null) {
                layoutParams.setFullSpan(false);
            }

            int[] sectionAndPos = getSectionIndexAndRelativePosition(position);
            // absolutePosition is position - (section + 1). For position 6 in section 1 that is 6
            // - 2 = 4.
            onBindViewHolder(holder, sectionAndPos[0], sectionAndPos[1], position - (sectionAndPos[0] + 1));
        }

        if (layoutParams != null) {
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Resolves the view type for the header first, then sections, then items.
     */
    @Override
    @Deprecated
    public final int getItemViewType(int position) {

        // The same header, section and item order as binding, so view types and binding agree for
        // every position.
        if (isHeader(position)) {
            return getHeaderType();
        } else if (isSection(position)) {
            return getHeaderViewType(mHeaderLocationMap.get(position));
        } else {
            int[] sectionAndPos = getSectionIndexAndRelativePosition(position);
            return getItemViewType(sectionAndPos[0], sectionAndPos[1], position - (sectionAndPos[0] + 1));
        }

    }

    public interface RecyclerViewClick {
        void onClick(View v, int sectionPosition, int position);
    }

}
