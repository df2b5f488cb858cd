/*
 * Builds a form container with a title text and a dropdown for one Field, and passes the
 * dropdown's change events to an optional callback. The starting position comes from where
 * selectedItem sits in the Field's values, shifted by the placeholder. The options are those
 * values wrapped as KeyedValue. When the container is attached, it listens for the form's
 * "estados" and "cidades" values. For the fields with id "estado" or "cidade", it swaps in the new
 * options and registers the node again.
 */
package com.selvoro.globovendassdk.presenter.components

import com.selvoro.globovendassdk.domain.remote.model.form.Field
import com.selvoro.globovendassdk.formulary.AlignSelf
import com.selvoro.globovendassdk.formulary.node.SelectNode
import com.selvoro.globovendassdk.formulary.node.SortableNode
import com.selvoro.globovendassdk.formulary.node.addTextNode
import com.selvoro.globovendassdk.formulary.node.buildContainer
import com.selvoro.globovendassdk.presenter.extensions.fullTitle
import app.event.Event2
import app.formulary.nodes.build
import app.state.Dimension
import app.state.KeyedValue
import app.state.LabeledValue
import android.view.ViewGroup
import state.IntDimension

/**
 * The "cidade" prop is set to null only when the list is away from position 0; a list still at
 * position 0 is left as it is.
 */
private fun cleanSelectedItem(listNode: SelectNode) {
    if (listNode.selectedPosition != 0) {
        listNode.setProp(Pair("cidade", null))
    }
}

fun listComponent(
    field: Field,
    selectedItem: String? = null,
    onSelectedCallback: ((KeyedValue) -> Unit)? = null
): SortableNode {
    // indexOf gives -1 when selectedItem is null or not found; the 0 applies only when values is
    // null. Example: values ["A","B"] with "B" gives 1.
    val selectedItemIndex = field.values?.indexOf(selectedItem) ?: 0
    return buildContainer {
        flexGrow = field.order ?: -1
        label = field.id
        lateinit var listNode: SelectNode
        build(this) {
            alignSelf = AlignSelf.STRETCH

            addTextNode {
                explicitWidth = R.style.formulary_label_text
                setText(field.fullTitle())
            }

            listNode = SelectNode().apply {
                label = field.id
                widthSpec = IntDimension(ViewGroup.LayoutParams.MATCH_PARENT)
                // A null placeholder is also not equal to "", so it shifts the index too. Example:
                // index 1 becomes 2; a missing item becomes -1 + 1 = 0.
                selectedPosition = if (field.placeholder != "") {
                    selectedItemIndex + 1 // somando um, pois o placeholder é uma posição fixa em zero, mas a lista de value é zero apenas para o primeiro item
                } else {
                    selectedItemIndex
                }

                explicitWidth = R.style.formulary_spinner
                placeholder = field.placeholder ?: "Selecione"
                validators = field.validators()
                options = field.values?.map { KeyedValue(it) } ?: emptyList()
                register()

                val id = field.id
                fieldName = id
                if (id != null) {
                    instanceWatcher.ids.add(id)
                }

                itemLayout = R.layout.formulary_spinner_item
                dropdownLayout = android.R.layout.simple_spinner_dropdown_item

                // The field's form value starts as an empty string.
                setProp(field.id to "")

                padding.left = Dimension(22)
                padding.right = Dimension(20)

                // Events labelled with another field id are ignored, and only KeyedValue payloads
                // whose flag is false reach the callback.
                val onChange = { event: Event2<*> ->
                    (event.payload as LabeledValue<*>).takeIf { it.label == field.id }
                        ?.let { keyedValue ->
                            if (keyedValue.value is KeyedValue && !keyedValue.value.flag) {
                                onSelectedCallback?.invoke(keyedValue.value)
                            }
                        }
                    Unit
                }
                this.onEvent = onChange

                // The same handler serves both onEvent and the "change" listener.
                listeners["change"] = onChange
            }
            addChild(listNode)
        }

        // formulary is read when the container is attached; if it is null, no handler is added.
        this.onAttached = {
            formulary?.addHandler("estados") { _, _, newValue ->
                if (newValue is List<*> && newValue.isNotEmpty()) {
                    val newListValues = newValue as List<KeyedValue>
                    if (newListValues[0] is KeyedValue && field.id == "estado") {
                        listNode.options = newListValues
                        listNode.register()
                    }
                }
            }

            formulary?.addHandler("cidades") { _, _, newValue ->
                if (newValue is List<*> && newValue.isNotEmpty()) {
                    val newListValues = newValue as List<KeyedValue>
                    if (newListValues[0] is KeyedValue && field.id == "cidade") {
                        // The stored city value is reset before the new city options replace the
                        // old ones.
                        cleanSelectedItem(listNode)
                        listNode.options = newListValues
                        listNode.register()
                    }
                }
            }
        }
    }
}
