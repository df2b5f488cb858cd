/*
 * Supplies the athlete list with three row layouts and picks one for each row from that row's
 * athlete and two flags. getItemViewType looks at the athlete at the position and returns a type
 * code. onCreateItemView turns that code into a view holder, and only the holder for athletes
 * without a team is given the actionsDisabled flag. Both flags should be set before rows are
 * created.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.ViewGroup;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.BaseViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.MarketItemViewHolder_;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.MarketOpenListWithTeamItemViewHolder_;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.MarketOpenListWithoutTeamItemViewHolder_;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;

import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean
public class MarketOpenListAdapter extends BaseRecyclerViewAdapter<AthleteVO, BaseViewHolder<AthleteVO>, RecyclerViewWrapper.OnItemClickListener> {

    /**
     * Type codes shared by getItemViewType and onCreateItemView. They only need to differ from one
     * another.
     */
    interface ParentType {
        int MARKET = 1002;
        int WITH_TEAM = 1003;
        int WITHOUT_TEAM = 1004;
    }

    /**
     * Read only when a holder for an athlete without a team is built. The boolean is passed by
     * value, so changing it later affects only holders built afterwards.
     */
    private boolean actionsDisabled;
    private boolean isFromMarket = false; // Flag to decide if we are in Market screen

    @Override
    protected BaseViewHolder onCreateItemView(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;

        // The default branch catches WITH_TEAM and any unexpected code, so every type gets a
        // holder.
        switch (viewType) {

            case ParentType.MARKET:
                viewHolder = MarketItemViewHolder_.build(parent.getContext());
                break;
            case ParentType.WITHOUT_TEAM:
                viewHolder = MarketOpenListWithoutTeamItemViewHolder_.build(parent.getContext(), actionsDisabled);
                break;
            default:
                viewHolder = MarketOpenListWithTeamItemViewHolder_.build(parent.getContext());
                break;
        }

        return viewHolder;
    }

    /**
     * A null athlete, or one whose name is null, maps to WITHOUT_TEAM. A named athlete maps to
     * MARKET when the flag is set and to WITH_TEAM otherwise. For example, a named athlete with
     * isFromMarket false gives 1003.
     */
    @Override public int getItemViewType(int position) {
        AthleteVO schemeVO = getList().get(position);

        if (schemeVO != null && schemeVO.getName() != null) {
            return isFromMarket() ? ParentType.MARKET : ParentType.WITH_TEAM;
        }

        return ParentType.WITHOUT_TEAM;
    }

    public void setActionsDisabled(boolean actionsDisabled) {
        this.actionsDisabled = actionsDisabled;
    }

    /**
     * Returns the same list the base adapter holds, not a copy.
     */
    public List<AthleteVO> getParentBodyList() {
        return getList();
    }

    private boolean isFromMarket() {
        return isFromMarket;
    }

    public void setFromMarket(boolean fromMarket) {
        isFromMarket = fromMarket;
    }
}
