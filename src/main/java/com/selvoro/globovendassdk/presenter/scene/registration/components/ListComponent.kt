package com.selvoro.globovendassdk.presenter.scene.registration.components

import androidx.compose.foundation.g
import br.com.ralratro.cartolafc.R
import com.selvoro.obderix.connect.externaluseragentauth.session.LoginMode
import com.selvoro.globovendassdk.domain.model.Field
import com.selvoro.globovendassdk.formulary.AlignSelf
import com.selvoro.globovendassdk.formulary.node.FieldNode
import com.selvoro.globovendassdk.formulary.node.SpinnerNode
import com.selvoro.globovendassdk.formulary.node.component
import com.selvoro.globovendassdk.formulary.node.label
import com.selvoro.globovendassdk.presenter.scene.registration.extensions.fullTitle
import qu.EventArgs
import su.ChangeEvent
import su.ListItem
import su.ValueConverter

private fun cleanSelectedItem(listNode: SpinnerNode) {
    // Index 0 counts as no choice here, so the city attribute is only cleared when an item was
    // picked.
    if (listNode.selectedIndex != 0) {
        listNode.setAttribute("cidade" to null)
    }
}

internal fun listComponent(
    field: Field,
    selectedItem: String? = null,
    onSelectedCallback: ((ListItem) -> Unit)? = null
): FieldNode {
    val listOfValues: MutableList<String>? = field.values?.let { values ->
        mutableListOf<String>().apply { addAll(elements = values) }
    }

    // indexOf gives -1 when selectedItem is null or not in the list, so a placeholder turns that
    // into 0, the placeholder slot. The index is null only when the field has no values.
    var selectedItemIndex = listOfValues?.indexOf(selectedItem)

    if (selectedItemIndex == null) {
        selectedItemIndex = 0
    }

    // Assigned while the component is built and read later by the observers in onAttach.
    lateinit var listNode: SpinnerNode

    return component {
        order = field.order ?: -1
        id = field.id
        g {
            alignSelf = AlignSelf.STRETCH

            label {
                styleRes = R.style.custom_label_style
                text = field.fullTitle()
            }

            listNode = SpinnerNode().apply {
                id = field.id
                mode = LoginMode.DEFAULT
                // The placeholder takes the first position of the spinner
                selectedIndex = if (!field.placeholder.isNullOrEmpty()) selectedItemIndex + 1 else selectedItemIndex

                styleRes = R.style.spinner_default_style
                hint = field.placeholder ?: "Selecione"
                validators = field.validators()
                items = field.values?.map { ListItem(text = it) }.orEmpty()

                name = field.id
                field.id?.let { formulary.fieldRegistry.add(it) }
                layoutRes = R.layout.item_spinner
                dropdownLayoutRes = android.R.layout.simple_spinner_dropdown_item

                // The field's value starts as an empty string until an item is picked.
                setAttribute(field.id to "")
                adapter.apply {
                    valueConverter = ValueConverter(22)
                    displayConverter = ValueConverter(20)
                }

                val changeListener = { e: EventArgs<*> ->
                    val d = e.value as? ChangeEvent
                    if (d!!.id === field.id) {
                        val b = d.value
                        // The callback fires only for an item that is not already selected.
                        if (b is ListItem && !b.selected)
                            onSelectedCallback?.invoke(b)
                    }
                }

                onChange = changeListener

                listeners["change"] = changeListener
            }.also { add(it) }
        }

        onAttach = {
            formulary()?.observe("estados") { _, _, value ->
                if (value is List<*> && value.isNotEmpty() && value[0] is ListItem && field.id == "estado") {
                    listNode.items = value as List<ListItem>
                }
            }

            formulary()?.observe("cidades") { _, _, value ->
                if (value is List<*> && value.isNotEmpty() && value[0] is ListItem && field.id == "cidade") {
                    // Clears the picked city before the new city list replaces the items.
                    cleanSelectedItem(listNode)
                    listNode.items = value as List<ListItem>
                }
            }
        }
    }
}
