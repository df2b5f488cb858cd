/*
 * Binds head-to-head match summaries into rows and numbers each row from the end of the list, so
 * the first item carries the highest round number. Each row shows both squads, a score and points
 * for each side, and highlights one side based on the summary's rank field. When
 * highlightedPosition is set, the row whose computed number equals it gets its own label text.
 */
package com.selvoro.cartolafc.challenge.ui.view;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.team.MatchSummary;

import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater;

import com.selvoro.cartolafc.challenge.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class HeadToHeadHistoryAdapter extends RecyclerView.Adapter<HeadToHeadHistoryViewHolder> {
    /**
     * Round number to mark as current; when null, no row is marked and every label uses the
     * current-season text.
     */
    public Integer highlightedPosition;

    @NotNull
    public List<MatchSummary> items = new ArrayList();

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @NotNull
    @Override
    public final HeadToHeadHistoryViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        return new HeadToHeadHistoryViewHolder(ViewInflater.inflate2(viewGroup, R.layout.head_to_head_history_item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(HeadToHeadHistoryViewHolder headToHeadHistoryViewHolder, int i) {
        HeadToHeadHistoryViewHolder headToHeadHistoryViewHolder2 = headToHeadHistoryViewHolder;
        MatchSummary matchSummary = this.items.get(i);
        // Reverses the index into a 1-based round number: with 5 items, position 0 becomes 5 and
        // position 4 becomes 1.
        i = this.items.size() - i;
        Integer num = this.highlightedPosition;
        Unit unit;
        if (num != null) {
            int round = num.intValue();
            // The row whose number matches highlightedPosition uses the current-round text; both
            // strings receive the row number and highlightedPosition as format arguments.
            headToHeadHistoryViewHolder2.getRoundView().setText(headToHeadHistoryViewHolder2.itemView.getContext().getString(num.intValue() == i ? R.string.h2h_match_current_round : R.string.h2h_match_round, new Object[]{Integer.valueOf(i), String.valueOf(round)}));
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit stays null only when highlightedPosition is null, so this branch is the fallback
        // for that case.
        if (unit == null) {
            Object string = headToHeadHistoryViewHolder2.itemView.getContext().getString(R.string.season_current);
            headToHeadHistoryViewHolder2.getRoundView().setText(headToHeadHistoryViewHolder2.itemView.getContext().getString(R.string.h2h_match_round, new Object[]{Integer.valueOf(i), string}));
        }
        headToHeadHistoryViewHolder2.bindSquads(headToHeadHistoryViewHolder2.getPartnerSquadView(), matchSummary.homeTeam);
        headToHeadHistoryViewHolder2.bindSquads(headToHeadHistoryViewHolder2.getOpponentSquadView(), matchSummary.awayTeam);
        headToHeadHistoryViewHolder2.getPartnerSquadScoreView().setText(String.valueOf(matchSummary.round));
        headToHeadHistoryViewHolder2.getOpponentSquadScoreView().setText(String.valueOf(matchSummary.seasonId));
        headToHeadHistoryViewHolder2.bindPoints(headToHeadHistoryViewHolder2.getPartnerSquadPointsView(), matchSummary.homeOdds);
        headToHeadHistoryViewHolder2.bindPoints(headToHeadHistoryViewHolder2.getOpponentSquadPointsView(), matchSummary.awayOdds);
        // The side whose squad id equals rank is passed first to highlightSquad, and the other
        // side's three views are passed second.
        if (matchSummary.rank == matchSummary.homeTeam.getId()) {
            headToHeadHistoryViewHolder2.highlightSquad(headToHeadHistoryViewHolder2.getPartnerSquadView(), headToHeadHistoryViewHolder2.getPartnerSquadPointsView(), headToHeadHistoryViewHolder2.getPartnerSquadScoreView(), headToHeadHistoryViewHolder2.getOpponentSquadView(), headToHeadHistoryViewHolder2.getOpponentSquadPointsView(), headToHeadHistoryViewHolder2.getOpponentSquadScoreView());
        } else {
            headToHeadHistoryViewHolder2.highlightSquad(headToHeadHistoryViewHolder2.getOpponentSquadView(), headToHeadHistoryViewHolder2.getOpponentSquadPointsView(), headToHeadHistoryViewHolder2.getOpponentSquadScoreView(), headToHeadHistoryViewHolder2.getPartnerSquadView(), headToHeadHistoryViewHolder2.getPartnerSquadPointsView(), headToHeadHistoryViewHolder2.getPartnerSquadScoreView());
        }
    }
}
