/*
 * Contract that the activity fulfils for the presenter and the adapter: click handling, section
 * callbacks and hiding the progress bar.
 */
package br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics;

import android.view.View;

import mvp.BaseView;
import recycler.ItemViewHolder;

public interface SellPlayerView extends BaseView, View.OnClickListener, ItemViewHolder.ItemClickListener, SectionedAthleteAdapter.SectionListener {

    void hideProgress();
}
