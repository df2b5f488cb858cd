/*
 * Serves two click behaviours picked by the action code. Code 0 casts target to
 * DowngradeConclusionFragment and forwards confirmation to its host navigator, doing nothing when
 * no host is set. Any other code casts target to a no-argument Kotlin function and invokes it. A
 * target of the wrong type fails with a ClassCastException at click time.
 */
package com.selvoro.cartolafc.downgrade.view.conclusion;

import android.view.View;

import com.selvoro.cartolafc.downgrade.view.DowngradeNavigator;

import kotlin.jvm.functions.Function0;

public final class ConclusionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ConclusionClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                DowngradeConclusionFragment downgradeConclusionFragment = (DowngradeConclusionFragment) target;
                DowngradeNavigator downgradeNavigator = downgradeConclusionFragment.host;
                if (downgradeNavigator != null) {
                    downgradeNavigator.onDowngradeConfirmed();
                    return;
                }
                return;
            default:
                Function0 function0 = (Function0) target;
                function0.invoke();
                return;
        }
    }
}
