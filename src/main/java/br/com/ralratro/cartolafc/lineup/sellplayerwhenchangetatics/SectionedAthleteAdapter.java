/*
 * Shows the athlete sections as one flat list in which each section is a header row followed by
 * its athletes. getItemCount rebuilds sectionStartPositions from the adapter's sections.
 * getItemViewType and onBindViewHolder read that map to tell header rows from athlete rows and to
 * turn a flat position into a section and item index. The map is filled only in getItemCount, so
 * those lookups depend on it having run after the latest data change. getItemCount and
 * onBindViewHolder cast this to SellPlayerAdapter, so only that subclass can use them.
 */
package br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import br.com.ralratro.cartolafc.MarketState;
import br.com.ralratro.cartolafc.model.entities.SectionAthleteVO;

import com.selvoro.cartolafc.athlete.Athlete;

import collections.ListenerMap;

public abstract class SectionedAthleteAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private static final int TYPE_HEADER = -2;

    private static final int TYPE_ITEM = -1;

    // Maps the adapter position of each section header to its section index
    public final ListenerMap<Integer, Integer> sectionStartPositions = new ListenerMap<>();

    public interface SectionListener { }

    /**
     * Returns {sectionIndex, itemIndex} for an athlete row. The loop keeps the last header start
     * below position and stops at the first start that is not below it, so it finds the right
     * header only when keys come in ascending order. With sections of 2 and 3 athletes the keys
     * are 0 and 3, so position 5 gives sectionStart 3 and the result {1, 1}, the second athlete of
     * the second section. If no start lies below position, sectionStart stays -1, the map has no
     * entry and the fixed fallback index is returned.
     */
    public final int[] getSectionAndItemIndex(int position) {
        synchronized (sectionStartPositions) {
            Integer sectionStart = -1;
            for (Integer start : sectionStartPositions.keySet()) {
                if (position <= start.intValue()) {
                    break;
                }
                sectionStart = start;
            }
            return new int[]{
                    sectionStartPositions.getOrDefault(sectionStart, null) != null
                            ? sectionStartPositions.getOrDefault(sectionStart, null).intValue()
                            : 321906,
                    position - sectionStart.intValue() - 1};
        }
    }

    @Override
    public final int getItemCount() {
        int itemCount = 0;
        // Clearing first drops header starts left over from an earlier, possibly longer, section
        // list.
        sectionStartPositions.clear();
        SellPlayerAdapter adapter = (SellPlayerAdapter) this;
        for (int sectionIndex = 0; sectionIndex < adapter.getSectionAthletes().size(); sectionIndex++) {
            sectionStartPositions.put(itemCount, sectionIndex);
            // Each section takes one header row plus one row per athlete. For sizes 2 and 3 the
            // headers sit at 0 and 3 and the count is 7.
            itemCount += adapter.getSectionAthletes().get(sectionIndex).getAthleteVOList().size() + 1;
        }
        return itemCount;
    }

    @Override
    @Deprecated
    public final int getItemViewType(int position) {
        // A position is a header exactly when it is a key of the map.
        if (sectionStartPositions.getOrDefault(position, null) != null) {
            return TYPE_HEADER;
        }
        getSectionAndItemIndex(position);
        return TYPE_ITEM;
    }

    @Override
    @Deprecated
    public final void onBindViewHolder(VH holder, int position) {
        StaggeredGridLayoutManager.LayoutParams layoutParams = null;
        // Grid params are replaced with new staggered ones so a full-span flag can be set, and
        // staggered params are reused. Any other params, such as those of a linear layout manager,
        // leave layoutParams null, so the span is not changed.
        if (holder.itemView.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        }
        if (sectionStartPositions.getOrDefault(position, null) != null) {
            if (layoutParams != null) {
                layoutParams.setFullSpan(true);
            }
            int sectionIndex = sectionStartPositions.getOrDefault(position, null);
            SellPlayerAdapter adapter = (SellPlayerAdapter) this;
            SectionHeaderViewHolder headerHolder = (SectionHeaderViewHolder) holder;
            SectionAthleteVO section = adapter.getSectionAthletes().get(sectionIndex);
            // Codes 1 to 6 choose the plural header text, with the quantity taken from the
            // section's athlete count. Any other code leaves the title text as it was, which on a
            // recycled holder is the earlier header's text.
            int positionType = section.getPositionType();
            Context context = headerHolder.context;
            TextView title = headerHolder.title;
            // Header text depends on the position of the section's athletes
            switch (positionType) {
                case 1:
                    title.setText(context.getResources().getQuantityString(R.plurals.activity_sell_player_plurals_goal_keeper, section.getAthleteVOList().size()));
                    break;
                case 2:
                    title.setText(context.getResources().getQuantityString(R.plurals.activity_sell_player_plurals_lateral, section.getAthleteVOList().size()));
                    break;
                case 3:
                    title.setText(context.getResources().getQuantityString(R.plurals.activity_sell_player_plurals_defender, section.getAthleteVOList().size()));
                    break;
                case 4:
                    title.setText(context.getResources().getQuantityString(R.plurals.activity_sell_player_plurals_mid_fielder, section.getAthleteVOList().size()));
                    break;
                case 5:
                    title.setText(context.getResources().getQuantityString(R.plurals.activity_sell_player_plurals_forward, section.getAthleteVOList().size()));
                    break;
                case 6:
                    title.setText(context.getResources().getQuantityString(R.plurals.activity_sell_player_plurals_technician, section.getAthleteVOList().size()));
                    break;
                default:
                    break;
            }
        } else {
            if (layoutParams != null) {
                layoutParams.setFullSpan(false);
            }
            // Header positions were handled above, so itemIndex counts from 0 right after the
            // header. With headers at 0 and 3, position 4 maps to section 1, item 0.
            int[] sectionItemIndex = getSectionAndItemIndex(position);
            int sectionIndex = sectionItemIndex[0];
            int itemIndex = sectionItemIndex[1];
            SellPlayerAdapter adapter = (SellPlayerAdapter) this;
            AthleteViewHolder2 athleteHolder = (AthleteViewHolder2) holder;
            Athlete athlete = (Athlete) adapter.getSectionAthletes().get(sectionIndex).getAthleteVOList().get(itemIndex);
            // MarketState is created on first use, so mineLia can be read here even if nothing has
            // created the instance yet.
            if (MarketState.instance == null) {
                MarketState.instance = new MarketState();
            }
            MarketState marketState = MarketState.instance;
            String nickName = athlete.getNickName();
            CustomAthleteView athleteView = athleteHolder.athleteView;
            athleteView.nickName = nickName;
            athleteView.position = athlete.getPosition().getName();
            athleteView.photoUrl = athlete.getPhotoUrl();
            Integer highlightedAthleteId = marketState.mineLia;
            // A row is highlighted only when mineLia is set and equals this athlete's id. A null
            // mineLia highlights no row.
            athleteView.highlighted = highlightedAthleteId != null && highlightedAthleteId.intValue() == athlete.getId();
            // The holder handles the sell button's click, so a tap reports this row's adapter
            // position to the holder's listener.
            athleteView.sellButton.setOnClickListener(athleteHolder);
            // The fields are assigned first, and then bindViews copies them into the child views
            // in one pass.
            athleteView.bindViews();
        }
        if (layoutParams != null) {
            // Setting the params back applies the full-span change. It also puts the new staggered
            // params in place when the old ones were grid params.
            holder.itemView.setLayoutParams(layoutParams);
        }
    }
}
