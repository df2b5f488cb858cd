/*
 * Gives each error screen a Portuguese label string, held in value. Most entries are fixed text.
 * MATCHES and CLUB_COMPARISON are format patterns, and their placeholders must be filled before
 * the text is used.
 */
package com.selvoro.cartolafc.error.analytics

enum class ErrorScreenLabel(val value: String) {
    ATHLETE("detalhes do jogador"),
    DASHBOARD("dashboard"),
    LINEUP("escalacao"),
    COMPETITION_ACTIVE("competicoes ativas"),
    COMPETITION_MARKET("competicoes mercado"),
    COMPETITION_RESULT("competicoes encerradas"),
    FRIENDS("amigos"),
    FRIEND_COMPARISON("comparacao de amigo"),
    /**
     * Needs one integer: formatting with 12 gives "12 - jogos da rodada".
     */
    MATCHES("%d - jogos da rodada"),
    /**
     * Takes an integer and then two strings, in that order: formatting with 5, "A" and "B" gives
     * "5 - A - B".
     */
    CLUB_COMPARISON("%d - %s - %s"),
    MARKET("mercado"),
    POST_ROUND("fim de rodada"),
    STATUS_FILTER("filtro de status do jogador"),
    /**
     * Unlike most labels, this one keeps its accent, so a comparison against it must use the
     * accented text exactly.
     */
    TRANSACTION_HISTORY("histórico de transações"),
    PROFILE("perfil"),
    PRICE_AND_CLUB_FILTER("filtro de preço e clube"),
    SCORED_ATHLETES("atletas pontuados"),
    DOWNGRADE("downgrade"),
    PATRIMONY_RESET_ACTIVATION("ativacao de reset"),
    PATRIMONY_RESET_PROCESSING("processamento de reset"),
    MAINTENANCE("manutencao"),
    TEAM_REGISTRATION_WELCOME("registro de time - bem-vindo"),
    TEAM_REGISTRATION("registro ou edicao de time"),
    LANDING_PAGE("landing page"),
    MULTI_CONTENT("multiconteudo"),
    COMPETITION_INVITES("convites de competicoes"),
    REPORTS("informes"),
    EDIT_CLASSIC_LEAGUE("editar liga classica"),
    CLASSIC_LEAGUE("liga classica"),
    SETTINGS_CLASSIC_LEAGUE("configuracoes liga classica"),
    SETTINGS_KNOCKOUT_LEAGUE("configuracoes mata mata"),
    SUPER_CARDS("super cards"),
    SUPER_CARDS_SELECTOR("seletor de super cards"),
    SPONSOR_REGISTRATION("registro de patrocinadores"),
    PRIZED_LEAGUE_ONBOARDING("onboarding de ligas premiadas"),
    TORNEZO_CENTER("central de palpites"),
    VALSAVIO("palpites"),
    TALDAVIA("boloes"),
    /**
     * Uses the accented singular, while TALDAVIA uses unaccented text, so the two strings differ
     * by more than the plural ending.
     */
    DRALELIO("bolão"),
    TORNEZO_USER_REGISTRATION("registro de usuario no bolao"),
    DRALELIO_CREATION("criacao do bolao"),
    EDIT_ROUND_ROBIN_LEAGUE("editar liga pontos corridos"),
    EDIT_TROPHY("editar trofeu"),
    ROUND_ROBIN_LEAGUE("liga pontos corridos"),
    SETTINGS_ROUND_ROBIN_LEAGUE("configuracoes liga pontos corridos"),
    DRALELIO_SETTINGS("configuracoes do bolao"),
    DALNEVEX("antessala"),
    NEWS("novidades"),
    TALDAVIA_ACTIVES("boloes ativos"),
    VIDEO_CONTENT("conteudo de video")
}
