/*
 * Builds a form component holding a labelled spinner for a Field, preselecting the given value and
 * passing user choices to the optional callback. The spinner is created inside the layout block
 * and kept in a lateinit variable, so the observers registered in onAttach can later replace its
 * items when the form publishes "estados" or "cidades" lists. cleanSelectedItem clears the stored
 * "cidade" value before the city list is swapped.
 */
package com.selvoro.globovendassdk.core.presenter.components

import androidx.compose.foundation.g
import br.com.ralratro.cartolafc.R
import com.selvoro.obderix.connect.externaluseragentauth.session.LoginMode
import com.selvoro.globovendassdk.core.domain.form.Field
import com.selvoro.globovendassdk.core.presenter.extensions.fullTitle
import com.selvoro.globovendassdk.formulary.AlignSelf
import com.selvoro.globovendassdk.formulary.node.FieldNode
import com.selvoro.globovendassdk.formulary.node.SpinnerNode
import com.selvoro.globovendassdk.formulary.node.component
import com.selvoro.globovendassdk.formulary.node.label
import qu.EventArgs
import su.ChangeEvent
import su.ListItem

@Suppress("UNCHECKED_CAST")
internal fun listComponent(
    field: Field,
    selectedItem: String? = null,
    onSelectedCallback: ((ListItem) -> Unit)? = null
): FieldNode {
    // indexOf gives -1 when selectedItem is not among the values, and missing values fall back to
    // 0; for values [A, B] and "B" this is 1.
    val selectedItemIndex = field.values?.indexOf(selectedItem) ?: 0
    return component {
        order = field.order ?: -1
        id = field.id

        // Assigned inside the layout block below, before onAttach can run, so the observers can
        // reach the spinner.
        lateinit var listNode: SpinnerNode

        g {
            alignSelf = AlignSelf.STRETCH
            label {
                style = R.style.custom_label_style
                text = field.fullTitle()
            }
            listNode = SpinnerNode().apply {
                id = field.id
                mode = LoginMode.SPINNER
                // A placeholder occupies the first position of the list
                selectedIndex = if (field.placeholder.isNullOrEmpty()) {
                    selectedItemIndex
                } else {
                    // Shifts past the placeholder: "B" at 1 becomes 2, and an unmatched -1 becomes
                    // 0, which selects the placeholder.
                    selectedItemIndex + 1
                }
                style = R.style.spinner_default_style
                hint = field.placeholder ?: "Selecione"
                validators = field.validators()
                items = field.values?.map { ListItem(it) } ?: emptyList()
                val id = field.id
                fieldId = id
                if (id != null) {
                    dependencies.ids.add(id)
                }
                itemLayout = R.layout.item_spinner
                dropdownLayout = android.R.layout.simple_spinner_dropdown_item
                // The field's stored value starts as an empty string until a choice is made.
                putValue(field.id to "")
                adapter.read = { value ->
                    value
                }
                adapter.write = { value ->
                    value
                }
                // Only change events for this field whose value is an enabled ListItem reach the
                // callback; a payload that is not a ChangeEvent throws.
                val changeListener: (EventArgs<*>) -> Unit = { event ->
                    (event.payload as? ChangeEvent)!!.let { changeEvent ->
                        if (changeEvent.id == field.id) {
                            (changeEvent.value as? ListItem)?.takeIf { !it.disabled }?.let {
                                onSelectedCallback?.invoke(it)
                            }
                        }
                    }
                }
                onChange = changeListener
                // The same listener is registered both as onChange and under the "change" event
                // key.
                eventListeners["change"] = changeListener
            }.also { addChild(it) }
        }
        // Each observer reacts only for its matching field id and only to a non-empty list whose
        // first element is a ListItem.
        onAttach = {
            formulary()?.observe("estados") { _, _, newValue ->
                if (newValue is List<*> && newValue.isNotEmpty() && newValue[0] is ListItem && field.id == "estado") {
                    listNode.apply {
                        this.items = newValue as List<ListItem>
                    }
                }
            }
            formulary()?.observe("cidades") { _, _, newValue ->
                if (newValue is List<*> && newValue.isNotEmpty() && newValue[0] is ListItem && field.id == "cidade") {
                    // Clears the old city before its list is replaced.
                    cleanSelectedItem(listNode)
                    listNode.apply {
                        this.items = newValue as List<ListItem>
                    }

                }
            }
        }
    }
}

private fun cleanSelectedItem(listNode: SpinnerNode) {
    // Index 0, the first entry or placeholder, leaves the stored value alone; otherwise "cidade"
    // is nulled whatever the node's id.
    if (listNode.selectedIndex != 0) {
        listNode.putValue("cidade" to null)
    }
}
