package app.zenvevex.controller

import androidx.lifecycle.MutableLiveData
import app.zenvevex.mapper.SuperCardMapper
import app.zenvevex.mapper.TeamSummaryMapper
import app.zenvevex.mapper.ZenvevexMapper
import app.zenvevex.summary.SupercardLeagueMapper
import app.zenvevex.summary.SupercardMapper
import com.selvoro.cartolafc.zenvevex.controller.ZenveVexItemListener
import com.selvoro.cartolafc.zenvevex.view.SuperCardItem
import zenvevex.ZenveVex

/**
 * Turns one season's card maps into the cards the pager shows. A card is recognised by the fields
 * that its mapper reads: participation by the final positions, highlights by the season totals,
 * top athletes by the highest-scoring athlete; the season picks the 2022 or the 2023 mapper. Maps
 * that no mapper reads are left out.
 */
class ZenveVexPresenter : ZenveVexItemListener {
    private val cards = MutableLiveData<List<SuperCardItem>>()

    override fun getObservable(): MutableLiveData<List<SuperCardItem>> = cards

    override fun bindItem(item: ZenveVex, position: Int) {
        cards.postValue(item.cards.mapNotNull { card -> factoryFor(card, position)?.createCard(card) })
    }

    override fun onRefresh() {
        cards.postValue(emptyList())
    }

    private fun factoryFor(card: Map<String, Any?>, season: Int): SuperCardFactory? = when {
        "posicao_final" in card -> if (season <= 2022) SupercardLeagueMapper.instance else SuperCardMapper
        "pontuacao_total" in card -> if (season <= 2022) SupercardMapper.instance else TeamSummaryMapper.INSTANCE
        "maior_mitada" in card -> ZenvevexMapper.INSTANCE
        else -> null
    }
}
