package com.selvoro.cartolafc.league.detail.classic.view.actionbutton

/**
 * Kept separate from ButtonColorEnum. Every value must be mapped in
 * LordeTiaActionButtonLayout.
 */
enum class LordeTiaButtonColor {
    GREEN,
    WHITE
}
