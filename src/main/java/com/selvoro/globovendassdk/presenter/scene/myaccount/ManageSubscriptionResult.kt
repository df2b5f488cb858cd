/*
 * Lists the states of the manage-subscription flow that the account screen reacts to, each one a
 * singleton object.
 */
package com.selvoro.globovendassdk.presenter.scene.myaccount

sealed class ManageSubscriptionResult {
    object Initial : ManageSubscriptionResult()
    object Loading : ManageSubscriptionResult()
    object OpenGooglePlay : ManageSubscriptionResult()
    object NotFindPurchase : ManageSubscriptionResult()
    object Error : ManageSubscriptionResult()
}
