/*
 * View contract for searching leagues, shown as a list of LeagueItemVO; it also receives view
 * clicks, search events, focus changes and dialog clicks, and can show or hide an entry state.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.view.View;

import br.com.ralratro.cartolafc.model.entities.LeagueItemVO;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseListView;

import com.brunovieira.morpheus.Morpheus;
import com.selvoro.cartolafc.coreview.view.SearchEditText;

public interface LeagueSearchView extends BaseListView<LeagueItemVO>,
        View.OnClickListener,
        SearchEditText.SearchListener,
        View.OnFocusChangeListener,
        Morpheus.OnClickListener {

    void setupToolbar();

    void isModified();

    void showEntryState();

    void hideEntryState();

}
