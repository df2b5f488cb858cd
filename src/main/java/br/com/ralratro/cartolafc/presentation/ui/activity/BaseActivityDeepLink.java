package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.IdRes;

import br.com.ralratro.cartolafc.R;

import java.util.List;

public abstract class BaseActivityDeepLink extends BaseActivity {

  /**
   * Request code that identifies the return from an external link in onActivityResult.
   */
  private static final int EXTERNAL_LINK = 1110;
  private boolean isScreenOpenedByDeepLink;

  /**
   * The main entry method of deeplink.
   */
  public void readDeepLink() {
    // Only an intent that carries data counts as a deep-link launch. This method only sets the
    // flag, and only the setter clears it.
    if (getIntent() != null && getIntent().getData() != null) {
      isScreenOpenedByDeepLink = true;
      openDeepLink(getIntent().getData());
    }
  }

  /**
   * Open Deeplink.
   *
   * @param uri the uri
   */
  public void openDeepLink(final Uri uri) {
    // Links with the app's own scheme are routed inside the app. Any other scheme goes to an
    // external viewer, and returning from it rebuilds the dashboard.
    if (uri.getScheme().equals(getString(R.string.deeplink_scheme))) {
      readDeepLinkIntent(uri);
    } else {
      startActivityForResult(new Intent(Intent.ACTION_VIEW, uri), EXTERNAL_LINK);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode) {
      case EXTERNAL_LINK:
        forceBuildDashboardFragment();
        break;
    }

  }

  public boolean isScreenOpenedByDeepLink() {
    return isScreenOpenedByDeepLink;
  }

  public void setScreenOpenedByDeepLink(boolean screenOpenedByDeepLink) {
    isScreenOpenedByDeepLink = screenOpenedByDeepLink;
  }

  /**
   * Redirect the user to a league detail using the type (first path segment) and slug (last path segment).
   *
   * @param uri the uri
   */
  private void handleLeagueDeepLink(final Uri uri) {
    // Path /a/b/c gives type "a" and slug "c". With a single segment, type and slug are the same
    // value. An empty path or an empty type or slug does nothing.
    List<String> segments = uri.getPathSegments();
    if (segments != null && segments.size() > 0) {
      final String type = segments.get(0);
      final String slug = segments.get(segments.size() - 1);
      if (type != null && !type.isEmpty() && slug != null && !slug.isEmpty()) {
        this.redirectToMyLeagueSlug(type, slug);
      }
    }
  }

  /**
   * Read deep link intent.
   *
   * @param uri the uri
   */
  public void readDeepLinkIntent(final Uri uri) {
    // Routing is by host only. Any host not listed falls back to the dashboard.
    switch (uri.getHost() == null ? "" : uri.getHost()) {
      case "comparar": {
        onNavigationItemSelected(R.id.menu_friends);
        break;
      }
      case "escalacao": {
        onNavigationItemSelected(R.id.menu_my_team);
        break;
      }
      case "ligas": {
        onNavigationItemSelected(R.id.menu_my_leagues);
        break;
      }
      case "liga":
        handleLeagueDeepLink(uri);
        break;

      default:
        //redirect the user to the initial screen.
        forceBuildDashboardFragment();
        break;
    }
  }

  /**
   * Force the Activity to build the Dashboard Fragment.
   */
  abstract void forceBuildDashboardFragment();

  /**
   * Redirect to my league.
   */
  abstract void redirectToMyLeagueSlug(final String type, final String slug);

  /**
   * On navigation item selected.
   *
   * @param menuItemId the menu item id
   * @return the boolean
   */
  abstract boolean onNavigationItemSelected(@IdRes int menuItemId);
}
