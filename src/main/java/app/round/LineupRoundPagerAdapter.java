/*
 * Feeds a ViewPager2 one lineup page per round. The rounds list sets the page count, and each page
 * is a new fragment whose arguments carry the round number, the team id fixed at construction, and
 * the owner and pro flags.
 */
package app.round;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.selvoro.cartolafc.profile.lineupbyround.LineupByRoundFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class LineupRoundPagerAdapter extends FragmentStateAdapter {

    public final int teamId;

    @NotNull
    public List<RoundViewModel2> rounds;

    public LineupRoundPagerAdapter(@NotNull FragmentActivity fragmentActivity, int teamId) {
        super(fragmentActivity);
        this.teamId = teamId;
        // Starts empty, so the pager shows no pages until a list is assigned; getItemCount reads
        // whatever list the field holds at that moment.
        this.rounds = CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        return this.rounds.size();
    }

    @Override
    @NotNull
    public final Fragment createFragment(int position) {
        RoundViewModel2 round = this.rounds.get(position);
        int argumento1 = round.getRound();
        int argumento2 = this.teamId;

        LineupByRoundFragment pilha = new LineupByRoundFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("ROUND_EXTRA_KEY", argumento1);
        arguments.putInt("TEAM_ID_EXTRA_KEY", argumento2);
        arguments.putBoolean("IS_OWNER_EXTRA_KEY", round.isOwner());
        Boolean isPro = round.isPro();
        // A null pro flag is passed on as false.
        arguments.putBoolean("IS_PRO_EXTRA_KEY", isPro != null ? isPro.booleanValue() : false);
        pilha.setArguments(arguments);
        return pilha;
    }

}
