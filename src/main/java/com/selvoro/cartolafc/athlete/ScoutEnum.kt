/*
 * Lists scouting actions, each with a short code, singular and plural labels and a point value,
 * which is negative for penalising actions such as cards or own goals. The ScoutLookup companion
 * maps a code back to its entry and returns null when nothing matches.
 */
package com.selvoro.cartolafc.athlete

enum class ScoutEnum(
    val initial: String,
    val nameSingular: String,
    val namePlural: String,
    val score: Double
) {
    /**
     * Initials are unique across all entries, so the first match in findByInitial is also the only
     * one.
     */
    GOAL("G", "Gol", "Gols", 8.0),
    ASSISTANCE("A", "Assistência", "Assistências", 5.0),

    CROSSBAR_FINALIZING("FT", "Finalização na trave", "Finalizações na trave", 3.0),
    DEFENDED_FINALIZING("FD", "Finalização defendida", "Finalizações defendidas", 1.2),
    WRONG_FINALIZING("FF", "Finalização para fora", "Finalizações para fora", 0.8),
    SUFFERED_FOUL("FS", "Falta sofrida", "Faltas sofridas", 0.5),

    MISSED_PENALTY("PP", "Pênalti perdido", "Pênaltis perdidos", -4.0),
    IMPEDIMENT("I", "Impedimento", "Impedimentos", -0.1),

    CLUB_VICTORY("V", "Vitória", "Vitórias", 1.0),

    SUFFERED_PENALTY("PS", "Pênalti sofrido", "Pênaltis sofridos", 1.0),

    MATCHES_WITHOUT_CONCEDING_GOAL("SG", "Jogo sem sofrer gol", "Jogos sem sofrer gols", 5.0),

    PENALTY_DEFENSE("DP", "Defesa de pênalti", "Defesas de pênaltis", 7.0),
    DEFENSE("DE", "Defesa", "Defesas", 1.3),

    STEAL("DS", "Desarme", "Desarmes", 1.5),

    OWN_GOAL("GC", "Gol contra", "Gols contra",  -3.0),
    RED_CARD("CV", "Cartão vermelho", "Cartões vermelhos",  -3.0),
    YELLOW_CARD("CA", "Cartão amarelo", "Cartões amarelos",  -1.0),

    CONCEDED_GOAL("GS", "Gol sofrido", "Gols sofridos",  -1.0),
    FOUL("FC", "Falta cometida", "Faltas cometidas",  -0.3),
    COMMITTED_PENALTY("PC", "Pênalti cometido", "Pênaltis cometidos",  -1.0);

    /**
     * Because the companion is named, Java callers reach it as ScoutEnum.ScoutLookup.
     */
    companion object ScoutLookup {
        /**
         * Only the argument is uppercased, and every stored initial is already uppercase, so "ds"
         * finds STEAL while an unknown code such as "X" yields null.
         */
        fun findByInitial(initial: String) = entries.firstOrNull {
            it.initial == initial.uppercase()
        }
    }
}
