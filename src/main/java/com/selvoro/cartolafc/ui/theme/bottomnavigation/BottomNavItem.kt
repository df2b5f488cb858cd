package com.selvoro.cartolafc.ui.theme.bottomnavigation

/**
 * Represents individual items in the bottom navigation bar. The label is also the tab's route;
 * each item is one object, equal only to itself, printed as its type name.
 */
sealed class BottomNavItem(val label: String, val iconRes: Int) {
    data object Dashboard : BottomNavItem("Início", 2131231938)
    data object TouchPointPro : BottomNavItem("Elravex Pro", 2131231941)
    data object LineUp : BottomNavItem("Escalação", 2131231940)
    data object Taldavia : BottomNavItem("Bolões", 2131232099)
    data object Competitions : BottomNavItem("Competições", 2131231937)
    data object Valsavio : BottomNavItem("Palpites", 2131231827)
    data object Friends : BottomNavItem("Amigos", 2131231939)
}
