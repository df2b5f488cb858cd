/*
 * Builds one StepFragment per onboarding step for a ViewPager and hands each fragment its step
 * view model as a Parcelable argument under ARG_KEY_VIEWMODEL. The steps list must be assigned
 * before the pager asks for a count, because getCount reads it directly.
 */
package com.selvoro.cartolafc.onboarding.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selvoro.cartolafc.onboarding.StepViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class StepsPagerAdapter extends FragmentStatePagerAdapter {
    @NotNull
    public List<StepViewModel> steps;

    /**
     * Passes the behavior flag unchanged to FragmentStatePagerAdapter.
     */
    public StepsPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        return steps.size();
    }

    @Override
    @NotNull
    public Fragment getItem(int position) {
        StepViewModel stepViewModel = steps.get(position);
        Fragment fragment = new StepFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARG_KEY_VIEWMODEL", stepViewModel);
        fragment.setArguments(bundle);
        return fragment;
    }
}
