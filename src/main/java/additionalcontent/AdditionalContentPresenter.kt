package additionalcontent

import androidx.lifecycle.MutableLiveData
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.dashboard.controller.UnitListener
import com.selvoro.cartolafc.tracker.entity.event.Label

/**
 * The game-over dashboard's additional content card: DashboardController calls onDone(Unit) once the
 * season is over and onDone(null) while it runs; the card then lists the contents the older
 * dashboard service gave that card, or nothing.
 */
class AdditionalContentPresenter : UnitListener {

    val liveData = MutableLiveData<List<AdditionalContentViewModel>?>()

    override fun onDone(unit: Unit?) {
        liveData.value = unit?.let {
            listOf(
                AdditionalContentViewModel(
                    R.drawable.footbal_master_cat_logo,
                    "gato de oculos escuros com fundo verde",
                    "GATO MESTRE",
                    "O melhor especialista do país.",
                    "https://tips.example/especialista/",
                    Label.GAME_OVER_ADDITIONAL_CONTENT_MASTER_CAT
                ),
                AdditionalContentViewModel(
                    R.drawable.ic_drawer_news,
                    "ilustração com o logotipo do portal em branco",
                    "PORTAL ESPORTIVO",
                    "Todos os esportes, cobertura total!",
                    "https://sports-portal.example/",
                    Label.GAME_OVER_ADDITIONAL_CONTENT_GE
                )
            )
        }
    }
}
