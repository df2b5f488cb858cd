/*
 * Singleton that opens the destination of a report navigation bundle. The enum ordinal of the
 * bundle type selects either a survey screen or the pro landing page, and the landing page opening
 * is also tracked. Any other ordinal falls through to the deep link and then the URL. Each
 * destination is started as an activity from the given context.
 */
package app.report.navigation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.action.ActionHandler;
import app.analytics.Event2;

import br.com.ralratro.cartolafc.deeplink.ParseDeepLinkActivity;
import br.com.ralratro.cartolafc.navigator.NavigatorImpl;

import com.selvoro.cartolafc.reports.repository.Type;
import com.selvoro.cartolafc.reports.view.NavigationBundle;
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity;
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins;
import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import org.jetbrains.annotations.NotNull;

public final class ReportActionHandler implements ActionHandler {
	@NotNull
	public static final ReportActionHandler INSTANCE;

	@Override
	public final void handle(@NotNull NavigationBundle bundle, @NotNull Context context) {
		Type navigationType = bundle.getType();
		String url = bundle.getUrl();

		// Branches on the raw ordinal values 2 and 4; every other ordinal reaches the deep-link
		// and URL handling below.
		switch (navigationType.ordinal()) {
			case 2: {
				NavigatorImpl.INSTANCE.openSurvey(context, url);
				return;
			}
			case 4: {
				// The report origin id is passed as ORIGIN_ID_EXTRA; tracking runs only after
				// startActivity returns without throwing.
				String originId = TouchPointOrigins.REPORT.getOriginId();
				Intent intent = new Intent(context, LandingPageActivity.class);
				intent.putExtra("ORIGIN_ID_EXTRA", originId);
				context.startActivity(intent);
				trackReportItemClick();
				return;
			}
		}

		String deepLink = bundle.getDeepLink();
		// Deep link and URL are not exclusive: when both are set, the deep-link screen and the
		// browser are both started.
		if (deepLink != null) {
			openLegacy(context, deepLink);
		}

		if (url != null) {
			openCustomWebView(context, url);
		}
	}

	private final void openLegacy(final Context context, final String url) {
		Intent parseDeepLinkIntent = new Intent(context, ParseDeepLinkActivity.class);
		context.startActivity(parseDeepLinkIntent.setData(Uri.parse(url)));
	}

	private final void openCustomWebView(final Context context, final String url) {
		try {
			// setDataAndType is used because setting a type alone would clear the data. The
			// text/html type with BROWSABLE and DEFAULT targets browsers, and if no activity
			// resolves the intent a short toast is shown instead of a crash.
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
			intent.setDataAndType(Uri.parse(url), "text/html");
			intent.addCategory("android.intent.category.BROWSABLE");
			intent.addCategory("android.intent.category.DEFAULT");
			context.startActivity(intent);
		} catch (ActivityNotFoundException exception) {
			Toast.makeText(context, "Navegador não encontrado", Toast.LENGTH_SHORT).show();
		}
	}

	private final void trackReportItemClick() {
		// Each tracked click builds one event with TOUCHPOINT_PRO category, LOLLIPOP_PRO action
		// and DASHBOARD label.
		Tracker tracker = Tracker.Factory.INSTANCE.getTracker();
		Event2.Builder newBuilder = new Event2.Builder();
		newBuilder.category = Category.TOUCHPOINT_PRO.getValue();
		newBuilder.action = Action.LOLLIPOP_PRO.getValue();
		newBuilder.label = Label.DASHBOARD.getValue();
		tracker.trackAction(newBuilder.build());
	}

	static {
		INSTANCE = new ReportActionHandler();
	}

	// Ordinal lookup table for the report types
	public static final class WhenMappings {
		public static final int[] $EnumSwitchMapping$0;

		static {
			// Entries start at 0, SURVEY maps to 1 and BECOME_PRO to 2. A NoSuchFieldError for an
			// absent constant leaves its entry at 0 instead of failing class initialisation.
			int[] mapping = new int[Type.values().length];
			try {
				mapping[Type.SURVEY.ordinal()] = 1;
			} catch (NoSuchFieldError e) {
			}
			try {
				mapping[Type.BECOME_PRO.ordinal()] = 2;
			} catch (NoSuchFieldError e) {
			}
			$EnumSwitchMapping$0 = mapping;
		}
	}
}
