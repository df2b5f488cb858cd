/*
 * Screen listing notification settings as toggles. On resume it asks the presenter for the
 * settings, unless restoreInstanceState is set and a list is already cached; in that case
 * fillFields redraws from the cache. The presenter fills the list through insertAllNotifications,
 * or only refreshes the receiver flag through notifyDataSetChanged. A tap flips one item, records
 * a tracking event and sends the adapter's whole list back to the presenter. Only the progress bar
 * and recycler view change visibility.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.UrbanVO;
import br.com.ralratro.cartolafc.presentation.presenter.SettingsNotificationPresenter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.SettingsNewNotificationAdapter;
import br.com.ralratro.cartolafc.presentation.ui.fragment.SettingsNotificationView;

import java.util.ArrayList;
import java.util.List;

public class SettingsNotificationActivity extends BaseActivity implements SettingsNotificationView {

    public static final String EXTRA_PRO = "EXTRA_PRO";
    SettingsNewNotificationAdapter adapter;
    SettingsNotificationPresenter presenter;

    RecyclerView recyclerView;

    ContentLoadingProgressBar progressBar;

    Toolbar toolbar;

    boolean isPro;

    /**
     * Last receiver flag and list from the presenter, kept so fillFields can rebuild the adapter
     * without a new request.
     */
    boolean receiverNotification;
    ArrayList<UrbanVO> urbanVOArrayList;

    void afterViews() {
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.register();

        // A restored state with no cached list also falls back to a fresh request.
        if (!restoreInstanceState || urbanVOArrayList == null) {
            presenter.recoverNotificationsSettings();
        } else fillFields();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregister();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void setupSwipeRefreshLayout() {
    }

    @Override
    public void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.activity_notification_settings_title);
        }
    }

    @Override
    public void setupRecyclerView() {
        // Registering this activity as the listener lets item taps come back through onItemClick.
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * This callback and the other empty ones do nothing, so progressBar and recyclerView are the
     * only loading and content states shown.
     */
    @Override
    public void hideErrorView() {
    }

    @Override
    public void hideContentData() {
    }

    @Override
    public void showContentData() {
    }

    @Override
    public void hideEmptyState() {
    }

    @Override
    public void hideSwipeRefreshLayout() {
    }

    @Override
    public void hideLoadingDialog() {
        super.hideProgressDialog();
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void showLoadingDialog() {
        super.showProgressDialog();
    }

    @Override
    public void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRecyclerView() {
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void insertAllItems(List<UrbanVO> items) {

    }

    @Override
    public void insertAllNotifications(List<UrbanVO> items, boolean receiverNotification) {
        this.receiverNotification = receiverNotification;

        // Stored for fillFields; the cast requires the presenter to pass an ArrayList.
        urbanVOArrayList = (ArrayList<UrbanVO>) items;

        // Flags are set before the items are replaced, so the new rows draw with the current pro
        // and receiver state; clear then addAll swaps out the old rows.
        adapter.setPro(isPro);
        adapter.setReceiverNotification(receiverNotification);
        adapter.clear();
        adapter.addAll(items);
    }

    @Override
    public void notifyDataSetChanged(boolean receiverNotification) {
        // Only the flag changes; the items stay as they are and every row is redrawn.
        this.receiverNotification = receiverNotification;
        adapter.setReceiverNotification(receiverNotification);
        adapter.notifyDataSetChanged();
    }

    @Override
    int layoutResId() {
        return 0;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only taps on a row's toggle view count. The item's checked state is flipped in place
        // before the full list goes to the presenter. For example, turning on a TYPE_GOALS_TEAM
        // item tracks ("notificacoes", "gols do seu time", "ativar"). Types without a label send
        // no tracking event but are still saved.
        if (view.getId() == R.id.view_holder_settings_notification_custom_view_notification) {
            UrbanVO urbanVO = adapter.get(position);
            urbanVO.setChecked(!urbanVO.getChecked());

            String action = extractActionByType(urbanVO.getType());

            if (!action.isEmpty())
                trackingEvent("notificacoes", action, urbanVO.getChecked() ? "ativar" : "desativar");

            presenter.updateNotificationSettings(adapter.getList());
        }
    }

    private void fillFields() {
        // Reuses insertAllNotifications with the cached values, then hides the progress bar and
        // shows the list.
        insertAllNotifications(urbanVOArrayList, receiverNotification);
        hideProgress();
        showRecyclerView();
    }

    @Override
    public void onBackPressed() {
        // Unlike the league settings screen, this calls super first and applies the right-slide
        // animation afterwards.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    // Maps a notification type code to its tracking action label
    private String extractActionByType(final int type) {
        // Unknown types yield an empty label, which onItemClick uses to skip tracking.
        String action;

        switch (type) {
            case UrbanVO.TYPE_NEWS:
                action = "noticias do elravex";
                break;
            case UrbanVO.TYPE_GOALS_TEAM:
                action = "gols do seu time";
                break;
            case UrbanVO.TYPE_CARD_RED_TEAM:
                action = "cartoes vermelhos do seu time";
                break;
            case UrbanVO.TYPE_CARD_YELLOW_TEAM:
                action = "cartoes amarelos do seu time";
                break;
            case UrbanVO.TYPE_DEFEND_PENALTY:
                action = "defesa de penalti";
                break;
            case UrbanVO.TYPE_RECEIVER:
                action = "receber notificacoes";
                break;
            case UrbanVO.TYPE_TIPS:
                action = "dicas de escalacao";
                break;
            case UrbanVO.TYPE_MARKET:
                action = "avisos de mercado";
                break;
            case UrbanVO.TYPE_UNLIKELY_ATHLETES:
                action = "atletas improvaveis do seu time";
                break;
            case UrbanVO.TYPE_KNOCKOUT_INCOMPLETE:
                action = "mata-mata incompleto";
                break;
            case UrbanVO.TYPE_LEAGUE_INVITES:
                action = "convites e solicitacoes de ligas";
                break;
            default:
                action = "";
                break;
        }
        return action;
    }
}
