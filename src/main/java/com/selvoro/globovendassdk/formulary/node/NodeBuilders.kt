/*
 * buildContainer runs its block on a new SortableNode and then gives each child the container's
 * flexGrow. addTextNode builds a TextNode and attaches it through addChild.
 */
@file:JvmName("NodeBuildersKt")

package com.selvoro.globovendassdk.formulary.node

/**
 * Runs ChildBuilderLambda on the node before it is attached to this node.
 */
fun FlexNode.addChild(sortableNode: SortableNode) {
    ChildBuilderLambda.invoke(sortableNode)
    (this as Node).addChild(sortableNode as Node)
}

fun buildContainer(block: SortableNode.() -> Unit): SortableNode {
    val sortableNode = SortableNode()
    sortableNode.block()
    // This runs after the block, so any flexGrow set on a child inside the block is overwritten.
    sortableNode.children.forEach {
        it.flexGrow = sortableNode.flexGrow
    }
    return sortableNode
}

fun FlexNode.addTextNode(block: TextNode.() -> Unit): TextNode {
    val textNode = TextNode()
    textNode.block()
    addChild(textNode)
    return textNode
}
