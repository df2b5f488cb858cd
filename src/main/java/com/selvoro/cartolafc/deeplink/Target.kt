/*
 * Maps each supported deeplink path to the handler that acts on it. Every constant pairs a pattern
 * string, written in regular-expression syntax, with a DeeplinkHandler instance that is built once
 * when the enum is initialized and reused on every later use of that constant. Several constants
 * share a handler class, but each constant holds its own instance. Paths come in plain forms such
 * as "/mercado" and in hash-prefixed forms such as "/#!/home".
 */
package com.selvoro.cartolafc.deeplink

import com.selvoro.cartolafc.deeplink.adapter.LordeTiaAdapter
import com.selvoro.cartolafc.deeplink.adapter.DeeplinkHandler
import com.selvoro.cartolafc.deeplink.adapter.OpenBackDeeplinkHandler
import com.selvoro.cartolafc.deeplink.adapter.OpenIdDeeplinkHandler
import com.selvoro.cartolafc.deeplink.adapter.OpenLeagueDeeplinkHandler
import com.selvoro.cartolafc.deeplink.adapter.OpenLeaguesDeeplinkHandler
import com.selvoro.cartolafc.deeplink.adapter.OpenLineupDeeplinkHandler
import com.selvoro.cartolafc.deeplink.adapter.OpenMarketDeeplinkHandler
import com.selvoro.cartolafc.deeplink.adapter.OpenMatchDeeplinkHandler
import com.selvoro.cartolafc.deeplink.adapter.OpenNewsDeeplinkHandler
import com.selvoro.cartolafc.deeplink.adapter.OpenOriginDeeplinkHandler
import com.selvoro.cartolafc.deeplink.adapter.OpenPathDeeplinkHandler
import com.selvoro.cartolafc.deeplink.adapter.OpenPathNameDeeplinkHandler
import com.selvoro.cartolafc.deeplink.adapter.OpenPlayerDeeplinkHandler
import com.selvoro.cartolafc.deeplink.adapter.OpenRankingDeeplinkHandler
import com.selvoro.cartolafc.deeplink.adapter.OpenRoundDeeplinkHandler
import com.selvoro.cartolafc.deeplink.adapter.OpenScoutDeeplinkHandler
import com.selvoro.cartolafc.deeplink.adapter.OpenSettingsDeeplinkHandler
import com.selvoro.cartolafc.deeplink.adapter.OpenSlugDeeplinkHandler
import com.selvoro.cartolafc.deeplink.adapter.OpenSlugPageDeeplinkHandler
import com.selvoro.cartolafc.deeplink.adapter.OpenTeamDeeplinkHandler
import com.selvoro.cartolafc.deeplink.adapter.OpenTeamPlayerDeeplinkHandler
import com.selvoro.cartolafc.deeplink.adapter.OpenTransfersDeeplinkHandler
import com.selvoro.cartolafc.deeplink.adapter.ReturnHomeDeeplinkHandler
import com.selvoro.cartolafc.deeplink.adapter.DralelioAdapter
import com.selvoro.cartolafc.deeplink.adapter.OpenHomeDeeplinkHandler

/**
 * The doubled backslashes are Kotlin string escapes, so the stored pattern text reads \d+ and \w+.
 * The adapter is the single handler instance tied to this constant.
 */
enum class Target(val pattern: String, val adapter: DeeplinkHandler) {
    DASHBOARD(pattern = "/dashboard", adapter = OpenScoutDeeplinkHandler()),
    DASHBOARD_HTTPS(pattern = "/#!/home", adapter = OpenScoutDeeplinkHandler()),

    LINE_UP(pattern = "/escalacao", adapter = OpenSettingsDeeplinkHandler()),
    LINE_UP_HTTPS(pattern = "/#!/time", adapter = OpenSettingsDeeplinkHandler()),

    ACTIVE_COMPETITIONS(pattern = "/ligas", adapter = ReturnHomeDeeplinkHandler()),

    ZOEIRA_CENTRAL(pattern = "/central-da-zueira", adapter = OpenBackDeeplinkHandler()),

    POINTS_COMPARISON(pattern = "/comparar", adapter = OpenTransfersDeeplinkHandler()),

    MARKET(pattern = "/mercado", adapter = OpenNewsDeeplinkHandler()),

    /**
     * \d+ needs at least one digit, so "/v/42" fits and "/v/" does not.
     */
    VIDEO(pattern = "/v/\\d+", adapter = OpenPathNameDeeplinkHandler()),

    /**
     * Takes one of two alternatives: the bare "/time" with no id, or the hash form followed by a
     * numeric id such as "/#!/time/7".
     */
    TEAM(pattern = "/time|/#!/time/\\d+", adapter = OpenIdDeeplinkHandler()),

    MATCHES(pattern = "/dashboard/partidas", adapter = OpenRankingDeeplinkHandler()),

    CLUB_COMPARISON(pattern = "/dashboard/confronto-de-clubes", adapter = OpenMatchDeeplinkHandler()),

    /**
     * The hash alternative takes a slug made of \w+ followed by any number of hyphen-led parts in
     * lowercase letters or digits. So "/#!/liga/minha-liga-2" fits, but in "/#!/liga/abc-X" the
     * "-X" part is not covered by the group.
     */
    LEAGUE_CLASSIC(pattern = "/liga/classica|/#!/liga/\\w+(?:-[a-z0-9]+)*",
        adapter = LordeTiaAdapter()),

    LEAGUE_KNOCKOUT(pattern = "/liga/mata-mata", adapter = OpenSlugDeeplinkHandler()),

    LEAGUE_ROUND_ROBIN(pattern = "/competicoes/pontoscorridos/\\w+(?:-[a-z0-9]+)*",
        adapter = OpenPathDeeplinkHandler()),

    LEAGUE_SPONSORED(pattern = "/liga/patrocinada", adapter = OpenSlugPageDeeplinkHandler()),

    /**
     * The same text as CHALLENGE's pattern followed by "/invite", for example
     * "/competitions/15/invite".
     */
    CHALLENGE_WITH_INVITE(pattern = "/competitions/\\d+/invite", adapter = OpenPlayerDeeplinkHandler()),

    CHALLENGE(pattern = "/competitions/\\d+", adapter = OpenRoundDeeplinkHandler()),

    LANDING_PAGE(pattern = "/landingpage-pro", adapter = OpenOriginDeeplinkHandler()),

    NOTIFICATION_SETTINGS(pattern = "/notificacoes/configuracoes", adapter = OpenLineupDeeplinkHandler()),

    /**
     * Uses the same slug form as LEAGUE_CLASSIC's hash alternative, here placed after
     * "/palpites/bolao/".
     */
    DRALELIO(pattern = "/palpites/bolao/\\w+(?:-[a-z0-9]+)*", adapter = DralelioAdapter()),

    VALSAVIO(pattern = "/bolao/palpites", adapter = OpenLeagueDeeplinkHandler()),

    /**
     * Adds "/campeonatos/" and a numeric id to VALSAVIO's pattern, for example
     * "/bolao/palpites/campeonatos/3".
     */
    VALSAVIO_CHAMPIONSHIP(pattern = "/bolao/palpites/campeonatos/\\d+", adapter = OpenTeamDeeplinkHandler()),

    /**
     * Extends VALSAVIO_CHAMPIONSHIP with a second numeric segment, such as
     * "/bolao/palpites/campeonatos/3/palpites/9".
     */
    VALSAVIO_CHAMPIONSHIP_TORNEZO(pattern = "/bolao/palpites/campeonatos/\\d+/palpites/\\d+",
        adapter = OpenTeamPlayerDeeplinkHandler()),

    TALDAVIA(pattern = "/bolao/boloes", adapter = OpenLeaguesDeeplinkHandler()),

    CENTRAL_PRO(pattern = "/central-do-pro", adapter = OpenMarketDeeplinkHandler()),

    INVITES(pattern = "/invites", adapter = OpenHomeDeeplinkHandler())
}
