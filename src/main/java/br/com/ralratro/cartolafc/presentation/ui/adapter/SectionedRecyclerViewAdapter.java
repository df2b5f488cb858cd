package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Flattens sections and their items into one list of positions: each section is a header row
 * followed by its items. Like HeaderSectionedRecyclerViewAdapter, without the list header.
 */
public abstract class SectionedRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public static final int NULL_LOCATION = 321906;

    public static final int VIEW_TYPE_ITEM = -1;

    public static final int VIEW_TYPE_SECTION = -2;

    /**
     * Maps a section row's adapter position to its section index, and is filled by getItemCount.
     */
    private final ArrayMap<Integer, Integer> mHeaderLocationMap = new ArrayMap<>();

    public final boolean isSection(int position) {
        return mHeaderLocationMap.get(position) != null;
    }

    /**
     * @return a 2 element array: the section index ({@link #NULL_LOCATION} if none precedes the
     * position) and the item position in that section.
     */
    public int[] getSectionIndexAndRelativePosition(int itemPosition) {
        synchronized (mHeaderLocationMap) {
            Integer lastSectionIndex = -1;
            for (Integer sectionIndex : mHeaderLocationMap.keySet()) {
                if (itemPosition <= sectionIndex)
                    break;

                lastSectionIndex = sectionIndex;
            }

            int sectionIndex = mHeaderLocationMap.get(lastSectionIndex) != null ? mHeaderLocationMap.get(lastSectionIndex) : NULL_LOCATION;
            int relativePosition = itemPosition - lastSectionIndex - 1;

            return new int[]{sectionIndex, relativePosition};
        }
    }

    /**
     * Each section counts as an item, plus the number of items that it contains. Example: sections
     * of 2 and 3 items give the map {0:0, 3:1} and a count of 7.
     */
    @Override
    public final int getItemCount() {
        mHeaderLocationMap.clear();
        int offset = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            mHeaderLocationMap.put(offset, s);
            offset += getItemCount(s) + 1;
        }

        return offset;
    }

    public int getItemViewType(int section, int relativePosition, int absolutePosition) {
        return VIEW_TYPE_ITEM;
    }

    public int getHeaderViewType(int section) {
        return VIEW_TYPE_SECTION;
    }

    public abstract int getSectionCount();

    public abstract int getItemCount(int section);

    public abstract void onBindHeaderViewHolder(VH holder, int section);

    public abstract void onBindViewHolder(VH holder, int section, int relativePosition, int absolutePosition);

    /**
     * Dispatches binding to a section header or an item; absolutePosition counts items only.
     */
    @Override
    public final void onBindViewHolder(VH holder, int position) {
        if (isSection(position)) {
            onBindHeaderViewHolder(holder, mHeaderLocationMap.get(position));
        } else {
            int[] sectionAndPos = getSectionIndexAndRelativePosition(position);
            onBindViewHolder(holder, sectionAndPos[0], sectionAndPos[1], position - (sectionAndPos[0] + 1));
        }
    }

    @Override
    public final int getItemViewType(int position) {
        if (isSection(position)) {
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
