/*
 * Feeds an expandable end-of-game list built on the ExpandableRecyclerAdapter library, where each
 * EndGameParentVO is a parent row and its child list holds the expandable rows. Type numbers from
 * 1000 to 1999 are parent rows, each mapped to a layout and holder in onCreateParentViewHolder and
 * bound in onBindParentViewHolder. Other numbers, such as 2024, are children, and all of them are
 * shown by the league child holder. The RecyclerViewClickListener from the constructor goes to the
 * logout footer and to every child holder, and the emptyState flag is passed to each child bind.
 * Holders that have cleanUp methods are cleaned after the library's own recycling step.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.EndGameChildVO;
import br.com.ralratro.cartolafc.model.entities.EndGameParentVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.ChildEndGameItemLeagueViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.ChildEndGameViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.ParentEndGameCongratulationsViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.ParentEndGameDescriptionViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.ParentEndGameEmptyStateViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.ParentEndGameFooterViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.ParentEndGameHeaderLeagueViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.ParentEndGameItemLeagueViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.ParentEndGameTotalResultsViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.ParentEndGameViewHolder;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;

import java.util.List;

public class EndGameAdapter extends ExpandableRecyclerAdapter<EndGameParentVO, EndGameChildVO, ParentEndGameViewHolder, ChildEndGameViewHolder> {

    /**
     * Given to the logout footer and to each child holder when they are created.
     */
    private RecyclerViewClickListener recyclerViewClickListener;
    /**
     * False by default. It is read through isEmptyState on each child bind, so a change affects
     * only rows bound afterwards.
     */
    private boolean emptyState;

    /**
     * The parent list goes to the library, which hands it back through getParentList for view
     * types and binding.
     */
    public EndGameAdapter(List<EndGameParentVO> parents, RecyclerViewClickListener recyclerViewClickListener) {
        super(parents);
        this.recyclerViewClickListener = recyclerViewClickListener;
    }

    /**
     * Picks the layout and holder by parent type. Any type not listed, such as 1025, falls to
     * default and gets the footer layout with ParentEndGameFooterViewHolder, which
     * onBindParentViewHolder binds under case 1025.
     */
    @Override
    public ParentEndGameViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
        View view;
        switch (viewType) {
            case 1020:
                view = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.view_holder_end_game_card, parentViewGroup, false);
                return new ParentEndGameCongratulationsViewHolder(view);
            case 1019:
                view = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.view_holder_end_game_empty_state, parentViewGroup, false);
                return new ParentEndGameEmptyStateViewHolder(view);
            case 1024:
                view = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.view_holder_end_game_league_parent, parentViewGroup, false);
                return new ParentEndGameItemLeagueViewHolder(view);
            case 1022:
                view = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.view_holder_end_game_total_results, parentViewGroup, false);
                return new ParentEndGameTotalResultsViewHolder(view);
            case 1023:
                view = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.view_holder_end_game_header_league, parentViewGroup, false);
                return new ParentEndGameHeaderLeagueViewHolder(view);
            case 1026:
                view = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.view_simple_button, parentViewGroup, false);
                // The only parent holder here that gets the click listener. It has no case in
                // onBindParentViewHolder, so it is never bound with data.
                return new ParentFooterLogoutViewHolder(view, recyclerViewClickListener);

            case 1021:
                view = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.view_holder_end_game_description, parentViewGroup, false);
                return new ParentEndGameDescriptionViewHolder(view);

            default:
                view = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.view_holder_end_game_footer, parentViewGroup, false);
                return new ParentEndGameFooterViewHolder(view);
        }
    }

    @Override
    public ChildEndGameViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        // Every child type gets the same league child layout and holder, which is why
        // onViewRecycled can cast any ChildEndGameViewHolder to ChildEndGameItemLeagueViewHolder.
        View view = LayoutInflater.from(childViewGroup.getContext()).inflate(R.layout.view_holder_end_game_league_child, childViewGroup, false);
        return new ChildEndGameItemLeagueViewHolder(view, recyclerViewClickListener);
    }

    @Override
    public void onBindParentViewHolder(ParentEndGameViewHolder parentViewHolder, int parentPosition, EndGameParentVO parentObject) {
        // Reads the type again from the list, so it matches the holder made for that position.
        // Type 1026 and unknown types fall to default and stay unbound.
        switch (getParentViewType(parentPosition)) {
            case 1020:
                ((ParentEndGameCongratulationsViewHolder) parentViewHolder).bind(parentObject);
                break;
            case 1019:
                ((ParentEndGameEmptyStateViewHolder) parentViewHolder).bind(parentObject);
                break;
            case 1024:
                ((ParentEndGameItemLeagueViewHolder) parentViewHolder).bind(parentObject);
                break;
            case 1022:
                ((ParentEndGameTotalResultsViewHolder) parentViewHolder).bind(parentObject);
                break;
            case 1023:
                ((ParentEndGameHeaderLeagueViewHolder) parentViewHolder).bind(parentObject);
                break;
            case 1021:
                ((ParentEndGameDescriptionViewHolder) parentViewHolder).bind(parentObject);
                break;
            case 1025:
                ((ParentEndGameFooterViewHolder) parentViewHolder).bind(parentObject);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBindChildViewHolder(ChildEndGameViewHolder childViewHolder, int parentPosition, int childPosition, EndGameChildVO childObject) {
        // Only type 2024 binds. That holder receives the parent item at parentPosition rather than
        // childObject, plus the current empty-state flag.
        switch (getChildViewType(parentPosition, childPosition)) {
            case 2024:
                ChildEndGameItemLeagueViewHolder childItemLeagueViewHolder = (ChildEndGameItemLeagueViewHolder) childViewHolder;
                childItemLeagueViewHolder.bind(getParentList().get(parentPosition), isEmptyState());
                break;
        }
    }

    @Override
    public int getParentViewType(int parentPosition) {
        return getParentList().get(parentPosition).getType();
    }

    @Override
    public int getChildViewType(int parentPosition, int childPosition) {
        // Reads the type from the child inside its parent's child list, so both positions must be
        // in range.
        return getParentList().get(parentPosition).getChildList().get(childPosition).getType();
    }

    // Parent view types lie in the 1000 range
    @Override
    public boolean isParentViewType(int viewType) {
        // Integer division keeps only the thousands: 1020 / 1000 is 1, a parent; 2024 / 1000 is 2,
        // a child; 999 / 1000 is 0, also a child.
        return viewType / 1000 == 1;
    }

    public boolean isEmptyState() {
        return emptyState;
    }

    public void setEmptyState(boolean emptyState) {
        this.emptyState = emptyState;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ChildEndGameViewHolder) {
            ((ChildEndGameItemLeagueViewHolder) holder).cleanUp();
        } else if (holder instanceof ParentEndGameDescriptionViewHolder) {
            ((ParentEndGameDescriptionViewHolder) holder).cleanUp();
        } else if (holder instanceof ParentEndGameItemLeagueViewHolder) {
            ((ParentEndGameItemLeagueViewHolder) holder).cleanUp();
        }
    }

}
