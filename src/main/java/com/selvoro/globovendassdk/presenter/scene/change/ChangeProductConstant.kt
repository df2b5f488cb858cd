package com.selvoro.globovendassdk.presenter.scene.change

/**
 * Holds the request codes, result codes and extras key used by the change-product screens.
 */
object ChangeProductConstant {

    const val OPEN_CHANGE_ACTIVITY: Int = 1005

    const val OPEN_PRODUCT_ACTIVITY: Int = 1004

    const val CHANGE_PRODUCT_REQUEST_CODE: Int = 1000

    /**
     * The extras key under which ChangeProductActivity expects the serialized ChangeProductModel.
     */
    const val CHANGE_PRODUCT_VIEW_MODEL: String = "changeProductViewModel"

    const val CONTRACT_REQUEST_CODE: Int = 1001

    const val RESULT_CODE_KEEP_REGISTRATION: Int = 1000

    const val CHECKOUT_RESULT_CODE: Int = 1003
}
