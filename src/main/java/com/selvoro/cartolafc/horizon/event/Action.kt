/*
 * Enumerates the actions an analytics event can name, each constant carrying a Portuguese label in
 * value. The entries hold no behaviour and nothing here maps a label back to a constant. Labels
 * are not unique: several constants share one string, so a label alone does not say which constant
 * produced it. A few labels are format templates with a %d or %s placeholder that must be filled
 * before use.
 */
package com.selvoro.cartolafc.horizon.event

/**
 * value is the label and is independent of the constant name, because valueOf resolves by name
 * only: Action.valueOf("CREATE") returns CREATE, while Action.valueOf("criar") throws
 * IllegalArgumentException. Ordinals follow declaration order, so inserting an entry mid-list
 * shifts the ordinal of every entry after it.
 */
enum class Action(val value: String) {
    COLOR_SELECTION("selecao de cores"),
    CUSTOMIZATION("customizacao"),
    NAVIGATE("navegar"),
    LEAGUES_LIMIT("limite de ligas"),
    COMPETITIONS_LIMIT("limite de competicoes"),
    FRIENDS_LIMIT("limite de amigos"),
    PRO_LEAGUE("liga pro"),
    LAST_CREATED_LEAGUES("ligas criadas recentemente"),
    OPEN_HIGHLIGHT_LEAGUES("ver liga destacada"),
    LOLLIPOP_PRO("pirulito pro"),
    FIND_LEAGUES("encontrar ligas"),
    FULL_STADIUM("transbordo"),
    SERVER_ERROR("erro inesperado"),
    CONNECTION_ERROR("falha de conexao"),
    FOOTBALL_FIELD("campinho"),
    SAVE_LINEUP("confirmar escalacao"),
    SELL_ALL_LINEUP("vender todo mundo"),
    LINEUP_VISUALIZATION("visualizacao do time"),
    ATHLETE_DETAILS("detalhes do jogador"),
    ATHLETE_DETAILS_CHART("indices"),
    ATHLETE_DETAILS_SCORE("pontuacao"),
    ATHLETE_DETAILS_SCOUT_BY_MATCH_LIST("lista de scouts por partida"),
    ATHLETE_DETAILS_SCOUT_BY_MATCH("scouts detalhados"),
    ATHLETE_DETAILS_CLUB_PARTIALS("parciais do clube"),
    BIG_BANNER("big banner"),
    BOTTOM_NAVIGATION("nav bar"),
    DISCORD("discord"),
    POST_ROUND("pos rodada"),
    PROFILE_ROUND_CHANGE("navegar entre rodadas"),
    NEW_RANKING("novo nivel"),
    FRIENDS("amigos"),
    FILTER("filtrar"),
    SEARCH_CLICK("clique no campo de busca"),
    SORT("ordenacao"),
    /**
     * STARTER_MARKET shares "mercado" with WIDGET_MARKET and MARKET, so the label alone cannot
     * tell a starter-market action from a widget or market one.
     */
    STARTER_MARKET("mercado"),
    PARTICIPATE("participar"),
    GIVE_UP("desistencia"),
    FRIEND_COMPARISON_CARD("card comparacao de amigos"),
    CREATE_CLASSIC_LEAGUE("criar liga classica"),
    MASTER_CAT_ATHLETE_SCREEN("tela atleta gato mestre"),
    ATHLETE_DETAIL("detalhe de atleta"),
    /**
     * Template with one %d: String.format(SPONSOR_ALERT.value, 2) yields "modal patrocinador - 2".
     * Passing a String instead of an integer type throws IllegalFormatConversionException, and
     * using value unformatted leaves the literal %d in the label.
     */
    SPONSOR_ALERT("modal patrocinador - %d"),
    RANKING_SELECTED("alterar ranking"),
    ZENVEVEX_VIEW("view"),
    SHARING("compartilhamento"),
    DOWNLOAD("download"),
    ZENVEVEX_KNOW_MORE_MODAL("modal saiba mais"),
    SEASON_RESUME_MODAL("resumo temporada"),
    POST_SEASON("pos temporada"),
    CONTENTS("conteudo"),
    LINE_UP("escalacao"),
    MODAL_MINIMUM_TO_VALUE("modal minimo para valorizar"),
    MINIMUM_TO_VALUE("minimo para valorizar"),
    KNOW_MORE_MINIMUM_TO_VALUE("saiba mais minimo para valorizar"),
    SELECT_ORNAMENT("selecionar adorno"),
    ALLOW_NOTIFICATIONS("receber notificacoes"),
    MARKET_NOTIFICATIONS("avisos de mercado"),
    LEAGUE_INVITES("convites e solicitacoes de ligas"),
    TIPS("dicas de escalacao"),
    ELRAVEX_NEWS("noticias do elravex"),
    UNLIKELY_ATHLETES("atletas improvaveis do seu time"),
    INCOMPLETE_KNOCKOUT("mata-mata incompleto"),
    GOAL_SCOUT("gols do seu time"),
    YELLOW_CARD_SCOUT("cartoes amarelos do seu time"),
    RED_CARD_SCOUT("cartoes vermelhos do seu time"),
    DEFENDED_PENALTY_SCOUT("defesa de penalti"),
    ASSISTANCE_SCOUT("assistencias do seu time"),
    AUTOMATED_LINEUP_GENERATION("gerar escalacao automatica"),
    MODAL_AUTOMATED_LINEUP("modal apresentacao escalacao automatica"),
    MODAL_AUTOMATED_LINEUP_WITHOUT_CARTOLETAS("modal apresentacao escalacao automatica sem cartoletas"),
    ONBOARDING("onboarding"),
    TOUCHPOINT_ELRAVEX("touchpoint elravex"),
    ZENVEVEX("zenvevex"),
    ZENVEVEX_SELECTOR_HOME("home"),
    /**
     * Shares "compartilhar" with DRALELIO_SHARE and SHARE, so sharing from a classic league and
     * from a dralelio produce the same label.
     */
    SHARE_CLICK_EVENT_CLASSIC_LEAGUE("compartilhar"),
    EXCLUDE_CLASSIC_LEAGUE("excluir liga classica"),
    CLUBS_NEWS("veja noticias dos clubes"),
    FAVORITE("favoritos"),
    MATCH_CLICK("clique no confronto"),
    CLASSIC_LEAGUE_OVERVIEW("resumo da rodada"),
    VIDEOS_ROUND("videos da rodada"),
    KNOCKOUT_LEAGUE("liga mata mata"),
    HIGHLIGHT_MORE("mais escalados"),
    LOBBY("lobby"),
    WIDGET_MARKET("mercado"),
    BETA_LABEL("informativo versao beta"),
    CLASSIC_LEAGUE_LINEUP_STATUS("status escalacao"),
    PLAY_VIDEO_CLICK("clique assistir video"),
    KNOCKOUT_DIALOG_KNOW_MORE("mata-mata novidade"),
    CLUBS_COMPARISON_VIDEOS("videos do confronto"),
    GAMEOVER_NEWS("noticias elravex"),
    GAMEOVER_VIDEOS("carrossel videos"),

    /**
     * From here on, entries reuse labels already taken above (DRALELIO_CREATE and CREATE are
     * both "criar"), so only the constant tells them apart.
     */
    DRALELIO_CREATE("criar"),
    DRALELIO_SHARE("compartilhar"),
    DRALELIO_PARTICIPATE("participar"),
    ACCESS("acessar"),
    BROWSE_LISTING("passar listagem"),
    TORNEZO_CHAMPIONSHIP_TAB("alterar"),
    TORNEZO_WINNING_CHOICE("definir"),
    ACCESS_TABS("acessar aba"),
    CREATE("criar"),
    SHARE("compartilhar"),
    MANAGE("gerenciar"),

    START("iniciar"),
    TO_OBTAIN("obter"),
    EDIT("editar"),
    EXCLUDE("excluir"),
    KEEP("manter"),
    ACCEPT("aceitar"),
    DECLINE("recusar"),
    STICKERS("stickers"),
    CREATE_HEAD_TO_HEAD("criar desafio"),
    MATCHES_OF_ROUND("jogos da rodada"),
    LOGOUT("deslogar"),
    /**
     * The only label here with an accented letter (á), so an exact comparison against unaccented
     * "estadio cheio" does not match. FULL_STADIUM above uses a different label entirely.
     */
    STADIUM_FULL_CAPACITY("estádio cheio"),
    TABS("abas"),
    EXCLUDE_KNOCKOUT_LEAGUE("excluir liga mata-mata"),
    CREATE_KNOCKOUT_LEAGUE("criar liga mata-mata"),
    LEAVE_KNOCKOUT_LEAGUE("deixar liga mata-mata"),

    /**
     * DRALELIO_EXIT_DIALOG_ACCESS and TALDAVIA_EXIT_CONFIRMATION_DIALOG both read "sair".
     * DRALELIO_SETTINGS_ACCESS repeats MANAGE's "gerenciar", and DRALELIO_EXCLUDE_DIALOG_ACCESS
     * repeats ACCESS's "acessar".
     */
    DRALELIO_EXIT_DIALOG_ACCESS("sair"),
    DRALELIO_SETTINGS_ACCESS("gerenciar"),
    TALDAVIA_EXIT_CONFIRMATION_DIALOG("sair"),
    DRALELIO_EXCLUDE_DIALOG_ACCESS("acessar"),
    DRALELIO_EXCLUDE("excluir"),
    DRALELIO_CONTINUE("continuar"),
    EXPLORE("explorar"),

    CENTRAL_PRO("central pro"),
    CENTRAL_PRO_KNOW_MORE("entender"),
    CENTRAL_PRO_SEE("ver"),
    /**
     * Third constant labelled "acessar", after ACCESS and DRALELIO_EXCLUDE_DIALOG_ACCESS.
     */
    CENTRAL_PRO_ACCESS("acessar"),
    MASTER_CAT("gato mestre"),
    CENTRAL_PRO_HELP_DIALOG("solicitar"),
    EXPAND("expandir"),
    REDUCE("reduzir"),
    CENTRAL_PRO_COMPARE("comparar atletas"),
    COMPARE_SELECTED_ATHLETES("buscar atleta"),
    CLOSE("fechar"),
    WATCH("assistir"),
    ENTER("entrar"),
    SHOW_STATISTICS("exibir estatisticas"),
    SHOW("mostrar"),

    CENTRAL_PRO_COMPARE_OPEN_MARKET("iniciar comparacao"),
    CENTRAL_PRO_GO_MARKET_COMPARE_CARD_OPEN_MARKET("acessar mercado"),
    /**
     * The label matches Category.POINTS_TO_VALUE_DIALOG word for word, so an event built from both
     * carries the same string as its category and its action.
     */
    POINTS_TO_VALUE_DIALOG("modal apresentacao minimos para valorizar"),
    POINTS_TO_VALUE_OPEN_DIALOG("abrir modal apresentacao minimos para valorizar"),
    POINTS_TO_VALUE_EXPAND_TABLE("expandir a tabela de minimos para valorizar"),

    ROUND_ROBIN_ENDED_DIALOG_CREATE_NEW_LEAGUE("criar pontos corridos"),
    SWAP("trocar"),
    ENDED_DIALOG_SEARCH_LEAGUES("buscar liga"),
    /**
     * Uses the same "mostrar" label as SHOW, so the two cannot be told apart by label.
     */
    ENDED_DIALOG_SHOWED("mostrar"),

    KNOCKOUT_ENDED_DIALOG_CREATE_NEW_LEAGUE("criar mata mata"),

    ACCESS_LEAGUES("acessar liga"),
    ACCEPT_INVITE_LEAGUE("aceitar convite"),
    DECLINE_INVITE_LEAGUE("recusar convite"),
    ACCEPT_REQUEST_LEAGUE("aceitar solicitacao"),
    DECLINE_REQUEST_LEAGUE("recusar solicitacao"),
    RECOMMENDED_LEAGUE("ligas recomendadas"),
    FINISH_ONBOARD("finalizar onboarding"),
    SEE_ALL_RANKINGS("ver todos os rankings"),
    ACCESS_ATHLETE_PAGE("acessar pagina de atleta"),

    /**
     * Template with one %s, filled with any argument through its toString: String.format(value,
     * "gols") yields "ver ranking scouts por gols".
     */
    SEE_RANKING_SCOUTS("ver ranking scouts por %s"),

    INIT_ONBOARD("iniciar recuperacao de ligas"),
    SELECT_LEAGUES_RECUPERATION("selecionar ligas recuperadas"),
    DEFINED_LEAGUES_RECUPERATION("definir ligas recuperadas"),
    SEE_PERFORMANCE("ver desempenho"),
    SIGN_UP("iniciar cadastro"),
    CREATE_DRALELIO("criar bolao"),
    CREATE_TEAM("criar time elravex"),
    TORNEZO_SET_DRAW_OPTION("definir palpite em empate"),
    /**
     * Integer template like SPONSOR_ALERT: formatting with 1 yields "definir palpite em time 1".
     * TORNEZO_SET_DRAW_OPTION is the fixed counterpart for a draw.
     */
    TORNEZO_SET_TEAM_OPTION("definir palpite em time %d"),

    DRALELIO_ELRAVEX("bolao do elravex"),
    MOVE_CAROUSEL("avancar no carrossel"),
    SEE_CARD("ver card"),
    EXPAND_CARD("expandir card"),
    SHARE_NATIVE("compartilhar por share nativo"),
    KNOW_THE_BENEFITS("conhecer beneficios pro"),

    /**
     * %s template: String.format(value, "clube") gives "visualizar novidades do clube".
     */
    VIEW_NEWS("visualizar novidades do %s"),
    TORNEZO_SEE_VALSAVIO("visualizar palpites realizados"),
    MARKET("mercado"),
    /**
     * Repeats LINEUP_VISUALIZATION's "visualizacao do time". CHANGE_TACTICS and CHANGE_TACTICS_2
     * below stay distinct only by wording.
     */
    VIEW_TEAM("visualizacao do time"),
    CHANGE_TACTICS("alterar formacao tatica"),
    CHANGE_TACTICS_2("alterar esquema"),
    SELL_ALL_ATHLETES("remover atletas"),
    ACCESS_DIALOG("acessar modal"),
    SKIP_STEP("pular etapa"),
    ACCESS_INFOS("acessar informacoes"),

    /**
     * The label "escalacao" is the same as LINE_UP's.
     */
    BECAME_PRO_BOTTOM_SHEET_LINEUP("escalacao"),
    BBOTTOM_SHEET_LINEUP_REMOVE_CAPTAIN("remover capitao"),
    BBOTTOM_SHEET_LINEUP_ADD_CAPTAIN("tornar capitao"),
    BBOTTOM_SHEET_LINEUP_SELL_ATHLETE("vender atleta"),
    SET_LUXURY_SUBSTITUTE("tornar reserva de luxo"),
    REMOVE_LUXURY_SUBSTITUTE("remover reserva de luxo"),
    BACK_TO_LINE_UP("voltar para a escalacao"),
    CONTINUE_WITHOUT_LUXURY_SUBSTITUTE("continuar sem o reserva"),
    /**
     * Has the same constant name as Category.TEAM_CARD_COMPONENT but a different label ("elravex"
     * here, "home logada" there), since the two enums are independent.
     */
    TEAM_CARD_COMPONENT("elravex"),
    CONTINUE_WITHOUT_SUBSTITUTES("continuar sem os reservas"),
    UNDERSTOOD("entendi"),
    KNOW_MORE("saiba mais"),

    BECOME_PRO_MASTER_CAT_ASSISTANT("seja pro e avalie seu time"),

    NEW_HOME("nova home"),
    LOGGED_HOME_ACCESS_FIELD("acessar escalacao"),
    LOGGED_HOME_ACCESS_NEWS("acessar noticias"),
    LOGGED_HOME_CREATE_TEAM("criar time"),
    STARTER_MARKET_BECOME_PRO("assinar o elravex pro"),

    LINE_UP_AND_MARKET_CALENDAR_ACCESS("acessar jogos da rodada"),
    LINE_UP_AND_MARKET_FILTER_ORDER("ordenar"),
    LINE_UP_AND_MARKET_FILTER_STATUS("filtrar por status"),
    LINE_UP_AND_MARKET_FILTER_POSITION("filtrar por posicao"),
    /**
     * This is the last entry and it has no trailing comma, so appending a constant requires adding
     * one here. Category ends with a trailing comma instead.
     */
    LINE_UP_AND_MARKET_SEARCH_ATHLETE("pesquisar jogadores")
}
