/*
 * Describes one menu entry: a key used for lookup, an icon resource, texts, a mutable visibility
 * flag and the action to run.
 */
package menu

import com.selvoro.obderix.connect.mobile.accountManagement.home.menu.MenuItemKey

data class MenuItem2(
    val key: MenuItemKey,
    val icon: Int,
    val title: String,
    val subtitle: String,
    var isVisible: Boolean = true,
    val callback: () -> Unit
) {
    override fun toString(): String {
        return "MenuItem(key=$key, icon=$icon, title=$title, subtitle=$subtitle, isVisible=$isVisible, callback=$callback)"
    }
}
