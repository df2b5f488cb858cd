/*
 * Wraps an outlined Material text field with the app's title text style, the medium theme shape
 * and a fixed set of colors. It passes the value, the change callback, the keyboard settings and
 * the error flag through unchanged. The field is controlled: it shows only the value passed in, so
 * the caller must feed each onValueChange result back into value for typed text to appear.
 */
package com.selvoro.cartolafc.ui.theme

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The placeholder color is the fixed Colors.Mist. The other colors come from MaterialTheme.colors.
 */
@Composable
fun ElravexTextField(
    modifier: Modifier = Modifier,
    value: String,
    placeholder: String? = null,
    placeholderModifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
    singleLine: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    isError: Boolean = false,
) {
    val shapes = ThemeShapes.shapes
    // When singleLine is true, maxLines is 1; otherwise Int.MAX_VALUE leaves lines unbounded. An
    // error shows as a primary-colored border.
    OutlinedTextField(
        modifier = modifier,
        value = value,
        textStyle = TextStyles.TitleStyle,
        placeholder = {
            placeholder?.let {
                // The placeholder slot is always supplied but draws nothing when placeholder is
                // null. placeholderModifier applies only to this Text, not to the field.
                Text(
                    modifier = placeholderModifier,
                    text = it,
                    style = TextStyles.TitleStyle
                )
            }
        },
        onValueChange = onValueChange,
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else Int.MAX_VALUE,
        isError = isError,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = MaterialTheme.colors.onSurface,
            disabledBorderColor = MaterialTheme.colors.surface,
            errorBorderColor = MaterialTheme.colors.primary,
            backgroundColor = MaterialTheme.colors.background,
            cursorColor = MaterialTheme.colors.secondary,
            placeholderColor = Colors.Mist,
            leadingIconColor = MaterialTheme.colors.secondary
        ),
        shape = shapes.medium,
    )
}
