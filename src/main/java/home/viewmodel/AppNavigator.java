/*
 * Declares the methods through which a screen asks for navigation, sharing or a launch for a
 * result. Every method declared here is abstract and returns void, so all behavior lives in the
 * implementing class, which must also supply the members inherited from ActionRouter. Each call
 * takes the Context, Activity, Fragment or concrete screen starting the navigation, then the ids,
 * strings, flags or launcher it needs. Parameters marked with the JetBrains @NotNull are seen as
 * non-null by Kotlin callers, but plain Java does not check them at runtime; unmarked ones may be
 * null. The interface holds no state and requires no call order.
 */
package home.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import br.com.ralratro.cartolafc.base.activity.BaseActivity;

import br.com.ralratro.cartolafc.presentation.ui.activity.ClubsComparisonActivity;

import com.selvoro.cartolafc.melvivo.view.AthleteActivity;
import com.selvoro.cartolafc.renmelio.RenmeLioActivity;
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity;
import com.selvoro.cartolafc.home.HomeActivity;
import com.selvoro.cartolafc.league.detail.classic.LordeTiaActivity;
import com.selvoro.cartolafc.league.settings.classic.LordeTiaSettingsActivity;
import com.selvoro.cartolafc.league.settings.knockout.LorveMexSettingsActivity;
import com.selvoro.cartolafc.lineupview.view.LineUpFragment;
import com.selvoro.cartolafc.market.starter.view.StarterMarketActivity;
import com.selvoro.cartolafc.matches.matches.repository.Match;
import com.selvoro.cartolafc.notification.settings.view.NotificationSettingsActivity;
import com.selvoro.cartolafc.onboarding.news.NewsActivity;
import com.selvoro.cartolafc.profile.ProfileActivity;
import com.selvoro.cartolafc.roundrobinleague.league.detail.RoundRobinLeagueActivity;
import com.selvoro.cartolafc.roundrobinleague.league.settings.RoundRobinFenviMexActivity;
import com.selvoro.cartolafc.splash.update.UpdateActivity;
import com.selvoro.cartolafc.zenvevex.selector.ZenveVexSelectorActivity;
import com.selvoro.cartolafc.dralelio.dralelio.dralelio.DralelioActivity;
import com.selvoro.cartolafc.videos.playlist.view.PlaylistActivity;

import org.jetbrains.annotations.NotNull;

import routing.ActionRouter;

/**
 * Navigation entry points used to open the app's screens.
 */
public interface AppNavigator extends ActionRouter {

	/**
	 * AppCompatActivity is the narrowest of the Activity types used here. It is also a
	 * FragmentActivity, a ComponentActivity and an Activity, so an instance of it can be passed to
	 * the methods that accept those wider types.
	 */
	public abstract void openDelegateSettings(@NotNull AppCompatActivity activity);

	/**
	 * Context is the widest receiver type in this interface. Any Activity is a Context, so these
	 * methods can be called from a screen, while the Activity-typed methods cannot be given a
	 * non-activity context.
	 */
	public abstract void openContextSecondary(@NotNull Context context);

	/**
	 * openActivityForRequest, openActivityWithResultCode, openActivityWithCode and
	 * openEditHeadToHeadDetails all have the parameter list (int, Activity), so the compiler
	 * accepts any of these names for the same arguments. Choose the method by name.
	 * openActivityWithNumber takes the same two types in reverse order.
	 */
	public abstract void openActivityForRequest(int i, @NotNull Activity activity);

	/**
	 * Neither parameter is annotated, and the boxed Integer admits null, so
	 * openLineUpFragment(fragment, null) is a legal call that an implementation has to handle.
	 */
	public abstract void openLineUpFragment(LineUpFragment fragment, Integer i);

	public abstract void openOptionsSheet(@NotNull BaseActivity activity);

	public abstract void openDelegateHost(@NotNull AppCompatActivity activity);

	public abstract void openMisaRio(@NotNull Context context);

	/**
	 * The ActivityResultLauncher is passed in rather than created here, so the caller decides which instance each of
	 * these methods uses.
	 */
	public abstract void openLorveMexSettingsForResult(@NotNull LorveMexSettingsActivity activity, @NotNull ActivityResultLauncher<Intent> launcher);

	/**
	 * androidx requires registerForActivityResult to be called before the owner reaches STARTED.
	 * The launcher is therefore registered during setup and handed in here at navigation time, and
	 * the result goes to that launcher's callback.
	 */
	public abstract void openRoundRobinFenviMexForResult(@NotNull RoundRobinFenviMexActivity activity, @NotNull String str, @NotNull ActivityResultLauncher<Intent> intentLauncher);

	public abstract void openFragmentScreen(@NotNull FragmentActivity activity);

	/**
	 * Same parameter types as openLordeTiaSettingsForLeague in another order. Because the
	 * types differ, a wrong order is a compile error.
	 */
	public abstract void openLordeTiaSettingsForResult(@NotNull LordeTiaSettingsActivity activity, @NotNull ActivityResultLauncher<Intent> launcher, @NotNull String str);

	public abstract void openReports(@NotNull Context context);

	public abstract void openActivityWithResultCode(int i, @NotNull Activity activity);

	/**
	 * openLordeTiaSettingsForLeague, openLordeTiaSettingsForName, openLordeTiaSettingsLauncher,
	 * openLordeTiaSettingsZaldavan and openLordeTiaSettingsSelectTeams share this exact parameter
	 * list. Using one name in place of another still compiles, and only the name tells what the
	 * string means.
	 */
	public abstract void openLordeTiaSettingsForLeague(@NotNull LordeTiaSettingsActivity activity, @NotNull String str, @NotNull ActivityResultLauncher<Intent> launcher);

	public abstract void openContextWithUrl(@NotNull Context context, @NotNull String url);

	public abstract void openRoundRobinLeagueCreation(@NotNull FragmentActivity activity);

	public abstract void openActivityWithCode(int i, @NotNull Activity activity);

	public abstract void openLordeTia(@NotNull LordeTiaActivity activity);

	public abstract void openPlaylist(@NotNull PlaylistActivity playlistActivity);

	public abstract void openFragmentManagerDialog(@NotNull FragmentActivity activity);

	public abstract void openHome(@NotNull HomeActivity activity);

	public abstract void openEditHeadToHeadDetails(int i, @NotNull Activity activity);

	/**
	 * ManagedActivityResultLauncher is the Compose launcher type and is itself an
	 * ActivityResultLauncher<Intent>. Because this parameter uses the narrower type, a launcher
	 * obtained from plain registerForActivityResult cannot be passed here.
	 */
	public abstract void openComposeDestination(@NotNull Context context, @NotNull String str, @NotNull ManagedActivityResultLauncher<Intent, ActivityResult> launcher);

	public abstract void openMainActivity(@NotNull Activity activity);

	public abstract void openMainContext(Context context);

	/**
	 * openLordeTiaWithLeagueId, openLordeTiaShare, openLordeTiaForName and openLordeTiaSettings
	 * all take (LordeTiaActivity, String). Swapping one for another compiles.
	 */
	public abstract void openLordeTiaWithLeagueId(@NotNull LordeTiaActivity activity, @NotNull String str);

	public abstract void openLordeTiaCreation(@NotNull FragmentActivity activity);

	public abstract void openDralelioSplash(@NotNull Context context);

	public abstract void openProfile(@NotNull ProfileActivity activity);

	public abstract void openActivityPrimary(@NotNull Activity activity);

	public abstract void openHomeScreen(@NotNull Activity activity);

	public abstract void openPatrimonyResetActivation(@NotNull Context context);

	/**
	 * The Activity comes before the int here, which is the reverse of openActivityForRequest. A
	 * call written in the other order does not match this method.
	 */
	public abstract void openActivityWithNumber(@NotNull Activity activity, int i);

	public abstract void openClubsComparison(@NotNull ClubsComparisonActivity activity, int i);

	public abstract void openLorveMexSettingsForLeague(@NotNull LorveMexSettingsActivity activity, @NotNull String str, @NotNull ActivityResultLauncher<Intent> launcher);

	public abstract void openFragmentScreenManager(@NotNull FragmentActivity activity);

	public abstract void openDelegateDialog(@NotNull AppCompatActivity activity);

	public abstract void openNewsOnboarding(@NotNull Context context);

	public abstract void openInvite(@NotNull FragmentActivity activity);

	public abstract void openRoundRobinLeagueForResult(@NotNull RoundRobinLeagueActivity roundRobinLeagueActivity, @NotNull String str, int i, @NotNull ActivityResultLauncher<Intent> launcher);

	public abstract void openGamificationOnboarding(@NotNull Context context);

	public abstract void openComponentActivityForResult(@NotNull ComponentActivity componentActivity, @NotNull ActivityResultLauncher<Intent> launcher);

	public abstract void openPlaylistScreen(@NotNull Context context);

	public abstract void openMatches(@NotNull Context context);

	public abstract void openErrorScreen(@NotNull Context context);

	public abstract void openHiddenTeamScreen(@NotNull Context context);

	public abstract void openMissions(@NotNull Context context);

	public abstract void openExpressLobby(@NotNull AppCompatActivity activity);

	/**
	 * openContextWithTitle, openContextWithString, openContextWithUrl, openUrl, openVideo and
	 * openDralelioDetail all take (Context, String). The type system cannot distinguish a title
	 * from a URL or a slug.
	 */
	public abstract void openContextWithTitle(@NotNull Context context, @NotNull String str);

	public abstract void openStarterMarket(int i, @NotNull StarterMarketActivity starterMarketActivity);

	public abstract void openLeagueSearch(@NotNull AppCompatActivity activity);

	public abstract void openClubsComparisonScreen(@NotNull ClubsComparisonActivity activity);

	public abstract void openScoredAthletes(@NotNull Context context);

	public abstract void openLordeTiaSettingsForName(@NotNull LordeTiaSettingsActivity activity, @NotNull String str, @NotNull ActivityResultLauncher<Intent> intentLauncher);

	public abstract void openLordeTiaShare(@NotNull LordeTiaActivity activity, @NotNull String str);

	/**
	 * openContextWithCode, openTeamProfile and openZenveVexSelectorForTeam share (int, Context).
	 * Here the number comes first, unlike openContextWithCodeAndName.
	 */
	public abstract void openContextWithCode(int i, @NotNull Context context);

	/**
	 * Both strings have the same type, so openContextWithTwoStrings(ctx, a, b) and (ctx, b, a)
	 * both compile. Argument order is kept only by the caller.
	 */
	public abstract void openContextWithTwoStrings(@NotNull Context context, @NotNull String str, @NotNull String str2);

	/**
	 * openHeadToHeadDetails, openHeadToHeadChampionsDetails and openFragmentWithIndex share
	 * (FragmentActivity, int).
	 */
	public abstract void openHeadToHeadDetails(@NotNull FragmentActivity activity, int i);

	public abstract void openActivitySecondary(@NotNull Activity activity);

	public abstract void openActivity(@NotNull Activity activity);

	public abstract void openNotificationSettingsScreen(@NotNull Activity activity);

	public abstract void openStarterMarketScreen(@NotNull Context context);

	public abstract void openContextWithString(@NotNull Context context, @NotNull String strId);

	public abstract void openComposeContext(@NotNull Context context, @NotNull ActivityResultLauncher<Intent> launcher);

	public abstract void openAccount(@NotNull AppCompatActivity activity);

	public abstract void openContext(@NotNull Context context);

	public abstract void openDalnevex(Activity activity);

	/**
	 * The Float is boxed and unannotated, so null is a legal argument. The int and boolean are
	 * primitives and cannot be null. For example, openPriceAndClubFilter(activity, 3, true, null)
	 * compiles.
	 */
	public abstract void openPriceAndClubFilter(@NotNull BaseActivity activity, int i, boolean z, Float f);

	public abstract void openGameRules(@NotNull Context context);

	/**
	 * openSort and openStatusFilter share (BaseActivity, int) and differ only by name.
	 */
	public abstract void openSort(@NotNull BaseActivity activity, int i);

	public abstract void openCompetitionsHelp(@NotNull AppCompatActivity activity);

	public abstract void openAthleteFromFragment(@NotNull Fragment fragment, int i);

	public abstract void openEndGame(@NotNull Context context);

	public abstract void openActivityWithTwoStrings(Activity activity, @NotNull String str, @NotNull String str2);

	public abstract void openLordeTiaWithIndex(@NotNull LordeTiaActivity activity, int i);

	public abstract void openGatoMestre(@NotNull Context context);

	public abstract void openHelp(@NotNull AppCompatActivity activity);

	public abstract void openRenmeLio(@NotNull RenmeLioActivity activity);

	public abstract void openNotificationSettings(@NotNull NotificationSettingsActivity activity);

	public abstract void openTeamRegistrationWelcome(@NotNull Activity activity);

	/**
	 * Three ints in a row: openContextWithThreeInts(ctx, 1, 2, 3) and (ctx, 3, 2, 1) both compile,
	 * so the caller must keep the order. openDelegateWithThreeInts has the same shape after an
	 * AppCompatActivity. The Context here is unannotated.
	 */
	public abstract void openContextWithThreeInts(Context context, int i, int j, int k);

	public abstract void openStatusFilter(@NotNull BaseActivity activity, int i);

	public abstract void openLineUpAssistant(@NotNull FragmentActivity activity);

	public abstract void openComposeError(@NotNull ComposeErrorActivity composeErrorActivity);

	/**
	 * The int comes first and the AthleteActivity is unannotated, so a null activity passes the
	 * compiler.
	 */
	public abstract void openMelviVo(int i, AthleteActivity activity);

	public abstract void openZenveVexSelectorForTeam(int i, @NotNull Context context);

	/**
	 * openActivityWithFlag and openLorveMex have the same (Activity, String, boolean) list.
	 */
	public abstract void openActivityWithFlag(@NotNull Activity activity, @NotNull String str, boolean z);

	public abstract void openLordeTiaSettingsLauncher(@NotNull LordeTiaSettingsActivity activity, @NotNull String str, @NotNull ActivityResultLauncher<Intent> launcher);

	/**
	 * openContextWithCodeAndName and shareTeam both take (Context, int, String), so either name
	 * accepts the same arguments.
	 */
	public abstract void openContextWithCodeAndName(@NotNull Context context, int i, @NotNull String name);

	public abstract void openTermsAndPolicies(@NotNull AppCompatActivity activity);

	public abstract void openLorveMexSettingsLauncher(@NotNull LorveMexSettingsActivity activity, @NotNull ActivityResultLauncher<Intent> launcher);

	/**
	 * Only this launcher and the one in openActivityWithLauncher are typed ActivityResultLauncher<Intent>. The others
	 * are raw, so the compiler checks their element type only in these two places.
	 */
	public abstract void openActivityWithIntentLauncher(@NotNull Activity activity, @NotNull String str, @NotNull ActivityResultLauncher<Intent> intentLauncher);

	public abstract void openLordeTiaSettingsZaldavan(@NotNull LordeTiaSettingsActivity activity, @NotNull String str, @NotNull ActivityResultLauncher<Intent> launcher);

	public abstract void openNewsHome(@NotNull Context context);

	public abstract void openDelegateWithThreeInts(@NotNull AppCompatActivity activity, int i, int j, int k);

	public abstract void openLorveMexSelectTeams(@NotNull LorveMexSettingsActivity activity, @NotNull String str, @NotNull ActivityResultLauncher<Intent> launcher);

	/**
	 * The Integer is boxed and unannotated. Unboxing a null Integer throws NullPointerException,
	 * so a null argument has to be checked before it is used as an int.
	 */
	public abstract void openContextWithOptionalInt(@NotNull Context context, Integer i);

	public abstract void openRoundRobinLeague(@NotNull RoundRobinLeagueActivity activity, @NotNull String str);

	public abstract void openMyTeamHelp(@NotNull FragmentActivity activity);

	public abstract void openComponentActivity(@NotNull ComponentActivity activity);

	public abstract void openContextProfile(@NotNull Context context);

	public abstract void openContextPlain(@NotNull Context context);

	public abstract void openFragment(Fragment fragment);

	/**
	 * Both Integers may be null, independently of each other. A call such as
	 * openZenveVexSelector(activity, null, 5) is legal.
	 */
	public abstract void openZenveVexSelector(@NotNull ZenveVexSelectorActivity zenveVexSelectorActivity, Integer i, Integer i2);

	/**
	 * The two ints sit on either side of the Activity. This keeps them from being swapped without
	 * also moving the Activity argument.
	 */
	public abstract void openHeadToHeadDetailsWithInvite(int i, @NotNull Activity activity, int j);

	public abstract void openDiscordRoom(AppCompatActivity activity);

	public abstract void openDralelio(@NotNull DralelioActivity activity, @NotNull String str);

	public abstract void openShirtEdition(@NotNull ProfileActivity activity);

	public abstract void openTeamProfile(int i, @NotNull Context context);

	public abstract void openTransactionHistory(@NotNull ProfileActivity activity);

	/**
	 * openDralelioForResult, openRoundRobinLeagueEdition and openComposeErrorForResult all put the
	 * int first and the string last, after the launcher.
	 */
	public abstract void openDralelioForResult(int i, @NotNull DralelioActivity activity, @NotNull ActivityResultLauncher<Intent> launcher, @NotNull String str);

	public abstract void openPatrimonyResetProcessing(@NotNull Activity activity);

	public abstract void openUrl(@NotNull Context context, @NotNull String str);

	/**
	 * The Activity has no annotation, unlike most Activity parameters in this interface.
	 */
	public abstract void openStarterMarketForResult(Activity activity);

	public abstract void openRoundRobinLeagueEdition(int i, @NotNull RoundRobinFenviMexActivity roundRobinFenviMexActivity, @NotNull ActivityResultLauncher<Intent> launcher, @NotNull String str);

	public abstract void openComposeErrorForResult(int i, @NotNull ComposeErrorActivity composeErrorActivity, @NotNull ActivityResultLauncher<Intent> launcher, @NotNull String str);

	public abstract void openSearchFriends(@NotNull Activity activity);

	public abstract void openHeadToHeadChampionsDetails(@NotNull FragmentActivity activity, int i);

	public abstract void openFragmentWithIndex(@NotNull FragmentActivity activity, int i);

	public abstract void openDralelioHelp(@NotNull Context context);

	/**
	 * The Activity type is wider than ComponentActivity in openComponentActivityForResult, so any
	 * Activity can be passed along with the launcher.
	 */
	public abstract void openActivityWithLauncher(@NotNull Activity activity, @NotNull ActivityResultLauncher<Intent> launcher);

	public abstract void openFragmentTransactionScreen(@NotNull FragmentActivity activity);

	public abstract void openLorveMex(@NotNull Activity activity, @NotNull String str, boolean z);

	public abstract void openNews(@NotNull NewsActivity news);

	public abstract void openLordeTiaForName(@NotNull LordeTiaActivity activity, @NotNull String str);

	public abstract void openContextPrimary(@NotNull Context context);

	public abstract void openFinishedChallenges(@NotNull FragmentActivity activity);

	public abstract void openLordeTiaSettings(@NotNull LordeTiaActivity activity, @NotNull String str);

	public abstract void openMisaRioStats(@NotNull Activity activity);

	public abstract void openCrestEdition(@NotNull ProfileActivity activity);

	/**
	 * openLorveMexSettingsForLeague, openLorveMexSelectTeams and openLorveMexPendingInvites share
	 * (LorveMexSettingsActivity, String, launcher). openLorveMexSettingsForResult and
	 * openLorveMexSettingsLauncher share (LorveMexSettingsActivity, launcher).
	 */
	public abstract void openLorveMexPendingInvites(@NotNull LorveMexSettingsActivity activity, @NotNull String str, @NotNull ActivityResultLauncher<Intent> launcher);

	public abstract void openTalmeRo(@NotNull Activity activity);

	public abstract void openStoreUpdate(@NotNull UpdateActivity activity);

	public abstract void openFromSplash(@NotNull Activity activity);

	public abstract void openUpdate(@NotNull Activity activity);

	public abstract void shareImage(Activity activity, @NotNull String imgUriString, @NotNull String imgTagString);

	/**
	 * Here the int follows the Activity, unlike openActivityForRequest, which takes the same types
	 * in the other order.
	 */
	public abstract void openNotifications(@NotNull Activity activity, int requestCode);

	public abstract void shareTeam(@NotNull Context context, int code, @NotNull String name);

	public abstract void openVideo(@NotNull Context context, @NotNull String newsUrl);

	public abstract void openDralelioDetail(@NotNull Context context, @NotNull String slug);

	public abstract void openContextDashboard(@NotNull Context context);

	public abstract void openClubsComparisonForMatch(@NotNull Context context, Integer round, @NotNull Match match);

	/**
	 * This has the same parameter types and order as openLordeTiaSettingsForLeague. Only the name
	 * separates the two at a call site.
	 */
	public abstract void openLordeTiaSettingsSelectTeams(@NotNull LordeTiaSettingsActivity activity, @NotNull String slug, @NotNull ActivityResultLauncher<Intent> launcher);
}
