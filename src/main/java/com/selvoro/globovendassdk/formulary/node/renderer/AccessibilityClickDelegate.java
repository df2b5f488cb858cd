/*
 * Strips the click action and the clickable flag from a view's accessibility node info, so
 * accessibility services neither offer nor announce the view as clickable.
 */
package com.selvoro.globovendassdk.formulary.node.renderer;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityClickDelegate extends AccessibilityDelegateCompat {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        // This runs first so the default info is filled in before the click data is taken out of
        // it; removing the data earlier would let the base call put it back.
        super.onInitializeAccessibilityNodeInfo(view, info);
        // Remove the action from the node and report it as not clickable
        info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
        info.setClickable(false);
    }
}
