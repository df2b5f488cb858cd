/*
 * A ViewPager2 adapter that creates one TransactionFragment per round and passes the round number
 * under ROUND_KEY in the fragment arguments.
 */
package app.round2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.selvoro.cartolafc.transactionhistory.transaction.TransactionFragment;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class RoundsPagerAdapter extends FragmentStateAdapter {
    /**
     * Must be assigned before the pager asks for its count, because its size is the page count.
     */
    @NotNull
    public List<RoundViewModel> rounds;

    @Override
    public int getItemCount() {
        return this.rounds.size();
    }

    @Override
    @NotNull
    public Fragment createFragment(int position) {
        // The page position indexes this list, so position 0 shows the first round in it.
        int round = this.rounds.get(position).getRound();
        Fragment fragment = new TransactionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ROUND_KEY", round);
        fragment.setArguments(bundle);
        return fragment;
    }

    public RoundsPagerAdapter(FragmentActivity activity) {
        super(activity);
    }
}
