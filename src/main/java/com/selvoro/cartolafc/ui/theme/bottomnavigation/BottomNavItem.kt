package com.selvoro.cartolafc.ui.theme.bottomnavigation

/**
 * Represents individual items in the bottom navigation bar. The label is also the tab's route;
 * each item is one object, equal only to itself, printed as its type name.
 */
sealed class BottomNavItem(val label: String, val iconRes: Int) {
    data object Dashboard : BottomNavItem("Início", R.drawable.ic_tab_dashboard)
    data object TouchPointPro : BottomNavItem("Elravex Pro", R.drawable.ic_tab_pro)
    data object LineUp : BottomNavItem("Escalação", R.drawable.ic_tab_lineup)
    data object Taldavia : BottomNavItem("Bolões", R.drawable.ic_tab_taldavia)
    data object Competitions : BottomNavItem("Competições", R.drawable.ic_tab_competitions)
    data object Valsavio : BottomNavItem("Palpites", R.drawable.ic_tab_valsavio)
    data object Friends : BottomNavItem("Amigos", R.drawable.ic_favorite)
}
