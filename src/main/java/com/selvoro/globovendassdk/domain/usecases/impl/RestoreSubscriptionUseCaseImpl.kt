/*
 * Restores a Google Play subscription purchase by running a chain of server and billing calls,
 * where each private step either returns a RestoreSubscriptionResult that ends the flow or calls
 * the next step. invoke saves the purchase, stores the authenticated user and a session with a new
 * tracking id, then fetches user data. Control then passes through the acknowledgement check,
 * eligibility, expiry query, email association, SKU details, precheckout, checkout and
 * acknowledgement. State shared between steps lives in the injected session, draft-cart and
 * authenticated-user use cases, so what invoke stores must be set before precheckout and checkout
 * read it back.
 */
package com.selvoro.globovendassdk.domain.usecases.impl

import com.selvoro.globovendassdk.Receipt
import com.selvoro.globovendassdk.domain.RestoreSubscriptionResult
import com.selvoro.globovendassdk.domain.enuns.ProductType
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser
import com.selvoro.globovendassdk.domain.model.CheckEmailRequest
import com.selvoro.globovendassdk.domain.model.CheckoutRequest
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.QuerySubscriptionRequest
import com.selvoro.globovendassdk.domain.model.Session
import com.selvoro.globovendassdk.domain.model.User
import com.selvoro.globovendassdk.domain.model.billing.Purchase
import com.selvoro.globovendassdk.domain.model.billing.SkuDetails
import com.selvoro.globovendassdk.domain.model.eligible.DraftCartCart
import com.selvoro.globovendassdk.domain.model.eligible.OperationType
import com.selvoro.globovendassdk.domain.usecases.AuthenticateUserUseCase
import com.selvoro.globovendassdk.domain.usecases.BillingUseCase
import com.selvoro.globovendassdk.domain.usecases.CheckEmailUseCase
import com.selvoro.globovendassdk.domain.usecases.CheckoutUseCase
import com.selvoro.globovendassdk.domain.usecases.DraftCartUseCase
import com.selvoro.globovendassdk.domain.usecases.EligibleUseCase
import com.selvoro.globovendassdk.domain.usecases.PreCheckoutUseCase
import com.selvoro.globovendassdk.domain.usecases.PurchaseUseCase
import com.selvoro.globovendassdk.domain.usecases.QuerySubscriptionUseCase
import com.selvoro.globovendassdk.domain.usecases.RestoreSubscriptionUseCase
import com.selvoro.globovendassdk.domain.usecases.SalesFlowTrackingIdUseCase
import com.selvoro.globovendassdk.domain.usecases.SessionUseCase
import com.selvoro.globovendassdk.domain.usecases.UserDataUseCase

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no mutable state of its own; everything that later steps need is either passed as an
 * argument or written to and read back from the injected use cases.
 */
class RestoreSubscriptionUseCaseImpl(
    private val billingUseCase: BillingUseCase,
    private val purchaseUseCase: PurchaseUseCase,
    private val draftCartUseCase: DraftCartUseCase,
    private val sessionUseCase: SessionUseCase,
    private val checkEmailUseCase: CheckEmailUseCase,
    private val preCheckoutUseCase: PreCheckoutUseCase,
    private val authenticateUserUseCase: AuthenticateUserUseCase,
    private val checkoutUseCase: CheckoutUseCase,
    private val userDataUseCase: UserDataUseCase,
    private val querySubscriptionUseCase: QuerySubscriptionUseCase,
    private val salesFlowTrackingIdUseCase: SalesFlowTrackingIdUseCase,
    private val eligibleUseCase: EligibleUseCase
) : RestoreSubscriptionUseCase {

    override suspend operator fun invoke(
        purchase: Purchase,
        authenticatedUser: AuthenticatedUser,
        countryGeoLocation: String
    ): RestoreSubscriptionResult {
        // The whole chain runs on Dispatchers.IO, and the caller suspends until a single result
        // comes back.
        return withContext(Dispatchers.IO) {
            // The purchase is stored before any check runs, so it stays saved even when a later
            // step returns an error.
            saveSubscription(purchase)
            authenticateUserUseCase.set(authenticatedUser)
            // A missing obdeRix is sent as an empty string, both here and to the user data request
            // below.
            val trackingId = salesFlowTrackingIdUseCase.createSalesFlowTrackingId("GOOGLE", authenticatedUser.obdeRix ?: "")
            // precheckout and checkout later read countryGeoLocation and originId back from this
            // stored session through sessionUseCase.execute().
            sessionUseCase.set(Session(countryGeoLocation = countryGeoLocation, sourceIdentity = "mobile", salesFlowTrackingId = trackingId))
            runRequestUserData(authenticatedUser.obdeRix ?: "", purchase)
        }
    }


    /**
     * Wraps the single purchase in a one-element list for savePurchases.
     */
    private suspend fun saveSubscription(purchase: Purchase) {
        purchaseUseCase.savePurchases(listOf(purchase))
    }

    private suspend fun runRequestUserData(obdeRix: String, purchase: Purchase): RestoreSubscriptionResult {

        // A successful response passes the fetched User and the same obdeRix to the next step, and
        // a failed one ends the flow with a tagged Error.
        return when (val response = userDataUseCase.get(obdeRix)) {
            is DataResponse.Success -> {
                checkAcknowledged(response.success, purchase, obdeRix)
            }
            is DataResponse.Error -> {
                RestoreSubscriptionResult.Error("[REQUEST-USER-DATA] - Erro ao buscar dados do usuário")
            }
        }
    }

    private suspend fun checkAcknowledged(user: User, purchase: Purchase, obdeRix: String): RestoreSubscriptionResult {
        // An already acknowledged purchase stops here with IsAcknowledged and the user's name, and
        // no eligibility check or checkout runs for it. Only an unacknowledged purchase goes on.
        return when (purchase.isAcknowledged) {
            false -> {
                runEligibilityCheck(user, purchase, obdeRix)
            }
            true -> {
                RestoreSubscriptionResult.IsAcknowledged(user.fullName)
            }
        }
    }

    private suspend fun runEligibilityCheck(user: User, purchase: Purchase, obdeRix: String): RestoreSubscriptionResult {

        // The request uses the "GOOGLE" platform, the obdeRix, the first SKU and a token from
        // currentTokenFactory(). The purchase needs at least one SKU, because first() throws
        // NoSuchElementException on an empty list, here and in every later step.
        val response = eligibleUseCase.eligible(
            eligibleUseCase.createEligibleResquest(
                "GOOGLE",
                obdeRix,
                purchase.skus.first(),
                purchaseUseCase.currentTokenFactory(),
            )
        )

        return when (response) {
            is DataResponse.Success -> {
                // A null draftCartId becomes "", and that empty id is what gets saved and passed
                // on.
                val draftCartID = response.success.draftCartId ?: ""
                // The eligibility response, the draft cart and the salesPlatformActive session are
                // stored before operationType is checked, so they stay saved even when a non-BUY
                // type ends the flow.
                eligibleUseCase.save(response.success)
                draftCartUseCase.save(DraftCartCart(draftCartID))
                sessionUseCase.set(
                    Session(
                        salesPlatformActive = response.success.salesPlatformActive ?: ""
                    )
                )

                // Only OperationType.BUY continues to the expiry check, and any other type returns
                // Error.
                when (response.success.operationType) {
                    OperationType.BUY -> {
                        checkIfPurchaseIsExpired(user, purchase, draftCartID)
                    }
                    else -> {
                        RestoreSubscriptionResult.Error("[ELIGIBILITY-CHECK] - OperationType isn`t BUY...")
                    }
                }
            }
            is DataResponse.Error -> {
                // A failed eligibility request ends the flow with a dedicated EligibilityError
                // that carries the response's error value unchanged.
                RestoreSubscriptionResult.EligibilityError(response.error)
            }
        }
    }

    private suspend fun checkIfPurchaseIsExpired(user: User, purchase: Purchase, draftCartId: String): RestoreSubscriptionResult {

        return when (
            val response =
                querySubscriptionUseCase.getPurchase(QuerySubscriptionRequest(purchase.skus.first(), purchase.purchaseToken))
        ) {
            is DataResponse.Success -> {
                // Catches the NullPointerException from a null expired or expiryTimeMillis and returns it as
                // an Error, so the flow does not crash.
                try {
                    // expired, expiryTime and paymentState are written onto the caller's Purchase
                    // object, so later steps and the caller see the queried values.
                    purchase.expired = response.success.expired!!
                    purchase.expiryTime = Date(response.success.expiryTimeMillis!!)
                    purchase.paymentState = response.success.paymentState
                    // If the purchase has expired, the flow ends with TokenIsExpired. If it has
                    // not, the email-association check runs next.
                    if (purchase.expired) {
                        RestoreSubscriptionResult.TokenIsExpired("[CHECK-IF-PURCHASE-IS-EXPIRED] - O PurchaseToken está expirado.")
                    } else {
                        checkIfHasLoginAssociatedWithToken(user, purchase, draftCartId)
                    }
                } catch (e: Exception) {
                    // The message carries the exception's toString(), for example the
                    // NullPointerException raised by !!.
                    RestoreSubscriptionResult.Error("[CHECK-IF-PURCHASE-IS-EXPIRED] - $e")
                }
            }
            is DataResponse.Error -> {
                RestoreSubscriptionResult.Error("[CHECK-IF-PURCHASE-IS-EXPIRED] - Erro no request na rota /google/purchase/check")
            }
        }
    }

    private suspend fun checkIfHasLoginAssociatedWithToken(user: User, purchase: Purchase, draftCartId: String): RestoreSubscriptionResult {
        // A null purchaseToken is sent as "" here, while the expiry query above passes the token
        // as it is.
        return when (val res = checkEmailUseCase.checkIsAssociate(CheckEmailRequest(purchase.skus.first(), purchase.purchaseToken ?: ""))) {
            is DataResponse.Success -> {
                // A null or empty email means no login is tied to the token, so the flow goes on
                // to SKU details. A non-empty email ends the flow with CheckEmail and that
                // address.
                if (res.success.email.isNullOrEmpty()) {
                    onSkuDetails(purchase, user, draftCartId)
                } else {
                    RestoreSubscriptionResult.CheckEmail(res.success.email)
                }
            }
            is DataResponse.Error -> {
                RestoreSubscriptionResult.Error("[CHECK-IF-HAS-LOGIN-ASSOCIATED-WITH-TOKEN] - Erro no request na rota /google/purchase/check/email")
            }
        }
    }

    private suspend fun onSkuDetails(purchase: Purchase, user: User, draftCartId: String): RestoreSubscriptionResult {
        // Queries every SKU of the purchase as ProductType.SUBS, and the error message includes
        // the billing responseCode and debugMessage.
        return when (val purchaseDetail = billingUseCase.querySkuDetails(purchase.skus, ProductType.SUBS)) {
            is DataResponse.Success -> {
                runPrecheckout(purchase, user, purchaseDetail.success, draftCartId)
            }
            is DataResponse.Error -> {
                RestoreSubscriptionResult.Error(
                    "[SKUDETAILS] - ERROR - code: ${purchaseDetail.error.responseCode} - ${purchaseDetail.error.debugMessage}"
                )
            }
        }
    }

    private suspend fun runPrecheckout(purchase: Purchase, user: User, skuDetails: List<SkuDetails>, draftCartId: String): RestoreSubscriptionResult {
        // A user with a null or empty docNumber stops here before any precheckout request is sent.
        if (user.docNumber.isNullOrEmpty()) return RestoreSubscriptionResult.Error("[PRECHECKOUT] - Document is null...")

        // The stored session is read twice and cast to Session?, so a missing session or a missing
        // field is sent as "".
        return when (
            val response =
                preCheckoutUseCase.precheckout(
                    preCheckoutUseCase.createPreCheckoutRequest(
                        user,
                        purchase.skus.first(),
                        (sessionUseCase.execute() as Session?)?.countryGeoLocation ?: "",
                        (sessionUseCase.execute() as Session?)?.originId ?: "",
                        draftCartId,
                        "mobile"
                    )
                )
        ) {
            is DataResponse.Success -> {
                // The draft cart id returned by precheckout replaces the one saved during
                // eligibility, and checkout uses this new id, or "" if it is null.
                draftCartUseCase.save(DraftCartCart(response.success.draftCartId))
                if (purchase == null || purchase.expired) {
                    RestoreSubscriptionResult.Error("[PRECHECKOUT] - Purchase está nulo ou Purchase está expirado")
                } else {
                    runCheckout(user, purchase, response.success.draftCartId ?: "")
                }
            }
            is DataResponse.Error -> {
                RestoreSubscriptionResult.Error("[PRECHECKOUT] - Erro no request do precheckout")
            }
        }
    }

    /**
     * Builds the checkout request from the stored user and session plus the purchase. The user's
     * address country name is passed as null when the address or country is missing.
     */
    private suspend fun runCheckout(user: User, purchase: Purchase, draftCartID: String): RestoreSubscriptionResult {

        // The obdeRix comes from the user stored in invoke, while country and origin come from the
        // stored session and may be null.
        val session = sessionUseCase.execute() as Session?
        val checkoutRequest = CheckoutRequest(
            (authenticateUserUseCase.execute() as AuthenticatedUser?)?.obdeRix ?: "",
            purchase.skus.first(),
            purchase.purchaseToken,
            session?.originId,
            draftCartID,
            session?.countryGeoLocation,
            user.address?.country?.name,
        )

        // Only success or failure of the checkout call matters here, and the response body is not
        // read.
        return when (checkoutUseCase.checkout(checkoutRequest)) {
            is DataResponse.Success -> {
                // The receipt is built from the purchase's orderId, SKUs and token, the same way
                // onAcknowledge builds it.
                val receipt = Receipt(purchase.orderId, purchase.skus, purchase.purchaseToken)
                // An unacknowledged purchase is acknowledged through billing before success is
                // reported. An already acknowledged one returns SuccessCheckout at once.
                if (!purchase.isAcknowledged) {
                    onAcknowledge(purchase, user)
                } else {
                    RestoreSubscriptionResult.SuccessCheckout(user.fullName, receipt)
                }
            }
            is DataResponse.Error -> {
                RestoreSubscriptionResult.Error("[CHECKOUT] - Erro na rota do Checkout")
            }
        }
    }

    /**
     * Acknowledges the purchase after a successful checkout. Any response other than Success
     * becomes an Error whose message embeds the response's string form.
     */
    private suspend fun onAcknowledge(purchase: Purchase, user: User): RestoreSubscriptionResult {
        val response = billingUseCase.acknowledge(purchase)
        return when (response) {
            is DataResponse.Success -> {
                val receipt = Receipt(purchase.orderId, purchase.skus, purchase.purchaseToken)
                RestoreSubscriptionResult.SuccessCheckout(user.fullName, receipt)
            }
            else -> {
                RestoreSubscriptionResult.Error("[ON-ACKNOWLEDGE] - ERROR - response: $response")
            }
        }
    }
}
