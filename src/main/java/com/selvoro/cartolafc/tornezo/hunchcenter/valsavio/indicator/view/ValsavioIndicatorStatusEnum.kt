/*
 * Lists the step states that choose each indicator's mark.
 */
package com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.indicator.view

enum class ValsavioIndicatorStatusEnum {
    DONE,
    WAITING,
    LOADING
}
