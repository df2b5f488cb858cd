/*
 * Holds a title together with a list of items of any type.
 */
package com.selvoro.cartolafc.matches.matches.view

data class ItemsViewModel(
    val title: String,
    val items: List<Any>
)
