/*
 * Starts the app's screens, web pages and share sheets from the many navigator interfaces that one
 * object implements. Each method builds an Intent, either explicit for an app activity or implicit
 * as ACTION_VIEW or ACTION_SEND, and starts it in one of three ways: startActivity,
 * startActivityForResult with a fixed or caller-given request code, or a caller-supplied
 * ActivityResultLauncher, so results go back to whoever called. Web pages all go through openUrl,
 * which shows a toast when no browser can take the intent. The only shared state read is
 * MarketState.instance, created on first use wherever it is read. The crest and shirt methods pass
 * a team and a customization type on from one screen's intent to the next.
 */
package br.com.ralratro.cartolafc.navigator

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import br.com.ralratro.cartolafc.base.activity.BaseActivity
import br.com.ralratro.cartolafc.MarketState
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.auth.AuthCoroutineScope
import br.com.ralratro.cartolafc.auth.login.view.LoginActivity
import br.com.ralratro.cartolafc.presentation.ui.activity.ClubsComparisonActivity
import br.com.ralratro.cartolafc.invite.pending.PendingInvitesActivity
import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueKnockoutStepOneActivity_
import br.com.ralratro.cartolafc.league.creation.knockout.NewLeagueKnockoutStepTwoActivity
import br.com.ralratro.cartolafc.league.knockout.LorveMexActivity
import br.com.ralratro.cartolafc.league.participants.ManageParticipantsActivity
import br.com.ralratro.cartolafc.league.search.LeagueSearchActivity
import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.SellPlayerActivity
import br.com.ralratro.cartolafc.model.entities.EditorialVO
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.model.entities.MatchInfoVOMapper
import br.com.ralratro.cartolafc.model.entities.SponsorCardVO
import br.com.ralratro.cartolafc.presentation.ui.activity.NotificationActivity
import br.com.ralratro.cartolafc.RemoteConfigImpl
import br.com.ralratro.cartolafc.sponsor.leave.LeaveSponsorActivity
import br.com.ralratro.cartolafc.sponsor.register.TeamSponsorRegistrationActivity
import br.com.ralratro.cartolafc.team.select.SelectTeamsActivity
import callback.NavigationCallback
import com.selvoro.cartolafc.dalnevex.DalnevexActivity
import com.selvoro.cartolafc.api.gson.GsonInstance
import com.selvoro.cartolafc.melvivo.view.AthleteActivity
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.renmelio.RenmeLioActivity
import com.selvoro.cartolafc.renmelio.compareathletes.view.CompareAthletesActivity
import com.selvoro.cartolafc.challenge.ui.CreateHeadToHeadActivity
import com.selvoro.cartolafc.challenge.ui.EditHeadToHeadDetailsActivity
import com.selvoro.cartolafc.challenge.ui.EditHeadToHeadPeopleActivity
import com.selvoro.cartolafc.challenge.ui.HeadToHeadDetailsActivity
import com.selvoro.cartolafc.challenge.ui.HeadToHeadDetailsChampionsActivity
import com.selvoro.cartolafc.challenge.ui.HeadToHeadDetailsWithInviteActivity
import com.selvoro.cartolafc.challenge.ui.HeadToHeadInviteOpponentPairActivity
import com.selvoro.cartolafc.challenge.ui.entity.PersonType
import com.selvoro.cartolafc.competition.challengesseeall.FinishedChallengesSeeAllActivity
import com.selvoro.cartolafc.customization.crest.CrestActivity
import com.selvoro.cartolafc.customization.crest.CrestLauncher
import com.selvoro.cartolafc.customization.shirt.ShirtActivity
import com.selvoro.cartolafc.customization.shirt.ShirtSaver
import com.selvoro.cartolafc.downgrade.view.DowngradeActivity
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import com.selvoro.cartolafc.friends.comparison.FriendComparisonActivity
import com.selvoro.cartolafc.friends.search.view.SearchFriendsTeamsActivity
import com.selvoro.cartolafc.gamification.missions.MissionsActivity
import com.selvoro.cartolafc.gamification.onboarding.GamificationOnboardingActivity
import com.selvoro.cartolafc.onboarding.view.OnboardingActivity
import com.selvoro.cartolafc.home.HomeActivity
import com.selvoro.cartolafc.home.deeplink.DeeplinkTarget
import com.selvoro.cartolafc.invite.InviteActivity
import com.selvoro.cartolafc.league.customization.ZaldavanActivity
import com.selvoro.cartolafc.league.detail.classic.LordeTiaActivity
import com.selvoro.cartolafc.league.registration.navigator.Type
import com.selvoro.cartolafc.league.registration.view.LordeTiaRegistrationActivity
import com.selvoro.cartolafc.league.settings.classic.LordeTiaSettingsActivity
import com.selvoro.cartolafc.league.settings.knockout.LorveMexSettingsActivity
import com.selvoro.cartolafc.lineupview.view.LineUpFragment
import com.selvoro.cartolafc.lineupview.view.tacticchangealert.InvalidTacticToLineUpViewModel
import com.selvoro.cartolafc.market.filter.priceandclubfilter.PriceAndClubFilterActivity
import com.selvoro.cartolafc.market.filter.statusfilter.StatusFilterActivity
import com.selvoro.cartolafc.market.sort.SortActivity
import com.selvoro.cartolafc.market.starter.view.StarterMarketActivity
import com.selvoro.cartolafc.market.substitute.view.SubstituteMarketActivity
import com.selvoro.cartolafc.matches.matches.repository.Match
import com.selvoro.cartolafc.matches.rounds.view.MatchesActivity
import com.selvoro.cartolafc.notification.settings.view.NotificationSettingsActivity
import com.selvoro.cartolafc.onboarding.news.NewsActivity
import com.selvoro.cartolafc.minelia.MineLiaActivity
import com.selvoro.cartolafc.minelia.ranking.change.view.TalmeRoActivity
import com.selvoro.cartolafc.brasavik.onboarding.BrasaVikOnboardingActivity
import com.selvoro.cartolafc.profile.ProfileActivity
import com.selvoro.cartolafc.reports.ReportsActivity
import com.selvoro.cartolafc.reports.survey.urlinfo.SurveyUrlInfo
import com.selvoro.cartolafc.reports.survey.urlinfo.UrlInfoImpl
import com.selvoro.cartolafc.reset.activation.PatrimonyResetActivationActivity
import com.selvoro.cartolafc.reset.processing.PatrimonyResetProcessingActivity
import com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.TrophyCustomizationActivity
import com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.navigator.TrophyCustomizationType
import com.selvoro.cartolafc.roundrobinleague.league.detail.RoundRobinLeagueActivity
import com.selvoro.cartolafc.roundrobinleague.league.registration.view.RoundRobinLeagueRegistrationActivity
import com.selvoro.cartolafc.roundrobinleague.league.settings.RoundRobinFenviMexActivity
import com.selvoro.cartolafc.scoredathleteview.ScoredAthletesActivity
import com.selvoro.cartolafc.splash.update.UpdateActivity
import com.selvoro.cartolafc.sponsors.registration.ActionType
import com.selvoro.cartolafc.sponsors.registration.SponsorRegistrationActivity
import com.selvoro.cartolafc.sponsors.repository.model.RankingType
import com.selvoro.cartolafc.zenvevex.ZenveVexActivity
import com.selvoro.cartolafc.zenvevex.selector.ZenveVexSelectorActivity
import com.selvoro.cartolafc.dralelio.home.DralelioHomeActivity
import com.selvoro.cartolafc.dralelio.splash.DralelioSplashActivity
import com.selvoro.cartolafc.dralelio.dralelio.creation.DralelioCreationActivity
import com.selvoro.cartolafc.dralelio.dralelio.settings.DralelioSettingsActivity
import com.selvoro.cartolafc.dralelio.dralelio.dralelio.DralelioActivity
import com.selvoro.cartolafc.tornezo.user.registration.TornezoUserRegistrationActivity as UserRegistrationActivity
import com.selvoro.cartolafc.team.team.Crest
import com.selvoro.cartolafc.team.team.Pattern
import com.selvoro.cartolafc.team.team.Shirt
import com.selvoro.cartolafc.team.team.Team
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import com.selvoro.cartolafc.teamview.registration.welcome.TeamRegistrationWelcomeActivity
import com.selvoro.cartolafc.transactionhistory.TransactionHistoryActivity
import com.selvoro.cartolafc.videos.playlist.view.PlaylistActivity
import com.selvoro.cartolafc.videos.video.VideoActivity
import com.selvoro.cartolafc.whatsapp.ui.WhatsAppStickersActivity
import com.selvoro.cartolafc.widget.market.status.navigator.MarketStatusNavigator
import editorial.Editorial
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.league2.LordeTiaNavigator
import app.activity.ActivityListener
import home.viewmodel.AppNavigator
import routing.ActionRouter
import survey.SurveyNavigator
import app.lineup.tactic.AddNavigationBundle
import app.lineup.tactic.TacticAlertNavigator
import java.io.Serializable
import com.selvoro.cartolafc.customization.type.Type as CustomizationType
import com.selvoro.cartolafc.roundrobinleague.league.registration.navigator.Type as RoundRobinRegistrationType

/**
 * As a Kotlin object it is a single instance with no fields of its own, so every call works only
 * from its arguments, the intents of the activities passed in, MarketState.instance and the remote
 * config. Several interfaces name the same screen differently, so some methods here only forward
 * to another method of this object.
 */
object NavigatorImpl : AppNavigator, CrestLauncher, ShirtSaver, ActivityListener, TacticAlertNavigator,
        ActionRouter, LordeTiaNavigator, SurveyNavigator, MarketStatusNavigator, navigation.Navigator,
        navigation.LeagueNavigator {

    // A head-to-head's deep link opens it with its invite, for a result.
    override fun openLordeTia(id: Int, activity: Activity, requestCode: Int) =
        openHeadToHeadDetailsWithInvite(id, activity, requestCode)

    /**
     * Forwards to openContextWithUrl, so the slug reaches LordeTiaActivity under EXTRA_SLUG, the
     * same key the other classic league paths use.
     */
    override fun openLeague(activity: Activity, slug: String) = openContextWithUrl(activity, slug)

    // Reads a serializable extra with the typed API on Android 13 and newer
    private inline fun <reified T : Serializable> Intent.serializableExtra(key: String): T? =
        if (Build.VERSION.SDK_INT >= 33) {
            // The typed overload is called only from API 33 on, checked through
            // Build.VERSION.SDK_INT, so on older devices the class-taking method is never called.
            getSerializableExtra(key, T::class.java)
        } else {
            // Below API 33 the untyped call is cast with as?, so a missing key or a value of
            // another class gives null instead of throwing ClassCastException; callers below all
            // accept a nullable result.
            @Suppress("DEPRECATION")
            getSerializableExtra(key) as? T
        }

    /**
     * The request code is whatever the caller passes as enableRequest, so the sort result is sent
     * to the calling BaseActivity under that code.
     */
    override fun openSort(context: BaseActivity, enableRequest: Int) {
        val intent = Intent(context, SortActivity::class.java)
        context.startActivityForResult(intent, enableRequest)
    }

    /**
     * positionId is used as the request code, so a caller that opens this filter for several
     * positions can tell from the result's request code which position it was for.
     */
    override fun openPriceAndClubFilter(context: BaseActivity, positionId: Int, priceFilterEnable: Boolean, priceThreshold: Float?) {
        val intent = Intent(context, PriceAndClubFilterActivity::class.java)
        intent.putExtra("PRICE_FILTER_ENABLE_EXTRA", priceFilterEnable)
        // priceThreshold is nullable, and the extra is put whether or not it holds a value.
        intent.putExtra("PRICE_THRESHOLD", priceThreshold)
        context.startActivityForResult(intent, positionId)
    }

    /**
     * As with the price filter, the position id is the request code the result comes back under.
     */
    override fun openStatusFilter(context: BaseActivity, positionId: Int) {
        val intent = Intent(context, StatusFilterActivity::class.java)
        context.startActivityForResult(intent, positionId)
    }

    override fun openSearchFriends(context: Activity) {
        val intent = Intent(context, SearchFriendsTeamsActivity::class.java)
        context.startActivity(intent)
    }

    override fun openMainActivity(context: Activity) {
        // Opens a web page through openUrl rather than an activity of the app, despite the method
        // name.
        openUrl(context, "https://products.example")
    }

    /**
     * The caller is finished right after login is started, so Back from login does not return to
     * the screen that sent the user there.
     */
    override fun openActivityPrimary(activity: Activity) {
        val intent = Intent(activity, LoginActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * No intent flags are set, so home is pushed on top of the caller's task and the caller stays
     * below it.
     */
    override fun openHomeScreen(activity: Activity) {
        val intent = Intent(activity, HomeActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * The splash, once the user is set up, and onboarding, after its login, both go on to home.
     */
    override fun openActivity(activity: Activity) = openHomeScreen(activity)

    /**
     * The navigator's other names for the methods below, which its callers use.
     */
    override fun openActivityWithNumber(activity: Activity, i: Int) = openNotifications(activity, i)

    /**
     * Forwards to shareImage; a null activity makes the call do nothing.
     */
    override fun openActivityWithTwoStrings(activity: Activity?, str: String, str2: String) = shareImage(activity, str, str2)

    override fun openContextWithCodeAndName(context: Context, i: Int, name: String) = shareTeam(context, i, name)

    override fun openContextWithString(context: Context, strId: String) = openVideo(context, strId)

    override fun openContextWithTitle(context: Context, str: String) = openDralelioDetail(context, str)

    override fun openContext(context: Context) = openContextDashboard(context)

    // The dashboard team card's states without the user's team in the round (its VER JOGOS) show the round's matches.
    override fun openErrorScreen(context: Context) = openMatches(context)

    /**
     * Like openErrorScreen, the hidden-team state also sends the user to the round's matches.
     */
    override fun openHiddenTeamScreen(context: Context) = openMatches(context)

    /**
     * Forwards to openLordeTiaSettingsSelectTeams, which, unlike openActivityWithIntentLauncher,
     * does not put extra_is_league_round_robin.
     */
    override fun openLordeTiaSettingsForLeague(activity: LordeTiaSettingsActivity, str: String, launcher: ActivityResultLauncher<Intent>) =
        openLordeTiaSettingsSelectTeams(activity, str, launcher)

    /**
     * With no user signed in the splash opens onboarding, whose login step goes on to home.
     */
    override fun openFromSplash(activity: Activity) {
        // Onboarding is started without flags and the splash is not finished here.
        activity.startActivity(Intent(activity, OnboardingActivity::class.java))
    }

    override fun openActivitySecondary(activity: Activity) {
        val intent = Intent(activity, BrasaVikOnboardingActivity::class.java)
        activity.startActivity(intent)
    }

    override fun openNotificationSettingsScreen(activity: Activity) {
        val intent = Intent(activity, NotificationSettingsActivity::class.java)
        activity.startActivity(intent)
    }

    override fun openDalnevex(activity: Activity) {
        val intent = Intent(activity, DalnevexActivity::class.java)
        activity.startActivity(intent)
    }

    override fun openTeamRegistrationWelcome(activity: Activity) {
        val intent = Intent(activity, TeamRegistrationWelcomeActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Opens team selection for a round robin league: knockout false, round robin true, and the
     * fixed extra_type 1298, the same value every SelectTeams path sends. The result returns
     * through the caller's launcher, not a request code.
     */
    override fun openActivityWithIntentLauncher(activity: Activity, slug: String, lordeTiaLauncher: ActivityResultLauncher<Intent>) {
        val intent = Intent(activity, SelectTeamsActivity::class.java)
            .putExtra("EXTRA_SLUG", slug)
            .putExtra("extra_is_league_knockout", false)
            .putExtra("extra_is_league_round_robin", true)
            .putExtra("extra_type", 1298)
        // Launching through the launcher ties the result to the callback registered by the caller,
        // so no request code is involved.
        lordeTiaLauncher.launch(intent)
    }

    /**
     * The parameter named resultCode is sent as EXTRA_ID, the head-to-head's id; the request code
     * is always 1231. For example openActivityWithResultCode(42, a) opens the people editor for id
     * 42 with PersonType.FRIEND at position 0.
     */
    override fun openActivityWithResultCode(resultCode: Int, activity: Activity) {
        val intent = Intent(activity, EditHeadToHeadPeopleActivity::class.java)
        intent.putExtra("EXTRA_ID", resultCode)
        intent.putExtra("EXTRA_PERSON_TYPE", PersonType.FRIEND)
        intent.putExtra("EXTRA_POSITION", 0)
        // 1231 is shared by all three people editors and openEditHeadToHeadDetails, so the request
        // code alone does not tell those four results apart.
        activity.startActivityForResult(intent, 1231)
    }

    /**
     * Same screen and request code as the method above, but for PersonType.OPPONENT at position 0;
     * the parameter named requestCode is the id sent as EXTRA_ID.
     */
    override fun openActivityForRequest(requestCode: Int, activity: Activity) {
        val intent = Intent(activity, EditHeadToHeadPeopleActivity::class.java)
            .putExtra("EXTRA_ID", requestCode)
            .putExtra("EXTRA_PERSON_TYPE", PersonType.OPPONENT)
            .putExtra("EXTRA_POSITION", 0)
        activity.startActivityForResult(intent, 1231)
    }

    /**
     * Differs from openActivityForRequest only in EXTRA_POSITION, 2 instead of 0, so the editor
     * opens for the other opponent slot.
     */
    override fun openActivityWithCode(requestCode: Int, activity: Activity) {
        val intent = Intent(activity, EditHeadToHeadPeopleActivity::class.java)
            .putExtra("EXTRA_ID", requestCode)
            .putExtra("EXTRA_PERSON_TYPE", PersonType.OPPONENT)
            .putExtra("EXTRA_POSITION", 2)
        activity.startActivityForResult(intent, 1231)
    }

    /**
     * Edits the head-to-head's details; it shares request code 1231 with the people editors above.
     */
    override fun openEditHeadToHeadDetails(id: Int, activity: Activity) {
        val intent = Intent(activity, EditHeadToHeadDetailsActivity::class.java)
        intent.putExtra("EXTRA_ID", id)
        activity.startActivityForResult(intent, 1231)
    }

    /**
     * Builds the knockout league screen's intent from the slug, the invite flag and four values
     * read from MarketState.instance: market status, the user's team, whether the team is pro and
     * whether another knockout league can be created.
     */
    override fun openLorveMex(activity: Activity, slug: String, openInvite: Boolean) {
        val intent = with(Intent(activity, LorveMexActivity::class.java)) {
            putExtra("EXTRA_SLUG", slug)
            // Each read of MarketState.instance is preceded by this create-if-null step, so the !!
            // on the next line finds an instance even when nothing set one before.
            if (MarketState.instance == null) {
                MarketState.instance = MarketState()
            }
            putExtra("extra_market_status", MarketState.instance!!.marketStatus)
            if (MarketState.instance == null) {
                MarketState.instance = MarketState()
            }
            putExtra("extra_my_team", MarketState.instance!!.myTeam)
            if (MarketState.instance == null) {
                MarketState.instance = MarketState()
            }
            putExtra("extra_is_pro", MarketState.instance!!.isProTeam())
            putExtra("EXTRA_OPEN_INVITE", openInvite)
            if (MarketState.instance == null) {
                MarketState.instance = MarketState()
            }
            // The result of canCreateLorveMex is what the knockout league screen receives as
            // EXTRA_KNOCKOUT_LEAGUE_IS_ON_LIMIT.
            putExtra("EXTRA_KNOCKOUT_LEAGUE_IS_ON_LIMIT", MarketState.instance!!.canCreateLorveMex())
            this
        }
        // The intent is returned from the with block as this and started without a request code,
        // so nothing comes back to the caller.
        activity.startActivity(intent)
    }

    /**
     * The round robin league screen reads its own key names, LEAGUE_SLUG_EXTRA_KEY and
     * OPEN_INVITE_EXTRA_KEY, not the EXTRA_SLUG used by the classic and knockout league screens.
     */
    override fun openActivityWithFlag(activity: Activity, slug: String, openInvite: Boolean) {
        with(Intent(activity, RoundRobinLeagueActivity::class.java)) {
            putExtra("OPEN_INVITE_EXTRA_KEY", openInvite)
            putExtra("LEAGUE_SLUG_EXTRA_KEY", slug)
            activity.startActivity(this)
        }
    }

    /**
     * The request code comes from the caller; openLordeTia passes its own code through to here
     * unchanged.
     */
    override fun openHeadToHeadDetailsWithInvite(id: Int, activity: Activity, requestCode: Int) {
        val intent = Intent(activity, HeadToHeadDetailsWithInviteActivity::class.java)
        intent.putExtra("EXTRA_ID", id)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * A null activity makes the call a no-op. The image URI string is parsed twice and the same
     * URI goes into both the ClipData and EXTRA_STREAM; imgTagString is the chooser's title.
     */
    override fun shareImage(context: Activity?, imgUriString: String, imgTagString: String) {
        if (context != null) {
            val intent = Intent(Intent.ACTION_SEND).setType("image/*")
            // The ClipData label is the fixed text Image and holds only the raw URI; the MIME type
            // of the share is the generic image type set above.
            intent.clipData = ClipData.newRawUri("Image", Uri.parse(imgUriString))
            context.startActivity(
                Intent.createChooser(intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imgUriString)), imgTagString)
            )
        }
    }

    /**
     * Request code 1212 is also used by openCrestEdition and openSellPlayer, so a caller getting
     * 1212 back cannot tell those screens apart by the code alone.
     */
    override fun openPatrimonyResetProcessing(context: Activity) {
        val intent = Intent(context, PatrimonyResetProcessingActivity::class.java)
        context.startActivityForResult(intent, 1212)
    }

    /**
     * A null activity does nothing; otherwise the starter market opens for a result under request
     * code 0.
     */
    override fun openStarterMarketForResult(context: Activity?) {
        if (context != null) {
            val intent = Intent(context, StarterMarketActivity::class.java)
            context.startActivityForResult(intent, 0)
        }
    }

    /**
     * Stats pages like this one go through openUrl, so a device without a browser shows the toast
     * instead of crashing.
     */
    override fun openMisaRioStats(context: Activity) {
        openUrl(context, "https://stats.example/mais-escalados-do-elravex/")
    }

    /**
     * The ranking change screen returns its result under request code 3.
     */
    override fun openTalmeRo(context: Activity) {
        val intent = Intent(context, TalmeRoActivity::class.java)
        context.startActivityForResult(intent, 3)
    }

    /**
     * The caller is finished after the update screen starts, so Back from the update screen leaves
     * the calling screen closed.
     */
    override fun openUpdate(context: Activity) {
        val intent = Intent(context, UpdateActivity::class.java)
        context.startActivity(intent)
        context.finish()
    }

    /**
     * Notifications open for a result under the caller's request code; openActivityWithNumber
     * forwards its number here as that code.
     */
    override fun openNotifications(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(Intent(activity, NotificationActivity::class.java), requestCode)
    }

    /**
     * Shared path for every web page: an ACTION_VIEW intent for the URL, typed as HTML and marked
     * browsable and default, so only activities that accept browsable web links match. When none
     * matches, startActivity throws ActivityNotFoundException and a short toast is shown instead;
     * other exceptions are not caught.
     */
    override fun openUrl(context: Context, url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // setDataAndType sets the same URI again together with the HTML MIME type, because on
            // an Intent setting data alone clears the type and setting the type alone clears the
            // data.
            intent.setDataAndType(Uri.parse(url), "text/html")
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // The toast text is in Portuguese, like the rest of the user-facing strings in this
            // object.
            Toast.makeText(context, "Navegador não encontrado", Toast.LENGTH_SHORT).show()
        }
    }

    override fun openMisaRio(context: Context) {
        openUrl(context, "https://interactive.example/elravex-fc/mais-escalados/mais-escalados-do-elravex-fc")
    }

    override fun openReports(context: Context) {
        val intent = Intent(context, ReportsActivity::class.java)
        context.startActivity(intent)
    }

    override fun openDralelioSplash(context: Context) {
        val intent = Intent(context, DralelioSplashActivity::class.java)
        context.startActivity(intent)
    }

    override fun openPatrimonyResetActivation(context: Context) {
        val intent = Intent(context, PatrimonyResetActivationActivity::class.java)
        context.startActivity(intent)
    }

    override fun openNewsOnboarding(context: Context) {
        val intent = Intent(context, NewsActivity::class.java)
        context.startActivity(intent)
    }

    override fun openGamificationOnboarding(context: Context) {
        val intent = Intent(context, GamificationOnboardingActivity::class.java)
        context.startActivity(intent)
    }

    override fun openPlaylistScreen(context: Context) {
        val intent = Intent(context, PlaylistActivity::class.java)
        context.startActivity(intent)
    }

    override fun openMatches(context: Context) {
        val intent = Intent(context, MatchesActivity::class.java)
        context.startActivity(intent)
    }

    override fun openMissions(context: Context) {
        context.startActivity(Intent(context, MissionsActivity::class.java))
    }

    override fun openScoredAthletes(context: Context) {
        context.startActivity(Intent(context, ScoredAthletesActivity::class.java))
    }

    override fun openStarterMarketScreen(context: Context) {
        context.startActivity(Intent(context, StarterMarketActivity::class.java))
    }

    override fun openGameRules(context: Context) {
        openUrl(context, "https://fantasy.example/#!/entenda-mais?app=1")
    }

    override fun openEndGame(context: Context) {
        openUrl(context, "https://fantasy.example/end-game")
    }

    override fun openGatoMestre(context: Context) {
        openUrl(context, "https://stats.example/elravex/gato-mestre/")
    }

    /**
     * The round is optional: ROUND_EXTRA is put only for a non-null round, so the screen finds no
     * such extra when the caller passes null.
     */
    override fun openContextWithOptionalInt(context: Context, round: Int?) {
        val intent = Intent(context, MineLiaActivity::class.java)
        if (round != null) {
            intent.putExtra("ROUND_EXTRA", round)
        }
        context.startActivity(intent)
    }

    /**
     * The team code is put at the end of the team's web link, then the link is placed into the
     * label_share_url string resource; for code 123 the link ends in time/123. The chooser title
     * is Compartilhar followed by the team name.
     */
    override fun shareTeam(context: Context, code: Int, name: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
        intent.putExtra(
            Intent.EXTRA_TEXT,
            context.getString(
                R.string.label_share_url,
                "https://fantasy.example/#!/time/$code"
            )
        )
        context.startActivity(Intent.createChooser(intent, "Compartilhar $name"))
    }

    override fun openNewsHome(context: Context) {
        openUrl(context, "https://news.example/elravex/")
    }

    /**
     * The parameter named newsUrl is what the video screen receives as VIDEO_ID_EXTRA.
     */
    override fun openVideo(context: Context, newsUrl: String) {
        val intent = Intent(context, VideoActivity::class.java)
        intent.putExtra("VIDEO_ID_EXTRA", newsUrl)
        context.startActivity(intent)
    }

    override fun openContextProfile(context: Context) {
        openUrl(context, "https://fantasy.example/#!/entenda-mais?app=1&pontuacao-dinheiro")
    }

    /**
     * openContextWithTitle forwards here, so its string argument is used as the dralelio slug.
     */
    override fun openDralelioDetail(context: Context, slug: String) {
        val intent = Intent(context, DralelioActivity::class.java)
        intent.putExtra("DRALELIO_SLUG_EXTRA_KEY", slug)
        context.startActivity(intent)
    }

    override fun openContextPlain(context: Context) {
        openUrl(context, "https://news.example/elravex/?app=1?utm_source=app-elravex&utm_medium=app&utm_term=noticias-do-elravex")
    }

    override fun openDralelioHelp(context: Context) {
        openUrl(context, "https://fantasy.example/#!/entenda-mais?app=1&bolao-do-elravex")
    }

    override fun openContextPrimary(context: Context) {
        val intent = Intent(context, WhatsAppStickersActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * openContext forwards here, so both names open the same dashboard screen.
     */
    override fun openContextDashboard(context: Context) {
        val intent = Intent(context, RenmeLioActivity::class.java)
        context.startActivity(intent)
    }

    override fun openContextSecondary(context: Context) {
        openUrl(context, "https://advisor.example?app=1")
    }

    /**
     * Opens the athlete screen from the starter market for a result under request code 14, with
     * the athlete id under EXTRA_ATHLETE_ID.
     */
    override fun openStarterMarket(athleteId: Int, activity: StarterMarketActivity) {
        val intent = Intent(activity, AthleteActivity::class.java)
        intent.putExtra("EXTRA_ATHLETE_ID", athleteId)
        activity.startActivityForResult(intent, 14)
    }

    /**
     * A null context does nothing; otherwise home opens with the TORNEZO target from
     * DeeplinkTarget in TARGET_EXTRA.
     */
    override fun openMarketStatus(context: Context?) {
        if (context != null) {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra("TARGET_EXTRA", DeeplinkTarget.TORNEZO_TARGET)
            // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an activity, as with an app
            // widget, and CLEAR_TOP removes activities above an existing HomeActivity in its task
            // so that one receives the target.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

    /**
     * Same as openMarketStatus, with the line-up target instead.
     */
    override fun openRoundStatus(context: Context?) {
        if (context != null) {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra("TARGET_EXTRA", DeeplinkTarget.LINE_UP_TARGET)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

    /**
     * Same screen and athlete id key as openStarterMarket, but started without a result.
     */
    override fun openContextWithCode(code: Int, context: Context) {
        val intent = Intent(context, AthleteActivity::class.java)
        intent.putExtra("EXTRA_ATHLETE_ID", code)
        context.startActivity(intent)
    }

    /**
     * The parameter named url is stored as the league's EXTRA_SLUG; openLeague calls this with a
     * slug.
     */
    override fun openContextWithUrl(context: Context, url: String) {
        val intent = Intent(context, LordeTiaActivity::class.java)
        intent.putExtra("EXTRA_SLUG", url)
        context.startActivity(intent)
    }

    /**
     * Generic plain-text share: the text goes into EXTRA_TEXT and the title becomes the chooser's
     * title. openDelegateHost uses it for the invite message.
     */
    override fun openContextWithTwoStrings(context: Context, text: String, title: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }

        val shareIntent = Intent.createChooser(sendIntent, title)
        context.startActivity(shareIntent)
    }

    /**
     * A null context does nothing; the ids and round go to the friend comparison screen under
     * their own keys, left team first.
     */
    override fun openContextWithThreeInts(context: Context?, leftId: Int, rightId: Int, round: Int) {
        if (context != null) {
            val intent = Intent(context, FriendComparisonActivity::class.java)
            intent.putExtra("EXTRA_LEFT_TEAM_ID", leftId)
            intent.putExtra("EXTRA_RIGHT_TEAM_ID", rightId)
            intent.putExtra("EXTRA_ROUND", round)
            context.startActivity(intent)
        }
    }

    /**
     * The team id is sent under the lowercase key teamid.
     */
    override fun openZenveVexSelectorForTeam(teamId: Int, context: Context) {
        val intent = Intent(context, ZenveVexSelectorActivity::class.java)
        intent.putExtra("teamid", teamId)
        context.startActivity(intent)
    }

    override fun openTeamProfile(teamId: Int, context: Context) {
        val intent = Intent(context, ProfileActivity::class.java)
        intent.putExtra("TEAM_ID_EXTRA_KEY", teamId)
        context.startActivity(intent)
    }

    /**
     * The match is converted with MatchInfoVOMapper.from before it is put, so the comparison
     * screen receives that value object and not the repository Match; the round is added only when
     * not null.
     */
    override fun openClubsComparisonForMatch(context: Context, round: Int?, match: Match) {
        val intent = Intent(context, ClubsComparisonActivity::class.java)
        intent.putExtra("EXTRA_MATCH_INFO", MatchInfoVOMapper.from(match))
        if (round != null) {
            intent.putExtra("EXTRA_ROUND", round)
        }
        context.startActivity(intent)
    }

    /**
     * Pending invites for a classic league, marked not knockout; the settings activity is used
     * only as the intent's context and the result comes back through the launcher.
     */
    override fun openLordeTiaSettingsLauncher(activity: LordeTiaSettingsActivity, slug: String, lordeTiaLauncher: ActivityResultLauncher<Intent>) {
        val intent = with(Intent(activity, PendingInvitesActivity::class.java)) {
            putExtra("EXTRA_SLUG", slug)
            putExtra("extra_is_league_knockout", false)
            this
        }
        lordeTiaLauncher.launch(intent)
    }

    /**
     * Opens the classic league registration screen in edition mode for the slug. The launcher
     * carries the result, and 3123 is only sent as the EXTRA_RESULT_CODE extra, not used as a
     * request code.
     */
    override fun openLordeTiaSettingsForResult(activity: LordeTiaSettingsActivity, lordeTiaLauncher: ActivityResultLauncher<Intent>, slug: String) {
        with(Intent(activity, LordeTiaRegistrationActivity::class.java)) {
            // The cast makes Kotlin pick the putExtra(String, Parcelable) overload for
            // Type.EDITION.
            putExtra("TYPE_EXTRA", Type.EDITION as Parcelable)
            putExtra("LEAGUE_SLUG_EXTRA", slug)
            putExtra("EXTRA_RESULT_CODE", 3123)
            lordeTiaLauncher.launch(this)
        }
    }

    /**
     * Customization of a classic league in edition mode; the slug goes under SLUG_EXTRA_KEY and
     * the result returns through the launcher.
     */
    override fun openLordeTiaSettingsZaldavan(activity: LordeTiaSettingsActivity, slug: String, lordeTiaLauncher: ActivityResultLauncher<Intent>) {
        lordeTiaLauncher.launch(
            Intent(activity, ZaldavanActivity::class.java)
                .putExtra("TYPE_EXTRA_KEY", CustomizationType.EDITION)
                .putExtra("SLUG_EXTRA_KEY", slug)
        )
    }

    /**
     * Team selection for a classic league; unlike openActivityWithIntentLauncher it puts no
     * extra_is_league_round_robin.
     */
    override fun openLordeTiaSettingsSelectTeams(activity: LordeTiaSettingsActivity, slug: String, lordeTiaLauncher: ActivityResultLauncher<Intent>) {
        lordeTiaLauncher.launch(
            Intent(activity, SelectTeamsActivity::class.java)
                .putExtra("EXTRA_SLUG", slug)
                .putExtra("extra_is_league_knockout", false)
                .putExtra("extra_type", 1298)
        )
    }

    /**
     * The slug is put into the league's web link with String.format and appended to a fixed
     * Portuguese invite text; createChooser gets a null title.
     */
    override fun openLordeTiaShare(view: LordeTiaActivity, slug: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "Fala, parça! Dá uma olhada nessa liga do Elravex ${
                    String.format(
                        "https://fantasy.example/#!/liga/%s",
                        slug
                    )
            }"
        )
        view.startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Opens step two of knockout league creation in edit mode. The LeagueVO is read from the
     * settings activity's own intent under LEGACY_VO_COMPATIBILITY_EXTRA and passed on as
     * EXTRA_LEAGUE.
     */
    override fun openLorveMexSettingsLauncher(activity: LorveMexSettingsActivity, lorveMexLauncher: ActivityResultLauncher<Intent>) {
        with(Intent(activity, NewLeagueKnockoutStepTwoActivity::class.java)) {
            // serializableExtra returns null when the settings intent has no LeagueVO, and that
            // null is then put as EXTRA_LEAGUE.
            putExtra("EXTRA_LEAGUE", activity.intent.serializableExtra<LeagueVO>("LEGACY_VO_COMPATIBILITY_EXTRA"))
            putExtra("extra_edit_mode", true)
            lorveMexLauncher.launch(this)
        }
    }

    /**
     * Same text as openLordeTiaShare, but the slug goes into the round robin competitions link.
     */
    override fun openRoundRobinLeague(view: RoundRobinLeagueActivity, slug: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "Fala, parça! Dá uma olhada nessa liga do Elravex ${
                    String.format(
                        "https://fantasy.example/#!/competicoes/pontoscorridos/%s",
                        slug
                    )
            }"
        )
        view.startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Opens round robin league settings with its slug and id through the launcher; 1001 is sent as
     * the RESULT_CODE_EXCLUDE_LEAGUE_EXTRA value, not used as a request code.
     */
    override fun openRoundRobinLeagueForResult(view: RoundRobinLeagueActivity, slug: String, id: Int, leagueLauncher: ActivityResultLauncher<Intent>) {
        with(Intent(view, RoundRobinFenviMexActivity::class.java)) {
            putExtra("SLUG_EXTRA", slug)
            putExtra("ID_EXTRA", id)
            putExtra("RESULT_CODE_EXCLUDE_LEAGUE_EXTRA", 1001)
            leagueLauncher.launch(this)
        }
    }

    /**
     * Participant management for a round robin league: knockout false and round robin true,
     * returned through the launcher.
     */
    override fun openRoundRobinFenviMexForResult(activity: RoundRobinFenviMexActivity, slug: String, leagueLauncher: ActivityResultLauncher<Intent>) {
        val intent = with(Intent(activity, ManageParticipantsActivity::class.java)) {
            putExtra("EXTRA_SLUG", slug)
            putExtra("extra_is_league_knockout", false)
            putExtra("extra_is_league_round_robin", true)
            this
        }
        leagueLauncher.launch(intent)
    }

    /**
     * Round robin registration in edition mode, with the Parcelable cast choosing the overload as
     * for the classic league.
     */
    override fun openRoundRobinLeagueEdition(id: Int, activity: RoundRobinFenviMexActivity, leagueLauncher: ActivityResultLauncher<Intent>, slug: String) {
        with(Intent(activity, RoundRobinLeagueRegistrationActivity::class.java)) {
            putExtra("TYPE_EXTRA", RoundRobinRegistrationType.EDITION as Parcelable)
            putExtra("LEAGUE_SLUG_EXTRA", slug)
            // The league's integer id is put under the key LEAGUE_SLUG_ID, beside the slug under
            // LEAGUE_SLUG_EXTRA.
            putExtra("LEAGUE_SLUG_ID", id)
            leagueLauncher.launch(this)
        }
    }

    /**
     * Knockout variant of team selection: extra_is_league_knockout is true and extra_type is the
     * same 1298.
     */
    override fun openLorveMexSelectTeams(activity: LorveMexSettingsActivity, slug: String, lorveMexLauncher: ActivityResultLauncher<Intent>) {
        with(Intent(activity, SelectTeamsActivity::class.java)) {
            putExtra("EXTRA_SLUG", slug)
            putExtra("extra_is_league_knockout", true)
            putExtra("extra_type", 1298)
            lorveMexLauncher.launch(this)
        }
    }

    /**
     * Pending invites for a knockout league; same keys as the classic path with the knockout flag
     * set to true.
     */
    override fun openLorveMexPendingInvites(activity: LorveMexSettingsActivity, slug: String, lorveMexLauncher: ActivityResultLauncher<Intent>) {
        val intent = Intent(activity, PendingInvitesActivity::class.java)
        intent.putExtra("EXTRA_SLUG", slug)
        intent.putExtra("extra_is_league_knockout", true)
        lorveMexLauncher.launch(intent)
    }

    /**
     * Participant management for a classic league: knockout false and no round robin extra.
     */
    override fun openLordeTiaSettingsForName(activity: LordeTiaSettingsActivity, slug: String, lordeTiaLauncher: ActivityResultLauncher<Intent>) {
        with(Intent(activity, ManageParticipantsActivity::class.java)) {
            putExtra("EXTRA_SLUG", slug)
            putExtra("extra_is_league_knockout", false)
            lordeTiaLauncher.launch(this)
        }
    }

    /**
     * From the league screen itself team selection starts without a result, with both knockout and
     * round robin set to false.
     */
    override fun openLordeTiaForName(activity: LordeTiaActivity, slug: String) {
        val intent = with(Intent(activity, SelectTeamsActivity::class.java)) {
            putExtra("EXTRA_SLUG", slug)
            putExtra("extra_is_league_knockout", false)
            putExtra("extra_is_league_round_robin", false)
            putExtra("extra_type", 1298)
            this
        }
        activity.startActivity(intent)
    }

    /**
     * Classic league settings open under request code 1003, while 1004 is sent as the
     * RESULT_CODE_EXCLUDE_LEAGUE_EXTRA value; the two numbers are distinct values for the caller
     * to compare.
     */
    override fun openLordeTiaSettings(view: LordeTiaActivity, slug: String) {
        val intent = Intent(view, LordeTiaSettingsActivity::class.java)
        intent.putExtra("SLUG_EXTRA", slug)
        intent.putExtra("RESULT_CODE_EXCLUDE_LEAGUE_EXTRA", 1004)
        view.startActivityForResult(intent, 1003)
    }

    /**
     * leagueId is sent under SLUG_EXTRA_KEY, the same key openLordeTiaSettingsZaldavan fills
     * with a slug.
     */
    override fun openLordeTiaWithLeagueId(activity: LordeTiaActivity, leagueId: String) {
        // Unlike openLordeTiaSettingsZaldavan, which uses a launcher, this starts the
        // customization screen with request code 1005.
        activity.startActivityForResult(
            Intent(
                activity,
                ZaldavanActivity::class.java
            )
                .putExtra("TYPE_EXTRA_KEY", CustomizationType.EDITION)
                .putExtra("SLUG_EXTRA_KEY", leagueId),
            1005
        )
    }

    /**
     * Opens team sponsor registration for the user's team with request code 1000. Nothing starts
     * when MarketState has no team or the team has no teamVO, because the let block is skipped
     * when the chain gives null.
     */
    override fun openLordeTiaWithIndex(activity: LordeTiaActivity, sponsorArmCode: Int) {
        if (MarketState.instance == null) {
            MarketState.instance = MarketState()
        }
        // setSimplified is applied to the clone() result rather than to the teamVO held by
        // MarketState.
        MarketState.instance!!.myTeam?.teamVO?.clone()?.let {
            it.setSimplified(true)
            val intent = Intent(activity, TeamSponsorRegistrationActivity::class.java)
            intent.putExtra("TEAM_EXTRA", it)
            intent.putExtra(
                "TEAM_STATUS_EXTRA",
                if (it.sponsorArmId == sponsorArmCode) {
                    11193
                } else {
                    11194
                }
            )
            // The team goes under TEAM_EXTRA and the chosen status under TEAM_STATUS_EXTRA before
            // the screen starts.
            activity.startActivityForResult(intent, 1000)
        }
    }

    /**
     * Copies the editorial into an EditorialVO field by field, since the leave-sponsor screen
     * takes that object under SPONSOR_MAIN_EXTRA, then opens it under request code 1001.
     */
    override fun navigate(activity: LordeTiaActivity, editorial: Editorial) {
        val intent = Intent(activity, LeaveSponsorActivity::class.java)
        val editorialVO = EditorialVO().apply {
            id = editorial.id
            // The ranking type enum becomes a Portuguese string; a null type stays null. The when
            // lists six RankingType values and has no else, so as an expression it compiles only
            // while those cover the whole enum.
            rankingType = editorial.rankingType?.let { type ->
                when (type) {
                    RankingType.CHAMPIONSHIP -> "campeonato"
                    RankingType.TURN -> "turno"
                    RankingType.MONTH -> "mes"
                    RankingType.ROUND -> "rodada"
                    RankingType.PATRIMONY -> "patrimonio"
                    RankingType.CAPTAIN -> "capitao"
                }
            }
            isOptIn = editorial.optIn
            isHighlight = editorial.highlight
            serviceId = editorial.serviceId
            description = editorial.description
            sponsorBrandImage = editorial.sponsorBrandImage
            leagueName = editorial.leagueName
            sponsorName = editorial.sponsorName
            rule = editorial.rule
            link = editorial.link
            background = editorial.background
            // Each sponsor card is copied into a SponsorCardVO; a null list stays null and an
            // empty list maps to an empty list.
            sponsorCardList = editorial.sponsorCardList?.map { sponsor ->
                with(SponsorCardVO()) {
                    id = sponsor.id
                    title = sponsor.title
                    description = sponsor.description
                    photo = sponsor.photo
                    // The card's urlLink field is stored as url on the value object.
                    url = sponsor.urlLink
                    this
                }
            }
            isHasPrize = editorial.hasPrize
        }
        intent.putExtra("SPONSOR_MAIN_EXTRA", editorialVO)
        activity.startActivityForResult(intent, 1001)
    }

    /**
     * The tips page of the stats site, opened through openUrl.
     */
    override fun openRenmeLio(activity: RenmeLioActivity) {
        openUrl(activity, "https://stats.example/#dicas")
    }

    override fun openClubsComparison(view: ClubsComparisonActivity, clubId: Int) {
        // The club id is put into the confrontations link with %d, so clubId 262 gives
        // equipe_id=262 in the query.
        openUrl(view, String.format("https://stats.example/confrontos/?equipe_id=%d&app=1", clubId))
    }

    override fun openClubsComparisonScreen(view: ClubsComparisonActivity) {
        // A store details URI for another app, not a web link.
        val uri = Uri.parse("market://details?id=com.example.sportsnews")
        val intent = Intent(Intent.ACTION_VIEW, uri)

        // Started directly rather than through openUrl, so there is no toast fallback here.
        view.startActivity(intent)
    }

    /**
     * The athlete id is put into the advisor link with %d, for example atleta_id=15 for id 15.
     */
    override fun openMelviVo(athleteId: Int, activity: AthleteActivity) {
        openUrl(activity, String.format("https://advisor.example/atletas/?elravex_p_gm=android&atleta_id=%d", athleteId))
    }

    override fun openHome(view: HomeActivity) {
        openUrl(view, "https://news.example/elravex/ep/sponsor/craque-sponsor/")
    }

    /**
     * Each optional id is put only when not null: teamId under the key season and leagueMarketId
     * under the key teamid.
     */
    override fun openZenveVexSelector(activity: ZenveVexSelectorActivity, teamId: Int?, leagueMarketId: Int?) {
        val intent = Intent(activity, ZenveVexActivity::class.java)
        teamId?.let {
            intent.putExtra("season", it)
        }
        leagueMarketId?.let {
            intent.putExtra("teamid", it)
        }
        activity.startActivity(intent)
    }

    /**
     * Sponsor registration in edition mode, returning under request code 1818.
     */
    override fun openProfile(activity: ProfileActivity) {
        val intent = Intent(activity, SponsorRegistrationActivity::class.java)
        intent.putExtra("ACTION_TYPE_KEY", ActionType.EDITION)
        activity.startActivityForResult(intent, 1818)
    }

    /**
     * The shirt editor opens in edition mode under request code 1414; openProfile's registration
     * uses 1818 and the crest editor 1212.
     */
    override fun openShirtEdition(activity: ProfileActivity) {
        activity.startActivityForResult(
            Intent(activity, ShirtActivity::class.java)
                .putExtra("TYPE_EXTRA_KEY", CustomizationType.EDITION),
            1414
        )
    }

    override fun openTransactionHistory(activity: ProfileActivity) {
        val intent = Intent(activity, TransactionHistoryActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Crest editing in edition mode; the 1212 request code is the one openPatrimonyResetProcessing
     * also uses.
     */
    override fun openCrestEdition(activity: ProfileActivity) {
        val intent = Intent(activity, CrestActivity::class.java)
        intent.putExtra("TYPE_EXTRA_KEY", CustomizationType.EDITION)
        activity.startActivityForResult(intent, 1212)
    }

    /**
     * Round robin league creation starts without a result; the CREATION type goes through the
     * Parcelable overload, as the edition path does.
     */
    override fun openRoundRobinLeagueCreation(fragment: FragmentActivity) {
        val intent = Intent(fragment, RoundRobinLeagueRegistrationActivity::class.java)
        intent.putExtra("TYPE_EXTRA", RoundRobinRegistrationType.CREATION as Parcelable)
        fragment.startActivity(intent)
    }

    override fun openFragmentScreen(fragment: FragmentActivity) {
        fragment.startActivity(Intent(fragment, CreateHeadToHeadActivity::class.java))
    }

    override fun openLordeTiaCreation(fragment: FragmentActivity) {
        val intent = Intent(fragment, LordeTiaRegistrationActivity::class.java)
        // Same Parcelable overload as the classic league edition path, keeping TYPE_EXTRA readable
        // one way in LordeTiaRegistrationActivity.
        intent.putExtra("TYPE_EXTRA", Type.CREATION as Parcelable)
        fragment.startActivity(intent)
    }

    /**
     * Starts step one of knockout league creation with the current round from MarketState,
     * creating the instance first when it is null.
     */
    override fun openFragmentScreenManager(fragment: FragmentActivity) {
        val intent = Intent(fragment, NewLeagueKnockoutStepOneActivity_::class.java)
        if (MarketState.instance == null) {
            MarketState.instance = MarketState()
        }
        // When marketStatus is null the ?. chain gives null, and that null is what is put under
        // CURRENT_ROUND_EXTRA.
        intent.putExtra(NewLeagueKnockoutStepOneActivity_.CURRENT_ROUND_EXTRA, MarketState.instance!!.marketStatus?.currentRound)
        fragment.startActivity(intent)
    }

    override fun openFragmentManagerDialog(fragment: FragmentActivity) {
        openUrl(fragment, "https://fantasy.example/#!/entenda-mais?app=1&competicoes&pontos-corridos")
    }

    override fun openInvite(fragment: FragmentActivity) {
        val intent = Intent(fragment, InviteActivity::class.java)
        fragment.startActivity(intent)
    }

    /**
     * The parameter named resultCode is the head-to-head id put under EXTRA_ID; no result is
     * requested.
     */
    override fun openHeadToHeadDetails(fragment: FragmentActivity, resultCode: Int) {
        val intent = Intent(fragment, HeadToHeadDetailsActivity::class.java)
        intent.putExtra("EXTRA_ID", resultCode)
        fragment.startActivity(intent)
    }

    /**
     * The invitation id is what the champions details screen receives under EXTRA_ID.
     */
    override fun openHeadToHeadChampionsDetails(view: FragmentActivity, invitationId: Int) {
        val intent = Intent(view, HeadToHeadDetailsChampionsActivity::class.java)
        intent.putExtra("EXTRA_ID", invitationId)
        view.startActivity(intent)
    }

    override fun openLineUpAssistant(view: FragmentActivity) {
        openUrl(view, "https://stats.example/assistente-de-escalacao")
    }

    override fun openMyTeamHelp(fragment: FragmentActivity) {
        openUrl(fragment, "https://fantasy.example/#!/entenda-mais?app=1&meu-time")
    }

    override fun openFragmentTransactionScreen(fragment: FragmentActivity) {
        openUrl(fragment, "https://fantasy.example/#!/entenda-mais?app=1&meu-time")
    }

    override fun openFinishedChallenges(view: FragmentActivity) {
        val intent = Intent(view, FinishedChallengesSeeAllActivity::class.java)
        view.startActivity(intent)
    }

    /**
     * The reset activation screen opens for a result under the caller's code, while
     * openPatrimonyResetActivation starts it without one.
     */
    override fun openFragmentWithIndex(fragment: FragmentActivity, code: Int) {
        val intent = Intent(fragment, PatrimonyResetActivationActivity::class.java)
        fragment.startActivityForResult(intent, code)
    }

    /**
     * The intent's context is the fragment's context, and starting through the fragment makes the
     * result come back to the fragment under 6767 rather than to its host activity.
     */
    override fun openAthleteFromFragment(fragment: Fragment, athleteId: Int) {
        val intent = Intent(fragment.context, AthleteActivity::class.java)
        intent.putExtra("EXTRA_ATHLETE_ID", athleteId)
        fragment.startActivityForResult(intent, 6767)
    }

    /**
     * A null fragment does nothing. The position id may be null and is put either way; the starter
     * market result returns to the line-up fragment under 6666.
     */
    override fun openLineUpFragment(fragment: LineUpFragment?, positionId: Int?) {
        fragment?.let {
            val intent = Intent(it.context, StarterMarketActivity::class.java)
            intent.putExtra("POSITION_ID_EXTRA", positionId)
            it.startActivityForResult(intent, 6666)
        }
    }

    /**
     * The tactic view model is turned into a JSON string with the shared Gson instance and carried
     * in a Bundle, so the sell screen has to parse that JSON back from VIEWMODEL_EXTRA_KEY.
     */
    override fun openSellPlayer(fragment: LineUpFragment, model: InvalidTacticToLineUpViewModel) {
        val intent = Intent(fragment.context, SellPlayerActivity::class.java)
        val bundle = Bundle()
        // Bundle.putString holds the JSON, so the view model itself need not be Parcelable or
        // Serializable.
        bundle.putString("VIEWMODEL_EXTRA_KEY", GsonInstance.instance.toJson(model))
        intent.putExtras(bundle)
        fragment.startActivityForResult(intent, 1212)
    }

    override fun openDelegateSettings(delegate: AppCompatActivity) {
        openUrl(delegate, "https://interactive.example/podcasts/programa/cartolacast?app=1")
    }

    /**
     * Shares a fixed invite text through openContextWithTwoStrings, with the chooser title
     * inviting friends.
     */
    override fun openDelegateHost(delegate: AppCompatActivity) {
        openContextWithTwoStrings(
            delegate,
            "Bora jogar Elravex juntos?! Só tá faltando você!\nhttps://invite.example/convite",
            "Convide seus amigos"
        )
    }

    override fun openDelegateDialog(delegate: AppCompatActivity) {
        openUrl(delegate, "https://news.example/elravex/dicas/?app=1?utm_source=app-elravex&utm_medium=app&utm_term=dicas-para-mitar")
    }

    override fun openExpressLobby(delegate: AppCompatActivity) {
        openUrl(delegate, "https://express.example/lobby")
    }

    /**
     * Reads five values from one MarketState instance, created first if null: the team, market
     * status, pro flag and the two creation limits, knockout and classic.
     */
    override fun openLeagueSearch(delegate: AppCompatActivity) {
        if (MarketState.instance == null) {
            MarketState.instance = MarketState()
        }
        // Inside with, myTeam, marketStatus and the three calls all refer to that one instance.
        with(MarketState.instance!!) {
            val intent = Intent(delegate, LeagueSearchActivity::class.java).apply {
                putExtra("extra_classic_league_myteam", myTeam)
                putExtra("extra_classic_league_market_status", marketStatus)
                putExtra("extra_classic_league_ispro", isProTeam())
                putExtra("extra_knockout_league_is_on_limit", canCreateLorveMex())
                putExtra("extra_classic_league_is_on_limit", canCreateLordeTia())
            }
            delegate.startActivity(intent)
        }
    }

    override fun openAccount(delegate: AppCompatActivity) {
        openUrl(delegate, "https://account.example/")
    }

    override fun openCompetitionsHelp(delegate: AppCompatActivity) {
        openUrl(delegate, "https://fantasy.example/#!/entenda-mais?app=1&competicoes&")
    }

    override fun openHelp(delegate: AppCompatActivity) {
        openUrl(delegate, "https://help.example/elravex/app/")
    }

    /**
     * leagueId is sent as EXTRA_COMPETITION_ID and userId as EXTRA_INVITATION_ID; the result
     * returns under the caller's request code.
     */
    override fun openDelegateWithThreeInts(delegate: AppCompatActivity, leagueId: Int, userId: Int, requestCode: Int) {
        val intent = Intent(delegate, HeadToHeadInviteOpponentPairActivity::class.java)
        intent.putExtra("EXTRA_COMPETITION_ID", leagueId)
        intent.putExtra("EXTRA_INVITATION_ID", userId)
        delegate.startActivityForResult(intent, requestCode)
    }

    override fun openTermsAndPolicies(delegate: AppCompatActivity) {
        openUrl(delegate, "https://help.example/elravex/termos-e-politicas/?app=1")
    }

    /**
     * The room URL is read from the remote config under discord_sala_url each time and opened with
     * ACTION_VIEW without openUrl's category, type or toast handling.
     */
    override fun openDiscordRoom(delegate: AppCompatActivity) {
        delegate.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(RemoteConfigImpl.remoteConfig.getString("discord_sala_url"))
            )
        )
    }

    /**
     * A null context does nothing; otherwise the downgrade screen starts.
     */
    override fun openMainContext(context: Context?) {
        if (context != null) {
            context.startActivity(Intent(context, DowngradeActivity::class.java))
        }
    }

    /**
     * The substitute market opens for the position in the bundle, id and name, and returns to the
     * fragment under 6669.
     */
    override fun navigateToAlert(fragment: Fragment, bundle: AddNavigationBundle) {
        val intent = Intent(fragment.context, SubstituteMarketActivity::class.java)
        intent.putExtra("POSITION_ID_EXTRA_KEY", bundle.positionId)
        intent.putExtra("POSITION_NAME_EXTRA_KEY", bundle.positionName)
        fragment.startActivityForResult(intent, 6669)
    }

    override fun openComponentActivity(activity: ComponentActivity) {
        val intent = Intent(activity, DralelioHomeActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * The registration screen imported here under the alias UserRegistrationActivity opens through
     * the caller's launcher with no extras.
     */
    override fun openComponentActivityForResult(view: ComponentActivity, launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent(view, UserRegistrationActivity::class.java)
        launcher.launch(intent)
    }

    override fun openComposeContext(context: Context, launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent(context, DralelioCreationActivity::class.java)
        launcher.launch(intent)
    }

    /**
     * closeNavigator is a Compose ManagedActivityResultLauncher, so the dralelio screen's result
     * goes to the composable that registered it.
     */
    override fun openComposeDestination(context: Context, dralelioSlug: String, closeNavigator: ManagedActivityResultLauncher<Intent, ActivityResult>) {
        val intent = Intent(context, DralelioActivity::class.java)
        intent.putExtra("DRALELIO_SLUG_EXTRA_KEY", dralelioSlug)
        closeNavigator.launch(intent)
    }

    override fun openComposeError(view: ComposeErrorActivity) {
        openUrl(view, "https://fantasy.example/#!/entenda-mais?app=1&premiacao")
    }

    /**
     * The parameter named slugId is sent under ID_EXTRA_KEY, next to the slug and the EDITION
     * trophy customization type.
     */
    override fun openComposeErrorForResult(slugId: Int, view: ComposeErrorActivity, leagueLauncher: ActivityResultLauncher<Intent>, slug: String) {
        val intent = with(Intent(view, TrophyCustomizationActivity::class.java)) {
            putExtra("TYPE_EXTRA_KEY", TrophyCustomizationType.EDITION)
            putExtra("LEAGUE_SLUG_EXTRA_KEY", slug)
            putExtra("ID_EXTRA_KEY", slugId)
            this
        }
        leagueLauncher.launch(intent)
    }

    override fun openNews(view: NewsActivity) {
        openUrl(view, "https://fantasy.example/#!/entenda-mais?app=1&pro&assistente-de-escalacao")
    }

    /**
     * Opens the system details page of this app, built from the activity's own package name, so
     * the user can change its notification permission there.
     */
    override fun openNotificationSettings(view: NotificationSettingsActivity) {
        // The action string is the one Settings.ACTION_APPLICATION_DETAILS_SETTINGS holds, written
        // out as a literal.
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Uri.fromParts gives a package scheme URI with the app's package name and no fragment.
        intent.data = Uri.fromParts("package", view.packageName, null)
        view.startActivity(intent)
    }

    override fun openOptionsSheet(context: BaseActivity) {
        val url = "https://fantasy.example/#!/entenda-mais?app=1&niveis-mensais"
        openUrl(context, url)
    }

    override fun openActivityWithLauncher(view: Activity, launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(Intent(view, CompareAthletesActivity::class.java))
    }

    override fun openPlaylist(view: PlaylistActivity) {
        openUrl(view, "https://news.example/elravex/videos/")
    }

    /**
     * Store details for the app itself, started directly without a catch.
     */
    override fun openStoreUpdate(activity: UpdateActivity) {
        activity.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.fantasy"))
        )
    }

    /**
     * Declared without override, so it is called on NavigatorImpl directly rather than through one
     * of its interfaces. It returns at once; the browser starts only after the coroutine has built
     * the URL with the user's details added.
     */
    fun openSurvey(context: Context, url: String?) {
        // The scope comes from AuthCoroutineScope on Dispatchers.IO, so building the repository
        // and getting the URL run off the calling thread.
        val scope = AuthCoroutineScope.createScope(Dispatchers.IO)
        scope.launch {
            val urlInfo = SurveyUrlInfo()
            // The same Auth holder instance is given to both the SurveyUrlInfo and the team
            // repository builder.
            urlInfo.auth = Auth.AuthHolder.instance
            val teamRepository: TeamRepositoryImpl = TeamRepository.Builder().apply {
                this.auth = urlInfo.auth
            }.build()
            // A null url is replaced with an empty string before the user details are added.
            val urlWithUserInfoAttached = UrlInfoImpl(teamRepository).getUrlWithAdditionalUserInfo(url ?: "")

            // The context is captured by the coroutine and used once the URL is ready, after the
            // surrounding call has already returned.
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(urlWithUserInfoAttached)
                )
            )
        }
    }

    /**
     * The share text ends with the dralelio link, with the slug placed before the utm query.
     */
    override fun openDralelio(activity: DralelioActivity, slug: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "Estou jogando o Bolão do Elravex! Vem disputar comigo e ver quem acerta mais! \n" +
                    String.format("https://fantasy.example/palpites/bolao/%s?utm_source=share_bolao", slug)
        )
        // The chooser title is Compartilhar Bolão.
        activity.startActivity(Intent.createChooser(intent, "Compartilhar Bolão"))
    }

    /**
     * Dralelio settings get the id and name under their own keys and return through the launcher.
     */
    override fun openDralelioForResult(
        dralelioId: Int,
        activity: DralelioActivity,
        launcher: ActivityResultLauncher<Intent>,
        dralelioName: String
    ) {
        val intent = with(Intent(activity, DralelioSettingsActivity::class.java)) {
            putExtra("DRALELIO_ID_EXTRA_KEY", dralelioId)
            putExtra("DRALELIO_NAME_EXTRA_KEY", dralelioName)
            this
        }
        launcher.launch(intent)
    }

    /**
     * Opens step one of knockout league creation in edit mode, while openLorveMexSettingsLauncher
     * opens step two. Both pass on the same LeagueVO from the settings activity's own intent.
     */
    override fun openLorveMexSettingsForResult(
        activity: LorveMexSettingsActivity,
        lorveMexLauncher: ActivityResultLauncher<Intent>
    ) {
        val intent = Intent(activity, NewLeagueKnockoutStepOneActivity_::class.java).apply {
            // The LeagueVO is read with serializableExtra and put under LEAGUE_VO_EXTRA, null when
            // the settings intent has none.
            putExtra(NewLeagueKnockoutStepOneActivity_.LEAGUE_VO_EXTRA, activity.intent.serializableExtra<LeagueVO>("LEGACY_VO_COMPATIBILITY_EXTRA"))
            if (MarketState.instance == null) {
                MarketState.instance = MarketState()
            }
            // The current round comes from MarketState, which is created first if missing; a null
            // marketStatus gives a null round.
            putExtra(NewLeagueKnockoutStepOneActivity_.CURRENT_ROUND_EXTRA, MarketState.instance!!.marketStatus?.currentRound)
            putExtra("extra_edit_mode", true)
        }
        lorveMexLauncher.launch(intent)
    }

    /**
     * Knockout participant management, with the same keys as the classic path and the knockout
     * flag set to true.
     */
    override fun openLorveMexSettingsForLeague(activity: LorveMexSettingsActivity, slug: String, launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent(activity, ManageParticipantsActivity::class.java).apply {
            putExtra("extra_is_league_knockout", true)
            putExtra("EXTRA_SLUG", slug)
        }
        launcher.launch(intent)
    }

    override fun openLordeTia(view: LordeTiaActivity) {
        openUrl(view, "https://help.example/elravex/termos-e-politicas/faq/termo-de-uso.ghtml")
    }

    /**
     * Last step of the crest and shirt chain: reads the team and customization type that launch
     * put on the shirt screen's intent, applies the chosen shirt and opens sponsor registration
     * under request code 4444.
     */
    override fun saveShirt(
        activity: ShirtActivity,
        patternType: Int,
        primaryColor: Int,
        patternId: String,
        secondaryColor: String,
        tertiaryColor: String
    ) {
        // With no team on the intent this is null, and TEAM_KEY is then put as null.
        val team = activity.intent.serializableExtra<Team>("TEAM_EXTRA_KEY")
        val intent = Intent(activity, SponsorRegistrationActivity::class.java)
        // CREATION and REACTIVATION keep their meaning; any other value, including EDITION or a
        // missing type, becomes ActionType.EDITION.
        val actionType = when (activity.intent.serializableExtra<CustomizationType>("TYPE_EXTRA_KEY")) {
            CustomizationType.CREATION -> ActionType.CREATION
            CustomizationType.REACTIVATION -> ActionType.REACTIVATION
            else -> ActionType.EDITION
        }
        intent.putExtra("ACTION_TYPE_KEY", actionType)
        // The team is copied with a new Shirt built from two empty strings, the pattern type and
        // id, a Pattern of the three colors and two zeros, leaving the team's other fields as they
        // were.
        intent.putExtra(
            "TEAM_KEY",
            team?.copy(shirt = Shirt("", "", patternType, patternId, Pattern(primaryColor, secondaryColor, tertiaryColor), 0, 0))
        )
        activity.startActivityForResult(intent, 4444)
    }

    /**
     * Moves from the crest editor to the shirt editor through the caller's launcher, carrying the
     * customization type on and a copy of the team with the new crest, so saveShirt can read both
     * from the shirt screen's intent.
     */
    override fun launch(
        activity: CrestActivity,
        newCrestId: Int,
        primaryColor: Int,
        secondaryColor: Int,
        tertiaryColor: String,
        crestColor: String,
        crestOutline: String,
        patternId: String,
        callback: ActivityResultLauncher<Intent>
    ) {
        // The team is read from the crest screen's intent; when absent it is null and the copy
        // below is skipped, so a null team is passed on.
        val team = activity.intent.serializableExtra<Team>("TEAM_EXTRA_KEY")
        val intent = Intent(activity, ShirtActivity::class.java).apply {
            // The type is passed on as it was read, including null, and saveShirt maps it to an
            // ActionType later.
            putExtra("TYPE_EXTRA_KEY", activity.intent.serializableExtra<CustomizationType>("TYPE_EXTRA_KEY"))
            // The crest is built from the arguments in the order the Crest constructor takes them,
            // with two empty strings, and replaces only the crest in the team copy.
            putExtra(
                "TEAM_EXTRA_KEY",
                team?.copy(crest = Crest(newCrestId, tertiaryColor, patternId, Pattern(primaryColor, crestColor, crestOutline), "", "", secondaryColor))
            )
        }
        // Launching through the crest screen's launcher sends the shirt screen's result back to
        // the crest screen.
        callback.launch(intent)
    }

    /**
     * Only a fragment that implements NavigationCallback gets onNavigate; a null fragment or one
     * without the callback makes the call do nothing.
     */
    override fun openFragment(fragment: Fragment?) {
        (fragment as? NavigationCallback)?.onNavigate()
    }

}
