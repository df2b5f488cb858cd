/*
 * Three states an indicator can be in: done, waiting or loading.
 */
package com.selvoro.cartolafc.dralelio.home.valsavio.indicator.view

enum class ValsavioIndicatorStatusEnum {
    DONE,
    WAITING,
    LOADING

}
