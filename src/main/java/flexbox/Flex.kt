package flexbox

import com.selvoro.globovendassdk.formulary.node.Node
import com.selvoro.globovendassdk.formulary.node.SortableNode

/**
 * Builds a flex container for this node's tree. It is not attached here: the caller attaches it
 * once its children are in place.
 */
fun Node.flex(block: SortableNode.() -> Unit): SortableNode = SortableNode().apply(block)
