/*
 * Sealed interface that groups click identifiers into two enums, so one handler can match every
 * constant of both exhaustively.
 */
package com.selvoro.cartolafc.market.starter.view.components.topappbar

sealed interface TopBarClickType {
    enum class MarketToolBar : TopBarClickType {
        BackClick, BackTextFieldClick, CalendarClick, SearchIconClick
    }

    enum class MarketAllFilters : TopBarClickType {
        AssortmentClick, ChipClick, FilterClick, SubstituteFilterClick, StatusClick
    }
}
