/*
 * Builds a container node for a group of document fields. With more than one field it adds a title
 * marked when required, a dropdown of the fields' titles keyed by id, and an optional hidden
 * helper message with an info link. Each field becomes a text component whose order is set to the
 * container's flexGrow. Only the first is shown at start; choosing a dropdown option dispatches
 * changedDocType, and each field then shows itself only when its label equals the chosen key.
 */
package com.selvoro.globovendassdk.presenter.scene.registration.components

import com.selvoro.globovendassdk.domain.model.Field
import com.selvoro.globovendassdk.formulary.AlignSelf
import com.selvoro.globovendassdk.formulary.methods.FunctionMethod
import com.selvoro.globovendassdk.formulary.node.SelectNode
import com.selvoro.globovendassdk.formulary.node.SortableNode
import com.selvoro.globovendassdk.formulary.node.TextNode
import com.selvoro.globovendassdk.formulary.node.addTextNode
import com.selvoro.globovendassdk.formulary.node.buildContainer
import com.selvoro.globovendassdk.presenter.scene.registration.RegistrationActivity
import com.selvoro.globovendassdk.presenter.scene.registration.extensions.alertInfo
import android.view.ViewGroup
import br.com.ralratro.cartolafc.R
import app.event.Event2
import app.state.KeyedValue
import app.state.LabeledValue
import state.IntDimension

internal fun documentComponent(
    fields: List<Field>,
    title: String,
    context: RegistrationActivity
): SortableNode {
    return buildContainer {
        // The main field has the lowest order, a null order counting as -1, so orders null and 2
        // pick the null one; an empty list makes the !! throw.
        val mainField = fields.minByOrNull { it.order ?: -1 }!!
        // Defaults to 1 when the main field has no order; this value is later copied as the order
        // of every child text component.
        flexGrow = mainField.order ?: 1
        label = ComponentType.DOCUMENT_GROUP.name

        // Declared before the dropdown so its change handler can reach the helper created later;
        // it stays null when no helper is added, making the show assignment do nothing.
        var messageNode: TextNode? = null

        // A single field gets no title, dropdown or helper.
        if (fields.size > 1) {
            addTextNode {
                explicitWidth = R.style.custom_label_style
                setText("$title${if (mainField.required == true) "*" else ""}")
            }

            val spinnerNode = SelectNode()
            spinnerNode.apply {
                alignSelf = AlignSelf.STRETCH
                explicitWidth = R.style.spinner_default_style
                widthSpec = IntDimension(ViewGroup.LayoutParams.WRAP_CONTENT)
                options = fields.map { KeyedValue(it.title, it.id) }
                onOptionsChanged()
                itemLayout = R.layout.item_spinner
                dropdownLayout = android.R.layout.simple_spinner_dropdown_item
                fieldName = "documentType"
                instanceWatcher.ids.add("documentType")
                margin.top = IntDimension(16)
                margin.bottom = IntDimension(16)

                // Shows the helper message only for "nif" and tells the document fields which type was picked
                val changeHandler: (Event2<out Any?>) -> Unit = handler@{ args ->
                    val value = args.payload ?: return@handler
                    // Only a LabeledValue wrapping a KeyedValue is acted on; other payloads are
                    // ignored.
                    val item = (value as? LabeledValue<*>)?.value
                    if (item is KeyedValue) {
                        messageNode?.show = item.value == "nif"
                        spinnerNode.dispatchEvent("changedDocType", Event2(item.value))
                    }
                }
                onEvent = changeHandler
                listeners["change"] = changeHandler
            }
            addChild(spinnerNode)

            if (mainField.information != null) {
                val information = mainField.information

                // A null isIncomplete compares unequal to false, so the helper is built only when
                // information is explicitly complete.
                if (information?.isIncomplete == false) {
                    messageNode = addTextNode {
                        explicitWidth = R.style.custom_helper_label_style
                        show = false
                        setText("${information.helpPhrases} <a href='alertInfo'>${information.link}</a>")
                        // The href "alertInfo" is looked up in methods to open the info alert.
                        methods = mapOf("alertInfo" to FunctionMethod { context.alertInfo(information) })
                    }
                }
            }
        }

        val textNodes = fields.map { field ->
            textComponent(field.copy(order = flexGrow), context)
        }

        // Index 0 matches the first dropdown option, since options and text nodes both follow the
        // fields list order.
        textNodes.forEachIndexed { index, fieldNode ->
            fieldNode.show = index == 0
            fieldNode.listeners["changedDocType"] = handler@{ args: Event2<out Any?> ->
                val value = args.payload ?: return@handler
                // Every field whose label differs from the dispatched key hides, so only matching
                // fields stay visible.
                fieldNode.show = value == fieldNode.label
            }
            addChild(fieldNode)
        }
    }
}
