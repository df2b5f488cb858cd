/*
 * Declares the navigation calls that other screens use to open web pages, videos, the PRO offer,
 * team details, club comparisons, and the challenge, sponsor and league flows. Most challenge
 * calls come in pairs, one starting from an Activity and one from a Fragment, so the screen that
 * gets the result is the one that asked; the requestCode lets it match that result.
 */
package com.selvoro.cartolafc.navigator

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.selvoro.domain.MatchInfoEntity

/**
 * The older app's navigator, which br.com.ralratro.cartolafc.NavigatorImpl implements and the team
 * customization and friends screens inject.
 */
interface Navigator {
    /**
     * round may be null; the match info is required.
     */
    fun redirectToClubsComparison(activity: Activity, round: Int?, matchInfoEntity: MatchInfoEntity)
    /**
     * teamId, teamSlug and teamName are all nullable, so an implementation must cope with any of
     * them missing.
     */
    fun redirectToTeamDetails(context: Context, teamId: Int?, teamSlug: String?, teamName: String?)
    fun navigateWebview(context: Context, url: String)
    fun becomePro(context: Context, originId: String)
    fun navigateVideo(videoId: String, context: Context)
    fun navigateZoeiraCentral(context: Context)
    fun navigateChallenge(fragment: Fragment, id: Int, requestCode: Int)
    fun navigateChallenge(activity: Activity, id: Int, requestCode: Int)
    fun navigateCreateChallenge(fragment: Fragment, requestCode: Int)
    fun navigateCreateChallenge(activity: Activity, requestCode: Int)
    fun navigateChallengeChampions(fragment: Fragment, id: Int)
    fun navigateChallengeChampions(activity: Activity, id: Int)
    fun navigateChallengeWithInvite(activity: Activity, challengeId: Int, requestCode: Int)
    fun navigateChallengeWithInvite(fragment: Fragment, challengeId: Int, requestCode: Int)
    /**
     * Takes both the challenge id and the invitation id, unlike navigateChallengeWithInvite, which
     * takes only the challenge.
     */
    fun navigateChallengeOpponentPairInvitation(activity: Activity, challengeId: Int, invitationId: Int, requestCode: Int)
    fun navigateChallengeOpponentPairInvitation(fragment: Fragment, challengeId: Int, invitationId: Int, requestCode: Int)
    fun navigateFinishedChallenges(activity: Activity)
    /**
     * These edit calls put challengeId first and the Activity or Fragment after it, the reverse of
     * navigateChallenge.
     */
    fun navigateEditChallenge(challengeId: Int, activity: Activity, requestCode: Int)
    fun navigateEditChallenge(challengeId: Int, fragment: Fragment, requestCode: Int)
    fun navigateEditHeadToHeadOwnerFriend(challengeId: Int, activity: Activity, requestCode: Int)
    fun navigateEditHeadToHeadOwnerFriend(challengeId: Int, fragment: Fragment, requestCode: Int)
    fun navigateEditHeadToHeadOpponentLeader(challengeId: Int, activity: Activity, requestCode: Int)
    fun navigateEditHeadToHeadOpponentLeader(challengeId: Int, fragment: Fragment, requestCode: Int)
    fun navigateEditHeadToHeadOpponentFriend(challengeId: Int, activity: Activity, requestCode: Int)
    fun navigateEditHeadToHeadOpponentFriend(challengeId: Int, fragment: Fragment, requestCode: Int)
    /**
     * These three take a slug rather than a numeric id, and only an Activity.
     */
    fun navigateSponsorLeague(slug: String, activity: Activity)
    fun navigateLordeTia(slug: String, activity: Activity)
    fun navigateLorveMex(slug: String, activity: Activity)
}
