/*
 * Combines the view, click and item-click roles that the presenter expects from its screen.
 */
package app.ui.participants;

import android.view.View;

import recycler.ItemViewHolder;

import mvp.BaseView;

public interface TeamItemListener extends BaseView, View.OnClickListener, ItemViewHolder.ItemClickListener {
}
