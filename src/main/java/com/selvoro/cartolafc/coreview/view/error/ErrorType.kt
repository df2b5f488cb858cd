/*
 * Two error kinds, NETWORKING and GENERIC, that carry no data.
 */
package com.selvoro.cartolafc.coreview.view.error

enum class ErrorType {
    NETWORKING,
    GENERIC
}
