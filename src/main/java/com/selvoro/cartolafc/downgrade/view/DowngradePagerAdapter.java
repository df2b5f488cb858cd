/*
 * Feeds a ViewPager2 with downgrade pages built from a mixed list of models. Each item's runtime
 * type picks the fragment. The home, classic-leagues and friends view models are passed to their
 * fragments as Serializable Bundle arguments. The customization, conclusion and saved-changes
 * items act only as markers for fragments that take no arguments. The list is public and callers
 * mutate it, so they have to notify the adapter afterwards.
 */
package com.selvoro.cartolafc.downgrade.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.selvoro.cartolafc.downgrade.view.lordetia.DowngradeClassicLeaguesFragment;
import com.selvoro.cartolafc.downgrade.view.lordetia.DowngradeClassicLeaguesViewModel;
import com.selvoro.cartolafc.downgrade.view.conclusion.ConclusionDefaults;
import com.selvoro.cartolafc.downgrade.view.conclusion.DowngradeConclusionFragment;
import com.selvoro.cartolafc.downgrade.view.customization.DowngradeCustomizationFragment;
import com.selvoro.cartolafc.downgrade.view.customization.DowngradeCustomizationInstance;
import com.selvoro.cartolafc.downgrade.view.friends.DowngradeFriendsFragment;
import com.selvoro.cartolafc.downgrade.view.friends.DowngradeFriendsViewModel;
import com.selvoro.cartolafc.downgrade.view.home.DowngradeHomeFragment;
import com.selvoro.cartolafc.downgrade.view.home.DowngradeHomeViewModel;
import com.selvoro.cartolafc.downgrade.view.savedchanges.DowngradeSavedChangesFragment;
import com.selvoro.cartolafc.downgrade.view.savedchanges.DowngradeSavedChangesInstance;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class DowngradePagerAdapter extends FragmentStateAdapter {
    /**
     * Item order is the page order, and every element must be one of the six types mapped in
     * createFragment.
     */
    @NotNull
    public final ArrayList<Object> items = new ArrayList<>();

    public DowngradePagerAdapter(@NotNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public final int getItemCount() {
        // Reads the live list, so the pager sees a change only once a notify call follows it.
        return items.size();
    }

    @Override
    @NotNull
    public final Fragment createFragment(int index) {
        // Called when the pager needs the fragment for a page; the index goes straight to items
        // with no bounds check of its own.
        Object obj = items.get(index);
        Fragment fragment;
        if (obj instanceof DowngradeHomeViewModel) {
            DowngradeHomeViewModel downgradeHomeViewModel = (DowngradeHomeViewModel) obj;
            fragment = new DowngradeHomeFragment();
            Bundle bundle = new Bundle();
            // The model travels as a Serializable fragment argument under this key, so it stays
            // with the fragment's saved arguments.
            bundle.putSerializable("DOWNGRADE_HOME_VIEW_MODEL_EXTRA", downgradeHomeViewModel);
            fragment.setArguments(bundle);
        } else if (obj instanceof DowngradeClassicLeaguesViewModel) {
            DowngradeClassicLeaguesViewModel downgradeClassicLeaguesViewModel = (DowngradeClassicLeaguesViewModel) obj;
            fragment = new DowngradeClassicLeaguesFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("DOWNGRADE_CLASSIC_LEAGUE_VIEW_MODEL_EXTRA", downgradeClassicLeaguesViewModel);
            fragment.setArguments(bundle);
        } else if (obj instanceof DowngradeFriendsViewModel) {
            DowngradeFriendsViewModel downgradeFriendsViewModel = (DowngradeFriendsViewModel) obj;
            fragment = new DowngradeFriendsFragment();
            Bundle bundle = new Bundle();
            // The friends model goes under the same DOWNGRADE_HOME_VIEW_MODEL_EXTRA key string as
            // the home model.
            bundle.putSerializable("DOWNGRADE_HOME_VIEW_MODEL_EXTRA", downgradeFriendsViewModel);
            fragment.setArguments(bundle);
        } else if (obj instanceof DowngradeCustomizationInstance) {
            DowngradeCustomizationFragment downgradeCustomizationFragment = new DowngradeCustomizationFragment();
            fragment = downgradeCustomizationFragment;
        } else if (obj instanceof ConclusionDefaults) {
            DowngradeConclusionFragment downgradeConclusionFragment = new DowngradeConclusionFragment();
            fragment = downgradeConclusionFragment;
        } else if (obj instanceof DowngradeSavedChangesInstance) {
            DowngradeSavedChangesFragment downgradeSavedChangesFragment = new DowngradeSavedChangesFragment();
            fragment = downgradeSavedChangesFragment;
        } else {
            // A null item, or an item of any other type, ends here with a RuntimeException.
            throw new RuntimeException("unmapped type");
        }
        return fragment;
    }
}
