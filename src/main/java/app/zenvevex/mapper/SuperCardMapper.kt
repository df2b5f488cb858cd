/*
 * Builds a participation card from a raw key-value map, reading text fields directly and integer
 * fields through SuperCardFactory.SafeIntReader. Any missing or mistyped value becomes an empty
 * string rather than an error. The two league positions come from the nested "posicao_final" map
 * and get Brazilian Portuguese digit grouping plus an ordinal suffix, while the three counts are
 * plain digits.
 */
package app.zenvevex.mapper

import app.zenvevex.controller.SuperCardFactory
import com.selvoro.cartolafc.zenvevex.view.SuperCardItem
import java.util.Locale

/**
 * Converte JSON bruto (Map<String, Any?>) em SuperCardItem.MyParticipation2023.
 */
object SuperCardMapper : SuperCardFactory {
    override fun createCard(map: Map<String, Any?>): SuperCardItem {
        val teamName = map["nome_time"] as? String ?: ""
        val nickName = map["nome_cartoleiro"] as? String ?: ""

        // The cast is unchecked, so if "posicao_final" is absent or not a map, the result is null
        // and the league position comes out empty.
        val finalPositionMap = map["posicao_final"] as? Map<String, Any?>
        val ligaProInt = finalPositionMap?.let { SuperCardFactory.SafeIntReader.getInteger(it, "liga_pro") }
        // With the pt-BR locale the grouping separator is a dot, so 12345 becomes "12.345", and
        // the next line turns it into "12.345º".
        val ligaProValue = finalPositionMap?.let { ligaProInt?.let { num -> "%,d".format(Locale("pt", "BR"), num) } }
        val positionInLeaguePro = ligaProValue?.let { it + "º" } ?: ""

        val finalPositionMap2 = map["posicao_final"] as? Map<String, Any?>
        val ligaNacionalInt = finalPositionMap2?.let { SuperCardFactory.SafeIntReader.getInteger(it, "liga_nacional") }
        val ligaNacionalValue = ligaNacionalInt?.let { num -> "%,d".format(Locale("pt", "BR"), num) }
        val positionInNationalLeague = ligaNacionalValue?.let { it + "º" } ?: ""

        // Counts are read from the top-level map with no grouping, so 1500 stays "1500"; an
        // unreadable value gives "".
        val competicoesInt = SuperCardFactory.SafeIntReader.getInteger(map, "total_competicoes")
        val competicoesStr = competicoesInt?.toString() ?: ""

        val rodadasInt = SuperCardFactory.SafeIntReader.getInteger(map, "rodadas_escaladas")
        val rodadasStr = rodadasInt?.toString() ?: ""

        val amigosInt = SuperCardFactory.SafeIntReader.getInteger(map, "total_amigos")
        val amigosStr = amigosInt?.toString() ?: ""

        return SuperCardItem.MyParticipation2023(
            teamName = teamName,
            playerName = nickName,
            proLeaguePosition = positionInLeaguePro,
            nationalLeaguePosition = positionInNationalLeague,
            competitionCount = competicoesStr,
            playedRounds = rodadasStr,
            friendCount = amigosStr
        )
    }
}
