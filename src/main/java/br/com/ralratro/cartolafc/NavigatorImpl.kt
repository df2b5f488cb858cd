/*
 * Centralizes screen navigation: each method builds an Intent or intent builder for one target
 * activity, fills in the extras that activity reads, starts it and often sets a slide or
 * no-animation transition. As a Kotlin object with no fields, it implements Navigator,
 * ShirtCustomizationNavigator, SponsorTeamRegistrationNavigator, RegulationNavigator and
 * OnboardingNavigator, so one instance serves callers of all of them. Team sign-up runs as a
 * chain: navigateCrestRegistration opens CrestActivity with a TeamVO and status,
 * navigateShirtRegistration adds crest choices and opens ShirtActivity, and
 * navigateTeamSponsorRegistration adds shirt choices and opens the sponsor screen. Extra keys are
 * string literals that must match what each target reads.
 */
package br.com.ralratro.cartolafc

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import br.com.ralratro.cartolafc.auth.login.view.LoginActivity
import br.com.ralratro.cartolafc.common.Elravex_
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.model.entities.MatchInfoVOMapper
import br.com.ralratro.cartolafc.model.entities.TeamVO
import br.com.ralratro.cartolafc.presentation.ui.activity.LordeTiaActivity_
import br.com.ralratro.cartolafc.presentation.ui.activity.ClubsComparisonActivity
import br.com.ralratro.cartolafc.presentation.ui.activity.HomeActivity
import br.com.ralratro.cartolafc.presentation.ui.activity.LorveMexActivity_
import br.com.ralratro.cartolafc.presentation.ui.activity.NotificationActivity
import br.com.ralratro.cartolafc.presentation.ui.activity.SponsorLeagueActivity_
import br.com.ralratro.cartolafc.presentation.ui.activity.TeamDetailsActivity_
import br.com.ralratro.cartolafc.presentation.ui.activity.TeamSponsorRegistrationActivity_
import br.com.ralratro.cartolafc.team.registration.welcome.view.TeamRegistrationWelcome

import com.selvoro.cartolafc.challenge.ui.CreateHeadToHeadActivity
import com.selvoro.cartolafc.challenge.ui.EditHeadToHeadDetailsActivity
import com.selvoro.cartolafc.challenge.ui.EditHeadToHeadPeopleActivity
import com.selvoro.cartolafc.challenge.ui.FinishedHeadToHeadsActivity
import com.selvoro.cartolafc.challenge.ui.HeadToHeadDetailsActivity
import com.selvoro.cartolafc.challenge.ui.HeadToHeadDetailsChampionsActivity
import com.selvoro.cartolafc.challenge.ui.HeadToHeadDetailsWithInviteActivity
import com.selvoro.cartolafc.challenge.ui.HeadToHeadInviteOpponentPairActivity
import com.selvoro.cartolafc.challenge.ui.entity.PersonType
import com.selvoro.cartolafc.customization.type.Type
import com.selvoro.cartolafc.league.customization.ZaldavanActivity
import com.selvoro.cartolafc.league.regulation.RegulationNavigator
import com.selvoro.cartolafc.navigator.Navigator
import com.selvoro.cartolafc.onboarding.navigator.OnboardingNavigator
import com.selvoro.cartolafc.onboarding.news.NewsActivity
import com.selvoro.cartolafc.onboarding.view.OnboardingActivity
import com.selvoro.cartolafc.reports.survey.SurveyWebviewActivity
import com.selvoro.cartolafc.team.team.crest.customization.CrestActivity
import com.selvoro.cartolafc.team.team.crest.customization.ShirtCustomizationNavigator
import com.selvoro.cartolafc.team.team.shirt.customization.ShirtActivity
import com.selvoro.cartolafc.team.team.shirt.customization.SponsorTeamRegistrationNavigator
import com.selvoro.cartolafc.videos.video.VideoActivity
import com.selvoro.cartolafc.webview.DefaultWebviewActivity
import com.selvoro.cartolafc.whatsapp.ui.WhatsAppStickersActivity
import com.selvoro.domain.MatchInfoEntity

/**
 * A singleton object, so Java callers reach non-annotated members through INSTANCE. The suppressed
 * warnings concern the ?: in navigateTeamSponsorEdition, the only elvis operator in this object.
 */
@Suppress("RemoveRedundantElvisReturn", "USELESS_ELVIS")
object NavigatorImpl : Navigator,
    ShirtCustomizationNavigator,
    SponsorTeamRegistrationNavigator,
    RegulationNavigator,
    OnboardingNavigator {

    /**
     * Only swaps the argument order and delegates, so the URL lands in the same "URL_EXTRA" key as
     * navigateWebview.
     */
    override fun navigateToUrl(url: String, context: Context) {
        navigateWebview(context, url)
    }

    /**
     * The domain entity is mapped to its view object before it goes into the intent, so the
     * comparison screen receives the mapped form under "EXTRA_MATCH_INFO".
     */
    override fun redirectToClubsComparison(activity: Activity, round: Int?, matchInfoEntity: MatchInfoEntity) {
        val intent = Intent(activity, ClubsComparisonActivity::class.java)
        intent.putExtra("EXTRA_MATCH_INFO", MatchInfoVOMapper.from(matchInfoEntity))
        // With a null round the "EXTRA_ROUND" key is left out entirely, so the receiver sees a
        // missing extra rather than a value.
        if (round != null) {
            intent.putExtra("EXTRA_ROUND", round)
        }
        activity.startActivity(intent)
        // Called right after startActivity so the slide-in-left transition applies to this launch.
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    /**
     * Each of the three nullable values is passed to the builder as given, null included.
     * redirectToTeam is the id-only variant of this launch.
     */
    override fun redirectToTeamDetails(context: Context, teamId: Int?, teamSlug: String?, teamName: String?) {
        TeamDetailsActivity_.intent(context)
            .extra("extra_team_id", teamId)
            .extra("extra_team_slug", teamSlug)
            .extra("extra_team_name", teamName)
            .start()
            .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    /**
     * Starts with the given Context and adds no animation, so it works from fragments and
     * non-activity callers that hold a Context.
     */
    override fun navigateWebview(context: Context, url: String) {
        val intent = Intent(context, DefaultWebviewActivity::class.java)
        intent.putExtra("URL_EXTRA", url)
        context.startActivity(intent)
    }

    /**
     * originId is interpolated as the value of the last query parameter, e.g. originId "menu"
     * makes the URL end in origemId=menu.
     */
    override fun becomePro(context: Context, originId: String) {
        navigateWebview(context, "https://fantasy.example/assine.html?origemId=$originId")
    }

    /**
     * Shares TeamRegistrationWelcome with navigateTeamReactivationWelcome; the two differ only in
     * the "KIND_EXTRA" string, KIND_CREATION here.
     */
    fun navigateTeamCreationWelcome(activity: Activity, teamVO: TeamVO) {
        val intent = Intent(activity, TeamRegistrationWelcome::class.java)
        intent.putExtra("TEAM_EXTRA", teamVO)
        intent.putExtra("KIND_EXTRA", "KIND_CREATION")
        activity.startActivity(intent)
    }

    /**
     * Same extras as navigateTeamCreationWelcome except KIND_REACTIVATION in "KIND_EXTRA".
     */
    fun navigateTeamReactivationWelcome(activity: Activity, teamVO: TeamVO) {
        val intent = Intent(activity, TeamRegistrationWelcome::class.java)
        intent.putExtra("TEAM_EXTRA", teamVO)
        intent.putExtra("KIND_EXTRA", "KIND_REACTIVATION")
        activity.startActivity(intent)
    }

    /**
     * Uses "TEAM_EXTRA" and "TEAM_STATUS_EXTRA", the keys the sponsor screen reads, not the "_KEY"
     * suffixed keys used by the crest and shirt screens.
     */
    fun navigateTeamSponsorEdition(
        activity: AppCompatActivity,
        teamVO: TeamVO,
        teamStatus: Int,
        requestCode: Int? = null
    ) {
        val builder = TeamSponsorRegistrationActivity_.intent(activity)
            .extra("TEAM_EXTRA", teamVO)
            .extra("TEAM_STATUS_EXTRA", teamStatus)

        // With a request code the screen starts for a result under that code, and without one it
        // is a plain start. In both cases withAnimation(0, 0) turns the transition off.
        requestCode?.let {
            builder.startForResult(it)
                .withAnimation(0, 0)
        } ?: builder.start()
            .withAnimation(0, 0)
    }

    /**
     * Second step of the sign-up chain, called with the running CrestActivity. The cast expects
     * that activity's intent to hold a TeamVO under "TEAM_VO_EXTRA_KEY", as
     * navigateCrestRegistration puts it. A missing or other-typed extra makes the cast throw.
     */
    override fun navigateShirtRegistration(
        activity: CrestActivity,
        formatId: Int,
        patternId: Int,
        ornamentId: Int,
        backgroundColor: String,
        primaryColor: String,
        secondaryColor: String,
        borderColor: String
    ) {
        val vo = activity.intent.getSerializableExtra("TEAM_VO_EXTRA_KEY") as TeamVO
        // Each crest choice is written onto the TeamVO before it is forwarded, so the next screen
        // gets the crest values along with whatever the VO already held.
        vo.typeShield = formatId
        vo.typePrintShield = patternId
        vo.typeDecoration = ornamentId
        vo.colorBackgroundShield = backgroundColor
        vo.colorPrimaryPrintShield = primaryColor
        vo.colorSecondaryPrintShield = secondaryColor
        vo.colorBorderShield = borderColor

        // The status travels unchanged down the chain. It reads as 0 when the extra is missing.
        val intExtra = activity.intent.getIntExtra("TEAM_STATUS_EXTRA_KEY", 0)
        val intent = Intent(activity, ShirtActivity::class.java)
        // CREATION marks the chained sign-up flow. The edition entry points send EDITION with
        // no team extras and wait for a result.
        intent.putExtra("TYPE_EXTRA_KEY", Type.CREATION)
        intent.putExtra("TEAM_VO_EXTRA_KEY", vo)
        intent.putExtra("TEAM_STATUS_EXTRA_KEY", intExtra)
        activity.startActivity(intent)
        // Passing 0 for both animations turns the transition off, as in every step of this chain.
        activity.overridePendingTransition(0, 0)
    }

    /**
     * Last step of the sign-up chain, called with the running ShirtActivity. It reads the TeamVO
     * that navigateShirtRegistration forwarded, so the VO carries both crest and shirt values when
     * the sponsor screen opens.
     */
    override fun navigateTeamSponsorRegistration(
        activity: ShirtActivity,
        formatId: Int,
        patternId: Int,
        backgroundColor: String,
        primaryColor: String,
        secondaryColor: String
    ) {
        // Same precondition as the crest step: the intent must carry a TeamVO under
        // "TEAM_VO_EXTRA_KEY" or the cast throws.
        val vo = activity.intent.getSerializableExtra("TEAM_VO_EXTRA_KEY") as TeamVO
        vo.typeShirt = formatId
        vo.typePrintShirt = patternId
        vo.colorShirt = backgroundColor
        vo.colorPrimaryPrintShirt = primaryColor
        vo.colorSecondaryPrintShirt = secondaryColor
        val teamStatus = activity.intent.getIntExtra("TEAM_STATUS_EXTRA_KEY", 0)
        // Switches from the "_KEY" suffixed names to "TEAM_EXTRA" and "TEAM_STATUS_EXTRA",
        // matching navigateTeamSponsorEdition.
        TeamSponsorRegistrationActivity_.intent(activity).extra("TEAM_EXTRA", vo).extra("TEAM_STATUS_EXTRA", teamStatus).start().withAnimation(0, 0)
    }

    /**
     * Edition mode sends only the type, with no TeamVO or status. The started CrestActivity
     * therefore has no team extras for navigateShirtRegistration to read.
     */
    fun navigateCrestEdition(activity: AppCompatActivity) {
        val intent = Intent(activity, CrestActivity::class.java)
        intent.putExtra("TYPE_EXTRA_KEY", Type.EDITION)
        // Callers match this request code in onActivityResult.
        activity.startActivityForResult(intent, CrestActivity.REQUEST_CODE)
    }

    /**
     * Mirrors navigateCrestEdition for the shirt screen, using ShirtActivity.REQUEST_CODE so
     * callers can tell the two results apart.
     */
    fun navigateShirtEdition(activity: AppCompatActivity) {
        val intent = Intent(activity, ShirtActivity::class.java)
        intent.putExtra("TYPE_EXTRA_KEY", Type.EDITION)
        activity.startActivityForResult(intent, ShirtActivity.REQUEST_CODE)
    }

    /**
     * Entry point of the sign-up chain. The TeamVO and status put here are read back by
     * navigateShirtRegistration from CrestActivity's intent.
     */
    fun navigateCrestRegistration(activity: AppCompatActivity, teamVO: TeamVO, teamStatus: Int) {
        val intent = Intent(activity, CrestActivity::class.java)
        intent.putExtra("TYPE_EXTRA_KEY", Type.CREATION)
        intent.putExtra("TEAM_VO_EXTRA_KEY", teamVO)
        intent.putExtra("TEAM_STATUS_EXTRA_KEY", teamStatus)
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
    }

    /**
     * Unlike navigateZaldavanCreation, this leaves the default transition in place.
     */
    fun navigateZaldavanEdition(activity: Activity, leagueSlug: String) {
        val intent = Intent(activity, ZaldavanActivity::class.java)
        intent.putExtra("TYPE_EXTRA_KEY", Type.EDITION)
        intent.putExtra("SLUG_EXTRA_KEY", leagueSlug)
        activity.startActivityForResult(intent, 1616)
    }

    /**
     * Takes AppCompatActivity where the edition variant accepts any Activity. It also turns the
     * transition off.
     */
    fun navigateZaldavanCreation(activity: AppCompatActivity, leagueSlug: String) {
        val intent = Intent(activity, ZaldavanActivity::class.java)
        intent.putExtra("TYPE_EXTRA_KEY", Type.CREATION)
        intent.putExtra("SLUG_EXTRA_KEY", leagueSlug)
        // Creation and edition of the zaldavan both use request code 1616, so a result cannot tell
        // them apart by code alone.
        activity.startActivityForResult(intent, 1616)
        activity.overridePendingTransition(0, 0)
    }

    @JvmStatic
    fun navigateKnowMoreLeagues(activity: Activity) {
        // Both know-more pages use the same webview path as navigateWebview and differ only in the
        // fragment query.
        navigateWebview(activity, "https://fantasy.example/#!/entenda-mais?competicoes&app=1")
    }

    @JvmStatic
    fun navigateKnowMore(activity: Activity) {
        navigateWebview(activity, "https://fantasy.example/#!/entenda-mais?app=1")
    }

    @JvmStatic
    fun navigateOnboardingNews(activity: Activity) {
        // Fixed request code 1. Callers that handle the news screen's result must match it, and
        // the news screen slides in from the top.
        activity.startActivityForResult(Intent(activity, NewsActivity::class.java), 1)
        activity.overridePendingTransition(R.anim.slide_in_top, R.anim.anim_screen_slide_out_bottom)
    }

    /**
     * Builds a plain-text ACTION_SEND intent and wraps it in a chooser. The chooser title is
     * formatted from the league name.
     */
    @JvmStatic
    fun shareLeague(context: Context, leagueVO: LeagueVO) {
        val title = context.getString(R.string.activity_settings_league_menu_item_share, leagueVO.name)
        // The slug is appended directly, so slug "abc" yields a URL ending in /liga/abc.
        val url = "https://fantasy.example/#!/liga/" + leagueVO.slug
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        // The URL is formatted into a string resource rather than sent bare, so the shared text is
        // the resource text with the link inside.
        sendIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.activity_settings_league_share_description, url))
        context.startActivity(Intent.createChooser(sendIntent, title))
    }

    /**
     * Same chooser pattern as shareLeague, and it reuses the league share-title resource with the
     * team name. The team id, e.g. 42, ends the URL as /time/42.
     */
    @JvmStatic
    fun shareTeam(context: Context, teamVO: TeamVO) {
        val title = context.getString(R.string.activity_settings_league_menu_item_share, teamVO.teamName)
        val url = "https://fantasy.example/#!/time/" + teamVO.teamId
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, context.getString(R.string.activity_team_details_share_team, url))
        }
        context.startActivity(Intent.createChooser(sendIntent, title))
    }

    /**
     * Sends only the team id, leaving the slug and name extras unset, unlike
     * redirectToTeamDetails.
     */
    @JvmStatic
    fun redirectToTeam(context: Context, teamId: Int?) {
        TeamDetailsActivity_.intent(context)
            .extra("extra_team_id", teamId)
            .start()
            .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    @JvmStatic
    fun navigateOnboarding(activity: Activity) {
        // Plain start with no transition override and no result.
        activity.startActivity(Intent(activity, OnboardingActivity::class.java))
    }

    override fun navigateHome(activity: Activity) {
        // The caller stays on the back stack; only navigateLogin finishes the calling activity.
        activity.startActivity(Intent(activity, HomeActivity::class.java))
    }

    /**
     * Starts login, applies the top-slide transition, then finishes the caller, so pressing back
     * from login does not return to it.
     */
    override fun navigateLogin(activity: Activity) {
        activity.startActivity(Intent(activity, LoginActivity::class.java))
        activity.overridePendingTransition(R.anim.slide_in_top, R.anim.anim_screen_slide_out_bottom)
        activity.finish()
    }

    fun navigateNotifications(activity: Activity) {
        activity.startActivity(Intent(activity, NotificationActivity::class.java))
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    /**
     * The URL is nullable and is put under "URL_EXTRA" as is, the same key navigateWebview uses
     * for a different activity.
     */
    fun navigateToSurvey(activity: Activity, url: String?) {
        val intent = Intent(activity, SurveyWebviewActivity::class.java)
        intent.putExtra("URL_EXTRA", url)
        activity.startActivity(intent)
    }

    /**
     * The id goes under "VIDEO_ID_EXTRA"; no transition is set.
     */
    override fun navigateVideo(videoId: String, context: Context) {
        val intent = Intent(context, VideoActivity::class.java)
        intent.putExtra("VIDEO_ID_EXTRA", videoId)
        context.startActivity(intent)
    }

    override fun navigateZoeiraCentral(context: Context) {
        context.startActivity(Intent(context, WhatsAppStickersActivity::class.java))
    }

    /**
     * Fragment overloads start through the fragment, so the result is delivered to that fragment's
     * onActivityResult. Unlike the Activity overloads, none of them override the transition.
     */
    override fun navigateChallenge(fragment: Fragment, id: Int, requestCode: Int) {
        val intent = Intent(fragment.context, HeadToHeadDetailsActivity::class.java)
        intent.putExtra("EXTRA_ID", id)
        fragment.startActivityForResult(intent, requestCode)
    }

    /**
     * Activity overload of the same launch: the result returns to the activity, with the
     * slide-in-left transition.
     */
    override fun navigateChallenge(activity: Activity, id: Int, requestCode: Int) {
        val intent = Intent(activity, HeadToHeadDetailsActivity::class.java)
        intent.putExtra("EXTRA_ID", id)
        activity.startActivityForResult(intent, requestCode)
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    /**
     * Sends no extras; only the request code ties the result back to the caller.
     */
    override fun navigateCreateChallenge(fragment: Fragment, requestCode: Int) {
        fragment.startActivityForResult(Intent(fragment.context, CreateHeadToHeadActivity::class.java), requestCode)
    }

    override fun navigateCreateChallenge(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(Intent(activity, CreateHeadToHeadActivity::class.java), requestCode)
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    /**
     * Opens the champions view without a request code, so no result is expected from either
     * overload.
     */
    override fun navigateChallengeChampions(fragment: Fragment, id: Int) {
        val intent = Intent(fragment.context, HeadToHeadDetailsChampionsActivity::class.java)
        intent.putExtra("EXTRA_ID", id)
        fragment.startActivity(intent)
    }

    override fun navigateChallengeChampions(activity: Activity, id: Int) {
        val intent = Intent(activity, HeadToHeadDetailsChampionsActivity::class.java)
        intent.putExtra("EXTRA_ID", id)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    /**
     * Same "EXTRA_ID" key as the plain challenge details; only the target activity differs.
     */
    override fun navigateChallengeWithInvite(activity: Activity, challengeId: Int, requestCode: Int) {
        val intent = Intent(activity, HeadToHeadDetailsWithInviteActivity::class.java)
        intent.putExtra("EXTRA_ID", challengeId)
        activity.startActivityForResult(intent, requestCode)
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    override fun navigateChallengeWithInvite(fragment: Fragment, challengeId: Int, requestCode: Int) {
        val intent = Intent(fragment.context, HeadToHeadDetailsWithInviteActivity::class.java)
        intent.putExtra("EXTRA_ID", challengeId)
        fragment.startActivityForResult(intent, requestCode)
    }

    /**
     * Here the challenge id goes under "EXTRA_COMPETITION_ID", not "EXTRA_ID", alongside the
     * invitation id.
     */
    override fun navigateChallengeOpponentPairInvitation(
        activity: Activity,
        challengeId: Int,
        invitationId: Int,
        requestCode: Int
    ) {
        val intent = Intent(activity, HeadToHeadInviteOpponentPairActivity::class.java)
        intent.putExtra("EXTRA_COMPETITION_ID", challengeId)
        intent.putExtra("EXTRA_INVITATION_ID", invitationId)
        activity.startActivityForResult(intent, requestCode)
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    /**
     * Fragment form of the pair invitation, with the same two keys and the result going to the
     * fragment.
     */
    override fun navigateChallengeOpponentPairInvitation(
        fragment: Fragment,
        challengeId: Int,
        invitationId: Int,
        requestCode: Int
    ) {
        val intent = Intent(fragment.context, HeadToHeadInviteOpponentPairActivity::class.java)
        intent.putExtra("EXTRA_COMPETITION_ID", challengeId)
        intent.putExtra("EXTRA_INVITATION_ID", invitationId)
        fragment.startActivityForResult(intent, requestCode)
    }

    /**
     * Takes no id and expects no result, only the slide transition.
     */
    override fun navigateFinishedChallenges(activity: Activity) {
        activity.startActivity(Intent(activity, FinishedHeadToHeadsActivity::class.java))
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    /**
     * Edit details uses the "EXTRA_ID" key like the other challenge screens.
     */
    override fun navigateEditChallenge(challengeId: Int, activity: Activity, requestCode: Int) {
        val intent = Intent(activity, EditHeadToHeadDetailsActivity::class.java)
        intent.putExtra("EXTRA_ID", challengeId)
        activity.startActivityForResult(intent, requestCode)
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    override fun navigateEditChallenge(challengeId: Int, fragment: Fragment, requestCode: Int) {
        val intent = Intent(fragment.context, EditHeadToHeadDetailsActivity::class.java)
        intent.putExtra("EXTRA_ID", challengeId)
        fragment.startActivityForResult(intent, requestCode)
    }

    /**
     * All three people editors open EditHeadToHeadPeopleActivity and differ only in person type
     * and position. Owner friend is FRIEND with 0, opponent leader is OPPONENT with 0, and
     * opponent friend is OPPONENT with 2.
     */
    override fun navigateEditHeadToHeadOwnerFriend(challengeId: Int, activity: Activity, requestCode: Int) {
        val intent = Intent(activity, EditHeadToHeadPeopleActivity::class.java)
        intent.putExtra("EXTRA_ID", challengeId)
        intent.putExtra("EXTRA_PERSON_TYPE", PersonType.FRIEND)
        intent.putExtra("EXTRA_POSITION", 0)
        activity.startActivityForResult(intent, requestCode)
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    override fun navigateEditHeadToHeadOwnerFriend(challengeId: Int, fragment: Fragment, requestCode: Int) {
        val intent = Intent(fragment.context, EditHeadToHeadPeopleActivity::class.java)
        intent.putExtra("EXTRA_ID", challengeId)
        intent.putExtra("EXTRA_PERSON_TYPE", PersonType.FRIEND)
        intent.putExtra("EXTRA_POSITION", 0)
        fragment.startActivityForResult(intent, requestCode)
    }

    /**
     * Same person type as navigateEditHeadToHeadOpponentFriend; only position 0 versus 2 separates
     * them.
     */
    override fun navigateEditHeadToHeadOpponentLeader(challengeId: Int, activity: Activity, requestCode: Int) {
        val intent = Intent(activity, EditHeadToHeadPeopleActivity::class.java)
        intent.putExtra("EXTRA_ID", challengeId)
        intent.putExtra("EXTRA_PERSON_TYPE", PersonType.OPPONENT)
        intent.putExtra("EXTRA_POSITION", 0)
        activity.startActivityForResult(intent, requestCode)
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    override fun navigateEditHeadToHeadOpponentLeader(challengeId: Int, fragment: Fragment, requestCode: Int) {
        val intent = Intent(fragment.context, EditHeadToHeadPeopleActivity::class.java)
        intent.putExtra("EXTRA_ID", challengeId)
        intent.putExtra("EXTRA_PERSON_TYPE", PersonType.OPPONENT)
        intent.putExtra("EXTRA_POSITION", 0)
        fragment.startActivityForResult(intent, requestCode)
    }

    /**
     * OPPONENT with position 2. Changing either value makes the target read a different person
     * slot.
     */
    override fun navigateEditHeadToHeadOpponentFriend(challengeId: Int, activity: Activity, requestCode: Int) {
        val intent = Intent(activity, EditHeadToHeadPeopleActivity::class.java)
        intent.putExtra("EXTRA_ID", challengeId)
        intent.putExtra("EXTRA_PERSON_TYPE", PersonType.OPPONENT)
        intent.putExtra("EXTRA_POSITION", 2)
        activity.startActivityForResult(intent, requestCode)
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    override fun navigateEditHeadToHeadOpponentFriend(challengeId: Int, fragment: Fragment, requestCode: Int) {
        val intent = Intent(fragment.context, EditHeadToHeadPeopleActivity::class.java)
        intent.putExtra("EXTRA_ID", challengeId)
        intent.putExtra("EXTRA_PERSON_TYPE", PersonType.OPPONENT)
        intent.putExtra("EXTRA_POSITION", 2)
        fragment.startActivityForResult(intent, requestCode)
    }

    /**
     * Reads app-level state from the Elravex_ instance at the moment of the call and sends it as
     * extras, along with the slug.
     */
    override fun navigateSponsorLeague(slug: String, activity: Activity) {
        val application = Elravex_.getInstance_(ElravexApplication_.getInstance())
        val intent = Intent(activity, SponsorLeagueActivity_::class.java)
        intent.putExtra("extra_slug", slug)
        intent.putExtra("extra_market_status", application.marketStatusVO)
        intent.putExtra("extra_is_pro", application.isPro)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    /**
     * Gets the same extra set as navigateLorveMex: slug, market status, team, pro flag and both
     * limit flags. "extra_knockout_league_is_on_limit" takes checkIfLorveMexIsOnLimit and
     * "extra_classic_league_is_on_limit" takes checkIfLordeTiaIsOnLimit.
     */
    override fun navigateLordeTia(slug: String, activity: Activity) {
        val application = Elravex_.getInstance_(ElravexApplication_.getInstance())
        val intent = Intent(activity, LordeTiaActivity_::class.java)
        intent.putExtra("extra_slug", slug)
        intent.putExtra("extra_market_status", application.marketStatusVO)
        intent.putExtra("extra_my_team", application.myTeamVO)
        intent.putExtra("extra_is_pro", application.isPro)
        intent.putExtra("extra_knockout_league_is_on_limit", application.checkIfLorveMexIsOnLimit())
        intent.putExtra("extra_classic_league_is_on_limit", application.checkIfLordeTiaIsOnLimit())
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    /**
     * Only the target class differs from navigateLordeTia, so both screens receive identical
     * extras and must be kept in step when keys change.
     */
    override fun navigateLorveMex(slug: String, activity: Activity) {
        val application = Elravex_.getInstance_(ElravexApplication_.getInstance())
        val intent = Intent(activity, LorveMexActivity_::class.java)
        intent.putExtra("extra_slug", slug)
        intent.putExtra("extra_market_status", application.marketStatusVO)
        intent.putExtra("extra_my_team", application.myTeamVO)
        intent.putExtra("extra_is_pro", application.isPro)
        intent.putExtra("extra_knockout_league_is_on_limit", application.checkIfLorveMexIsOnLimit())
        intent.putExtra("extra_classic_league_is_on_limit", application.checkIfLordeTiaIsOnLimit())
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }
}
