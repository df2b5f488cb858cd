/*
 * Adjusts what accessibility services see for an input's view: no long-click action, an empty hint
 * on API 26 and up, and the input node's content description.
 */
package com.selvoro.globovendassdk.formulary.node.renderer;

import android.os.Build;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import org.jetbrains.annotations.NotNull;

import com.selvoro.globovendassdk.formulary.node.InputNode;

public final class AccessibilityDelegate extends AccessibilityDelegateCompat {

    public final InputNode inputNode;

    public AccessibilityDelegate(InputNode inputNode) {
        super();
        this.inputNode = inputNode;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(@NotNull View view, @NotNull AccessibilityNodeInfoCompat nodeInfoWrapper) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfoWrapper);
        // Both the action and the flag are cleared, so services neither list nor offer long-click.
        nodeInfoWrapper.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_LONG_CLICK);
        nodeInfoWrapper.setLongClickable(false);
        // Only from API 26 is the hint set, and there it is blanked.
        if (Build.VERSION.SDK_INT >= 26) {
            nodeInfoWrapper.setHintText("");
        }
        // Replaces whatever description the view reported with the node's own value.
        nodeInfoWrapper.setContentDescription(this.inputNode.getContentDescription());
    }
}
