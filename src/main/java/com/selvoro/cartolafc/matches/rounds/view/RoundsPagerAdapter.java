/*
 * Feeds a ViewPager one MatchesFragment per round and passes the round to each fragment through
 * its arguments. setRounds replaces the list, records which page holds the checked round and
 * refreshes the pager. Because getItemPosition returns POSITION_NONE, that refresh makes the pager
 * drop and rebuild every page, so no page keeps a round from the old list.
 */
package com.selvoro.cartolafc.matches.rounds.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selvoro.cartolafc.matches.matches.view.MatchesFragment;
import com.selvoro.cartolafc.matches.rounds.presenter.RoundViewModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class RoundsPagerAdapter extends FragmentStatePagerAdapter {

    @NotNull
    public final ArrayList rounds = new ArrayList<>();

    public int currentPosition;

    public RoundsPagerAdapter(@NotNull FragmentManager fragmentManager) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page's fragment
        // is resumed.
        super(fragmentManager, 1);
    }

    /**
     * Replaces the pages; currentPosition becomes the checked round's page, or -1 when none is.
     */
    public final void setRounds(@NotNull List<RoundViewModel> newRounds) {
        rounds.clear();
        rounds.addAll(newRounds);
        currentPosition = -1;
        // Only the first checked round counts: with three rounds and the second one checked,
        // currentPosition ends as 1.
        for (int i = 0; i < newRounds.size(); i++) {
            if (newRounds.get(i).isChecked()) {
                currentPosition = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rounds.size();
    }

    @Override
    public int getItemPosition(@NotNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((RoundViewModel) rounds.get(position)).getNumber();
    }

    @Override
    @NotNull
    public Fragment getItem(int position) {
        RoundViewModel round = (RoundViewModel) rounds.get(position);
        Bundle bundle = new Bundle();
        // The fragment must read the same ROUND_EXTRA key, and putSerializable requires the round
        // view model to be Serializable.
        bundle.putSerializable("ROUND_EXTRA", round);
        Fragment fragment = new MatchesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
