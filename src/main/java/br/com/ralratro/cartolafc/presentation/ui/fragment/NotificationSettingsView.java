/*
 * Contract for the notification settings list: toolbar and list setup, separate builders for the
 * pro and free section lists, progress and swipe-refresh visibility, and the adapter that holds
 * the sections. It extends the sectioned adapter's click callback, so the view handles taps on
 * rows itself.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import br.com.ralratro.cartolafc.model.entities.SectionNotificationSettingsVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.NotificationSettingsActivity;
import br.com.ralratro.cartolafc.presentation.ui.adapter.NotificationSettingsAdapter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public interface NotificationSettingsView extends SectionedRecyclerViewAdapter.RecyclerViewClick {

    void setupRecyclerView();

    void setupToolbar();

    void setTitleToolbar();

    void setButtonBackVisibility();

    void clearRecyclerView();

    void buildProList(ArrayList<SectionNotificationSettingsVO> sectionList);

    void buildFreeList(ArrayList<SectionNotificationSettingsVO> sectionList);

    void insertAllItems(NotificationSettingsAdapter adapter);

    void hideProgress();

    void hideContentSwipeRefresh();

    void showProgress();

    void showContentSwipeRefresh();

    void setIfUserIsPro(boolean isPro);

    void showRequiredUpgradeScreen(String message);

    void checkIfUserIsPro(ArrayList<SectionNotificationSettingsVO> sectionList);

    NotificationSettingsAdapter buildNotificationSettingsAdapter(List<SectionNotificationSettingsVO> sectionList);

    /**
     * Narrows the return type to NotificationSettingsActivity, so callers can reach that
     * activity's methods without a cast.
     */
    NotificationSettingsActivity getActivity();

    NotificationSettingsAdapter getAdapter();

}
