/*
 * Two constants that name kinds of click action; no behavior is attached to either.
 */
package com.selvoro.cartolafc.melvivo.average.view

enum class ClickActionType {
    MASTER_CAT_WEBVIEW,
    TOUCHPOINT_PRO,
}
