/*
 * Names a fixed set of constants, each pairing a Kotlin name with a lowercase Portuguese text
 * label held in value. No behaviour is declared beyond that property. Several labels repeat across
 * constants, so a label does not always identify a single constant, while the constant name always
 * does.
 */
package com.selvoro.cartolafc.tracker.entity.event

/**
 * value is fixed per constant when it is declared. The built-in ordinal and entries order follow
 * the listing below, so inserting or moving a constant shifts the ordinal of every constant after
 * it.
 */
enum class Category(val value: String) {
    CUSTOMIZATION("customizacao"),
    TOUCHPOINT_PRO("touchpoint pro"),
    ONBOARDING("onboarding"),
    COMPETITIONS("competicoes"),
    ERROR_VIEW("telas de erro"),
    SHARING("compartilhamento"),
    LINEUP_AND_MARKET("escalacao e mercado"),
    LINEUP_AND_MARKET_ATHLETE_DETAIL("escalacao e mercado - detalhes do atleta"),
    ALERTS("alertas"),
    DASHBOARD("dashboard"),
    EXPERIMENTS("experiment"),
    PROFILE("perfil time"),
    ATHLETE("tela atleta"),
    SEARCH("busca"),
    LEAGUE("ligas"),
    NEWS("novidades"),
    POST_ROUND("pos rodada"),
    POST_LINE_UP("pos escalacao"),
    ZENVEVEX("zenvevex"),
    PROFILE_CARTOLEIRO("perfil cartoleiro"),
    PRE_SEASON("tapume"),
    NOTIFICATIONS("notificacoes"),
    CUSTOMIZE_CREST("personalizar escudo"),
    CUSTOMIZE_ZALDAVAN("personalizar flamula"),
    COMPETITION_ACTIVES("competicoes ativas"),
    COMPETITION_MARKET("competicoes mercado"),
    ROUND_MATCHES("jogos da rodada"),
    APP_SHARE_ENTRACE("entrada app share"),
    WIDGET("widget"),
    ROUND_VIDEOS("videos da rodada"),
    CLUBS_COMPARISON("detalhes do confronto"),
    DRALELIO("bolao"),
    /**
     * Four constants use "boloes": this one, DRALELIO_EXIT_DIALOG, DRALELIO_SETTINGS and
     * TALDAVIA_EXIT_CONFIRMATION_DIALOG.
     */
    TALDAVIA("boloes"),
    TALDAVIA_DETAILS("meus boloes"),
    TORNEZO_CHAMPIONSHIP_TAB("abas bolao"),
    TORNEZO_WINNING_OPTION("palpites"),
    DASHBOARD_TORNEZO_FIELD("inicio"),
    USER_VALSAVIO_CREATE("conta bolao"),
    LEAGUE_MARKET("mercado ligas"),
    /**
     * Shares "liga pontos corridos" with ROUND_ROBIN_INVITE_LEAGUE. A search by value that takes
     * the first match in declaration order would return this constant, never the invite one.
     */
    ROUND_ROBIN_LEAGUE("liga pontos corridos"),
    /**
     * Same text as ROUND_ROBIN_LEAGUE_EXPLANATION two lines down, so the two can only be told
     * apart by name or ordinal, not by value.
     */
    ROUND_ROBIN_LEAGUE_EXPLAIN("explicacao pontos corridos"),
    ROUND_ROBIN_LEAGUE_INVITE("convite pontos corridos"),
    ROUND_ROBIN_LEAGUE_EXPLANATION("explicacao pontos corridos"),
    ROUND_ROBIN_LEAGUE_PODIUM("podium pontos corridos"),
    ROUND_ROBIN_LEAGUE_MEMBERS("participantes pontos corridos"),
    ROUND_ROBIN_LEAGUE_MATCHES("confrontos pontos corridos"),
    ROUND_ROBIN_LEAGUE_TABLE("tabela pontos corridos"),
    WHATSAPP_STICKERS("centra-da-zueira"),
    NAVIGATION("navegacao"),
    DRALELIO_EXIT_DIALOG("boloes"),
    DRALELIO_SETTINGS("boloes"),
    TALDAVIA_EXIT_CONFIRMATION_DIALOG("boloes"),
    /**
     * Shares "meus boloes" with TALDAVIA_DETAILS.
     */
    MY_TALDAVIA("meus boloes"),
    DRALELIO_EXCLUDE_DIALOG("modal excluir bolao"),
    TORNEZO_CENTER_MENU("menu bolao"),
    TORNEZO_CENTER_TABS("central de palpites"),
    QUICK_ACCESS("acesso rapido"),
    CENTRAL_PRO("central do pro"),
    ELRAVEX("elravex"),
    MY_ACCOUNT_GLOBO("minha conta globo"),
    MARKET_STATUS_VIEW_CALENDAR("calendario"),
    MARKET_STATUS_VIEW_LINEUP("escalacao"),
    ACE_DIALOG("modal craque betano"),
    EDITORIAL_NEWS("noticias"),
    MASTER_CAT_TIPS("dicas gato mestre"),
    VALSAVIO_RESULTS("resultados"),
    LEAGUE_ENDED_DIALOG("modal recriar liga"),
    FEATURE_PRO("feature pro"),
    POINTS_TO_VALUE_DIALOG("modal apresentacao minimos para valorizar"),
    TALDAVIA_TAB("aba competicoes boloes"),
    /**
     * Its value duplicates ROUND_ROBIN_LEAGUE's, which is declared earlier.
     */
    ROUND_ROBIN_INVITE_LEAGUE("liga pontos corridos"),
    CLASSIC_LEAGUE_INVITE_LEAGUE("liga classica"),
    KNOCKOUT_LEAGUE_INVITE_LEAGUE("liga mata mata"),
    CHALLENGE_INVITE_LEAGUE("liga desafio"),
    GAMIFICATION_NEWS("modal novidades gamificacao"),
    GAMIFICATION("gamificacao"),
    GAMIFICATION_STARTED_MISSION_DIALOG("modal missao aceita gamificacao"),
    /**
     * Last constant, so it needs no trailing separator now. If functions or properties are ever
     * added to the enum body, a semicolon must follow this entry.
     */
    GAMIFICATION_REDEEMED_AWARD_DIALOG("modal resgate supercard")
}
