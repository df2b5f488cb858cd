/*
 * Builds a form container for a group of alternative document fields, one text component per
 * field, of which one is shown at a time. When the group has more than one field, a title label
 * and a select listing the fields come first, optionally followed by a hidden help notice with a
 * link that opens an info alert. Picking an option dispatches "changedDocType" with the chosen
 * value; each text component listens under that name and stays visible only when the value equals
 * its label.
 */
package com.selvoro.globovendassdk.presenter.components

import android.app.Activity
import com.selvoro.globovendassdk.domain.remote.model.form.Field
import com.selvoro.globovendassdk.formulary.AlignSelf
import com.selvoro.globovendassdk.formulary.methods.FunctionMethod
import com.selvoro.globovendassdk.formulary.node.SelectNode
import com.selvoro.globovendassdk.formulary.node.TextNode
import com.selvoro.globovendassdk.formulary.node.addTextNode
import com.selvoro.globovendassdk.formulary.node.buildContainer
import com.selvoro.globovendassdk.presenter.extensions.alertInfo
import app.event.Event2
import android.view.ViewGroup
import state.IntDimension
import app.state.Dimension
import app.state.KeyedValue
import app.state.LabeledValue

internal fun documentComponent(
    fields: List<Field>,
    title: String,
    context: Activity,
) = buildContainer {
    // Throws on an empty list; a null order counts as -1, so with orders [3, null, 5] the null one
    // is chosen and flexGrow becomes 1.
    val first = fields.minByOrNull { it.order ?: -1 }!!
    flexGrow = first.order ?: 1
    label = "DOCUMENT_GROUP"
    var documentTypeNotice: TextNode? = null
    // A single field gets neither label nor select, only its text component below.
    if (fields.size > 1) {
        addTextNode {
            explicitWidth = R.style.formulary_label_text
            text = title + if (first.required == true) "*" else ""
        }

        addChild(SelectNode().apply {
            alignSelf = AlignSelf.STRETCH
            explicitWidth = R.style.formulary_spinner
            widthSpec = IntDimension(ViewGroup.LayoutParams.WRAP_CONTENT)
            options = fields.map { KeyedValue(it.title, it.id) }
            onOptionsChanged()
            // spinner item and dropdown layouts
            itemLayout = R.layout.formulary_spinner_item
            dropdownLayout = android.R.layout.simple_spinner_dropdown_item
            fieldName = "documentType"
            instanceWatcher.ids.add("documentType")
            padding.left = Dimension(16)
            padding.right = Dimension(16)
            // Payloads that are not a LabeledValue wrapping a KeyedValue are ignored.
            val onChange: (Event2<out Any?>) -> Unit = { event ->
                val changeValue = (event.payload as? LabeledValue<*>)?.value as? KeyedValue
                if (changeValue != null) {
                    // Read when the event fires, so it sees the notice assigned further down;
                    // stays null when information is missing or incomplete.
                    documentTypeNotice?.show = changeValue.value == "nif"
                    dispatchEvent("changedDocType", Event2(changeValue.value))
                }
            }
            onEvent = onChange
            listeners["change"] = onChange
        })

        first.information?.let { information ->
            if (information.isIncomplete()) {
                return@let
            }
            documentTypeNotice = addTextNode {
                explicitWidth = R.style.formulary_notice_text
                show = false
                text = "${information.helpPhrases} <a href='alertInfo'>${information.link}</a>"
                // The key matches the anchor's href in the text above, so tapping the link opens
                // the alert.
                methods = mapOf("alertInfo" to FunctionMethod {
                    context.alertInfo(information)
                })
            }
        }
    }

    // Every text component takes the group's flexGrow as its order.
    val list = fields.map { item ->
        textComponent(item.copy(order = flexGrow), context)
    }

    // Index 0 is the first field as passed in, not necessarily the lowest-order one.
    list.forEachIndexed { index, it ->
        it.show = index == 0
        // only the text component whose label is the chosen document type stays visible
        it.listeners["changedDocType"] = { event ->
            event.payload?.let { value ->
                it.show = (value == it.label)
            }
        }
        addChild(it)
    }
}
