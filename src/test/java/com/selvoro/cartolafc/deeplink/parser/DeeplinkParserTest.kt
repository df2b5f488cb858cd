/*
 * Each test parses a link with DeeplinkParser.get, then runs the returned target's adapter on the
 * same URI with a proxy listener. The proxy records every call the adapter makes. The test
 * compares the target and the recorded calls as one pair, so a wrong target, a wrong listener
 * method or a wrong argument each fail the same assertEquals. The last three tests call get alone,
 * so their exceptions come from parsing before any adapter runs.
 */
package com.selvoro.cartolafc.deeplink.parser

import app.league.events.LeagueEventListener
import com.selvoro.cartolafc.deeplink.Target
import com.selvoro.cartolafc.deeplink.exception.InvalidDeeplinkException
import com.selvoro.cartolafc.deeplink.exception.UnMappedHttpException
import java.lang.reflect.Proxy
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * A link is parsed to its target, whose handler tells the listener what the link asks for.
 */
class DeeplinkParserTest {

    /**
     * Returns the parsed target with the calls the adapter made on the listener. Each call adds
     * its method name and then its arguments, in order. The adapter's calls only reach this list,
     * since the proxy returns null for each of them.
     */
    private fun open(link: String): Pair<Target, List<Any>> {
        val calls = mutableListOf<Any>()
        val listener = Proxy.newProxyInstance(
            LeagueEventListener::class.java.classLoader,
            arrayOf(LeagueEventListener::class.java)
        ) { _, method, args -> calls.add(method.name); calls.addAll(args.orEmpty()); null } as LeagueEventListener
        // get runs before handle, so a link that fails to parse throws here before the listener
        // records anything.
        val target = DeeplinkParser.get(link)
        target.adapter.handle(URI.create(link), listener)
        return target to calls
    }

    @Test
    fun teamLinkOverHttpsOpensTheTeam() {
        // The expected list holds the Int 123, so the adapter must pass the id as an Int: a Long
        // 123 would not be equal and the test would fail.
        assertEquals(Target.TEAM to listOf("onTabSelected", 123), open("https://cartolafc.selvoro.com/#!/time/123"))
    }

    @Test
    fun teamLinkWithAQueryOpensTheTeamAndANonNumericIdIsInvalid() {
        // The query after the id leaves the recorded calls unchanged from the plain team link.
        assertEquals(Target.TEAM to listOf("onTabSelected", 123), open("https://cartolafc.selvoro.com/#!/time/123?origem=1"))
        // The exception may come from either get or handle, since open calls both.
        assertThrows(InvalidDeeplinkException::class.java) { open("https://cartolafc.selvoro.com/time?id=abc") }
    }

    @Test
    fun leagueLinkOverHttpsReadsItsSlugQueryFromTheFragment() {
        // a web link's query stands in its fragment, after the #! route; its slug wins over the path's
        assertEquals(
            Target.LEAGUE_CLASSIC to listOf("onTeamSelected", "outra-liga"),
            open("https://cartolafc.selvoro.com/#!/liga/minha-liga?slug=outra-liga")
        )
    }

    @Test
    fun challengeInviteReadsTheChallengeFromThePath() {
        // The 42 in the path segment after competitions is passed as a number, not as the string
        // "42".
        assertEquals(
            Target.CHALLENGE_WITH_INVITE to listOf("onCountChanged", 42),
            open("cartolafc://deeplink/competitions/42/invite")
        )
    }

    @Test
    fun championshipHunchReadsBothRounds() {
        // The two path numbers reach onRangeChanged in path order: 7 after campeonatos, then 3
        // after the second palpites.
        assertEquals(
            Target.VALSAVIO_CHAMPIONSHIP_TORNEZO to listOf("onRangeChanged", 7, 3),
            open("cartolafc://deeplink/bolao/palpites/campeonatos/7/palpites/3")
        )
    }

    @Test(expected = InvalidDeeplinkException::class)
    fun otherSchemesAreInvalid() {
        DeeplinkParser.get("ftp://cartolafc.selvoro.com/dashboard")
    }

    @Test(expected = UnMappedHttpException::class)
    fun otherHostsAreUnmapped() {
        DeeplinkParser.get("https://other.example/dashboard")
    }

    @Test(expected = UnMappedHttpException::class)
    fun unknownPathsAreUnmapped() {
        DeeplinkParser.get("cartolafc://deeplink/nowhere")
    }
}
