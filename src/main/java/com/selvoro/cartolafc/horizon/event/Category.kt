/*
 * Enumerates the screen or feature areas that analytics events name, each constant holding its
 * Portuguese label in value. It has no lookup from label back to constant. valueOf matches
 * constant names only, so Category.valueOf("LEAGUE") works while Category.valueOf("ligas") throws
 * IllegalArgumentException.
 */
package com.selvoro.cartolafc.horizon.event

/**
 * Labels repeat across entries. "boloes" is shared by TALDAVIA and the three dralelio dialog
 * and settings entries. "meus boloes", "liga pontos corridos" and "explicacao pontos corridos"
 * each belong to two entries. A value therefore does not identify one Category.
 */
enum class Category(
    val value: String
) {
    CUSTOMIZATION("customizacao"),
    TOUCHPOINT_PRO("touchpoint pro"),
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
    /**
     * The label "pos rodada" is identical to Action.POST_ROUND's, just as ZENVEVEX's "zenvevex"
     * and MASTER_CAT's "gato mestre" match their Action namesakes. A category and action pair can
     * therefore carry equal strings.
     */
    POST_ROUND("pos rodada"),
    POST_LINE_UP("pos escalacao"),
    ZENVEVEX("zenvevex"),
    PROFILE_CARTOLEIRO("perfil cartoleiro"),
    NOTIFICATIONS("notificacoes"),
    CUSTOMIZE_CREST("personalizar escudo"),
    CUSTOMIZE_ZALDAVAN("personalizar flamula"),
    /**
     * Has the same "jogos da rodada" label as Action.MATCHES_OF_ROUND, under a different constant
     * name.
     */
    ROUND_MATCHES("jogos da rodada"),
    APP_SHARE_ENTRACE("entrada app share"),
    WIDGET("widget"),
    ROUND_VIDEOS("videos da rodada"),
    CLUBS_COMPARISON("detalhes do confronto"),
    TALDAVIA("boloes"),
    DRALELIO("bolao"),
    TALDAVIA_DETAILS("meus boloes"),
    TORNEZO_CHAMPIONSHIP_TAB("abas bolao"),
    VALSAVIO("palpites"),
    USER_VALSAVIO_CREATE("conta bolao"),
    LEAGUE_MARKET("mercado ligas"),

    ROUND_ROBIN_LEAGUE("liga pontos corridos"),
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

    MY_TALDAVIA("meus boloes"),
    DRALELIO_EXCLUDE_DIALOG("modal excluir bolao"),
    TORNEZO_CENTER_MENU("menu bolao"),

    QUICK_ACCESS("acesso rapido"),
    CENTRAL_PRO("central do pro"),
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
     * Shares "liga pontos corridos" with ROUND_ROBIN_LEAGUE, so the invite entry and the league
     * entry report the same label. The other three invite entries below have labels of their own.
     */
    ROUND_ROBIN_INVITE_LEAGUE("liga pontos corridos"),
    CLASSIC_LEAGUE_INVITE_LEAGUE("liga classica"),
    KNOCKOUT_LEAGUE_INVITE_LEAGUE("liga mata mata"),
    CHALLENGE_INVITE_LEAGUE("liga desafio"),

    RECOMMENDATION_LEAGUE("inicio"),
    RECOMMENDATION_LEAGUE_COMPETITION("competicao"),

    MASTER_CAT("gato mestre"),
    PERFORMANCE("desempenho"),
    MODAL_DRALELIO_SIGN_UP("cadastro bolao"),
    MODAL_CREATE_DRALELIO_BETWEEN_SEASON("modal criar bolao entre temporadas"),
    TALDAVIA_SHOW_MORE("estatisticas"),
    FANTASY("fantasy"),
    REGISTER("cadastro"),
    UPGRADE_PRO("upgrade pro"),
    MODAL_UPGRADE_PRO("modal upgrade pro"),
    /**
     * The constant name matches Action.TEAM_CARD_COMPONENT but the label does not, because each
     * enum keeps its own value per constant.
     */
    TEAM_CARD_COMPONENT("home logada"),

    /**
     * Ends with a trailing comma, which Kotlin accepts, so a new entry can be appended below
     * without touching this line.
     */
    SAVED_LINE_UP_DIALOG("modal pos escalacao"),
}
