package com.selvoro.globovendassdk.formulary.node;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class NodeBuildersKt {
    /**
     * Runs BuildersKt$child$1 on the node before it is attached to flexNode.
     */
    public static void addChild(FlexNode flexNode, SortableNode sortableNode) {
        BuildersKt$child$1.INSTANCE.invoke((Node) sortableNode);
        flexNode.addChild(sortableNode);
    }

    @NotNull
    public static final SortableNode buildContainer(@NotNull Function1<? super SortableNode, Unit> function1) {
        SortableNode sortableNode = new SortableNode();
        function1.invoke(sortableNode);
        Iterator<Node> it = sortableNode.children.iterator();
        while (it.hasNext()) {
            it.next().flexGrow = sortableNode.flexGrow;
        }
        return sortableNode;
    }

    @NotNull
    public static final TextNode addTextNode(@NotNull FlexNode flexNode, @NotNull Function1<? super TextNode, Unit> function1) {
        TextNode textNode = new TextNode();
        function1.invoke(textNode);
        flexNode.addChild(textNode);
        return textNode;
    }
}
