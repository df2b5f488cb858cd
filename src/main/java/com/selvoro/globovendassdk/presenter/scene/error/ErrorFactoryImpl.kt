/*
 * Turns a billing or app error code into a ScreenMessage with the Portuguese texts that the error
 * screens show. getErrorByCode checks the code against two BillingResponse values and three fixed
 * numbers, and every other code gets ScreenMessage.defaultInAppMessage(). The extra value means
 * different things per code: an email String for 20, a Purchase for 319, and it is ignored for the
 * rest. The flavor only matters for the Play login message, where "tv" swaps the store link for
 * written steps.
 */
package com.selvoro.globovendassdk.presenter.scene.error

import android.util.Log
import com.selvoro.globovendassdk.GloboVendingSdk
import com.selvoro.globovendassdk.domain.enuns.BillingResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.domain.model.billing.Purchase
import java.text.SimpleDateFormat

class ErrorFactoryImpl: ErrorFactory {

    /**
     * Prefix of a Play Store app link; the app's package name is appended to it.
     */
    private val MARKET_BASE_URL = "market://details?id="

    /**
     * Get error method by its code
     */
    override fun getErrorByCode(value: Any?, flavor: String, code: Int): ScreenMessage =
            when {
                // Branches are checked top to bottom, and code 20 yields a message whose own code
                // is "2".
                code == BillingResponse.SERVICE_UNAVAILABLE.billingResponse -> getErrorByCode4()
                code == BillingResponse.BILLING_UNAVAILABLE.billingResponse -> getErrorByCode3(value, flavor)
                code == 319 -> getErrorByCode319(value)
                code == 20 -> getErrorByCode2(value)
                code == 2004 -> getErrorByCode2004()
                else -> ScreenMessage.defaultInAppMessage()
            }

    /**
     * The value must be a String holding the subscription email, since it is cast without a check.
     * The text asks the user to open Google Play with that same email, shown in bold.
     */
    private fun getErrorByCode2(obj: Any?): ScreenMessage {
        val code = "2"
        return ScreenMessage(
                code,
                "Você precisa entrar na loja com e-mail compatível",
                "Para trocar sua assinatura, você precisa acessar a <b>loja de aplicativo Google Play" +
                        "</b> com o mesmo e-mail que você usou para assinar <b>${obj as String}" +
                        "</b>",
                null,
                null,
                "FECHAR",
                null,
                null,
                null,
                null
        )

    }

    /**
     * Query ScreenMessage according to the flavor
     */
    private fun getErrorByCode3(obj: Any?, flavor: String): ScreenMessage {

        // When appInformation or its packageName is null, the link is just the prefix with no
        // package.
        var buttonUrl: String? = MARKET_BASE_URL + (GloboVendingSdk.appInformation?.packageName
                ?: "")

        var attendanceMessage: String? = null

        // On "tv" the store link is dropped and login steps are given instead. The doubled
        // backslash leaves a literal backslash followed by n in the text, not a line break.
        if (flavor == "tv") {
            buttonUrl = null
            attendanceMessage = "1) Acesse as configurações do seu dispositivo;\\n" +
                    "\\n2) Adicione sua Conta Acme;\\n" +
                    "\\n3) " +
                    "Volte aqui para realizar a compra."
        }

        return ScreenMessage(
                "3",
                "Ih! Esta compra não pode ser realizada.",
                "Você precisa estar logado na Google Play para prosseguir.",
                buttonUrl,
                null,
                "FAZER LOGIN",
                null,
                null,
                null,
                attendanceMessage
        )
    }

    private fun getErrorByCode319(obj: Any?): ScreenMessage {

        // The value must be a Purchase; the email it carries is shown in bold in the description.
        val purchase = obj as Purchase

        val associatedEmail = purchase.associatedEmail

        // Without an email there is nothing to show, so the method logs and falls back to the
        // default message.
        if(associatedEmail.isNullOrEmpty()) {
            Log.e("GetErrorByCode319", "Email is Null or Empty")

            return ScreenMessage.defaultInAppMessage()
        }

        // The end date is added only for a cancelled purchase with an expiry time. It is formatted
        // as two-digit day, two-digit month and four-digit year, using the device's default locale
        // and time zone.
        val description = if(purchase.isCancelled && purchase.expiryTime != null) {
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
            val dateString = simpleDateFormat.format(purchase.expiryTime)

            "O email <b>$associatedEmail" +
                    "</b> vinculado a este aparelho possui uma assinatura vigente. Faça seu login e acesse o conteúdo" +
                    " exclusivo até <b>$dateString" +
                    "</b>. Após esta data efetue uma nova compra."
        } else {
            "O email <b>$associatedEmail" +
                    "</b> vinculado a este aparelho possui uma assinatura vigente. Faça seu login e acesse o conteúdo exclusivo."
        }

        // No link is passed, unlike codes 3 and 2004. The last argument carries the three
        // logout-and-login steps, using the same literal backslash-n separators.
        return ScreenMessage(
                "319",
                "Você tem uma assinatura vigente",
                description,
                null,
                null,
                "ENTRAR",
                null,
                null,
                null,
                "1) Acesse o menu principal e selecione a opção “Minha Conta”;" +
                        "\\n" +
                        "\\n2) Selecione a opção “Perfil” e, em seguida, a opção “Sair”;" +
                        "\\n" +
                        "\\n" +
                        "3) Refaça o login utilizando o e-mail ao lado."
        )
    }

    /**
     * Points the user to online support. The support page address is the only link any of these
     * messages sets besides the Play Store one.
     */
    private fun getErrorByCode2004(): ScreenMessage =
            ScreenMessage(
            "2004",
            "Não é possível realizar a troca de assinatura",
            "Para resolver o problema, entre em contato com o nosso atendimento online.",
            "https://support.example/ajuda/",
            null,
            "ATENDIMENTO ONLINE",
            null,
            null,
            null,
            null
    )

    /**
     * Used for SERVICE_UNAVAILABLE; it tells the user that Google Play must be installed and
     * offers only a "FECHAR" (close) label with no link.
     */
    private fun getErrorByCode4(): ScreenMessage =
            ScreenMessage(
            "4",
            "Ops! Algo deu errado.",
            "Para continuar com a compra, é preciso ter a loja de aplicativo Google Play instalada " +
                    "no seu celular.<br/><br/>Após ter instalado a loja, tente comprar novamente.",
            null,
            null,
            "FECHAR",
            null,
            null,
            null,
            null
    )
}
