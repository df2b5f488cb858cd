/*
 * Maps a click to a fragment-specific action by kind: start the head-to-head form's block, run the
 * onboarding step's login, or tell the devices presenter that no TV was found. One fragment field
 * holds each of these unrelated fragment types and is cast when used.
 */
package com.selvoro.cartolafc.challenge.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.selvoro.cartolafc.onboarding.view.StepFragment;
import com.selvoro.obderix.connect.mobile.autoactivatedevices.devices.DevicesFragment;
import com.selvoro.obderix.connect.mobile.autoactivatedevices.devices.DevicesPresenter;

public final class HeadToHeadFormClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public HeadToHeadFormClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                HeadToHeadFormFragment headToHeadFormFragment = (HeadToHeadFormFragment) fragment;
                // Each click builds a new block for the form fragment and hands it over together
                // with the fragment.
                kotlinx.coroutines.g_2.c(headToHeadFormFragment, null, null, new HeadToHeadFormFragment$onViewCreated$3$1(headToHeadFormFragment, null), 3);
                return;
            case 1:
                // executeLogin is static and receives the step fragment as its argument.
                StepFragment.executeLogin((StepFragment) fragment);
                return;
            default:
                DevicesPresenter devicesPresenter = ((DevicesFragment) fragment).presenter;
                // If the fragment has no presenter yet, the click is ignored.
                if (devicesPresenter != null) {
                    devicesPresenter.onTvNotFound();
                    return;
                }
                return;
        }
    }
}
