/*
 * Builds analytics events and holds the catalog of identifiers, descriptions and type strings they
 * carry. buildPreCheckoutSuccessEvent fills an AnalyticsEvent from the PRE_CHECKOUT_SUCCESS entry
 * of EventId and the SUCCESS entry of Type, then attaches the subscription and offer codes the
 * caller passes. EventId pairs each machine-readable id with a Portuguese description. ErrorType
 * and Type are further enums of string values, of which only Type.SUCCESS is read in this file.
 */
package com.selvoro.globovendassdk.horizion

import analytics.AnalyticsEvent

internal object EventFactory {

    /**
     * Both eventId and description come from the same enum entry, so editing that entry changes
     * both fields together; this call yields eventId "precheckout-success", type "success" and
     * description "Pre-checkout efetuado com sucesso".
     */
    fun buildPreCheckoutSuccessEvent(
        subscriptionCode: String,
        offerCode: String
    ) =
        AnalyticsEvent(
            eventId = EventId.PRE_CHECKOUT_SUCCESS.id,
            type = Type.SUCCESS.value,
            description = EventId.PRE_CHECKOUT_SUCCESS.description,
            subscriptionCode = subscriptionCode,
            offerCode = offerCode
        )

    /**
     * Each id is a lowercase hyphenated string placed in the event's eventId field, and the
     * description travels with it as readable text; INTERNAL_ERROR reuses its id as its
     * description.
     */
    enum class EventId(val id: String, val description: String) {
        STORE_ELIGIBILITY_SUCCESS(
            id = "store-eligibility-success",
            description = "Eligibilidade de loja efetuado com sucesso"
        ),
        STORE_ELIGIBILITY_ERROR(
            id = "store-eligibility-error",
            description = "Eligibilidade de loja efetuado com erro"
        ),
        PRE_CHECKOUT_SUCCESS(
            id = "precheckout-success",
            description = "Pre-checkout efetuado com sucesso"
        ),
        PRE_CHECKOUT_ERROR(
            id = "precheckout-error",
            description = "Pre-checkout efetuado com erro"
        ),
        CHECKOUT_SUCCESS(
            id = "checkout-success",
            description = "Checkout efetuado com sucesso"
        ),
        CHECKOUT_ERROR(
            id = "checkout-error",
            description = "Checkout efetuado com erro"
        ),
        BILLING_OPEN(
            id = "billing-open",
            description = "Abrindo Google play"
        ),
        BILLING_CLOSE(
            id = "billing-close",
            description = "Fechando Google play"
        ),
        BILLING_ERROR(
            id = "billing-error",
            description = "Erro enviado pela Google Play"
        ),
        OPEN_FORM(
            id = "open-form",
            description = "Abrindo Formulário"
        ),
        SKIP_FORM(
            id = "skip-form",
            description = "Pular o formulário"
        ),
        ERROR_FORM(
            id = "error-form",
            description = "Erro na request do formulário"
        ),
        PURCHASE_SUCCESS(
            id = "purchase-success",
            description = "Compra efetuado com sucesso"
        ),
        PURCHASE_CANCEL(
            id = "purchase-cancel",
            description = "Compra cancelada"
        ),
        SKU_DETAILS_ERROR(
            id = "sku-details-error",
            description = "Erro ao executar o método SkuDetails"
        ),
        VERIFY_TOKEN_IN_CHANGE_FLOW_ERROR(
            id = "verify-token-in-change-flow-error",
            description = "Token não existe para fazer a troca"
        ),
        ACKNOWLEDGE_SUCCESS(
            id = "acknowledge-success",
            description = "Acknowledge foi executado com sucesso"
        ),
        ACKNOWLEDGE_ERROR(
            id = "acknowledge-error",
            description = "Acknowledge foi executado com erro"
        ),
        QUERY_PURCHASE_ERROR(
            id = "query-purchase-error",
            description = "Erro na query de compra"
        ),
        BASE_PLAN_AND_OFFER_ERROR(
            id = "base-plan-and-offer-error",
            description = "Erro ao recuperar o BasePlan e a Offer"
        ),
        INTERNAL_ERROR(
            id = "internal-error",
            description = "internal-error"
        )
    }

    enum class ErrorType(val value: String) {
        ERROR_BACKEND_TYPE("backend"),
        ERROR_BILLING_TYPE("billing")
    }

    /**
     * value is the lowercase string written into the event's type field, for example "success"
     * from Type.SUCCESS in buildPreCheckoutSuccessEvent.
     */
    enum class Type(val value: String) {
        SUCCESS("success"),
        ERROR("error"),
        CANCELED("canceled")
    }
}
