/*
 * Each constant pairs a tracker action with a fixed label string held in value, grouped under
 * comments by screen or flow. The constants have no behaviour of their own, so callers read value
 * to get the text. The same text appears under several constants, so the string alone does not
 * always identify the constant.
 */
package com.selvoro.cartolafc.tracker.entity.event

/**
 * Declaration order sets ordinal and the order of values(), so inserting or moving a constant
 * shifts the ordinal of every constant after it.
 */
enum class Action(val value: String) {
    COLOR_SELECTION("selecao de cores"),
    CUSTOMIZATION("customizacao"),

    NAVIGATE("navegar"),

    //Profile action
    LEAGUES_LIMIT("limite de ligas"),
    COMPETITIONS_LIMIT("limite de competicoes"),
    FRIENDS_LIMIT("limite de amigos"),
    PRO_LEAGUE("liga pro"),
    LAST_CREATED_LEAGUES("ligas criadas recentemente"),
    OPEN_HIGHLIGHT_LEAGUES("ver liga destacada"),

    //League
    LOLLIPOP_PRO("pirulito pro"),
    FIND_LEAGUES("encontrar ligas"),

    //Stadium
    FULL_STADIUM("transbordo"),

    SERVER_ERROR("erro inesperado"),

    CONNECTION_ERROR("falha de conexao"),

    //Team
    FOOTBALL_FIELD("campinho"),
    SAVE_LINEUP("confirmar escalacao"),
    SELL_ALL_LINEUP("vender todo mundo"),
    LINEUP_VISUALIZATION("visualizacao do time"),

    //Athlete details
    ATHLETE_DETAILS("detalhes do jogador"),
    ATHLETE_DETAILS_CHART("indices"),
    ATHLETE_DETAILS_SCORE("pontuacao"),
    ATHLETE_DETAILS_SCOUT_BY_MATCH_LIST("lista de scouts por partida"),
    ATHLETE_DETAILS_SCOUT_BY_MATCH("scouts detalhados"),
    ATHLETE_DETAILS_CLUB_PARTIALS("parciais do clube"),

    //action sub section
    BIG_BANNER("big banner"),
    BOTTOM_NAVIGATION("nav bar"),
    DISCORD("discord"),


    //Pontuation
    POST_ROUND("pos rodada"),
    PROFILE_ROUND_CHANGE("navegar entre rodadas"),
    NEW_RANKING("novo nivel"),
    FRIENDS("amigos"),
    FILTER("filtrar"),
    SEARCH_CLICK("clique no campo de busca"),
    SORT("ordenacao"),
    STARTER_MARKET("mercado"),

    BUTTON("botao"),
    CLOSE_ICON("icone fechar"),
    PARTICIPATE("participar"),
    GIVE_UP("desistencia"),
    FRIEND_COMPARISON_CARD("card comparacao de amigos"),
    CREATE_CLASSIC_LEAGUE("criar liga classica"),
    MASTER_CAT_ATHLETE_SCREEN("tela atleta gato mestre"),
    ATHLETE_DETAIL("detalhe de atleta"),
    EXPRESS_ALERT("modal express"),
    /**
     * This value holds a %d placeholder, so it must be formatted before use. For example, "modal
     * patrocinador - %d".format(3) yields "modal patrocinador - 3". Sending it unformatted leaves
     * the literal %d in the label.
     */
    SPONSOR_ALERT("modal patrocinador - %d"),
    RANKING_SELECTED("alterar ranking"),
    ZENVEVEX_VIEW("view"),
    SHARING("compartilhamento"),
    DOWNLOAD("download"),
    ZENVEVEX_KNOW_MORE_MODAL("modal saiba mais"),
    SEASON_RESUME_MODAL("resumo temporada"),

    //post Season
    POST_SEASON("pos temporada"),
    CONTENTS("conteudo"),
    LINE_UP("escalacao"),
    MODAL_MINIMUM_TO_VALUE("modal minimo para valorizar"),
    MINIMUM_TO_VALUE("minimo para valorizar"),
    KNOW_MORE_MINIMUM_TO_VALUE("saiba mais minimo para valorizar"),

    /**
     * This constant carries the same text as POST_SEASON, so both are sent as the identical string
     * "pos temporada".
     */
    ELRAVEX_EXPRESS_PRE_SEASON("pos temporada"),

    // Add_on Flow
    SELECT_ORNAMENT("selecionar adorno"),

    // Permission Flow
    ALLOW_NOTIFICATIONS("receber notificacoes"),

    // Classic League
    MARKET("avisos de mercado"),
    LEAGUE_INVITES("convites e solicitacoes de ligas"),
    TIPS("dicas de escalacao"),

    // Overview
    ELRAVEX_NEWS("noticias do elravex"),
    UNLIKELY_ATHLETES("atletas improvaveis do seu time"),
    INCOMPLETE_KNOCKOUT("mata-mata incompleto"),
    GOAL_SCOUT("gols do seu time"),
    YELLOW_CARD_SCOUT("cartoes amarelos do seu time"),
    RED_CARD_SCOUT("cartoes vermelhos do seu time"),
    DEFENDED_PENALTY_SCOUT("defesa de penalti"),
    ASSISTANCE_SCOUT("assistencias do seu time"),
    ELRAVEX_EXPRESS("elravex express"),

    //Automated Lineup
    AUTOMATED_LINEUP_GENERATION("gerar escalacao automatica"),
    MODAL_AUTOMATED_LINEUP("modal apresentacao escalacao automatica"),
    MODAL_AUTOMATED_LINEUP_WITHOUT_CARTOLETAS("modal apresentacao escalacao automatica sem cartoletas"),

    //Onboarding
    ONBOARDING("onboarding"),

    //Spotlight
    TOUCHPOINT_ELRAVEX("touchpoint elravex"),

    //Zenvevex
    ZENVEVEX("zenvevex"),
    ZENVEVEX_SELECTOR_HOME("home"),

    //Classic League
    SHARE_CLICK_EVENT_CLASSIC_LEAGUE("compartilhar"),
    EXCLUDE_CLASSIC_LEAGUE("excluir liga classica"),

    //News
    CLUBS_NEWS("veja noticias dos clubes"),

    FAVORITE("favoritos"),
    MATCH_CLICK("clique no confronto"),
    CLASSIC_LEAGUE_OVERVIEW("resumo da rodada"),
    VIDEOS_ROUND("videos da rodada"),

    //Knockout League
    KNOCKOUT_LEAGUE("liga mata mata"),

    //Global Overview
    HIGHLIGHT_MORE("mais escalados"),

    //Lobby
    LOBBY("lobby"),

    //Widgets
    WIDGET_MARKET("mercado"),

    BETA_LABEL("informativo versao beta"),
    CLASSIC_LEAGUE_LINEUP_STATUS("status escalacao"),

    PLAY_VIDEO_CLICK("clique assistir video"),

    KNOCKOUT_DIALOG_KNOW_MORE("mata-mata novidade"),
    NEWS("noticias"),

    CLUBS_COMPARISON_VIDEOS("videos do confronto"),

    //ElravexNews
    GAMEOVER_EXPRESS_CONTEST("disputas elravex express"),
    GAMEOVER_EXPRESS_HIGHLIGHT("destaques elravex express"),
    GAMEOVER_NEWS("noticias elravex express"),
    GAMEOVER_VIDEOS("carrossel videos"),

    // TALDAVIA
    DRALELIO_CREATE("criar"),
    DRALELIO_SHARE("compartilhar"),
    DRALELIO_PARTICIPATE("participar"),
    ACCESS("acessar"),
    BROWSE_LISTING("passar listagem"),

    // Tornezo Championship
    TORNEZO_CHAMPIONSHIP_TAB("alterar"),
    /**
     * This constant shares "alterar" with TORNEZO_CHAMPIONSHIP_TAB.
     */
    TORNEZO_CENTER_TABS("alterar"),
    TORNEZO_WINNING_CHOICE("definir"),

    ACCESS_TABS("acessar aba"),
    /**
     * CREATE shares "criar" with DRALELIO_CREATE, and SHARE shares "compartilhar" with the two
     * constants listed earlier.
     */
    CREATE("criar"),
    SHARE("compartilhar"),
    MANAGE("gerenciar"),

    //onboarding dialog
    START("iniciar"),
    TO_OBTAIN("obter"),

    //User Touchpoint
    EDIT("editar"),
    EXCLUDE("excluir"),
    KEEP("manter"),

    //Friends lineup validation dialog
    ACCEPT("aceitar"),
    DECLINE("recusar"),

    //Sticker Pack
    STICKERS("stickers"),

    //Head to Head
    CREATE_HEAD_TO_HEAD("criar desafio"),
    MATCHES_OF_ROUND("jogos da rodada"),

    //Log out
    LOGOUT("deslogar"),

    // stadium full capacity
    STADIUM_FULL_CAPACITY("estádio cheio"),
    TABS("abas"),

    //Knockout League bottom sheet
    EXCLUDE_KNOCKOUT_LEAGUE("excluir liga mata-mata"),
    CREATE_KNOCKOUT_LEAGUE("criar liga mata-mata"),
    LEAVE_KNOCKOUT_LEAGUE("deixar liga mata-mata"),

    //Taldavia
    DRALELIO_EXIT_DIALOG_ACCESS("sair"),
    /**
     * This constant shares "gerenciar" with MANAGE.
     */
    DRALELIO_SETTINGS_ACCESS("gerenciar"),
    /**
     * The text "sair" is also used by DRALELIO_EXIT_DIALOG_ACCESS and EXIT.
     */
    TALDAVIA_EXIT_CONFIRMATION_DIALOG("sair"),
    /**
     * The text "acessar" is also used by ACCESS and CENTRAL_PRO_ACCESS.
     */
    DRALELIO_EXCLUDE_DIALOG_ACCESS("acessar"),
    /**
     * This constant shares "excluir" with EXCLUDE.
     */
    DRALELIO_EXCLUDE("excluir"),
    DRALELIO_CONTINUE("continuar"),

    //Market navigation bar
    EXPLORE("explorar"),

    //Central Pro
    CENTRAL_PRO("central pro"),
    CENTRAL_PRO_KNOW_MORE("entender"),
    CENTRAL_PRO_SEE("ver"),
    CENTRAL_PRO_ACCESS("acessar"),
    // News
    NEWS_KNOW_MORE_LEAGUE("entenda mais - pontos corridos"),
    NEWS_KNOW_MORE_AWARDS("entenda mais - premiacoes"),
    NEWS_KNOW_MORE_ASSISTANT("entenda mais - assistente de escalacao"),
    NEWS_KNOW_MORE_PRO_CENTER("central do pro"),
    NEWS_KNOW_MORE_PRO_LP("lp pro"),
    // MASTER CAT
    MASTER_CAT("gato mestre"),
    CENTRAL_PRO_HELP_DIALOG("solicitar"),
    PLAY("jogar"),
    EXIT("sair"),
    EXPAND("expandir"),
    REDUCE("reduzir"),
    // Compare Athletes
    CENTRAL_PRO_COMPARE("comparar atletas"),
    COMPARE_SELECTED_ATHLETES("buscar atleta"),
    CLOSE("fechar"),
    WATCH("assistir"),
    ENTER("entrar"),
    // Stats
    SHOW_STATISTICS("exibir estatisticas"),
    /**
     * SHOW and ENDED_DIALOG_SHOWED both carry "mostrar".
     */
    SHOW("mostrar"),
    CENTRAL_PRO_COMPARE_OPEN_MARKET("iniciar comparacao"),
    CENTRAL_PRO_GO_MARKET_COMPARE_CARD_OPEN_MARKET("acessar mercado"),

    // Points to Value
    POINTS_TO_VALUE_DIALOG("modal apresentacao minimos para valorizar"),
    POINTS_TO_VALUE_OPEN_DIALOG("abrir modal apresentacao minimos para valorizar"),
    POINTS_TO_VALUE_EXPAND_TABLE("expandir a tabela de minimos para valorizar"),
    ROUND_ROBIN_ENDED_DIALOG_CREATE_NEW_LEAGUE("criar pontos corridos"),
    SWAP("trocar"),
    ENDED_DIALOG_SEARCH_LEAGUES("buscar liga"),

    // Ended dialog
    ENDED_DIALOG_SHOWED("mostrar"),
    KNOCKOUT_ENDED_DIALOG_CREATE_NEW_LEAGUE("criar mata mata"),


    // League Panel
    ACCESS_LEAGUES("acessar liga"),

    // Universal Invites / Request
    ACCEPT_INVITE_LEAGUE("aceitar convite"),
    DECLINE_INVITE_LEAGUE("recusar convite"),
    ACCEPT_REQUEST_LEAGUE("aceitar solicitacao"),
    DECLINE_REQUEST_LEAGUE("recusar solicitacao"),

    // Card School
    ACCESS_KNOW_MORE("acessar saiba mais"),
    ACCESS_MISSIONS("acessar missoes"),
    FINISH_ONBOARD("finalizar onboarding"),
    ACCEPT_PARTICIPATE("aceitar participar"),
    EXPAND_INFOS("expandir informacoes"),
    HIDE_INFOS("esconder informacoes"),
    REDEEM_AWARD("resgatar premio"),
    REVIEW_POSITIVE("avaliar positivamente"),
    /**
     * The trailing comma after the last constant is allowed because the enum declares no members
     * after its entries.
     */
    REVIEW_NEGATIVE("avaliar negativamente"),
}
