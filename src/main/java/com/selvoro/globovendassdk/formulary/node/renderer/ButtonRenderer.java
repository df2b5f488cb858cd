/*
 * Copies a checkbox node's text, hint colour, text size, padding and selected flag onto a Button.
 */
package com.selvoro.globovendassdk.formulary.node.renderer;

import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.Button;

import com.selvoro.globovendassdk.formulary.node.CheckboxNode;
import com.selvoro.globovendassdk.formulary.node.Node;

import androidx.core.content.ContextCompat;

public final class ButtonRenderer {
    public static void render(Button button, CheckboxNode checkboxNode) {
        // -1 or lower means no hint colour was set, so the button keeps its own.
        if (checkboxNode.getTextHintColorResId() > -1) {
            button.setHintTextColor(ContextCompat.getColorStateList(button.getContext(), checkboxNode.getTextHintColorResId()));
        }
        if (checkboxNode.textSpec.textSize > -1) {
            // applyDimension with unit 2 is scaled pixels and setTextSize with unit 0 is raw
            // pixels, so sp becomes px using system metrics and is truncated; for instance 14sp at
            // scale 2 gives 28px.
            button.setTextSize(0, (int) TypedValue.applyDimension(2, checkboxNode.textSpec.textSize, Resources.getSystem().getDisplayMetrics()));
        }
        // Literal text wins when non-empty, then the string resource when not -1, else an empty
        // label.
        button.setText(checkboxNode.getText().length() > 0 ? checkboxNode.getText() : checkboxNode.getTextResId() != -1 ? button.getContext().getString(checkboxNode.getTextResId()) : "");
        Node.Padding padding = checkboxNode.getPadding();
        // Each side of the node's padding is turned into pixels before setting.
        button.setPadding(padding.left.toPixels(), padding.top.toPixels(), padding.right.toPixels(), padding.bottom.toPixels());
        button.setSelected(checkboxNode.getSelected());
        // Lets the button take focus from touch as well as from keys.
        button.setFocusableInTouchMode(true);
    }
}
