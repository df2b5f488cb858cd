/*
 * Binds a tree of form nodes to a FormState store and to an Android container view. Construction
 * registers the instance in a shared map keyed by container id and points each root node back at
 * it. The first render call with a FlexNode makes that node the root, installs input, change and
 * validationState listeners that write into the store, wraps it in a FlexboxLayout added to the
 * container and renders it. Later calls render nodes into the nearest ancestor view that still
 * exists. Validation results collect under "validations", and "allFieldsValid" is recomputed after
 * each one.
 */
package com.selvoro.globovendassdk.formulary

import android.view.View
import android.view.ViewGroup
import com.selvoro.globovendassdk.formulary.methods.MethodRegistry
import com.selvoro.globovendassdk.formulary.node.FlexNode
import com.selvoro.globovendassdk.formulary.node.Node
import com.selvoro.globovendassdk.formulary.node.SortableNode
import com.selvoro.globovendassdk.formulary.node.TextNode
import com.selvoro.globovendassdk.formulary.node.renderer.FormularyNodeRenderer
import com.google.android.flexbox.FlexboxLayout
import app.event.Event2
import formstate.FormState
import app.state.LabeledValue
import app.state.ValidationState
import java.lang.ref.WeakReference

class Formulary(val config: FormularyState) {
    lateinit var rootNode: FlexNode
    val store: FormState = FormState(config.nodesById)

    val methodRegistry: MethodRegistry = MethodRegistry(config.valuesById)

    /**
     * Held weakly so the formulary does not keep the container alive; render builds no views once
     * it has been collected.
     */
    val container: WeakReference<ViewGroup?> = WeakReference(config.container)
    val renderer: FormularyNodeRenderer = FormularyNodeRenderer()

    init {
        if (config.container != null) {
            // Keyed by view id, so a later formulary on a container with the same id replaces this
            // entry. The entry is dropped while the container is detached from its window.
            val containerId = config.container.id
            instances[containerId] = this
            config.container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Re-registers on reattach, replacing any formulary that took this id in the
                    // meantime.
                    instances[containerId] = this@Formulary
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // The identity check keeps a detach from removing a different formulary that
                    // now owns the id.
                    if (instances[containerId] === this@Formulary) {
                        instances.remove(containerId)
                    }
                }
            })
        }

        // Points each root node at this formulary at construction time, before any render call.
        config.rootNodes.forEach {
            it.formulary = this
        }
    }

    /**
     * Appends to the event's listener list, creating the list on first use, so several handlers
     * per event are kept in registration order.
     */
    fun addHandler(event: String, handler: (String, Any?, Any?) -> Unit) {
        val handlers = store.listeners[event] ?: mutableListOf()
        handlers.add(handler)
        store.listeners[event] = handlers
    }

    /**
     * Returns false when nothing has been validated yet. A failing entry counts only if it has no
     * source or its source is visible in the tree. For example, {a: valid, b: invalid but hidden}
     * gives true. The early return leaves the whole function, not just the lambda.
     */
    fun allFieldsValid(): Boolean {
        val validations = store.get("validations") as HashMap<*, *>?

        return validations?.all { (_, value) ->
            value as ValidationState
            val valid = value.valid
            val source = value.source

            if (!valid && source == null) {
                return false
            } else if (!valid && source != null && source.isVisibleInTree) {
                return false
            }

            true
        } ?: false
    }

    /**
     * Walks up the parents until one still holds a live view and returns that view; a node without
     * a parent resolves to the root node's view. The node's own view is never returned. For a text
     * node under a flex node whose view is gone, under the root, the result is the root's view.
     */
    fun findView(node: Node): View? {
        return if (node.parent == null || node.parent?.viewRef?.get() != null) {
            if (node.parent == null) {
                rootNode.viewRef.get()
            } else {
                node.parent?.viewRef?.get()
            }
        } else findView(node.parent!!)
    }

    fun render(node: Node) {
        if (node.formulary == null) {
            node.formulary = this
        }

        // Only a FlexNode can become root; any other node passed first gets this formulary and
        // nothing else.
        if (!this::rootNode.isInitialized) {

            if (node is FlexNode) {
                node.copyProps()
                rootNode = node

                // Add event handlers directly to root node
                rootNode.listeners["input"] = { event ->
                    val payload = event.payload as LabeledValue<*>?

                    if (payload != null) {
                        val label = payload.label
                        val value = payload.value
                        // Writes the values map directly rather than through store.set, unlike the
                        // change handler.
                        store.values[label] = value
                    }
                }

                // The same handler serves as the generic event callback and the "change" listener
                val changeHandler: (Event2<*>) -> Unit = { event ->
                    val payload = event.payload as LabeledValue<*>?

                    if (payload != null) {
                        val label = payload.label
                        val value = payload.value

                        store.set(label, value)
                    }
                }

                rootNode.onEvent = changeHandler
                rootNode.listeners["change"] = changeHandler

                rootNode.listeners["validationState"] = { event ->
                    if (event.payload is ValidationState) {
                        val payload = event.payload as ValidationState
                        val elName = payload.stateId

                        // The map is created on the first result and mutated in place afterwards,
                        // so a later result for the same stateId replaces the earlier one.
                        if (store.get("validations") == null) {
                            store.set("validations", hashMapOf(elName to event.payload))
                        } else {
                            (store.get("validations") as HashMap<String, Any?>)[elName] = event.payload
                        }

                        // Recomputed after every result so the stored flag follows the latest
                        // validation.
                        store.set("allFieldsValid", allFieldsValid())
                    }
                }

                rootNode.onAttached = null
                val containerView = container.get()
                if (containerView != null) {
                    val flexbox = FlexboxLayout(containerView.context).apply {
                        isFocusable = false
                        isFocusableInTouchMode = false
                        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
                        flexDirection = node.flex
                        justifyContent = node.justify.value
                        // Children stretch across the cross axis whatever the root node's own
                        // settings are.
                        alignItems = AlignItems.STRETCH.value
                    }

                    containerView.addView(flexbox)
                    // Guarantee a way to find the view again during rendering
                    node.viewRef = WeakReference(flexbox)
                    renderer.renderNode(flexbox, node)
                    node.onAttach()
                }
            }
        } else {
            // Once a root exists, a FlexNode that is not a SortableNode is not rendered here.
            if (node is SortableNode || node !is FlexNode) {
                val view = findView(node)

                // Nodes are rendered into the nearest ancestor flexbox; finding any other view, or
                // none, throws.
                if (view is FlexboxLayout) {
                    renderer.renderNode(view, node)
                } else {
                    throw IllegalStateException("Could not find reference to root node associated view")
                }
            }
        }
    }

    /**
     * Goes through store.set, the same path that change events take.
     */
    fun setValue(id: String, value: Any?) {
        store.set(id, value)
    }

    companion object {
        /**
         * Shared by all formularies and keyed by container view id; the constructor and the attach
         * listeners write to it.
         */
        @JvmField
        val instances = hashMapOf<Int, Formulary>()
    }

    class FormularyAttacher {
        companion object {
            @JvmStatic
            fun attachAll(textNode: TextNode) {
                // Assigns every registered instance in turn, so the node ends up with whichever
                // one the map yields last; with no instances the node is left unchanged.
                instances.forEach { (_, instance) ->
                    textNode.formulary = instance
                }
            }
        }
    }
}
