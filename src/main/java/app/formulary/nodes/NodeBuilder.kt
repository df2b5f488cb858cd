/*
 * Configures a row through init, copies the row's flexGrow to each child, then attaches the row to
 * parent.
 */
package app.formulary.nodes

import com.selvoro.globovendassdk.formulary.node.FlexNode

fun build(parent: FlexNode, init: FormularyNode.() -> Unit) {
    val row = FormularyNode()
    row.init()
    row.children.forEach { it.flexGrow = row.flexGrow }
    parent.addChild(row)
}
