/*
 * Reformats an EditText against a mask as the user types: each '#' takes the next input character,
 * and every other mask character is copied in as a literal. onTextChanged strips separators,
 * rebuilds the masked text and writes it back with setText, which calls the watcher again. On that
 * second pass, isFormatting makes it only record the stripped text as previousText. Deletions skip
 * reformatting.
 */
package com.selvoro.obderix.connect.core.view.components

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText

class MaskTextWatcher(
    editText: AppCompatEditText, private val mask: String
) : TextWatcher {

    private val editText: EditText = editText
    private var isFormatting: Boolean = false
    private var isDeleting: Boolean = false
    private var previousText: String = ""

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // More characters removed than inserted means this edit deletes text.
        isDeleting = count > after
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        var unmaskedString = s.toString()
        unmaskedString = unmaskedString.replace("[.]".toRegex(), "")
        unmaskedString = unmaskedString.replace("[-]".toRegex(), "")
        unmaskedString = unmaskedString.replace("[/]".toRegex(), "")
        unmaskedString = unmaskedString.replace("[(]".toRegex(), "")
        unmaskedString = unmaskedString.replace("[ ]".toRegex(), "")
        unmaskedString = unmaskedString.replace("[:]".toRegex(), "")
        unmaskedString = unmaskedString.replace("[)]".toRegex(), "")
        var maskedText = ""

        // Both the pass caused by setText and a deletion end here, and previousText becomes the
        // baseline for the next growth check.
        if (isFormatting || isDeleting) {
            previousText = unmaskedString
            isFormatting = false
            return
        } else {
            var unmaskedIndex = 0
            for (maskChar in mask.toCharArray()) {
                // Literal mask characters are only inserted while the input grows
                if (maskChar != '#' && unmaskedString.length > previousText.length) {
                    maskedText += maskChar
                    continue
                }

                // With mask ##/##, input 12 and previous text 1, the loop appends 1, 2, then the
                // literal /. It stops when index 2 runs past the input, giving 12/.
                try {
                    val currentChar = unmaskedString[unmaskedIndex]
                    maskedText += currentChar
                    unmaskedIndex++
                } catch (e: Exception) {
                    break
                }
            }

            isFormatting = true
            editText.setText(maskedText)
            editText.setSelection(maskedText.length)
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
