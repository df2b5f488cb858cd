package com.selvoro.globovendassdk.formulary.node.renderer;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import l0.v_2;

public final class AccessibilityClickDelegate extends androidx.core.view.a_2 {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, v_2 info) {
        // The superclass runs first so that the removal below overrides what it sets.
        super.onInitializeAccessibilityNodeInfo(view, info);
        // Remove the action from the node and report it as not clickable
        v_2.a_2 action = v_2.a_2.e;
        info.a.removeAction((AccessibilityNodeInfo.AccessibilityAction) action.a);
        info.a.setClickable(false);
    }
}
