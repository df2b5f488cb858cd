/*
 * Picks and builds the Portuguese ScreenMessage for an error code. getErrorByCode switches on the
 * code and calls one private builder per case. Builders that need value cast it themselves: a
 * String e-mail for 20 and a Purchase for 319. Flavor changes only the code 3 message. Unlisted
 * codes, and a 319 purchase without an e-mail, fall back to ScreenMessage.defaultInAppMessage().
 */
package com.selvoro.globovendassdk.presenter.error

import android.util.Log

import com.selvoro.globovendassdk.domain.billing.BillingResponse
import com.selvoro.globovendassdk.domain.billing.model.Purchase
import com.selvoro.globovendassdk.domain.remote.model.ScreenMessage

import java.text.SimpleDateFormat

class ErrorFactoryImpl : ErrorFactory {
    private val MARKET_BASE_URL = "market://details?id="

    // Error message for code 20; value is the e-mail used to subscribe
    private fun getErrorByCode2(value: Any?): ScreenMessage {
        // A non-null value that is not a String throws here; null is allowed and shows as an empty
        // e-mail through orEmpty().
        val email = value as String?
        val message = "Para trocar sua assinatura, você precisa acessar a " +
            "<b>loja de aplicativo Google Play</b> com o mesmo e-mail " +
            "que você usou para assinar <b>${email.orEmpty()}</b>"

        return ScreenMessage(
            "2",
            "Você precisa entrar na loja com e-mail compatível",
            message,
            null,
            null,
            "FECHAR",
            null,
            null,
            null,
            null
        )
    }

    // Error message for code 2004
    private fun getErrorByCode2004() = ScreenMessage(
        "2004",
        "Não é possível realizar a troca de assinatura",
        "Para resolver o problema, entre em contato com o nosso atendimento online.",
        "https://help.example/ajuda/",
        null,
        "ATENDIMENTO ONLINE",
        null,
        null,
        null,
        null
    )

    // Process error message from googlePlay Call BILLING_UNAVAILABLE
    private fun getErrorByCode3(value: Any?, flavor: String): ScreenMessage {
        // TV devices get setup steps instead of a store link
        val isTv = flavor.equals("tv", true)
        // The flavor check ignores case, so "TV" also matches. TV gets no URL in the fourth slot
        // and gets the setup steps in the last slot; other flavors get the store link and no
        // steps.
        return ScreenMessage(
            "3",
            "Ih! Esta compra não pode ser realizada.",
            "Você precisa estar logado na Google Play para prosseguir.",
            if (isTv) null else "$MARKET_BASE_URL$",
            null,
            "FAZER LOGIN",
            null,
            null,
            null,
            if (isTv)
                "1) Acesse as configurações do seu dispositivo;\\n" +
                    "\\n" +
                    "2) Adicione sua Conta Acme;\\n" +
                    "\\n" +
                    "3) Volte aqui para realizar a compra."
            else
                null
        )
    }

    // Error message for code 319; value is the existing Purchase
    private fun getErrorByCode319(value: Any?): ScreenMessage {
        // A null or non-Purchase value makes this cast throw, so callers must pass the Purchase
        // for code 319.
        val purchase = value as Purchase

        // Without an e-mail the message cannot name the account, so it logs an error and returns
        // the generic default instead.
        if (purchase.associatedEmail.isNullOrEmpty()) {
            Log.e("GetErrorByCode319", "Email is Null or Empty")
            return ScreenMessage.defaultInAppMessage()
        }

        // The expiry sentence appears only for a cancelled purchase with a known expiry time;
        // every other purchase gets the shorter sentence.
        val expiryDateFormat = if(purchase.isCancelled && purchase.expiryTime != null) {
            val expiryTime = purchase.expiryTime
            // The pattern renders the day and month as two digits and the year as four, using the
            // default locale and time zone.
            val dateFormat = SimpleDateFormat("dd/MM/yyyy");
            val formattedDate = dateFormat.format(expiryTime);
            
            ("Faça seu login e acesse o conteúdo exclusivo até <b>$formattedDate</b>. " +
                    "Após esta data efetue uma nova compra.")
        } else {
            "Faça seu login e acesse o conteúdo exclusivo."
        }

        val email = purchase.associatedEmail

        // The doubled backslashes put a literal backslash-n pair into the text, not a real line
        // break, so the steps are separated by that two-character marker.
        val description = ("1) Acesse o menu principal e " +
            "selecione a opção “Minha Conta”;\\n" +
            "\\n" +
            "2) Selecione a opção “Perfil” e, em seguida, " +
            "a opção “Sair”;\\n" +
            "\\n" +
            "3) Refaça o login utilizando o e-mail ao lado.")

        return ScreenMessage(
            "319",
            "Você tem uma assinatura vigente",
            "O email <b>$email</b> vinculado a este aparelho " +
                "possui uma assinatura vigente. $expiryDateFormat",
            null,
            null,
            "ENTRAR",
            null,
            null,
            null,
            description
        )
    }

    // Process error message from googlePlay Call SERVICE_UNAVAILABLE
    private fun getErrorByCode4() = ScreenMessage(
        "4",
        "Ops! Algo deu errado.",
        "Para continuar com a compra, é preciso ter a loja de " +
            "aplicativo Google Play instalada no seu celular." +
            "<br/><br/>Após ter instalado a loja, tente comprar novamente.",
        null,
        null,
        "FECHAR",
        null,
        null,
        null,
        null
    )

    /**
     * The two BillingResponse branches compare against the ints those constants carry. When picks
     * the first branch that matches, and any unmatched code gets the default in-app message.
     */
    override fun getErrorByCode(value: Any?, flavor: String, code: Int): ScreenMessage {
        return when (code) {
            BillingResponse.SERVICE_UNAVAILABLE.billingResponse -> getErrorByCode4()
            BillingResponse.BILLING_UNAVAILABLE.billingResponse -> getErrorByCode3(value, flavor)
            319 -> getErrorByCode319(value)
            20 -> getErrorByCode2(value)
            2004 -> getErrorByCode2004()
            else -> ScreenMessage.defaultInAppMessage()
        }
    }
}
