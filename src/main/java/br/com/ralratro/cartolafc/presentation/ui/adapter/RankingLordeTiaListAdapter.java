/*
 * Shows a team ranking, with the user's own team as an optional header row above the list of
 * teams. The header and body rows share one layout and holder class and differ only in the flag
 * passed to bind. Body positions are shifted by one when a header is present. teamVOList must be
 * set before the count is read.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.LordeTiaRankingItemViewHolder;

import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean
public class RankingLordeTiaListAdapter extends RecyclerViewHeaderBody<RecyclerView.ViewHolder, TeamVO, TeamVO, RecyclerViewClickListener> {

    List<TeamVO> teamVOList;
    TeamVO myRankingTeam;
    /**
     * Passed to each holder both when it is built and on every bind.
     */
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
    
    @Override protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_classic_league_ranking_item, viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new LordeTiaRankingItemViewHolder(view, tag);
        return viewHolder;
    }

    @Override protected RecyclerView.ViewHolder onCreateBodyViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_classic_league_ranking_item, viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new LordeTiaRankingItemViewHolder(view, tag);
        return viewHolder;
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bind uses myRankingTeam directly and ignores position, apart from this range check.
        if (position >= 0 && position <= getItemCount() && getItemCount() > 0) {
            ((LordeTiaRankingItemViewHolder) holder).bind(myRankingTeam, false, tag);
            ((LordeTiaRankingItemViewHolder) holder).setMarginsHeader();
        }
    }

    @Override
    protected void onBindBodyViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((LordeTiaRankingItemViewHolder) holder).bind(getTeamVOList().get(position - (hasHeader() ? 1 : 0)), true, tag);
    }

    /**
     * The list size plus one for a header. For example, 10 teams with a header gives 11, and
     * without one gives 10.
     */
    @Override public int getItemCount() {
        int totalItemCount = (teamVOList.size());
        final int headerSize = hasHeader() ? 1 : 0;

        return totalItemCount + headerSize;
    }

    public List<TeamVO> getTeamVOList() {
        return teamVOList;
    }

    public void setTeamVOList(List<TeamVO> teamVOList) {
        this.teamVOList = teamVOList;
    }

    public TeamVO getMyRankingTeam() {
        return myRankingTeam;
    }

    /**
     * A null team does not clear a header set earlier, but myRankingTeam becomes null.
     */
    public void setMyRankingTeam(TeamVO myRankingTeam) {
        if (myRankingTeam != null) {
            setHeader(myRankingTeam);
        }
        this.myRankingTeam = myRankingTeam;
    }
}
