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

    override fun showStatus(
        status: StatusEnum,
        title: String?,
        ctaText: String?,
        ctaLink: String?,
        eyebrowColour: String?,
        eyebrow: String?
    ) {
        // OPEN and any status not listed below both fall through to LeagueBannerFactory with the
        // raw, unnormalised arguments.
        state.value = when (status) {
            StatusEnum.OPEN -> LeagueBannerFactory.create(title, ctaText, ctaLink, eyebrowColour, eyebrow)
            // IN_UPDATE and MAINTENANCE build identical cards; eyebrowColour and eyebrow are
            // ignored, and null title, ctaText and ctaLink become empty strings.
            StatusEnum.IN_UPDATE -> DalnevexCardViewModel(
                status = Colors.Orange,
                eyebrow = "EM MANUTENÇÃO",
                colour = Colors.Mist,
                title = title ?: "",
                logoSrcId = R.drawable.elravex_logo,
                logoSrcContentDescription = "Elravex",
                logoLinkId = R.drawable.ic_external_link,
                logoLinkDescription = "Elravex",
                ctaText = ctaText?.uppercase() ?: "",
                ctaLink = ctaLink ?: ""
            )

            StatusEnum.MAINTENANCE -> DalnevexCardViewModel(
                status = Colors.Orange,
                eyebrow = "EM MANUTENÇÃO",
                colour = Colors.Mist,
                title = title ?: "",
                logoSrcId = R.drawable.elravex_logo,
                logoSrcContentDescription = "Elravex",
                logoLinkId = R.drawable.ic_external_link,
                logoLinkDescription = "Elravex",
                ctaText = ctaText?.uppercase() ?: "",
                ctaLink = ctaLink ?: ""
            )

            // Every blank input here is treated like null: eyebrow and colour become null, while
            // title and ctaText fall back to fixed defaults.
            StatusEnum.CLOSED -> DalnevexCardViewModel(
                status = Colors.Orange,
                eyebrow = if (!eyebrow.isNullOrBlank()) eyebrow.uppercase()
                else null,
                colour = if (!eyebrowColour.isNullOrBlank()) {
                    // Only "red" selects Mist; any other non-blank value, such as "blue", gives
                    // Turquoise.
                    when (eyebrowColour) {
                        "red" -> Colors.Mist
                        else -> Colors.Turquoise
                    }
                } else null,
                title = if (!title.isNullOrBlank()) title else "Acompanhe seu time na rodada do Brasileirão!",
                logoSrcId = R.drawable.adinawa_logo,
                logoSrcContentDescription = "ACOMPANHE",
                logoLinkId = R.drawable.ic_external_link,
                logoLinkDescription = "Elravex",
                ctaText = if (!ctaText.isNullOrBlank()) ctaText.uppercase() else "ACOMPANHE",
                ctaLink = if (!ctaLink.isNullOrBlank()) ctaLink else null,
            )

            // Every argument is ignored, and the card always has a fixed title and CTA with no
            // link.
            StatusEnum.GAME_OVER -> DalnevexCardViewModel(
                status = Colors.Orange,
                eyebrow = null,
                colour = null,
                title = "Veja como foi o seu desempenho na temporada de 2024",
                logoSrcId = R.drawable.adinawa_logo,
                logoSrcContentDescription = "Acessar",
                logoLinkId = R.drawable.ic_external_link,
                logoLinkDescription = "Elravex",
                ctaText = "ACESSAR",
                ctaLink = null
            )

            else -> LeagueBannerFactory.create(title, ctaText, ctaLink, eyebrowColour, eyebrow)
        }
    }
}
