/*
 * Lists four layout variants, told apart only by name and ordinal.
 */
package com.selvoro.cartolafc.downgrade.upgrade

enum class LayoutEnum {
    WelcomeProEmptyLeagues,
    WelcomePro,
    LordeTia,
    SuccessNotification
}
