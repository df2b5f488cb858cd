package com.selvoro.globovendassdk.presenter.scene.registration.components

import com.selvoro.obderix.connect.externaluseragentauth.session.LoginMode
import com.selvoro.globovendassdk.domain.model.Field
import com.selvoro.globovendassdk.formulary.AlignSelf
import com.selvoro.globovendassdk.formulary.methods.ActionHandler
import com.selvoro.globovendassdk.formulary.node.FieldNode
import com.selvoro.globovendassdk.formulary.node.LabelNode
import com.selvoro.globovendassdk.formulary.node.NodeBuilder
import com.selvoro.globovendassdk.formulary.node.SpinnerNode
import com.selvoro.globovendassdk.presenter.scene.registration.RegistrationActivity
import com.selvoro.globovendassdk.presenter.scene.registration.extensions.alertInfo
import br.com.ralratro.cartolafc.R
import event.EventArgs
import widget.ChangeEvent
import widget.ListItem
import widget.Spacing

internal fun documentComponent(
    fields: List<Field>,
    title: String,
    context: RegistrationActivity
): FieldNode {
    return NodeBuilder.build {
        // fields must not be empty, or the !! throws. Fields with no order count as -1, so they
        // come first.
        val mainField = fields.minByOrNull { it.order ?: -1 }!!
        order = mainField.order ?: 1
        id = ComponentType.DOCUMENT_GROUP.name

        // Declared before the spinner so its change handler can reach the label, which is assigned
        // later. It stays null when there is no complete information.
        var messageNode: LabelNode? = null

        // A single field gets no title label or type spinner, only its text node.
        if (fields.size > 1) {
            NodeBuilder.label(this) {
                style = R.style.custom_label_style
                setText("$title${if (mainField.required == true) "*" else ""}")
            }

            val spinnerNode = SpinnerNode()
            spinnerNode.apply {
                alignSelf = AlignSelf.STRETCH
                style = R.style.spinner_default_style
                mode = LoginMode.DROPDOWN
                setItems(fields.map { ListItem(it.title, it.id) })
                itemLayout = R.layout.item_spinner
                dropDownItemLayout = android.R.layout.simple_spinner_dropdown_item
                key = "documentType"
                outputs().keys.add("documentType")
                margins.top = Spacing(16)
                margins.bottom = Spacing(16)

                // Shows the helper message only for "nif" and tells the document fields which type was picked
                val changeHandler: (EventArgs<*>) -> Unit = handler@{ args ->
                    val value = args.value ?: return@handler
                    val item = (value as? ChangeEvent)?.value
                    if (item is ListItem) {
                        messageNode?.setVisible(item.id == "nif")
                        spinnerNode.emit("changedDocType", EventArgs(item.id))
                    }
                }
                onChange = changeHandler
                eventHandlers["change"] = changeHandler
            }
            add(spinnerNode)

            if (mainField.information != null) {
                val information = mainField.information

                // The helper label starts hidden and only the spinner handler shows it.
                if (information?.isIncomplete == false) {
                    messageNode = NodeBuilder.label(this) {
                        style = R.style.custom_helper_label_style
                        setVisible(false)
                        setText("${mainField.information?.helpPhrases} <a href='alertInfo'>${mainField.information?.link}</a>")
                        // The href "alertInfo" is looked up in links to open the info alert.
                        links = mapOf("alertInfo" to ActionHandler { context.alertInfo(mainField.information) })
                    }
                }
            }
        }

        // Every document field takes the group's order so they stay in the same slot.
        val textNodes = fields.map { field ->
            textComponent(field.copy(order = order), context)
        }

        // At first only the first field shows. A changedDocType event then shows just the node
        // whose id matches the emitted value.
        textNodes.forEachIndexed { index, fieldNode ->
            fieldNode.setVisible(index == 0)
            fieldNode.eventHandlers["changedDocType"] = handler@{ args: EventArgs<*> ->
                val value = args.value ?: return@handler
                fieldNode.setVisible(value === fieldNode.id)
            }
            add(fieldNode)
        }
    }
}
