/*
 * Request and result codes that the change-product and checkout screens use to tell activity
 * results apart; CHANGE_PRODUCT_REQUEST_CODE and RESULT_CODE_KEEP_REGISTRATION share 1000.
 */
package com.selvoro.globovendassdk.presenter.change

object ChangeProductConstant {
    internal const val CHANGE_PRODUCT_VIEW_MODEL = "changeProductViewModel"

    internal const val CHANGE_PRODUCT_REQUEST_CODE = 1000
    internal const val CONTRACT_REQUEST_CODE = 1001
    internal const val CHECKOUT_RESULT_CODE = 1003
    internal const val OPEN_PRODUCT_ACTIVITY = 1004
    internal const val OPEN_CHANGE_ACTIVITY = 1005
    internal const val RESULT_CODE_KEEP_REGISTRATION = 1000
}
