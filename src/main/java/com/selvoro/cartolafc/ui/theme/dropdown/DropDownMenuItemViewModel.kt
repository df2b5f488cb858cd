/*
 * Pairs a generic identifier with the text shown for one drop-down entry.
 */
package com.selvoro.cartolafc.ui.theme.dropdown

data class DropDownMenuItem<T>(
        val id: T,
    val label: String
    )
