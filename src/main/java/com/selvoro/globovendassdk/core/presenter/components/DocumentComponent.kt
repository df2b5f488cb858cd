/*
 * Builds one form node that groups several document fields behind a single input. When there is
 * more than one field, it adds a title label, a spinner listing each field by title and id, and
 * possibly a hidden help label. Every field then becomes a nested text component under the group.
 * Choosing a spinner item dispatches "changedDocType" with the item id, and each text node uses
 * that event to set its own visibility.
 */
package com.selvoro.globovendassdk.core.presenter.components

import android.app.Activity
import br.com.ralratro.cartolafc.R
import com.selvoro.obderix.connect.externaluseragentauth.session.LoginMode
import com.selvoro.globovendassdk.core.domain.form.Field
import com.selvoro.globovendassdk.core.presenter.extensions.alertInfo
import com.selvoro.globovendassdk.formulary.AlignSelf
import com.selvoro.globovendassdk.formulary.methods.ActionHandler
import com.selvoro.globovendassdk.formulary.node.FieldNode
import com.selvoro.globovendassdk.formulary.node.LabelNode
import com.selvoro.globovendassdk.formulary.node.NodeBuilder
import com.selvoro.globovendassdk.formulary.node.SpinnerNode
import events.EventArgs
import selection.ChangeEvent
import selection.ListItem
import selection.ValueConverter

fun documentComponent(fields: List<Field>, title: String, context: Activity): FieldNode {
    var nestedNodes: List<FieldNode> = emptyList()
    var alertInfoNode: LabelNode? = null
    // The field with the lowest order (missing orders count as -1) leads the group
    val field = fields.minByOrNull { it.order ?: -1 }!!
    val nodeBuilder = NodeBuilder.buildField {
        // A leader with no order gives the group order 1, even though it was picked as if its
        // order were -1.
        this.order = field.order ?: 1
        type = ComponentType.DOCUMENT_GROUP.name
        // With a single field there is no title, spinner or help label, only its text component.
        if (fields.size > 1) {
            NodeBuilder.addLabel(this) {
                style = R.style.custom_label_style
                // The asterisk follows the leading field's required flag only.
                setText(title + if (field.required == true) "*" else "")
            }
            val componentNode = SpinnerNode().apply {
                alignSelf = AlignSelf.STRETCH

                style = R.style.spinner_default_style
                converter = LoginMode
                items = fields.map { field ->
                    ListItem(field.title, field.id)
                }

                itemLayout = R.layout.item_spinner
                dropdownLayout = android.R.layout.simple_spinner_dropdown_item
                // The chosen document type is bound under the "documentType" key.
                fieldName = ("documentType")
                bindings.keys.add(("documentType"))

                converters.input = ValueConverter(16)
                converters.output = ValueConverter(16)

                // Values that are not a ChangeEvent carrying a ListItem are ignored.
                val listener = { args: EventArgs<*> ->
                    args.value?.let { value ->
                        val item = (value as? ChangeEvent)?.item
                        if (item is ListItem) {
                            // The help label only applies to the "nif" document type
                            alertInfoNode?.visible = (item.id == "nif")
                            dispatch("changedDocType", EventArgs(item.id))
                        }
                    }
                    Unit
                }
                // The same lambda serves as the change listener and as the "change" entry.
                changeListener = listener
                listeners["change"] = listener
            }
            addChild(componentNode)

            // If there is no information or it is incomplete, alertInfoNode stays null and the
            // listener's visibility update does nothing.
            field.information?.also { info ->
                if (!info.isIncomplete) {
                    alertInfoNode = NodeBuilder.addLabel(this) {
                        style = R.style.custom_helper_label_style
                        // The label starts hidden and is shown only when "nif" is selected.
                        visible = false
                        setText("${info.helpPhrases} <a href='alertInfo'>${info.link}</a>")
                        // The "alertInfo" link in the label text opens the field's information
                        // through context.alertInfo.
                        actions = (
                            mapOf(
                                "alertInfo" to ActionHandler(
                                    method = {
                                        context.alertInfo(
                                            field.information
                                        )
                                    }
                                )
                            )
                            )
                    }
                }
            }
        }
        // Each copy takes the group's order, so all nested text nodes share one order.
        nestedNodes = fields.map { item ->
            textComponent(
                item.copy(order = order),
                context
            )
        }
        // Only the first field's node is shown until a type is chosen.
        nestedNodes.forEachIndexed { index, node ->
            node.visible = index == 0
            // Shows only the text field whose type is the selected document type
            node.listeners["changedDocType"] = f@{ ev: EventArgs<*> ->
                val type = ev.value ?: return@f
                node.visible = type == node.type
            }

            // Text nodes are added after the spinner and help label.
            addChild(node)
        }
    }

    return nodeBuilder
}
