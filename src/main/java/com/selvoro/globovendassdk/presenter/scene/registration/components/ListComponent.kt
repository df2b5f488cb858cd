/*
 * Builds a labelled dropdown form component for one Field: a container holding a title text node
 * and a SelectNode whose options come from the field's values. The initial selection is the index
 * of selectedItem in those values, shifted by one when a placeholder takes the first slot. Change
 * events labelled with the field id pass unflagged KeyedValue choices to onSelectedCallback. Once
 * attached, the container listens for "estados" and "cidades" lists and swaps the options of the
 * component whose id is "estado" or "cidade".
 */
package com.selvoro.globovendassdk.presenter.scene.registration.components

import android.view.ViewGroup
import br.com.ralratro.cartolafc.R
import com.selvoro.globovendassdk.domain.model.Field
import com.selvoro.globovendassdk.formulary.AlignSelf
import com.selvoro.globovendassdk.formulary.node.SelectNode
import com.selvoro.globovendassdk.formulary.node.SortableNode
import com.selvoro.globovendassdk.formulary.node.addTextNode
import com.selvoro.globovendassdk.formulary.node.buildContainer
import com.selvoro.globovendassdk.presenter.scene.registration.extensions.fullTitle
import app.event.Event2
import app.formulary.nodes.build
import app.state.Dimension
import app.state.KeyedValue
import app.state.LabeledValue
import state.IntDimension

/**
 * Clears the "cidade" prop only when something past position 0 is selected, so a new options list
 * does not keep the old choice.
 */
private fun cleanSelectedItem(listNode: SelectNode) {
    if (listNode.selectedPosition != 0) {
        listNode.setProp("cidade" to null)
    }
}

internal fun listComponent(
    field: Field,
    selectedItem: String? = null,
    onSelectedCallback: ((KeyedValue) -> Unit)? = null
): SortableNode {
    val listOfValues: MutableList<String>? = field.values?.let { values ->
        mutableListOf<String>().apply { addAll(elements = values) }
    }

    // indexOf gives -1 when selectedItem is null or absent; with a placeholder that becomes
    // position 0, the placeholder itself.
    var selectedItemIndex = listOfValues?.indexOf(selectedItem)

    // Null only when the field has no values.
    if (selectedItemIndex == null) {
        selectedItemIndex = 0
    }

    // Assigned while the component is built and read later by the observers in onAttached.
    lateinit var listNode: SelectNode

    return buildContainer {
        flexGrow = field.order ?: -1
        label = field.id
        build(this) {
            alignSelf = AlignSelf.STRETCH

            addTextNode {
                explicitWidth = R.style.custom_label_style
                setText(field.fullTitle())
            }

            listNode = SelectNode().apply {
                label = field.id
                widthSpec = IntDimension(ViewGroup.LayoutParams.MATCH_PARENT)
                // The placeholder takes the first position of the spinner
                selectedPosition = if (field.placeholder != "") selectedItemIndex + 1 else selectedItemIndex

                explicitWidth = R.style.spinner_default_style
                placeholder = field.placeholder ?: "Selecione"
                validators = field.validators()
                options = field.values?.map { KeyedValue(it) }.orEmpty()
                register()

                fieldName = field.id
                field.id.let { instanceWatcher.ids.add(it) }
                itemLayout = R.layout.item_spinner
                dropdownLayout = android.R.layout.simple_spinner_dropdown_item

                setProp(field.id to "")
                padding.left = Dimension(22)
                padding.right = Dimension(20)

                // Reacts only to events labelled with this field's id, and skips KeyedValue
                // choices whose flag is set.
                val changeListener = { e: Event2<*> ->
                    val d = e.payload as? LabeledValue<*>
                    if (d!!.label == field.id) {
                        val b = d.value
                        if (b is KeyedValue && !b.flag)
                            onSelectedCallback?.invoke(b)
                    }
                }

                onEvent = changeListener

                // The same listener serves both onEvent and the "change" listener entry.
                listeners["change"] = changeListener
            }.also { addChild(it) }
        }

        // Handlers are added only if getFormulary() returns one; the id checks make each list
        // reach only its matching dropdown.
        onAttached = {
            getFormulary()?.addHandler("estados") { _, _, value ->
                if (value is List<*> && value.isNotEmpty() && value[0] is KeyedValue && field.id == "estado") {
                    listNode.options = value as List<KeyedValue>
                    listNode.register()
                }
            }

            getFormulary()?.addHandler("cidades") { _, _, value ->
                if (value is List<*> && value.isNotEmpty() && value[0] is KeyedValue && field.id == "cidade") {
                    // Clears the previous selection before the new options replace the old ones.
                    cleanSelectedItem(listNode)
                    listNode.options = value as List<KeyedValue>
                    listNode.register()
                }
            }
        }
    }
}
