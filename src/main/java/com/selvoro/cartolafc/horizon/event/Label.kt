/*
 * Maps each tracked user interaction to a fixed lowercase string held in value, grouped by screen
 * or feature as the section comments mark. Each entry carries only that string, so the constant
 * itself is the only key. Values repeat freely (for example "saiba mais", "header", "destaques"),
 * so a string alone cannot identify a single constant. Some values are Java format patterns with
 * %s or %d slots. For those, value holds the raw pattern, and the placeholders stay literal text
 * until a caller fills them with String.format or Kotlin's format.
 */
package com.selvoro.cartolafc.horizon.event

/**
 * Suppresses the LongMethod and MaxLineLength checks by rule name for the whole enum, so the entry
 * list can keep growing without tripping them.
 */
@Suppress("LongMethod", "MaxLineLength")
enum class Label(val value: String) {
    //Classic League Join
    CLASSIC_LEAGUE_REACTIVATION("reativacao de liga"),
    /**
     * Declaration order fixes each constant's ordinal and its place in values() and entries, so
     * inserting a constant mid-list shifts the ordinal of every constant after it.
     */
    CLASSIC_LEAGUE_INVITE_ACCEPT_ATTEMPT("aceite de liga classica"),
    KNOCKOUT_LEAGUE_INVITE_ACCEPT_ATTEMPT("aceite de liga mata-mata"),
    CHALLENGE_PAIR_INVITE_ACCEPT_ATTEMPT("aceite de desafio dupla"),
    CHALLENGE_OPPONENT_INVITE_ACCEPT_ATTEMPT("aceite de desafio adversario"),
    ROUND_ROBIN_LEAGUE_INVITE_ACCEPT_ATTEMPT("aceite de liga de pontos corridos"),

    //Team Onboarding
    TEAM_REGISTRATION("tipo de conta no cadastro"),
    TEAM_EDITION("tipo de conta na edicao"),

    //ClubIcon
    CREST_ON_SCREEN("escudo na tela"),
    CREST_ON_MODAL("escudo no modal"),
    CREST_EDITION("escudo na edicao"),
    CREST_CREATION("escudo no cadastro"),

    /**
     * SHIRT_ON_SCREEN and SHIRT_ON_MODAL use "camisa" while SHIRT_EDITION and SHIRT_CREATION use
     * "uniforme", so one value in this group cannot be derived from another by swapping its
     * suffix.
     */
    SHIRT_ON_SCREEN("camisa na tela"),
    SHIRT_ON_MODAL("camisa no modal"),
    SHIRT_EDITION("uniforme na edicao"),
    SHIRT_CREATION("uniforme no cadastro"),

    ZALDAVAN_ON_SCREEN("flamula na tela"),
    ZALDAVAN_ON_MODAL("flamula no modal"),
    ZALDAVAN_EDITION("flamula na edicao"),
    ZALDAVAN_CREATION("flamula no cadastro"),

    //PRO League
    PRO_LEAGUE_REQUEST_ATTEMPT("pedido de participacao"),

    //League Creation
    KNOCKOUT_LEAGUE_CREATION("criacao de liga mata-mata"),
    CLASSIC_LEAGUE_CREATION("criacao de liga classica"),
    CHALLENGE_CREATION("criacao de desafio"),
    ROUND_ROBIN_LEAGUE_CREATION("criacao de liga de pontos corridos"),
    OPEN_LEAGUE("ver liga"),

    //Generic
    ELRAVEX_PRO("elravex pro"),
    COMPETITION_RESULTS_EMPTY_STATE("empty state resultados"),
    ADD_FRIENDS_ATTEMPT("adicionar amigo"),
    PARTICIPATE("participar"),
    REQUEST("solicitar"),
    ACCEPT_INVITATION("aceitar convite"),
    DECLINE_INVITATION("recusar convite"),

    // Navigation Bar
    DASHBOARD("dashboard"),
    LINEUP("escalacao"),
    COMPETITIONS("competicoes"),
    FRIENDS("amigos"),
    TOUCHPOINT_PRO("pro"),
    /**
     * TOUCHPOINT_PRO and TOUCHPOINT_FREE hold the bare words "pro" and "free". The same words
     * recur inside longer values such as "user pro - mercado", so matching by substring would hit
     * many more entries than these two.
     */
    TOUCHPOINT_FREE("free"),

    // Open Competitions Categories
    CLASSIC("classicas"),
    KNOCKOUT("mata-mata"),

    // Open Competitions Items
    KNOCKOUT_SHOW_MORE("mostrar mais"),

    LINEUP_FOOTBALL_FIELD("campo"),
    LINEUP_LIST("lista"),
    CANCEL("cancelar"),
    /**
     * CONFIRM shares its value with CONFIRM_FILTER; only the constant name tells the two apart.
     */
    CONFIRM("confirmar"),
    ATHLETE_LIST("listagem jogadores"),
    WANT_TO_BE_PRO("quero ser pro"),
    CLOSE("fechar"),
    HEADER_VALUED_TOUCHPOINT("valoriza android"),
    HEADER_DEVALUED_TOUCHPOINT("desvaloriza android"),
    HEADER_NEUTRAL_TOUCHPOINT("neutro android"),

    /* Amigos */
    ADD_FRIEND("adicionar"),
    REMOVE_FRIEND("remover"),
    CLEAR_FILTER("limpar"),
    CONFIRM_FILTER("confirmar"),
    /**
     * First patterned value: a string slot, then a decimal integer slot, filled in that order. For
     * example, "time %s %d".format("abc", 7) gives "time abc 7". A non-integer argument for %d
     * throws IllegalFormatConversionException, and too few arguments throw
     * MissingFormatArgumentException. A literal percent sign in any patterned value would have to
     * be written as %%.
     */
    CLUB_SELECTION("time %s %d"),
    PRICE_FILTER_SECTION("secao %s %s"),
    /**
     * Both of these patterns use only %s, so any argument type is rendered through toString. For
     * example, "preco %s e %s".format(1.5, 3) gives "preco 1.5 e 3".
     */
    PRICE_FILTER_VALUE("preco %s e %s"),

    /* Ligas */
    SCORE("pontuacao"),
    PRICE("cartoletas"),
    SEE_ALL("ver todos"),

    /* Tabs */
    RESUME("resumo"),
    DETAILS("detalhes"),

    /* Click360 Filters */
    ALL_MATCHES("tudo"),
    HOME_MATCHES("em casa"),
    GUEST_MATCHES("fora de casa"),
    EXPAND("expandir"),
    CONTRACT("colapsar"),

    /* Mercado */
    MARKET("mercado"),

    /* Mínimos para valorizar */
    MINIMUM_TO_VALUE("minimo para valorizar"),
    ACCEPT_WANT_TO_PARTICIPATE("aceito quero participar"),
    WANT_TO_PARTICIPATE("quero participar"),
    DO_NOT_WANT_TO_PARTICIPATE("nao quero participar"),
    /**
     * One %s slot. Read without formatting, the value still contains the literal %s.
     */
    SUBSTITUTE_THRESHOLD("orcamento reserva %s"),
    KNOW_MORE("entenda mais"),

    /* Mais */
    NOTIFICATIONS("notificacoes"),
    SEASON_NEWS("novidades"),
    DISCORD("discord"),
    TIPS("dicas para mitar"),
    NEWS("noticias do elravex"),
    WHATSAPP_STICKERS("figurinhas para whatsapp"),
    VIDEOS("videos"),
    ELRAVEX_CAST("cartolacast"),
    TERMS_AND_POLICIES("termos e politicas"),
    HELP("ajuda"),
    MY_ACCOUNT("minha conta"),
    EXIT("sair"),

    /* COMPARAÇÃO DE PONTUAÇÕES */
    COMPARE_SCORES("comparar pontuacoes"),
    ADD_FRIENDS("adicionar amigos"),

    /* Voltar */
    BACK_LINE_UP("voltar para escalacao"),
    SEE_MORE_ELRAVEX_VIDEOS("ver mais videos do elravex"),

    /* Crie sua Liga (Classic League creation) */
    /* Opened option is translated as "aberta" */
    CREATE_CLASSIC_LEAGUE_OPENED("aberta"),

    /* Moderated option is translated as "moderada" */
    CREATE_CLASSIC_LEAGUE_MODERATED("moderada"),

    /* Private option is translated as "fechada" */
    CREATE_CLASSIC_LEAGUE_PRIVATE("fechada"),

    /* Widget dashboard */
    AVERAGE_SCORE("media de pontos"),
    AVERAGE_SCOUTS("media de scouts"),
    BOTTOM("bottom"),
    ACCESS_SPONSOR("acessar patrocinador"),

    /* Super Cards 2022 */
    SUPER_CARDS_HIGHLIGHTS_2022("destaques"),
    SUPER_CARDS_PARTICIPATION_2022("participacao"),
    SUPER_CARDS_ATHLETES_2022("atletas"),

    /* Super Cards 2023 */
    SUPER_CARDS_HIGHLIGHTS_2023("destaques"),
    /**
     * Same strings as the 2022 entries above and the 2024 entries below. Only the constant name
     * carries the season, so the value alone cannot tell the seasons apart.
     */
    SUPER_CARDS_PARTICIPATION_2023("participacao"),
    SUPER_CARDS_ATHLETES_2023("atletas"),

    /* Super Cards Card Review */
    SUPER_CARDS_KNOW_MORE_CLOSE("entendi"),
    RESUME_SEASON("ver desempenho"),

    /* Super Cards 2024 */
    SUPER_CARDS("super cards"),
    SUPER_CARDS_HIGHLIGHTS_2024("destaques"),
    SUPER_CARDS_PARTICIPATION_2024("participacao"),
    SUPER_CARDS_ATHLETES_2024("atletas"),

    /* Game Over Additional Content */
    GAME_OVER_ADDITIONAL_CONTENT_MASTER_CAT("noticias gato mestre"),
    GAME_OVER_ADDITIONAL_CONTENT_GE("noticias ge"),
    GAME_OVER_NEWS("noticia"),
    GAME_OVER_NEWS_SEE_MORE("ver mais"),
    GAME_OVER_VIDEOS_SEE_MORE("ver mais videos"),
    /**
     * Pure pass-through pattern: formatting with one argument makes the whole value that argument,
     * so "%s".format("abc") is "abc".
     */
    GAME_OVER_VIDEOS_ITEM("%s"),
    GAME_OVER_VIDEOS_SHARE("share"),

    /* Parciais dos Jogadores */
    LINE_UP_PARTIAL_PLAYERS("parciais dos jogadores"),

    /**
     * "entendi" is shared with SUPER_CARDS_KNOW_MORE_CLOSE and KNOCKOUT_DIALOG_KNOW_MORE_CANCEL,
     * and "sair" on the following entry is also EXIT's value.
     */
    MINIMUM_TO_VALUE_DIALOG_PRO("entendi"),
    MINIMUM_TO_VALUE_DIALOG_FINISH("sair"),
    /**
     * The argument goes before the fixed word, so "%s pro".format("abc") gives "abc pro".
     */
    MINIMUM_TO_VALUE_DIALOG_BECOME_PRO("%s pro"),
    PARTIALS("parciais"),

    /* Escalação Automática */
    AUTOMATED_LINEUP("escalacao automatica"),
    AUTOMATED_LINEUP_KNOW_MORE("saiba mais"),
    ACTIVATE("ativar"),
    DEACTIVATE("desativar"),
    CONCLUDE("concluir"),

    /* Home */
    INVITE_FRIENDS("convide seus amigos"),

    /* Super Cards Selector */
    SUPER_CARDS_SELECTOR_TOUCHPOINT("%s seja pro"),
    SUPER_CARDS_SELECTOR_GET_TO_KNOW("conheca os cards"),
    /**
     * The slot is %d, so it needs an integer. Formatting with 3 gives "temporada 3", while a
     * string argument throws.
     */
    SUPER_CARDS_SELECTOR_CLICK_ITEM("temporada %d"),
    SUPER_CARDS_SELECTOR_KNOW_MORE("saiba mais"),

    /* Liga clássica privada e moderada */
    SHARE_CLASSIC_LEAGUE("icone compartilhar"),

    /* Excluir Liga */
    EXCLUDE("excluir"),

    /* Times Séries A e B */
    CLUBS_NEWS_POSITION_AND_ID_LABEL("%d-%d"),

    /* FAVORITOS */
    FAVORITE_LIMIT_DIALOG_TOUCHPOINT("%s seja pro"),
    FAVORITE_ADD("adicionar favorito"),
    FAVORITE_REMOVE("remover favorito"),
    FAVORITE_LIMIT_DIALOG_CLOSE("limite entendi"),
    FAVORITE_KNOW_MORE("saiba mais"),
    /**
     * Same "%s seja pro" pattern as FAVORITE_LIMIT_DIALOG_TOUCHPOINT and
     * SUPER_CARDS_SELECTOR_TOUCHPOINT, so the three strings are equal before formatting.
     */
    FAVORITE_KNOW_MORE_TOUCHPOINT("%s seja pro"),
    FAVORITE_KNOW_MORE_UNDERSTOOD("saiba mais entendi"),
    FAVORITE_ENABLE_FILTER("ativar filtro"),
    FAVORITE_DISABLE_FILTER("desativar filtro"),

    /* COMPARAÇÃO DE TIMES */
    CLUB_COMPARISON_MASTERCAT_LINK("analise e estatisticas gm"),
    CLUB_COMPARISON_DOWNLOAD_GE_APP("baixar o app do ge"),
    CLUB_COMPARISON_GE_TOUCHPOINT_BETTER_MOMENTS("ver melhores momentos"),
    CLUB_COMPARISON_GE_TOUCHPOINT_LIVE("acompanhe ao vivo"),
    /**
     * Contains no format slot and is used exactly as written. By contrast,
     * CLUB_COMPARISON_VIDEO_TRACK below must have its %d filled: "carrossel - conversao video -
     * %d".format(2) gives "carrossel - conversao video - 2".
     */
    CLUB_COMPARISON_SINGLE_VIDEO("unico - conversao video - 0"),
    CLUB_COMPARISON_VIDEO_TRACK("carrossel - conversao video - %d"),
    IMPRESSION("impressao"),

    CLASSIC_LEAGUE_OVERVIEW_LEAGUE_VARIANT("ligas"),
    CLASSIC_LEAGUE_SHARE_OVERVIEW("compartilhar resumo"),
    CLASSIC_LEAGUE_OVERVIEW_EXPAND("mostrar mais"),
    CLASSIC_LEAGUE_OVERVIEW_COLLAPSE("mostrar menos"),

    /*VIDEO RECOMENDATION*/
    RECOMMENDATION_VIDEO_ITEM_CLICK("assistir - %d"),
    /**
     * This and the other RECOMMENDATION_VIDEO_* values each end in a single %d slot, so each takes
     * one integer. For example, "abrir - %d".format(4) gives "abrir - 4".
     */
    RECOMMENDATION_VIDEO_OPEN("abrir - %d"),
    RECOMMENDATION_VIDEO_CLOSE("fechar - %d"),
    RECOMMENDATION_VIDEO_ITEM_SHARE("compartilhar video - %d"),
    STARTERS("titulares"),
    SUBSTITUTES("reservas"),
    MORE_ATHLETES("ver todos os atletas"),
    MORE_MATCHES("ver todos os jogos"),

    /*Widget*/
    WIDGET_ADD("adicionar"),
    WIDGET_CLICK("interacao"),
    /**
     * WIDGET_ADD and WIDGET_REMOVE reuse the exact strings of ADD_FRIEND and REMOVE_FRIEND.
     */
    WIDGET_REMOVE("remover"),

    /*Tag Beta*/
    BETA_LABEL_OPEN("abrir"),

    /*Selector de Ligas Classic*/
    CLASSIC_LEAGUE_LINEUP_STATUS_NOT_READY("nao escalou"),
    CLASSIC_LEAGUE_LINEUP_STATUS_READY("escalou"),
    /**
     * "saiba mais" is also the value of AUTOMATED_LINEUP_KNOW_MORE,
     * SUPER_CARDS_SELECTOR_KNOW_MORE, FAVORITE_KNOW_MORE and ROUND_ROBIN_LEAGUE_KNOW_MORE.
     */
    CLASSIC_LEAGUE_LINEUP_STATUS_KNOW_MORE("saiba mais"),
    KNOCKOUT_DIALOG_KNOW_MORE_CANCEL("entendi"),

    SEE_ALL_NEWS("ver mais atualizacoes"),
    SEE_ALL_MASTER_CAT_TIPS("ver mais dicas"),

    //Competições Bolões
    TALDAVIA_TAB("boloes"),
    TALDAVIA_CREATE("criar bolao"),
    TALDAVIA_SHARE("convidar a galera"),
    TALDAVIA_PARTICIPATE("participar do bolao"),

    //Modal Jogo Valsavio
    TORNEZO_CHAMPIONSHIP_TAB("%s"),
    /**
     * Pass-through pattern, like TORNEZO_CHAMPIONSHIP_TAB and TORNEZO_GAME_WINNING; the argument
     * becomes the whole label.
     */
    TORNEZO_GAME_TAB("%s"),
    TORNEZO_GAME_WINNING("%s"),
    TORNEZO_GAME_TIE("empate"),
    TORNEZO_TAB("palpites"),
    USER_VALSAVIO_START("comecar o jogo"),

    //Ligas Classicas Criadas
    FIND_LEAGUES("encontrar ligas"),

    //Criação de Ligas
    CREATE_LEAGUE("criar ligas"),

    NEXT("avancar"),
    CONCLUDE_LEAGUE_CREATION("concluir criacao da liga"),

    /**
     * Its value is identical to TROPHY_EDITION's further down, and differs from the wording of
     * CONCLUDE_LEAGUE_CREATION above.
     */
    CONCLUDE_LEAGUE_EDITION("editar taca da liga"),

    //Tela de Liga
    HEADER("header"),
    MANAGE("gerenciar"),
    MANAGE_PARTICIPANTS("gerenciar participantes"),
    INVITE_PEOPLE("convidar a galera"),
    ROUND_ROBIN_LEAGUE_KNOW_MORE("saiba mais"),
    LEAGUE_DETAILS("detalhes da liga"),
    TROPHY_EDITION("editar taca da liga"),
    EXCLUDE_LEAGUE("excluir liga"),

    //Tela de Detalhes de Liga
    EXCLUSION_MODAL("modal exclusao"),

    //Tela de Convites de Ligas
    ACCEPT("aceitar"),
    DECLINE("recusar"),
    LEAGUE_PARTICIPATION("participar da liga"),
    LEAGUE_INVITE("convite - convites e solicitacoes"),

    //Tela de Resultados
    ONE_ROUND("1 rodada"),
    THREE_ROUNDS("3 rodadas"),
    COMPARE_CLUB("comparar times"),

    //Tome Sua Decisão
    COMPARE_CLUBS("comparacao de times"),
    UNAUTHORIZED("não autorizado"),

    GENERIC("generico"),

    /**
     * The whole value is one %d slot, so the formatted label is just the number; 32 gives "32".
     */
    KNOCKOUT_LEAGUE_TEAM_TOTAL("%d"),

    //Cancelar Mata-Mata
    LABEL_LEAVE_LEAGUE("deixar liga"),
    LABEL_SEARCH_LEAGUE("liga"),

    //Botão Sair do Bolão
    DRALELIO_EXIT_DIALOG("header"),

    //Modal Sair do Bolão
    TALDAVIA_SETTINGS_ICON("header"),
    /**
     * TALDAVIA_SETTINGS_ICON above, DRALELIO_EXIT_DIALOG and HEADER on the league screen all hold
     * "header", so three constants share that one string.
     */
    TALDAVIA_EXIT_CONFIRMATION_DIALOG_EXIT("sair deste bolao"),
    TALDAVIA_EXIT_CONFIRMATION_DIALOG_CANCEL("continuar no bolao"),

    //Botão Excluir Bolão
    EXCLUDE_DRALELIO("excluir bolao"),

    //Modal Excluir Bolão
    EXCLUDE_DRALELIO_DIALOG_EXCLUDE("excluir o bolao"),
    EXCLUDE_DRALELIO_DIALOG_CANCEL("continuar a disputa"),

    ELRAVEX_CLASSIC("elravex classico"),
    KNOW_THE_GAME("entenda o jogo"),
    MASTER_CAT_PANEL("painel gato mestre"),
    NEW_LEAGUE("criar nova liga"),
    FAVORITE_ATHLETES("atletas favoritos"),
    POST_ROUND_REPORT("resumo da rodada"),
    GENERAL_PARTIALS("parciais gerais"),

    //Central do PRO
    CENTRAL_PRO("central do pro"),
    FRIENDS_PARTIALS("parciais dos meus amigos"),
    ENJOY_NOW("aproveite agora"),
    CENTRAL_PRO_KNOW_MORE("premiacao"),
    CENTRAL_PRO_MASTERCAT_MOST_PICKED("mais escalados"),
    CENTRAL_PRO_ATHLETE_MARKET("mercado de atleta"),
    CENTRAL_PRO_GENERATE_ANALYSIS("gerar nova analise"),
    CENTRAL_PRO_ATHLETE_DETAILS("detalhes do atleta"),
    CENTRAL_PRO_FAST_TIPS("dicas rapidas"),
    CENTRAL_PRO_DETAILS_ROUND_TIPS("dicas da rodada"),
    CENTRAL_PRO_POINTS_POTENTIAL("potencial de pontos"),
    CENTRAL_PRO_MY_ACCOUNT("minha conta globo"),
    MASTER_CAT_ASSISTANT("assistente de escalacao"),
    CENTRAL_PRO_HELP_DIALOG("acesso ao chat"),
    CENTRAL_PRO_HELP_MY_ACCOUNT("meus produtos globo"),
    MARKET_STATUS_OPEN_VIEW("status mercado aberto"),
    MARKET_STATUS_CLOSE_VIEW("status mercado fechado"),
    ROUND_ROBIN_LEAGUE_TABLE("tabela de resultados"),
    EXPAND_TABLE("expandir tabela"),
    REDUCE_TABLE("reduzir tabela"),
    CENTRAL_PRO_CLICK_COMPARE("botao comparar atletas"),
    CENTRAL_PRO_CLICK_NEW_COMPARE("nova comparacao"),
    CENTRAL_PRO_CLICK_DETAILS_ATHLETE("detalhar"),
    COMPARE_SELECTED_ATHLETES("confirmar comparacao"),
    SEE_ACE_VIDEO("ver video da mitada"),
    ACCESS_BETANO("acessar a betano"),
    DRALELIO("bolao"),
    CENTRAL_PRO_CLICK_NEW_COMPARE_OPEN_MARKET("comparar atletas"),
    /**
     * The POINTS_TO_VALUE_* and USER_* entries here write "user pro" or "user free" into the
     * string as fixed text. USER_STATUS_END_GAME below instead leaves the word after "user" to a
     * %s argument.
     */
    POINTS_TO_VALUE_PRO_ATHLETE_DETAIL("user pro - minimos para valorizar - atleta"),
    POINTS_TO_VALUE_FREE_ATHLETE_DETAIL("user free - minimos para valorizar - atleta"),
    POINTS_TO_VALUE_FREE_STARTER_MARKET("componente novidade - mercado"),
    USER_PRO_ATHLETE_DETAIL("user pro - atleta"),
    USER_FREE_ATHLETE_DETAIL("user free - atleta"),
    USER_PRO_STARTER_MARKET("user pro - mercado"),
    USER_FREE_STARTER_MARKET("user free - mercado"),
    ROUND_ROBIN_LEAGUE_ENDED_DIALOG_CLOSE("encerramento pontos corridos"),
    DASHBOARD_CLICK_TEAM_NOT_CONFIRMED("user sem escalacao"),
    KNOCKOUT_LEAGUE_ENDED_DIALOG_CLOSE("encerramento mata mata"),
    KNOCKOUT_LEAGUE_ELIMINATED_ENDED_DIALOG_CLOSE("eliminacao mata mata"),
    DASHBOARD_CARD_PRO("card promocao - dashboard"),
    TALDAVIA_CLICK_CREATE("header - competicoes boloes"),
    DRALELIO_EXPLORE("explorar - competicoes boloes"),
    DRALELIO_ACTIVES("ativos - competicoes boloes"),
    DRALELIO_FINISHED("encerrados - competicoes boloes"),
    LEAGUE_INVITE_GENERAL("convites e solicitacoes"),
    LEAGUE_REQUEST("solicitacao - convites e solicitacoes"),
    RECOMMENDATION_LEAGUE_SEE_ALERT("veja as ligas"),
    CENTRAL_PRO_LEADERS_SCOUTS("lideres dos scouts - central do pro"),

    //Entre Temporadas
    BETWEEN_SEASONS("entre temporadas"),
    DALNEVEX("home"),
    SHOW_MORE("ver mais"),
    NAVBAR("navbar"),
    /**
     * Takes one integer at the front, so 5 gives "5 - entre temporadas".
     */
    TORNEZO_BETWEEN_SEASON("%d - entre temporadas"),
    USER_STATUS_END_GAME("user %s - entre temporadas"),
    /**
     * Two %s slots filled left to right: "%s - user %s - entre temporadas".format("a", "b") gives
     * "a - user b - entre temporadas". Swapping the arguments swaps their places in the label.
     */
    SUPER_CARDS_USER_STATUS_END_GAME("%s - user %s - entre temporadas"),
    SUPER_CARDS_USER_FREE_BETWEEN_SEASONS("componente zenvevex - user free - entre temporadas"),
    ONBOARD_PRO_NO_RECUPERATION_LEAGUES("sem recuperacao de ligas - onboarding pro"),
    PRO_RECUPERATION_LEAGUES("recuperacao de ligas - onboarding pro"),

    //Escalação
    FLOATING_LINE_UP_STATUS_MASTER_CAT_ASSISTANT("assistente gato mestre - campinho"),
    FLOATING_LINE_UP_STATUS_TOUCH_POINT("action bar - escalacao"),
    LINE_UP_MARKET_ICON("icone mercado escalacao"),
    LINEUP_FIELD("campinho - escalacao"),
    FIELD_POSITION_STRIKER("posicao campo atacante"),
    FIELD_POSITION_COACH("posicao campo tecnico"),
    FIELD_POSITION_FULLBACK("posicao campo zagueiro"),
    FIELD_POSITION_WINGBACK("posicao campo lateral"),
    FIELD_POSITION_MIDFIELDER("posicao campo meia"),
    ACTION_BAR("action bar"),
    APP("app"),
    LINE_UP_STATUS_BAR_SUBSTITUTES_STEP("action bar - reservas"),
    LINE_UP_STATUS_BAR_LUXURY_SUBSTITUTE_STEP("action bar - reserva de luxo"),
    BOTTOM_SHEET_LINEUP_PRO("resumo atleta"),
    BOTTOM_SHEET_LINEUP_RESUME_ATHLETE("resumo atleta - escalacao"),
    LUXURY_SUBSTITUTE_DIALOG_SKIP_DONT_SHOW("modal - nao exibir - pular reserva de luxo"),
    LUXURY_SUBSTITUTE_DIALOG_SKIP_SHOW("modal - exibir - pular reserva de luxo"),
    TEAM_CARD_COMPONENT_PROFILE("perfil"),
    /**
     * MAIN_CARD and LOGGED_HOME_TEAM_CARD both hold "card principal".
     */
    MAIN_CARD("card principal"),
    SUBSTITUTES_DIALOG_SKIP_DONT_SHOW("modal - nao exibir - pular reservas"),
    SUBSTITUTES_DIALOG_SKIP_SHOW("modal - exibir - pular reservas"),
    LUXURY_SUBSTITUTE_BOTTOM_SHEET("sheet explicacao reserva de luxo"),
    SAVED_LINE_UP_DIALOG("modal pos escalacao"),

    //Mercado
    STATER_MARKET_CARD("card do atleta - mercado"),
    STATER_MARKET_ACTION_BAR("action bar - mercado"),
    LOGGED_HOME_TEAM_CARD("card principal"),
    /**
     * Two %s slots around fixed " - " separators, so "mercado - %s - %s".format("x", "y") gives
     * "mercado - x - y".
     */
    STATER_MARKET_CHIP_FILTER("mercado - %s - %s"),
    STATER_MARKET_CHIP_ACTIVE("ativo"),
    /**
     * The semicolon closes the entry list. Any property or function added to the enum body must
     * come after it.
     */
    STATER_MARKET_CHIP_INACTIVE("inativo");
}
