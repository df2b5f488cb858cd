/*
 * Applies a Node's layout to its Android view and attaches the view into a FlexboxLayout beside
 * its siblings. applyLayoutParams reads margins, paddings, font and background from a style
 * resource and merges them with the node's own margin, padding and size. It also styles text and
 * input views, sets the enabled state and a click handler, and installs new layout params built
 * from the parent's params. attachView inserts the view after the view of the nearest earlier
 * sibling that still has one. It then records the view on the node through a weak reference, which
 * later attachView calls for siblings rely on.
 */
package com.selvoro.globovendassdk.formulary.node.renderer;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.selvoro.globovendassdk.formulary.node.InputNode;
import com.selvoro.globovendassdk.formulary.node.Node;
import com.selvoro.globovendassdk.formulary.node.TextNode;
import com.google.android.flexbox.FlexboxLayout;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.ListIterator;
import java.util.WeakHashMap;

import ui.click.ClickHandler;

public final class LayoutApplier {


    public static void applyLayoutParams(View view, ViewGroup viewGroup, Node node) {
        Context context = viewGroup.getContext();
        // explicitWidth is used as the style resource whose attributes are read; a null value
        // gives 0.
        int i = node.explicitWidth != null ? node.explicitWidth.intValue() : 0;
        // The TypedArray indices below follow this array's order: 0-3 are margins, 4-7 paddings,
        // 8-9 colors, 10 font, 11-12 size and 13 background. Reordering the array shifts every
        // index read.
        int[] attrs = {android.R.attr.layout_marginTop, android.R.attr.layout_marginBottom,
                android.R.attr.layout_marginRight, android.R.attr.layout_marginLeft, android.R.attr.paddingTop,
                android.R.attr.paddingBottom, android.R.attr.paddingRight, android.R.attr.paddingLeft,
                android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.fontFamily, android.R.attr.width,
                android.R.attr.height, android.R.attr.background};
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, attrs);
        // A margin missing from the style defaults to 0.
        int dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(0, 0);
        int dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(1, 0);
        int dimensionPixelOffset3 = obtainStyledAttributes.getDimensionPixelOffset(2, 0);
        int dimensionPixelOffset4 = obtainStyledAttributes.getDimensionPixelOffset(3, 0);
        // A padding missing from the style defaults to -1, and the larger of the style and node
        // values wins. For example, a style top of 8 px and a node top of 12 px give 12. A side is
        // left untouched below only when the result stays negative.
        int dimensionPixelOffset5 = obtainStyledAttributes.getDimensionPixelOffset(4, -1);
        Node.Padding padding = node.getPadding();
        int max = Math.max(dimensionPixelOffset5, padding.getTop().toPixels());
        int max2 = Math.max(obtainStyledAttributes.getDimensionPixelOffset(5, -1), padding.getBottom().toPixels());
        int max3 = Math.max(obtainStyledAttributes.getDimensionPixelOffset(6, -1), padding.getRight().toPixels());
        int max4 = Math.max(obtainStyledAttributes.getDimensionPixelOffset(7, -1), padding.getLeft().toPixels());
        Node.Margin margin = node.getMargin();
        // A non-zero node margin replaces the style margin, and a zero keeps the style value.
        if (margin.getTop().toPixels() != 0) {
            dimensionPixelOffset = margin.getTop().toPixels();
        }
        if (margin.getBottom().toPixels() != 0) {
            dimensionPixelOffset2 = margin.getBottom().toPixels();
        }
        if (margin.getLeft().toPixels() != 0) {
            dimensionPixelOffset4 = margin.getLeft().toPixels();
        }
        if (margin.getRight().toPixels() != 0) {
            dimensionPixelOffset3 = margin.getRight().toPixels();
        }
        obtainStyledAttributes.getColor(8, -1);
        obtainStyledAttributes.getColor(9, -1);
        // The background resource id is read from index 13.
        // explicitHeight overrides it when set.
        if (Build.VERSION.SDK_INT >= 26) {
            // TypedArray.getFont exists only from API 26, hence the version check.
            PathFontHelper.loadFont(obtainStyledAttributes);
        }
        int resourceId = obtainStyledAttributes.getResourceId(13, 0);
        if (node.explicitHeight != null) {
            resourceId = node.explicitHeight.intValue();
        }
        // Every read from the TypedArray must happen before recycle.
        obtainStyledAttributes.recycle();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (viewGroup instanceof FlexboxLayout) {
            // The new params are copied from the parent ViewGroup's own layout params, not from
            // the child's. The flex order is taken from getFlexGrow, and flex grow is forced to 0.
            FlexboxLayout.LayoutParams flexLayoutParams = new FlexboxLayout.LayoutParams(viewGroup.getLayoutParams());
            marginLayoutParams = flexLayoutParams;
            flexLayoutParams.setOrder(node.getFlexGrow());
            flexLayoutParams.setAlignSelf(node.getAlignSelf().getValue());
            flexLayoutParams.setFlexGrow(0.0f);
        } else {
            marginLayoutParams = new LinearLayout.LayoutParams(viewGroup.getLayoutParams());
        }
        marginLayoutParams.leftMargin = dimensionPixelOffset4;
        marginLayoutParams.rightMargin = dimensionPixelOffset3;
        marginLayoutParams.topMargin = dimensionPixelOffset;
        marginLayoutParams.bottomMargin = dimensionPixelOffset2;
        // Positive spec values are converted to pixels. Zero or negative values pass through
        // unchanged as raw LayoutParams sizes, such as -1 (MATCH_PARENT) or -2 (WRAP_CONTENT).
        int value = node.getWidthSpec().getValue();
        int value2 = node.getHeightSpec().getValue();
        if (node.getWidthSpec().getValue() > 0) {
            value = node.getWidthSpec().toPixels();
        }
        if (node.getHeightSpec().getValue() > 0) {
            value2 = node.getHeightSpec().toPixels();
        }
        // Each side is set on its own and keeps the view's current padding on the other three
        // sides.
        if (max > -1) {
            view.setPadding(view.getPaddingLeft(), max, view.getPaddingRight(), view.getPaddingBottom());
        }
        if (max2 > -1) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), max2);
        }
        if (max4 > -1) {
            view.setPadding(max4, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        }
        if (max3 > -1) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), max3, view.getPaddingBottom());
        }
        view.setEnabled(node.getEnabled());
        // A background is set only for a positive resource id, so 0 leaves the existing
        // background.
        if (resourceId > 0) {
            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, resourceId);
            view.setBackground(drawable);
        }
        boolean isEditText = view instanceof EditText;
        if (isEditText && (node instanceof InputNode)) {
            EditText editText = (EditText) view;
            editText.setGravity(node.getGravity());
        }
        if ((view instanceof TextView) && (node instanceof TextNode)) {
            TextView textView = (TextView) view;
            textView.setGravity(node.getGravity());
            TextNode textNode = (TextNode) node;
            // The size is treated as sp (unit 2) against the system display metrics, truncated to
            // whole pixels and set in px (unit 0). For example, 16 sp at a density scale of 2
            // gives 32 px.
            int textSize = textNode.textSpec.textSize;
            if (textSize > 0) {
                textView.setTextSize(0, (int) TypedValue.applyDimension(
                        2,
                        textSize,
                        Resources.getSystem().getDisplayMetrics()
                ));
            }
            // Text nodes require an id above 0, while input nodes below accept any id above -1.
            if (textNode.getTextColorResId() > 0) {
                textView.setTextColor(androidx.core.content.ContextCompat.getColorStateList(context, textNode.getTextColorResId()));
            }
            // defaultLines is passed as a font resource id for the typeface whenever it is above
            // -1.
            if (textNode.defaultLines > -1) {
                int initialLines = textNode.defaultLines;
                textView.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, initialLines));
            }
        }
        if (isEditText && (node instanceof InputNode)) {
            if (((InputNode) node).getTextColorResId() > -1) {
                EditText editText2 = (EditText) view;
                editText2.setTextColor(androidx.core.content.ContextCompat.getColorStateList(context, ((InputNode) node).getTextColorResId()));
            }
        }
        // AdapterView throws if setOnClickListener is called on it, so adapter views get no click
        // handler.
        if (!(view instanceof AdapterView)) {
            view.setOnClickListener(new ClickHandler(node, 3));
        }
        // The size is written last, and the params are then installed on the view in one call.
        marginLayoutParams.width = value;
        marginLayoutParams.height = value2;
        view.setLayoutParams(marginLayoutParams);
    }

    public static void attachView(Node node, FlexboxLayout flexboxLayout, View view) {
        Node lastAttached = null;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        Node parent = node.parent;
        List<Node> siblings = parent != null ? parent.children : null;
        // With no parent or no attached preceding sibling, the view is appended with its params
        // unchanged.
        if (siblings != null && !siblings.isEmpty()) {
            // Find the last preceding sibling that already has a view attached
            int index = siblings.indexOf(node);
            // indexOf gives -1 when the node is not among the siblings, and the scan then starts
            // from the end of the list. Otherwise previous() starts just before the node, so the
            // node itself is never matched.
            ListIterator<Node> listIterator = siblings.listIterator(index >= 0 ? index : siblings.size());
            while (listIterator.hasPrevious()) {
                Node previous = listIterator.previous();
                // A view that was never attached or has been garbage-collected counts as absent,
                // and the scan moves on to earlier siblings.
                if (previous.viewRef.get() != null) {
                    lastAttached = previous;
                    break;
                }
            }
        }
        if (lastAttached == null) {
            flexboxLayout.addView(view, layoutParams);
        } else {
            // The flex order, align-self and grow values are set only on this insert path. The
            // plain append above uses the view's params as they are.
            if (layoutParams instanceof FlexboxLayout.LayoutParams) {
                FlexboxLayout.LayoutParams layoutParams2 = (FlexboxLayout.LayoutParams) layoutParams;
                layoutParams2.setOrder(node.getFlexGrow());
                layoutParams2.setAlignSelf(node.getAlignSelf().getValue());
                layoutParams2.setFlexGrow(0.0f);
            }
            // The view is inserted right after the last attached preceding sibling's view.
            flexboxLayout.addView(view, flexboxLayout.indexOfChild(lastAttached.viewRef.get()) + 1, layoutParams);
        }
        // The weak reference does not keep the view alive. Later siblings find this view through
        // it when they look for an insertion point.
        node.viewRef = new WeakReference<>(view);
    }

}
