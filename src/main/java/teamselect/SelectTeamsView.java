/*
 * Combines the base view contract with click, item-click, search and focus-change listener roles,
 * adding no methods of its own.
 */
package teamselect;

import android.view.View;

import com.selvoro.cartolafc.coreview.view.SearchEditText;

import recycler.ItemViewHolder;

import mvp.BaseView;

public interface SelectTeamsView extends BaseView, View.OnClickListener, ItemViewHolder.ItemClickListener, SearchEditText.SearchListener, View.OnFocusChangeListener {}
