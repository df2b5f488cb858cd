package br.com.ralratro.cartolafc.extensions

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import android.view.accessibility.AccessibilityManager

/** True while a touch-exploring accessibility service (a screen reader) is on. */
val Context.isAccessibilityEnabled: Boolean
    get() = (getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)
        ?.let { it.isEnabled && it.isTouchExplorationEnabled } ?: false

/** The menu's items that are checked now, in menu order. */
fun Menu.checkedItems(): List<MenuItem> = (0 until size()).map { getItem(it) }.filter { it.isChecked }
