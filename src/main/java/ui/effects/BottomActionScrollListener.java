/*
 * Shows the bottom action's shadow view while the scrolled content can still move further down,
 * and removes it from layout with GONE once the bottom is reached.
 */
package ui.effects;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.selvoro.obderix.connect.mobile.R;
import com.selvoro.obderix.connect.mobile.components.BottomAction;

public final class BottomActionScrollListener implements NestedScrollView.OnScrollChangeListener {

  public final BottomAction bottomAction;

  public BottomActionScrollListener(BottomAction bottomAction) {
    this.bottomAction = bottomAction;
  }

  @Override
  public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    // The check runs on every scroll event, so the shadow follows the position live.
    this.bottomAction.findCachedViewById(R.id.shadowView).setVisibility(v.canScrollVertically(1) ? View.VISIBLE : View.GONE);
  }
}
