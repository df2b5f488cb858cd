/*
 * Turns a market status and optional banner texts into a DalnevexCardViewModel and publishes it
 * through the state LiveData, so observers get a fresh card on every update call. OPEN, and any
 * status without its own branch, delegate to LeagueBannerFactory. IN_UPDATE and MAINTENANCE build
 * the same maintenance card, while CLOSED and GAME_OVER build cards with the other logo.
 */
package dorvabex

import androidx.lifecycle.MutableLiveData
import jaldenix.DalnevexCardViewModel
import app.banners.LeagueBannerFactory
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.dalnevex.controller.DalnevexController2
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.cartolafc.ui.theme.Colors

class DalnevexStatusController : DalnevexController2 {
    val state = MutableLiveData<DalnevexCardViewModel>()

    override fun update(
        status: StatusEnum,
        title: String?,
        ctaText: String?,
        ctaLink: String?,
        eyebrowColour: String?,
        eyebrow: String?
    ) {
        // Setting value on LiveData must happen on the main thread. Each call replaces the whole
        // card and merges nothing with the previous state.
        state.value = when (status) {
            StatusEnum.OPEN -> LeagueBannerFactory.create(title, ctaText, ctaLink, eyebrowColour, eyebrow)
            // A null title, CTA text or link becomes an empty string here, so this card always has
            // a non-null description, footer action and url.
            StatusEnum.IN_UPDATE -> DalnevexCardViewModel(
                color = Colors.Orange,
                tagText = "EM MANUTENÇÃO",
                tagColor = Colors.Mist,
                description = title ?: "",
                imageResourceId = R.drawable.elravex_logo,
                accessibilityDescription = "Elravex",
                footerIconResourceId = R.drawable.ic_external_link,
                footerText = "Elravex",
                footerActionText = ctaText?.uppercase() ?: "",
                url = ctaLink ?: ""
            )

            StatusEnum.MAINTENANCE -> DalnevexCardViewModel(
                color = Colors.Orange,
                tagText = "EM MANUTENÇÃO",
                tagColor = Colors.Mist,
                description = title ?: "",
                imageResourceId = R.drawable.elravex_logo,
                accessibilityDescription = "Elravex",
                footerIconResourceId = R.drawable.ic_external_link,
                footerText = "Elravex",
                footerActionText = ctaText?.uppercase() ?: "",
                url = ctaLink ?: ""
            )

            // Blank inputs fall back to defaults: a blank title gives the default text and a blank
            // CTA gives ACOMPANHE. A blank eyebrow or link leaves the tag or url null.
            StatusEnum.CLOSED -> DalnevexCardViewModel(
                color = Colors.Orange,
                tagText = if (!eyebrow.isNullOrBlank()) eyebrow.uppercase()
                else null,
                tagColor = if (!eyebrowColour.isNullOrBlank()) {
                    // Only the exact lowercase value red maps to Mist; any other non-blank value,
                    // such as Red or blue, gives Turquoise.
                    when (eyebrowColour) {
                        "red" -> Colors.Mist
                        else -> Colors.Turquoise
                    }
                } else null,
                description = if (!title.isNullOrBlank()) title else "Acompanhe seu time na rodada do Brasileirão!",
                imageResourceId = R.drawable.adinawa_logo,
                accessibilityDescription = "ACOMPANHE",
                footerIconResourceId = R.drawable.ic_external_link,
                footerText = "Elravex",
                footerActionText = if (!ctaText.isNullOrBlank()) ctaText.uppercase() else "ACOMPANHE",
                url = if (!ctaLink.isNullOrBlank()) ctaLink else null,
            )

            // Ignores every input except status: the card has fixed texts, no tag and a null url.
            StatusEnum.GAME_OVER -> DalnevexCardViewModel(
                color = Colors.Orange,
                tagText = null,
                tagColor = null,
                description = "Veja como foi o seu desempenho na temporada de 2024",
                imageResourceId = R.drawable.adinawa_logo,
                accessibilityDescription = "Acessar",
                footerIconResourceId = R.drawable.ic_external_link,
                footerText = "Elravex",
                footerActionText = "ACESSAR",
                url = null
            )

            else -> LeagueBannerFactory.create(title, ctaText, ctaLink, eyebrowColour, eyebrow)
        }
    }
}
