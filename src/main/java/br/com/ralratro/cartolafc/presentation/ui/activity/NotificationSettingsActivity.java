/*
 * Shows the user's notification preferences as a sectioned list and saves any edits each time the
 * screen pauses. After the views are bound, the presenter is attached, registered and asked for
 * the settings; the list reaches the screen through buildProList or buildFreeList, which both hand
 * it to the single injected adapter. That same adapter is changed in place by onClick toggles and
 * read back in onPause for saving. Registration in afterView is paired with unregister in
 * onDestroy.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.NotificationSettingVO;
import br.com.ralratro.cartolafc.model.entities.SectionNotificationSettingsVO;
import br.com.ralratro.cartolafc.model.event.http.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.NotificationSettingsPresenter;
import br.com.ralratro.cartolafc.presentation.presenter.NotificationSettingsPresenterImpl;
import br.com.ralratro.cartolafc.presentation.ui.adapter.NotificationSettingsAdapter;
import br.com.ralratro.cartolafc.presentation.ui.fragment.NotificationSettingsView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

/**
 * Class used to set a user notification settings;
 */
@EActivity(R.layout.activity_notification_settings)
public class NotificationSettingsActivity extends BaseActivity implements NotificationSettingsView {

    static final int REQUEST_CODE = 1010;

    @ViewById(R.id.view_toolbar_back)
    Toolbar toolbar;
    @ViewById(R.id.activity_notification_settings_progress)
    ProgressBar progressBar;
    @ViewById(R.id.activity_notification_settings_recyclerview)
    RecyclerView recyclerView;
    @ViewById(R.id.view_toolbar_title)
    AppCompatTextView appCompatTextViewTitle;
    @ViewById(R.id.view_toolbar_image_view_back)
    AppCompatImageView imageViewBack;
    @Bean
    NotificationSettingsAdapter adapter;
    /**
     * Read from the launching intent's IS_PRO extra and forwarded to the presenter in
     * checkIfUserIsPro; stays false when the extra is absent.
     */
    @Extra("IS_PRO")
    boolean isPro;

    @Bean(NotificationSettingsPresenterImpl.class)
    NotificationSettingsPresenter notificationSettingsPresenter;
    /**
     * Saved and restored with the instance state; holds the list last given to buildProList or
     * buildFreeList, so it reflects the removal done for free users.
     */
    @InstanceState
    ArrayList<SectionNotificationSettingsVO> sectionNotificationSettings;

    /**
     * attachView comes first so the view is in place before the presenter registers and starts
     * loading, as the load may call back into this activity.
     */
    @AfterViews
    void afterView() {
        notificationSettingsPresenter.attachView(this);
        notificationSettingsPresenter.register();
        notificationSettingsPresenter.getNotificationSettings();
    }

    @Override
    int layoutResId() {
        // The generated subclass sets the layout in onCreate.
        return 0;
    }

    /**
     * Saving runs before super.onPause and reads the adapter's live list, so switches toggled in
     * onClick are stored every time the screen leaves the foreground, not only on exit.
     */
    @Override
    public void onPause() {
        notificationSettingsPresenter.save(adapter.getSectionNotificationSettingsVOList());
        super.onPause();
    }

    protected void handleErrorAndShouldContinueToDefault(BaseErrorEvent errorEvent) {
        // not implemented
    }

    @Override
    public void onDestroy() {
        // Pairs with register in afterView; skipping it would leave the presenter registered after
        // the activity is gone.
        notificationSettingsPresenter.unregister();
        super.onDestroy();
    }

    @Override
    public void setupToolbar() {
        setSupportActionBar(toolbar);

        // The built-in title is hidden because setTitleToolbar writes the title into the toolbar's
        // own text view.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitleToolbar() {
        appCompatTextViewTitle.setText(R.string.activity_notification_settings_title);
    }

    @Override
    public void setButtonBackVisibility() {
        imageViewBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContentSwipeRefresh() {
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showContentSwipeRefresh() {
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void insertAllItems(NotificationSettingsAdapter notificationSettingsAdapter) {
        // Does nothing when the list view was not bound.
        if (recyclerView != null) {
            recyclerView.setAdapter(notificationSettingsAdapter);
        }
    }

    @Override
    public void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
    }

    /**
     * The same adapter bean is reused on every call: this activity becomes its click listener and
     * its list is replaced, so an earlier list is dropped rather than merged.
     */
    @Override
    public NotificationSettingsAdapter buildNotificationSettingsAdapter(List<SectionNotificationSettingsVO> sectionNotificationSettingsVOList) {
        adapter.setRecyclerViewClickListener(this);
        adapter.setSectionNotificationSettingsVOList(sectionNotificationSettingsVOList);
        return adapter;
    }

    @Override
    public NotificationSettingsActivity getActivity() {
        return this;
    }

    @Override
    public void checkIfUserIsPro(ArrayList<SectionNotificationSettingsVO> sectionNotificationSettingsVOs) {
        notificationSettingsPresenter.checkIfUserIsPro(isPro, sectionNotificationSettingsVOs);
    }

    @Override
    public void buildProList(ArrayList<SectionNotificationSettingsVO> sectionNotificationSettingsVOs) {
        this.sectionNotificationSettings = sectionNotificationSettingsVOs;
        insertAllItems(buildNotificationSettingsAdapter(sectionNotificationSettings));
    }

    /**
     * The field and the parameter are the same list object, so the removal below also changes the
     * saved state. Only the first section with tag 1 is removed; breaking right after remove stops
     * the for-each iterator before it can throw ConcurrentModificationException. Example: tags [0,
     * 1, 1] become [0, 1]. A null or empty list skips the loop and goes straight to the adapter.
     */
    @Override
    public void buildFreeList(ArrayList<SectionNotificationSettingsVO> sectionNotificationSettingsVOs) {
        sectionNotificationSettings = sectionNotificationSettingsVOs;

        if (null != sectionNotificationSettingsVOs && !sectionNotificationSettingsVOs.isEmpty()) {
            for (SectionNotificationSettingsVO sectionNotificationSettingsVO : sectionNotificationSettingsVOs) {
                if (sectionNotificationSettingsVO.getTag() == 1) {
                    sectionNotificationSettingsVOs.remove(sectionNotificationSettingsVO);
                    break;
                }
            }
        }
        insertAllItems(buildNotificationSettingsAdapter(sectionNotificationSettingsVOs));
    }

    @Override
    public void setIfUserIsPro(boolean userIsPro) {
        getAdapter().setUserIsPro(userIsPro);
    }

    /**
     * Reads two Boolean tags from the clicked view and ignores the click when the position is
     * negative, the view is null or either tag is missing. The model is toggled only for enabled
     * rows, but the list is redrawn in both cases, so rows rebind from the model values.
     */
    @Override
    public void onClick(View view, int position, int relativePosition) {
        if (position >= 0 && view != null) {
            Boolean isEnabled = (Boolean) view.getTag(R.id.notification_enabled);
            Boolean isSwitchChecked = (Boolean) view.getTag(R.id.notification_checked);

            if (isEnabled != null && isSwitchChecked != null) {
                if (isEnabled) {
                    manageButtonIsChecked(position, relativePosition, isSwitchChecked);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public NotificationSettingsAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void showRequiredUpgradeScreen(String message) {
        UpdateRequiredActivity_.intent(this)
                .start()
                .withAnimation(R.anim.anim_screen_slide_in_top, R.anim.anim_screen_slide_out_bottom);
    }

    @Override
    public void clearRecyclerView() {
        // A fresh empty list is set instead of clearing the old one, so the list held in
        // sectionNotificationSettings keeps its contents.
        if (adapter != null) {
            adapter.setSectionNotificationSettingsVOList(new ArrayList<SectionNotificationSettingsVO>());
            adapter.notifyDataSetChanged();
        }
    }

    public void onErrorRetry() {
        // not implemented
    }

    public void onErrorClosed() {
        // not implemented
    }

    @Click(R.id.view_toolbar_image_view_back)
    void clickButtonBack() {
        onBackPressed();
    }

    /**
     * The result is set before super finishes the activity so the caller receives RESULT_OK; the
     * toolbar back button also comes through here.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    /**
     * The position picks the section and relativePosition picks the setting inside it; neither
     * index is range-checked here. The stored value is the inverse of the switch state read from
     * the view tag: a tag of false sets checked to true.
     */
    private void manageButtonIsChecked(int position, int relativePosition, boolean isChecked) {
        SectionNotificationSettingsVO sectionNotificationSettingsVO = adapter.getSectionNotificationSettingsVOList().get(position);
        NotificationSettingVO notificationSettingVO = sectionNotificationSettingsVO.getNotificationSettingVOs().get(relativePosition);
        notificationSettingVO.setChecked(!isChecked);
    }
}
