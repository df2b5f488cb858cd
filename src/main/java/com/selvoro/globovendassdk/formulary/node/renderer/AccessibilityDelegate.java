package com.selvoro.globovendassdk.formulary.node.renderer;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import accessibility.NodeInfoWrapper;

import org.jetbrains.annotations.NotNull;

import com.selvoro.globovendassdk.formulary.node.InputNode;

public final class AccessibilityDelegate extends androidx.core.view.a_2 {

    public final InputNode inputNode;

    public AccessibilityDelegate(InputNode inputNode) {
        super();
        this.inputNode = inputNode;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(@NotNull View view, @NotNull NodeInfoWrapper nodeInfoWrapper) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfoWrapper);
        AccessibilityNodeInfo.AccessibilityAction action = (AccessibilityNodeInfo.AccessibilityAction) NodeInfoWrapper.ActionWrapper.LONG_CLICK.action;
        AccessibilityNodeInfo info = nodeInfoWrapper.info;
        // Long-click is removed from the accessibility node and disabled.
        info.removeAction(action);
        info.setLongClickable(false);
        // Hint text exists on accessibility nodes only from API 26.
        if (Build.VERSION.SDK_INT >= 26) {
            nodeInfoWrapper.setHintText("");
        }
        // Descriptor index 1 is contentDescription in InputNode.
        nodeInfoWrapper.setContentDescription((String) this.inputNode.contentDescription.getValue(this.inputNode, InputNode.$$delegatedProperties[1]));
    }
}
