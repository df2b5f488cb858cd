/*
 * On click, puts the conclusion fragment into its loading state by showing the progress bar and
 * hiding the content. It then starts a coroutine that runs the fragment's savePendencies.
 */
package com.selvoro.cartolafc.downgrade.view.conclusion;

import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class ConclusionSaveClickListener implements View.OnClickListener {
    public final DowngradeConclusionFragment fragment;

    public ConclusionSaveClickListener(DowngradeConclusionFragment downgradeConclusionFragment) {
        this.fragment = downgradeConclusionFragment;
    }

    @Override
    public final void onClick(View view) {
        DowngradeConclusionFragment downgradeConclusionFragment = fragment;
        // Each view is toggled only when it is non-null, so a click without those views set still
        // starts the save.
        View view2 = downgradeConclusionFragment.progressBar;
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
        }
        View view3 = downgradeConclusionFragment.contentView;
        if (view3 != null) {
            view3.setVisibility(View.GONE);
        }
        // Launched in a new scope on the main dispatcher. This method never restores the content
        // view.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob((Job) null))),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> downgradeConclusionFragment.savePendencies(continuation));
    }
}
