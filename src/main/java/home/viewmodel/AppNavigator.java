package home.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.c_2;
import androidx.appcompat.app.f_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.v_2;

import auth.ResumeActivity;

import br.com.ralratro.cartolafc.club.comparison.ClubsComparisonActivity;

import com.selvoro.cartolafc.melvivo.view.AthleteActivity;
import com.selvoro.cartolafc.renmelio.RenmeLioActivity;
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity;
import com.selvoro.cartolafc.home.HomeActivity;
import com.selvoro.cartolafc.league.detail.classic.LordeTiaActivity;
import com.selvoro.cartolafc.league.settings.classic.LordeTiaSettingsActivity;
import com.selvoro.cartolafc.league.settings.knockout.LorveMexSettingsActivity;
import com.selvoro.cartolafc.lineupview.view.LineUpFragment;
import com.selvoro.cartolafc.market.starter.view.StarterMarketActivity;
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

/**
 * Navigation entry points used to open the app's screens.
 */
public interface AppNavigator {

	/**
	 * No method here has a default body, so adding or renaming one forces every implementing class
	 * to change with it.
	 */
	public abstract void openDelegate(@NotNull f_2 activity);

	public abstract void openContextSecondary(@NotNull Context context);

	/**
	 * The int comes before the activity here but after it in openActivityWithNumber. The types
	 * differ, so a swapped call fails to compile instead of misrouting.
	 */
	public abstract void openActivityForRequest(int i, @NotNull Activity activity);

	public abstract void openLineUpFragment(LineUpFragment fragment, Integer i);

	public abstract void openOptionsSheet(@NotNull ResumeActivity activity);

	public abstract void openDelegateHost(@NotNull f_2 activity);

	public abstract void openContextScreen(@NotNull Context context);

	/**
	 * The c_2 is passed in rather than created here, so the caller decides which instance each of
	 * these methods uses.
	 */
	public abstract void openLorveMexSettingsForResult(@NotNull LorveMexSettingsActivity activity, @NotNull c_2 launcher);

	public abstract void openRoundRobinFenviMexForResult(@NotNull RoundRobinFenviMexActivity activity, @NotNull String str, @NotNull c_2 intentLauncher);

	public abstract void openFragmentScreen(@NotNull v_2 activity);

	/**
	 * Same parameter types as openLordeTiaSettingsForLeague in another order. Because the
	 * types differ, a wrong order is a compile error.
	 */
	public abstract void openLordeTiaSettingsForResult(@NotNull LordeTiaSettingsActivity activity, @NotNull c_2 launcher, @NotNull String str);

	public abstract void openContextPage(@NotNull Context context);

	public abstract void openActivityForCode(int i, @NotNull Activity activity);

	public abstract void openLordeTiaSettingsForLeague(@NotNull LordeTiaSettingsActivity activity, @NotNull String str, @NotNull c_2 launcher);

	public abstract void openContextWithUrl(@NotNull Context context, @NotNull String url);

	public abstract void openFragmentManagerScreen(@NotNull v_2 activity);

	public abstract void openActivityForId(int i, @NotNull Activity activity);

	public abstract void openLordeTia(@NotNull LordeTiaActivity activity);

	public abstract void openPlaylist(@NotNull PlaylistActivity playlistActivity);

	public abstract void openFragmentManagerDialog(@NotNull v_2 activity);

	public abstract void openHome(@NotNull HomeActivity activity);

	public abstract void openActivityForValue(int i, @NotNull Activity activity);

	/**
	 * The compose f_2 is written fully qualified because the imported androidx.appcompat.app f_2
	 * already holds the short name. Java cannot import both.
	 */
	public abstract void openContextWithLauncher(@NotNull Context context, @NotNull String str, @NotNull androidx.activity.compose.f_2 launcher);

	public abstract void openMainActivity(@NotNull Activity activity);

	public abstract void openMainContext(Context context);

	public abstract void openLordeTiaWithLeagueId(@NotNull LordeTiaActivity activity, @NotNull String str);

	public abstract void openFragmentPage(@NotNull v_2 activity);

	public abstract void openContextView(@NotNull Context context);

	public abstract void openProfile(@NotNull ProfileActivity activity);

	public abstract void openActivityScreen(@NotNull Activity activity);

	public abstract void openActivityPage(@NotNull Activity activity);

	public abstract void openContextFlow(@NotNull Context context);

	public abstract void openActivityWithNumber(@NotNull Activity activity, int i);

	/**
	 * Overloads openClubsComparison below. Java picks by argument list, so leaving out the int
	 * calls the other method.
	 */
	public abstract void openClubsComparison(@NotNull ClubsComparisonActivity activity, int i);

	public abstract void openLorveMexSettingsForLeague(@NotNull LorveMexSettingsActivity activity, @NotNull String str, @NotNull c_2 launcher);

	public abstract void openFragmentView(@NotNull v_2 activity);

	public abstract void openDelegateScreen(@NotNull f_2 activity);

	public abstract void openContextSection(@NotNull Context context);

	public abstract void openFragmentFlow(@NotNull v_2 activity);

	public abstract void openRoundRobinLeagueForResult(@NotNull RoundRobinLeagueActivity roundRobinLeagueActivity, @NotNull String str, int i, @NotNull c_2 launcher);

	public abstract void openContextPanel(@NotNull Context context);

	public abstract void openComponentActivityForResult(@NotNull ComponentActivity componentActivity, @NotNull c_2 launcher);

	public abstract void openContextDestination(@NotNull Context context);

	public abstract void openContextContent(@NotNull Context context);

	public abstract void openContextStage(@NotNull Context context);

	public abstract void openDelegatePage(@NotNull f_2 activity);

	public abstract void openContextWithTitle(@NotNull Context context, @NotNull String str);

	public abstract void openStarterMarket(int i, @NotNull StarterMarketActivity starterMarketActivity);

	public abstract void openDelegateView(@NotNull f_2 activity);

	public abstract void openClubsComparison(@NotNull ClubsComparisonActivity activity);

	public abstract void openContextEntry(@NotNull Context context);

	public abstract void openLordeTiaSettingsForName(@NotNull LordeTiaSettingsActivity activity, @NotNull String str, @NotNull c_2 intentLauncher);

	public abstract void openLordeTiaWithText(@NotNull LordeTiaActivity activity, @NotNull String str);

	public abstract void openContextWithCode(int i, @NotNull Context context);

	/**
	 * Both strings have the same type, so swapping them still compiles. Callers must keep the
	 * declared order.
	 */
	public abstract void openContextWithTwoStrings(@NotNull Context context, @NotNull String str, @NotNull String str2);

	public abstract void openFragmentActivityWithIndex(@NotNull v_2 activity, int i);

	public abstract void openActivityView(@NotNull Activity activity);

	public abstract void openActivity(@NotNull Activity activity);

	public abstract void openFromSplash(@NotNull Activity activity);

	public abstract void openActivityFlow(@NotNull Activity activity);

	public abstract void openContextArea(@NotNull Context context);

	public abstract void openContextWithString(@NotNull Context context, @NotNull String strId);

	public abstract void openComposeContext(@NotNull Context context, @NotNull androidx.activity.compose.f_2 launcher);

	public abstract void openDelegateFlow(@NotNull f_2 activity);

	public abstract void openContext(@NotNull Context context);

	public abstract void openActivityEntry(Activity activity);

	/**
	 * The Float is boxed and not annotated, so a null may arrive and must be checked before
	 * unboxing.
	 */
	public abstract void showOptionsWithFloat(@NotNull ResumeActivity activity, int i, boolean z, Float f);

	public abstract void openContextScene(@NotNull Context context);

	public abstract void showOptionsWithIndex(@NotNull ResumeActivity activity, int i);

	public abstract void openDelegateSection(@NotNull f_2 activity);

	public abstract void openFragmentWithIndex(@NotNull Fragment fragment, int i);

	public abstract void openContextWindow(@NotNull Context context);

	public abstract void openActivityWithTwoStrings(Activity activity, @NotNull String str, @NotNull String str2);

	public abstract void openLordeTiaWithIndex(@NotNull LordeTiaActivity activity, int i);

	public abstract void openContextModule(@NotNull Context context);

	public abstract void openDelegatePanel(@NotNull f_2 activity);

	public abstract void openRenmeLio(@NotNull RenmeLioActivity activity);

	public abstract void openNotificationSettings(@NotNull NotificationSettingsActivity activity);

	public abstract void openActivitySection(@NotNull Activity activity);

	public abstract void openContextWithThreeInts(Context context, int i, int j, int k);

	public abstract void showOptionsWithCode(@NotNull ResumeActivity activity, int i);

	public abstract void openFragmentSection(@NotNull v_2 activity);

	public abstract void openComposeError(@NotNull ComposeErrorActivity composeErrorActivity);

	public abstract void openMelviVo(int i, AthleteActivity activity);

	public abstract void openContextWithId(int i, @NotNull Context context);

	public abstract void openActivityWithFlag(@NotNull Activity activity, @NotNull String str, boolean z);

	public abstract void openLordeTiaSettingsLauncher(@NotNull LordeTiaSettingsActivity activity, @NotNull String str, @NotNull c_2 launcher);

	public abstract void openContextWithCodeAndName(@NotNull Context context, int i, @NotNull String name);

	public abstract void openDelegateDestination(@NotNull f_2 activity);

	public abstract void openLorveMexSettingsLauncher(@NotNull LorveMexSettingsActivity activity, @NotNull c_2 launcher);

	/**
	 * Only this launcher and the one in openActivityWithLauncher are typed c_2<Intent>. The others
	 * are raw, so the compiler checks their element type only in these two places.
	 */
	public abstract void openActivityWithIntentLauncher(@NotNull Activity activity, @NotNull String str, @NotNull c_2<Intent> intentLauncher);

	public abstract void openLordeTiaSettingsForId(@NotNull LordeTiaSettingsActivity activity, @NotNull String str, @NotNull c_2 launcher);

	public abstract void openContextFeature(@NotNull Context context);

	/**
	 * Three ints of one type, so the order at each call site is the only guard against mixing them
	 * up.
	 */
	public abstract void openDelegateWithThreeInts(@NotNull f_2 activity, int i, int j, int k);

	public abstract void openLorveMexSettingsForName(@NotNull LorveMexSettingsActivity activity, @NotNull String str, @NotNull c_2 launcher);

	/**
	 * The Integer is boxed, so null is a legal argument and has to be handled before unboxing.
	 */
	public abstract void openContextWithOptionalInt(@NotNull Context context, Integer i);

	public abstract void openRoundRobinLeague(@NotNull RoundRobinLeagueActivity activity, @NotNull String str);

	public abstract void openFragmentPanel(@NotNull v_2 activity);

	public abstract void openComponentActivity(@NotNull ComponentActivity activity);

	public abstract void openContextStep(@NotNull Context context);

	public abstract void openContextRoute(@NotNull Context context);

	public abstract void openFragment(Fragment fragment);

	/**
	 * Both Integers are boxed and unannotated, so either may be null independently.
	 */
	public abstract void openZenveVexSelector(@NotNull ZenveVexSelectorActivity zenveVexSelectorActivity, Integer i, Integer i2);

	/**
	 * The two ints sit on either side of the activity. Each keeps its position, since swapping
	 * them still compiles.
	 */
	public abstract void openActivityWithTwoInts(int i, @NotNull Activity activity, int j);

	public abstract void openDelegateContent(f_2 activity);

	public abstract void openDralelio(@NotNull DralelioActivity activity, @NotNull String str);

	public abstract void openProfilePage(@NotNull ProfileActivity activity);

	public abstract void openContextWithNumber(int i, @NotNull Context context);

	public abstract void openProfileSection(@NotNull ProfileActivity activity);

	public abstract void openDralelioForResult(int i, @NotNull DralelioActivity activity, @NotNull c_2 launcher, @NotNull String str);

	public abstract void openActivityPanel(@NotNull Activity activity);

	public abstract void openContextWithText(@NotNull Context context, @NotNull String str);

	public abstract void openActivityDestination(@NotNull Activity activity);

	public abstract void openRoundRobinFenviMexWithCode(int i, @NotNull RoundRobinFenviMexActivity roundRobinFenviMexActivity, @NotNull c_2 launcher, @NotNull String str);

	public abstract void openComposeErrorForResult(int i, @NotNull ComposeErrorActivity composeErrorActivity, @NotNull c_2 launcher, @NotNull String str);

	public abstract void showOptions(@NotNull ResumeActivity activity);

	public abstract void openFragmentActivityWithCode(@NotNull v_2 activity, int i);

	public abstract void openFragmentActivityWithId(@NotNull v_2 activity, int i);

	public abstract void openContextTarget(@NotNull Context context);

	public abstract void openActivityWithLauncher(@NotNull Activity activity, @NotNull c_2<Intent> launcher);

	public abstract void openFragmentDestination(@NotNull v_2 activity);

	public abstract void openActivityWithOption(@NotNull Activity activity, @NotNull String str, boolean z);

	public abstract void openNews(@NotNull NewsActivity news);

	public abstract void openLordeTiaWithName(@NotNull LordeTiaActivity activity, @NotNull String str);

	public abstract void openContextPlace(@NotNull Context context);

	public abstract void openFragmentContent(@NotNull v_2 activity);

	public abstract void openLordeTiaWithCode(@NotNull LordeTiaActivity activity, @NotNull String str);

	public abstract void openActivityContent(@NotNull Activity activity);

	public abstract void openProfileView(@NotNull ProfileActivity activity);

	public abstract void openLorveMexSettingsForId(@NotNull LorveMexSettingsActivity activity, @NotNull String str, @NotNull c_2 launcher);

	public abstract void openActivityStage(@NotNull Activity activity);

	public abstract void openUpdate(@NotNull UpdateActivity activity);
}
