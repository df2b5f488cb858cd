/*
 * Builds and refreshes Android views for a tree of form nodes, placing them in FlexboxLayout
 * containers. renderNode walks the tree depth-first: each node's existing view is looked up
 * through its viewRef, and the node either gets a new Button, TextView, FormField or Spinner with
 * its listeners, or has its existing view updated in place. A FormularyNode instead gets a
 * FlexboxLayout that becomes the container for its children. Visibility, layout params,
 * attachment, a one-shot focus request and onAttach calls follow each node's render. The node's
 * locked and attached flags decide whether onAttach runs.
 */
package com.selvoro.globovendassdk.formulary.node.renderer

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.selvoro.globovendassdk.formulary.node.CheckboxNode
import com.selvoro.globovendassdk.formulary.node.DeferredAttachNode
import com.selvoro.globovendassdk.formulary.node.FlexNode
import com.selvoro.globovendassdk.formulary.node.InputNode
import com.selvoro.globovendassdk.formulary.node.Node
import com.selvoro.globovendassdk.formulary.node.SelectNode
import com.selvoro.globovendassdk.formulary.node.TextNode
import com.selvoro.globovendassdk.formulary.validation.requiredValidator
import com.google.android.flexbox.FlexboxLayout
import app.event.Event2
import app.formulary.nodes.FormularyNode
import com.selvoro.obderix.connect.core.view.components.MaskTextWatcher
import app.state.KeyedValue
import app.state.ValidationState
import widget.FormField
import widget.SelectAdapter
import java.lang.ref.WeakReference

/**
 * Holds renderer instances for the node tree; the rendering work is in renderNode and the
 * companion's propagateState.
 */
class FormularyNodeRenderer {
    val textRenderer = HtmlTextRenderer()
    val buttonRenderer = ButtonRenderer()
    /**
     * Passed to the content, focus and text-change watchers of every new input field, so they all
     * share this one instance.
     */
    val editTextRenderer = InputUtils()

    val spinnerRenderer = EmptyRenderer()
    val containerRenderer = LayoutApplier()

    companion object {
        @JvmStatic
        fun propagateState(node: Node, visible: Boolean) {
            val formulary = node.viewRef.get()
            if (formulary?.parent != null) {
                (formulary.parent as View).post(
                    VisibilityRunnable(
                        formulary,
                        visible,
                        node
                    )
                )
            }
            if (formulary is ViewGroup)
                return

            node.children.forEach {
                propagateState(it, visible)
            }
        }
    }

    /**
     * Renders one node into formulary and then renders its children recursively. The container
     * passed to the children is formulary, or the node's FlexboxLayout when the node is a
     * FormularyNode.
     */
    fun renderNode(formulary: FlexboxLayout, node: Node) {
        // Children are rendered into this layout, or into the container created for a formulary node below
        var childContainer = formulary
        // locked records whether the node had a view before this pass. It is cleared or used at
        // the end to decide whether onAttach runs.
        node.locked = node.viewRef.get() != null
        // A hidden node that already has a view is only hidden through propagateState; its view is
        // not updated and its children are not visited. A hidden node without a view is still
        // built, so it exists later when shown.
        if (!node.isVisibleInTree && node.viewRef.get() != null) {
            propagateState(node, false)
            return
        }
        propagateState(node, true)

        var view: View? = null
        when (node) {
            is CheckboxNode -> {
                val button = node
                val context = formulary.context
                // explicitWidth is passed as the style argument of the view constructor, with 0
                // when it is null. The same pattern is used for text, input and select nodes.
                val style = button.explicitWidth ?: 0
                val buttonRef = button.viewRef.get()
                // A missing view, or a view of another type, causes a new Button to be built.
                // Otherwise the existing Button is updated in place.
                if (buttonRef == null || buttonRef !is Button) {
                    val newButton = Button(context, null, style)
                    view = newButton

                    ButtonRenderer.render(newButton, button)
                    val validators = button.validation
                    val errorCount = validators.mode
                    val valid = validators
                    newButton.addTextChangedListener(
                        ValidatingTextWatcher(
                            button,
                            valid
                        )
                    )

                    newButton.onFocusChangeListener = ValidatingFocusListener(
                        errorCount,
                        newButton,
                        button,
                        valid
                    )

                    // A node that is hidden in the tree is reported as valid, so hidden fields do
                    // not mark the form invalid. The event carries an empty field name.
                    val value = if (button.isVisibleInTree) {
                        button.valid
                    } else {
                        true
                    }

                    button.dispatchEvent(
                        "validationState",
                        Event2(ValidationState("", value, button))
                    )
                    button.onAttach()
                } else {
                    buttonRef.hint = button.placeholder
                    buttonRef.isFocusable = button.isFocusable
                    view = buttonRef
                    // A hint color resource id of -1 or below means no custom hint color.
                    if (button.textHintColorResId > -1) {
                        buttonRef.setHintTextColor(
                            ContextCompat.getColorStateList(
                                buttonRef.context,
                                button.textHintColorResId
                            )
                        )
                    }

                    ButtonRenderer.render(buttonRef, button)
                    button.onAttach()
                }
            }
            is TextNode -> {
                val context = formulary.context
                val style = node.explicitWidth ?: 0
                val viewRef = node.viewRef.get()
                if (viewRef == null || viewRef !is TextView) {
                    // The same style value is used as both defStyleAttr and defStyleRes.
                    val textView = TextView(context, null, style, style)
                    view = textView

                    textView.tag = node.label
                    // The text view is disabled but kept focusable, and it gets an accessibility
                    // delegate, so it can still be reached by focus navigation.
                    textView.isEnabled = false
                    HtmlTextRenderer.renderText(node, textView)

                    textView.isFocusable = true
                    textView.setSingleLine(false)
                    // lines of -1 leaves the line count to the view's own wrapping.
                    if (node.lines > -1) {
                        textView.setLines(node.lines)
                    }
                    ViewCompat.setAccessibilityDelegate(textView, AccessibilityClickDelegate())

                } else {
                    viewRef.tag = node.label
                    viewRef.isEnabled = false
                    viewRef.isFocusable = true
                    HtmlTextRenderer.renderText(node, viewRef)
                    view = viewRef
                }
            }
            is InputNode -> {
                val context = formulary.context
                val style = node.explicitWidth ?: 0
                val viewRef = node.viewRef.get()
                if (viewRef == null || viewRef !is FormField) {
                    val inputText = FormField(context, style, style)
                    inputText.isFocusable = true
                    inputText.isFocusableInTouchMode = true
                    inputText.imeOptions = EditorInfo.IME_ACTION_NEXT
                    inputText.inputType = node.style.value
                    inputText.setOnEditorActionListener(EditorDoneListener(inputText))
                    ViewCompat.setAccessibilityDelegate(inputText, AccessibilityDelegate(node))
                    // The length filter is appended to the field's existing filters rather than
                    // replacing them, and only when maxLength is above 0.
                    val inputFilters = inputText.filters.toMutableList()
                    val maxLength = node.maxLength
                    if (maxLength != null && maxLength > 0) {
                        inputFilters.add(InputFilter.LengthFilter(maxLength))
                        inputText.filters = inputFilters.toTypedArray()
                    }

                    inputText.hint = InputUtils.interpolate(
                        node,
                        node.placeholder
                    )
                    node.mask?.let {
                        val compiled = InputUtils.interpolate(
                            node,
                            it
                        )

                        // A mask is applied only when the interpolated mask contains '#'. It is
                        // registered before the validation watchers, so they are called after it
                        // on each edit.
                        if (compiled.indexOf('#') > -1) {
                            val maskText = compiled.toString()
                            if (maskText.isEmpty() || !maskText.contains("#")) {
                                throw IllegalArgumentException("M\u00e1scara precisa conter ao menos um caracter '#'")
                            }
                            val maskWatcher =
                                MaskTextWatcher(inputText, maskText)
                            inputText.addTextChangedListener(maskWatcher)
                        }

                    }

                    // errorCount holds the validation's mode value and is passed to the content
                    // watcher, the focus listener and the text-change watcher.
                    val validators = node.validation
                    val errorCount = validators.mode
                    inputText.addTextChangedListener(
                        ContentTextWatcher(
                            errorCount,
                            node,
                            editTextRenderer,
                            inputText
                        )
                    )

                    inputText.setOnKeyListener(EnterKeyListener(inputText))

                    inputText.onFocusChangeListener = FocusChangeListener(
                        errorCount,
                        node,
                        editTextRenderer,
                        inputText
                    )

                    // setText runs after the mask and content watchers are registered, so those
                    // watchers see the initial text. A non-blank fieldName also stores the initial
                    // text in node.data.values.
                    if (node.text.length > 0) {
                        inputText.setText(node.text)
                        val key = node.fieldName
                        if (key != null && key.isNotBlank()) {
                            node.data.values.put(node.fieldName, node.text)
                        }
                    }

                    val fieldName = node.fieldName
                    val value =
                        if (node.isVisibleInTree) {
                            node.valid
                        } else {
                            true
                        }
                    inputText.setAndEvent(node, value)
                    if (fieldName != null) {
                        // TextChangeWatcher is added only after the initial setText and the
                        // validation event, so the initial text does not trigger it. Fields
                        // without a fieldName never get this watcher.
                        inputText.addTextChangedListener(
                            TextChangeWatcher(
                                node,
                                fieldName,
                                errorCount,
                                editTextRenderer
                            )
                        )
                    }
                    view = inputText

                } else {
                    // An input node that already has a FormField keeps it. The hint, focusability,
                    // length filter and text are refreshed from the node.
                    viewRef.hint = InputUtils.interpolate(node, node.placeholder)
                    viewRef.isFocusable = node.isFocusable
                    view = viewRef

                    val inputFilters = viewRef.filters.toMutableList()
                    val maxLength = node.maxLength
                    if (maxLength != null && maxLength > 0) {
                        // Only the first LengthFilter is replaced and the new one goes last. For
                        // example, filters [A, LengthFilter(10), B] with maxLength 5 become [A, B,
                        // LengthFilter(5)]. A null or non-positive maxLength leaves the filters as
                        // they were.
                        var found = -1

                        inputFilters.forEachIndexed { index, inputFilter ->
                            if (inputFilter is InputFilter.LengthFilter && found == -1) {
                                found = index
                            }
                        }
                        if (found > -1) {
                            inputFilters.removeAt(found)
                        }
                        inputFilters.add(InputFilter.LengthFilter(maxLength))
                        viewRef.filters = inputFilters.toTypedArray()
                    }

                    viewRef.isFocusable = node.isFocusable

                    val fieldName = node.fieldName
                    if (fieldName != null) {
                        val hasProperty = node.props.lookup(fieldName) != null
                        val hasData = node.data.get(fieldName) != null

                        if (hasProperty || hasData) {
                            // A value in node.data takes precedence over the property looked up
                            // under the same field name.
                            val text = if (hasData) {
                                node.data.get(fieldName).toString()
                            } else if (hasProperty) {
                                node.props.lookup(fieldName).toString()
                            } else ""

                            // changedKeys is cleared before the text is written into the field.
                            node.instanceWatcher.changedKeys.clear()

                            // The Editable is cleared and refilled in place, and the cursor is
                            // kept when it still fits. For example, a cursor at 8 with new text
                            // "abc" of length 3 moves to 0, while a cursor at 2 stays at 2.
                            val txt = viewRef.text
                            val cursor = viewRef.selectionStart
                            txt?.clear()
                            txt?.insert(0, text)
                            viewRef.setSelection(if (cursor <= viewRef.length()) cursor else 0)

                            // The first failing validator sets valid to false and stops the loop.
                            // When all validators pass, valid keeps its previous value.
                            for (validator in node.validation.validators) {
                                if (!validator.invoke(viewRef.text.toString())) {
                                    node.valid = false

                                    break
                                }
                            }

                            val isTextEmpty = viewRef.text?.toString().orEmpty().isEmpty()
                            val hasRequiredValidator = node.validation.validators.contains(requiredValidator)

                            // An empty field counts as valid unless requiredValidator is among its
                            // validators, even if another validator rejected the empty string
                            // above.
                            if (isTextEmpty && !hasRequiredValidator) {
                                node.valid = true
                            }

                            viewRef.setAndEvent(node, node.valid)
                        } else {
                            // When neither data nor props hold a value for the field, the text is
                            // cleared and no validation event is sent.
                            viewRef.text?.clear()
                        }
                    }
                }
            }
            is SelectNode -> {
                val select = node
                val spinner = select.viewRef.get()
                if (spinner == null || spinner !is Spinner) {
                    val style = select.explicitWidth ?: 0
                    val context = formulary.context
                    // The five-argument Spinner constructor takes defStyleAttr, defStyleRes and
                    // mode. spinnerStyle is used as the attribute only when no style is given, the
                    // node's style is passed as defStyleRes, and mode 1 is Spinner.MODE_DROPDOWN.
                    val value = Spinner(context, null, if (style != 0) 0 else android.R.attr.spinnerStyle, style, 1)
                    view = value

                    value.isFocusableInTouchMode = true
                    value.setOnTouchListener(TouchFocusListener())

                    // minWidth and maxWidth hold layout resources, not widths: the item and
                    // dropdown layouts, with -1 meaning simple_spinner_item.
                    val minWidth = if (select.itemLayout != -1) select.itemLayout else android.R.layout.simple_spinner_item
                    val maxWidth = if (select.dropdownLayout != -1) select.dropdownLayout else android.R.layout.simple_spinner_item

                    val adapter = SelectAdapter(context, minWidth)
                    adapter.setDropDownViewResource(maxWidth)
                    if (select.placeholder.isNotEmpty()) {
                        value.prompt = select.placeholder
                    }
                    value.adapter = adapter
                    val options = mutableListOf<KeyedValue>()
                    if (select.placeholder.isNotEmpty()) {
                        // The placeholder becomes the first option with flag set to true. Later
                        // code relies on that flag to tell it apart from real options.
                        options.add(KeyedValue(select.placeholder, flag = true))
                    }

                    value.onItemSelectedListener = SpinnerSelectionListener(
                        select,
                        adapter,
                        value
                    )

                    options.addAll(select.options)
                    adapter.addAll(options)
                    // The spinner is enabled only with more than one entry. For example, a
                    // placeholder plus one real option gives 2 entries and stays enabled, while a
                    // single option without a placeholder is disabled.
                    value.isEnabled = options.size > 1

                    select.fieldName?.let { id ->
                        var selectedPos = -1
                        val propKey = select.props.lookup(id)
                        // The first option whose key equals the property stored under the field
                        // name becomes the selected position. Without a match, the node's earlier
                        // selectedPosition is kept.
                        options.forEachIndexed { pos, formOption ->
                            val equals = formOption.key == propKey

                            if (equals && selectedPos == -1) {
                                selectedPos = pos
                            }
                        }

                        if (selectedPos > -1) {
                            select.selectedPosition = selectedPos
                        }
                    }

                    // An out-of-range or unset selectedPosition falls back to position 0, but only
                    // when that entry is not the placeholder.
                    if (select.selectedPosition != -1 && select.selectedPosition < options.size) {
                        value.setSelection(select.selectedPosition)
                    } else if (options.isNotEmpty() && !options.first().flag) {
                        value.setSelection(0)
                    }
                } else {
                    // A List stored in data under the field name replaces the node's options
                    // before the spinner is refilled.
                    select.fieldName?.let {
                        if (select.data.get(it) is List<*>) {
                            select.options = select.data.get(it) as List<KeyedValue>
                            select.onOptionsChanged()
                        }
                    }

                    spinner.isFocusable = select.isFocusable

                    val options = mutableListOf<KeyedValue>()
                    if (select.placeholder.isNotEmpty()) {
                        options.add(KeyedValue(select.placeholder, flag = true))
                    }
                    options.addAll(select.options)

                    with(spinner.adapter as SelectAdapter) {
                        // updating stays true only while the adapter is refilled and the
                        // selection is restored; it is reset below.
                        this.updating = true
                        this.clear()
                        this.addAll(options)
                    }
                    spinner.isEnabled = options.size > 1

                    select.fieldName?.let { id ->
                        var selectedPos = -1
                        val propKey = select.props.lookup(id)
                        // Options with no value that are not the placeholder are matched by key,
                        // and all others by value. Either kind also matches when the whole option
                        // equals the stored property. Only the first match is used.
                        options.forEachIndexed { pos, formOption ->
                            val equals = if (formOption.value == null && !formOption.flag) {
                                formOption.key == propKey || formOption == propKey
                            } else {
                                formOption.value == propKey || formOption == propKey
                            }

                            if (equals && selectedPos == -1) {
                                selectedPos = pos
                            }
                        }

                        if (selectedPos > -1) {
                            spinner.setSelection(selectedPos)
                            select.selectedPosition = selectedPos
                        }
                    }
                    // updating is reset only after the adapter refill and setSelection, so it
                    // covers both steps.
                    with(spinner) { adapter as SelectAdapter }.updating = false
                    view = spinner

                }
            }
        }

        if (view != null) {
            LayoutApplier.applyLayoutParams(view, formulary, node)

            // This assignment is overwritten a few lines below, where a hidden node becomes
            // INVISIBLE if measureWhenInvisible is set and GONE otherwise.
            view.visibility = if (node.isVisibleInTree) View.VISIBLE else View.GONE
            val value =
                if (node.isVisibleInTree) {
                    View.VISIBLE
                } else {
                    if (node.measureWhenInvisible) {
                        View.INVISIBLE
                    } else {
                        View.GONE
                    }
                }

            view.visibility = value
            // Views that already have a parent are not attached again, so updating a node reuses
            // its position in the layout.
            if (view.parent == null) {
                LayoutApplier.attachView(node, formulary, view)
            }
        } else {
            val isRoot = node is FormularyNode
            // Only a FormularyNode without a view gets a new FlexboxLayout; it copies formulary's
            // layout params and the node's direction, justify and alignment. An existing one is
            // reused as the children's container. Any other node without a view renders its
            // children into formulary.
            if (isRoot && node.viewRef.get() == null) {
                val flex = if (isRoot) {
                    FlexboxLayout(formulary.context, null, 0)
                } else {
                    FlexboxLayout(formulary.context)
                }
                childContainer = flex

                node.viewRef = WeakReference(flex)
                flex.layoutParams = formulary.layoutParams
                flex.flexDirection = (node as FlexNode).flex
                flex.isFocusable = false
                flex.isFocusableInTouchMode = false
                // The container itself takes no focus but lets its descendants take it first.
                flex.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
                flex.justifyContent = node.justify.value
                flex.alignItems = node.alignItems.value

                LayoutApplier.applyLayoutParams(flex, formulary, node)
                LayoutApplier.attachView(node, formulary, flex)
            } else if (isRoot) {
                (node.viewRef.get() as? FlexboxLayout)?.let { childContainer = it }
            }
        }

        // requestFocus is cleared at once so it applies to one render only. Focus is requested
        // after the next global layout, when the view has been laid out.
        if (node.requestFocus && view != null) {
            node.requestFocus = false
            val focusView: View = view
            focusView.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The soft keyboard is shown only when focus was obtained and the view is an
                    // EditText.
                    if (focusView.requestFocus() && focusView is EditText) {
                        val imm: InputMethodManager? = focusView.context.getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as InputMethodManager?

                        imm?.showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT)
                    }

                    // The listener removes itself after its first call, whether or not focus was
                    // obtained.
                    focusView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

        // hadView is captured before the child renders, because renderNode changes the child's
        // locked flag.
        node.children.forEach {
            // Deferred nodes are not attached right after rendering
            val view = it !is DeferredAttachNode
            it.locked = it.viewRef.get() != null
            val hadView = it.locked
            renderNode(childContainer, it)
            // A child that is not a DeferredAttachNode, had no view before this pass and is still
            // not attached gets onAttach here. Every other child has locked cleared instead.
            if (view && !hadView && !it.attached){
                it.onAttach()
            } else {
                it.locked = false
            }
        }

        // A node that is already attached, or had a view when this pass began, only has locked
        // cleared. Any other node gets onAttach after all its children have rendered.
        if (node.attached || node.locked) {
            node.locked = false
        } else {
            node.onAttach()
        }
    }
}



/**
 * Sends a validationState event for the input node, with its fieldName, or an empty name when it
 * has none, and the given result.
 */
private fun View.setAndEvent (node: InputNode, result: Boolean) {
    val txt = node.fieldName ?: ""
    node.dispatchEvent(
        "validationState",
        Event2(ValidationState(txt, result, node))
    )
}
