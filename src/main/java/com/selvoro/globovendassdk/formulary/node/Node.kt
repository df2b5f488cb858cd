/*
 * Holds one node of a form tree and the state the tree shares. addChild sets the parent link that
 * the lookups depend on: getFormulary, the lazy data store and isVisibleInTree all walk up to the
 * root. dispatchEvent sends an event up to the root, and the root then broadcasts it down to every
 * descendant. setProp and copyProps push property values down through the children, notifying each
 * node's InstanceWatcher and any attribute listeners.
 */
package com.selvoro.globovendassdk.formulary.node

import android.view.Gravity
import android.view.View
import collections.ListenerMap
import com.selvoro.globovendassdk.formulary.AlignSelf
import com.selvoro.globovendassdk.formulary.Formulary
import com.selvoro.globovendassdk.formulary.NodeContext
import com.selvoro.globovendassdk.formulary.methods.BaseMethod
import app.event.Event2
import formstate.FormState
import formstate.InstanceWatcher
import formstate.NodeProperty
import app.state.Dimension
import state.IntDimension
import java.lang.ref.WeakReference

abstract class Node {
    var onAttached: (() -> Unit)? = null

    @JvmField var label: String? = null
    @JvmField var parent: Node? = null
    @JvmField var explicitWidth: Int? = null
    @JvmField var explicitHeight: Int? = null
    var onEvent: ((Event2<out Any?>) -> Unit)? = null
    @JvmField var children = mutableListOf<Node>()
    var alignSelf = AlignSelf.FLEX_START
    @JvmField var viewRef = WeakReference<View>(null)
    /**
     * Fixed on first access: if no formulary is reachable yet, the node keeps its own FormState
     * from then on, even after it is attached to a tree.
     */
    val data: FormState by lazy {
        val formulary = getFormulary()
        formulary?.store ?: FormState(node = this)
    }

    val props by lazy {
        NodeContext(this)
    }

    val instanceWatcher by lazy {
        InstanceWatcher(this)
    }

    var attached = false

    /** Set by the validating listeners; the formulary's validation state reads it. */
    @JvmField var valid = true

    var locked = false

    /**
     * Call this rather than adding to children directly, because the parent link set here is what
     * event bubbling and getFormulary use.
     */
    fun addChild(node: Node) {
        children.add(node)
        node.parent = this
    }

    /**
     * Worked example: if child C of root R dispatches, C's listener runs, then R's, and then R
     * broadcasts to its children, so C's listener runs a second time for the same event.
     */
    fun dispatchEvent(name: String, event: Event2<out Any?>) {
        listeners.getOrDefault(name, null)?.invoke(event)
        if (parent != null) {
            // sobe o evento até a raiz
            parent?.dispatchEvent(name, event)
        }else{
            // na raiz, propaga o evento para todos os descendentes
            children.forEach {
                it.propagateEvent(name, event)
            }
        }
    }

    /**
     * Runs this node's listener and then recurses depth-first through the children in list order,
     * without going back up.
     */
    fun propagateEvent(name: String, event: Event2<out Any?>) {
        listeners.getOrDefault(name, null)?.invoke(event)
        children.forEach {
            it.propagateEvent(name, event)
        }
    }

    internal var formulary: Formulary? = null

    val onClick: () -> Unit = {}

    @JvmField
    val clickHandler = lazy {
        onClick
    }

    /**
     * attached is set before any callback runs, so callbacks see the node as attached; the
     * attachCallbacks run in insertion order, then onAttached.
     */
    fun onAttach() {
        attached = true
        attachCallbacks.forEach { it.invoke() }
        onAttached?.invoke()
    }

    /**
     * Only the root's own formulary field is read; a value set on a non-root node is ignored here.
     */
    fun getFormulary(): Formulary? {
        return if (parent == null) {
            formulary
        } else {
            parent!!.getFormulary()
        }
    }

    var requestFocus by NodeProperty(false)
    var isFocusable by NodeProperty(true)
    var show by NodeProperty(true)
    var enabled by NodeProperty(true)
    var measureWhenInvisible by NodeProperty(false)

    var gravity by NodeProperty(Gravity.START)
    var widthSpec: Dimension = IntDimension(-2)
    var heightSpec: IntDimension = IntDimension(-2)

    @JvmField var methods: Map<String, BaseMethod> = hashMapOf()

    var flexGrow = 1

    class Margin {
        lateinit var left: IntDimension
        lateinit var top: IntDimension
        lateinit var right: IntDimension
        lateinit var bottom: IntDimension
    }

    class Padding {
        lateinit var left: Dimension
        lateinit var top: Dimension
        lateinit var right: Dimension
        lateinit var bottom: IntDimension
    }

    val margin = Margin().apply {
        left = IntDimension(0)
        top = IntDimension(0)
        right = IntDimension(0)
        bottom = IntDimension(0)
    }

    val padding = Padding().apply {
        left = IntDimension(0)
        top = IntDimension(0)
        right = IntDimension(0)
        bottom = IntDimension(0)
    }

    val listeners = ListenerMap<String, (Event2<out Any?>) -> Unit>()
    val attachCallbacks = arrayListOf<() -> Unit>()

    /**
     * True only when this node and every ancestor have show set.
     */
    val isVisibleInTree: Boolean
        get() = if (parent == null) {
            show
        } else {
            if (!show) false else parent!!.isVisibleInTree
        }

    /**
     * Each child receives all of this node's values, overwriting matching keys and keeping its own
     * other keys, and the keys are marked changed; the recursion then passes the merged values on
     * to grandchildren.
     */
    fun copyProps() {
        children.forEach { child ->
            props.values.forEach { (key, value) ->
                child.props.apply {
                    values[key] = value
                    node.instanceWatcher.changedKeys.add(key)
                }
            }
            child.copyProps()
        }
    }

    /**
     * Does nothing while the node is not reachable from a root with a formulary.
     */
    fun register(){
        val f = getFormulary()
        if(f != null)
            f.render(this)
    }

    /**
     * An equal value skips both the watcher notification and the attribute listeners; otherwise
     * each listener for the key receives (key, old, new).
     */
    fun setProp(pair: Pair<String, Any?>) {
        val props = props
        val (k, v) = pair
        if (props.values.getOrDefault(k, null) != v) {
            val old = props.values.getOrDefault(k, null)
            props.values[k] = v
            props.node.instanceWatcher.notifyChanged()
            if(old != v)
                props.attributes.get(k)?.forEach {
                    it.invoke(k, old, v)
                }
        }
        // Runs whether or not this node changed, so the value reaches the whole subtree.
        children.forEach {
            it.setProp(pair)
        }
    }
}
