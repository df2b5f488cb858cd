/*
 * Binds finished head-to-head challenges to rows, each showing a partner squad against an opponent
 * squad. Data arrives through addList, or through direct field assignment followed by a refresh.
 * selectedRoundId then serves as the viewing team's id: it decides each row's winner status text
 * and whether its president badge shows. Row clicks are passed to onItemClick.
 */
package com.selvoro.cartolafc.competition.challengesseeall;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.ClickHandler;
import app.market.ItemPage;
import app.team.HeadToHeadDetails;
import app.team.HeadToHeadParticipantEntity;
import app.team.MatchSummary;
import app.team.Squad;
import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater;
import drawable.ContextDrawableHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class FinishedChallengesSeeAllAdapter extends RecyclerView.Adapter {
    /**
     * Read when each row binds and handed to that row's ClickHandler with the item; it stays null
     * until assigned.
     */
    public Function2<? super Integer, ? super String, Unit> onItemClick;
    /**
     * Team id compared with winning participants and owner team ids; while null, every row shows
     * the plain finished status and no president badge.
     */
    public Integer selectedRoundId;

    @NotNull
    public List<HeadToHeadDetails> items = new ArrayList<>();

    /**
     * Shows a page of finished head-to-heads; its total is the logged team's id, against which
     * rows are compared.
     */
    public final void addList(ItemPage page) {
        // Copies the page's list, so later changes to page.items do not alter the rows.
        this.items = new ArrayList<>(page.items);
        this.selectedRoundId = page.total;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FinishedChallengeShowAllViewHolder(ViewInflater.inflate2(parent, R.layout.view_holder_finished_challenge, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FinishedChallengeShowAllViewHolder holder = (FinishedChallengeShowAllViewHolder) viewHolder;
        HeadToHeadDetails item = this.items.get(position);
        Integer selectedRoundId = this.selectedRoundId;
        Function2<? super Integer, ? super String, Unit> onItemClick = this.onItemClick;
        // Holders are recycled, so alpha and background left from a previous item are cleared
        // before the winner and loser styling is applied again.
        holder.getPartnerSquadView().setAlpha(1.0F);
        holder.getOpponentSquadView().setAlpha(1.0F);
        holder.getPartnerSquadView().setBackground(null);
        holder.getOpponentSquadView().setBackground(null);
        boolean isParticipant;
        if (selectedRoundId != null) {
            int teamId = selectedRoundId.intValue();
            Squad partnerSquad = item.getPartnerSquad();
            // Participants of the winning squad
            List<HeadToHeadParticipantEntity> participants = (partnerSquad.getId() != item.getWinnerSquadId() ? item.getOpponentSquad() : partnerSquad).getParticipantList();
            HeadToHeadParticipantEntity participant = null;
            // A null participant list leaves participant null, so the row counts as not won by the
            // team.
            if (participants != null) {
                // A match counts only when it is the single one
                boolean found = false;
                for (HeadToHeadParticipantEntity candidate : participants) {
                    if (candidate.getTeamId() != teamId) {
                        continue;
                    }
                    // Example: team 7 among winners [3, 7] gives the winner status; [7, 7] resets
                    // participant to null on the second match and stops, so the row gets the plain
                    // status.
                    if (found) {
                        participant = null;
                        break;
                    }
                    participant = candidate;
                    found = true;
                }
            }
            isParticipant = participant != null;
        } else {
            isParticipant = false;
        }
        holder.getStatusText().setText(isParticipant ? R.string.finished_challenge_winner_status : R.string.finished_challenge_status);
        holder.getPartnerScoreText().setVisibility(0);
        holder.getOpponentScoreText().setVisibility(0);
        holder.getDisputeTitle().setText(item.getTitle());
        // firstOrNull yields null for an empty history list, and both score texts then show 0.
        MatchSummary summary = CollectionsKt.firstOrNull(item.getHistoryList());
        holder.getPartnerScoreText().setText(String.valueOf(summary != null ? summary.round : 0));
        holder.getOpponentScoreText().setText(String.valueOf(summary != null ? summary.seasonId : 0));
        Squad partnerSquad = item.getPartnerSquad();
        View winnerView;
        View loserView;
        // The partner counts as winner only when its id equals winnerSquadId; otherwise the
        // opponent is styled as winner, even if neither id matches.
        if (partnerSquad.getId() == item.getWinnerSquadId()) {
            winnerView = holder.getPartnerSquadView();
            loserView = holder.getOpponentSquadView();
        } else {
            winnerView = holder.getOpponentSquadView();
            loserView = holder.getPartnerSquadView();
        }
        // The loser is dimmed to 20% opacity while the winner gets the confetti drawable as
        // background.
        loserView.setAlpha(0.2F);
        winnerView.setBackground(ContextDrawableHelper.getDrawable(holder.itemView.getContext(), R.drawable.vector_champions_confetti));
        View presidentBadge = holder.getPresidentBadge();
        // Badge starts VISIBLE (0) and becomes GONE (8) unless selectedRoundId equals the owner
        // team id; 42 against owner 42 shows it, 42 against 17 hides it.
        int visibility = 0;
        if (selectedRoundId != null) {
            int teamId = selectedRoundId;
            if (item.getOwnerTeamId() != teamId) {
                visibility = 8;
            }
        } else {
            visibility = 8;
        }
        presidentBadge.setVisibility(visibility);
        FinishedChallengeShowAllViewHolder.Companion.bindSquads(holder.getPartnerSquadView(), partnerSquad);
        FinishedChallengeShowAllViewHolder.Companion.bindSquads(holder.getOpponentSquadView(), item.getOpponentSquad());
        // The handler gets the callback value read at bind time, so assigning onItemClick later
        // only affects rows bound afterwards.
        holder.itemView.setOnClickListener(new ClickHandler(1, onItemClick, item));
    }
}
