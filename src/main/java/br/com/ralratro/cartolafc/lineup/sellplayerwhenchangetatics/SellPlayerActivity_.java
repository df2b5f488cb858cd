/*
 * Hosts a RecyclerView fed by SellPlayerAdapter, a toolbar with a right button, and a progress
 * bar. onCreate creates the presenter and adapter, reads the view model key from the intent,
 * restores the sell count and section list from saved state, and then sets the layout. The
 * notifier then calls bindViews, which finds the views, links the presenter and adapter back to
 * the activity, attaches the adapter to the list and records a tracking page. Each setContentView
 * variant fires the notifier again.
 */
package br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.OnViewChangedNotifier;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;

import com.selvoro.cartolafc.coreview.view.CustomViewToolbar;

import java.util.ArrayList;

import sellplayer.BaseSellPlayerActivity;
import sellplayer.SellPlayerAdapter;
import sellplayer.SellPlayerPresenter;
import sellplayer.ToolbarRightClickListener;
import viewinjection.ViewFinder;
import viewinjection.ViewInjectionTarget;

public final class SellPlayerActivity_ extends BaseSellPlayerActivity
        implements ViewFinder, ViewInjectionTarget
{
    /**
     * Notifier owned by this activity. It is installed during onCreate so this activity is
     * registered as its listener, and the setContentView overrides fire it to run bindViews.
     */
    public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public final void bindViews(ViewFinder viewFinder)
    {
        toolbar = (CustomViewToolbar) viewFinder.findView(R.id.activity_sell_player_toolbar);
        progress = (ContentLoadingProgressBar) viewFinder.findView(R.id.activity_sell_player_progress);
        recyclerView = (RecyclerView) viewFinder.findView(R.id.activity_sell_player_recycler_view);
        // The presenter and adapter are created in onCreate before setContentView, so both exist
        // here. bindViews reruns on each setContentView, which recreates the toolbar listener and
        // reattaches the adapter.
        SellPlayerPresenter presenter = this.presenter;
        presenter.view = this;
        toolbar.setClickRightListener(new ToolbarRightClickListener(this, 0));
        toolbar.setupRightButton();
        adapter.listener = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyclerView.setAdapter(adapter);
        // The page is tracked every time bindViews runs, so each setContentView call records it
        // again.
        presenter.tracker.trackPage("#!/escalacao-e-mercado/esquema-tatico/venda-de-jogadores");
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // The view notifier is swapped in while the base activity is created, then restored
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.presenter = new SellPlayerPresenter(this);
        this.adapter = new SellPlayerAdapter();
        // The view model key is set only when the extra is present; otherwise viewModelKey keeps
        // its earlier value.
        Bundle intentExtras = this.getIntent().getExtras();
        if(intentExtras != null && intentExtras.containsKey("VIEWMODEL_EXTRA_KEY"))
            this.viewModelKey = intentExtras.getString("VIEWMODEL_EXTRA_KEY");

        // Saved state restores the sell count and section list before super.onCreate and
        // setContentView, so the later bindViews sees the restored values.
        if(bundle != null)
        {
            totalAthleteToBeSold = bundle.getInt("totalAthleteToBeSold");
            sectionAthleteVOList = (ArrayList) bundle.getSerializable("sectionAthleteVOList");
        }

        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_sell_player);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saved under the same keys that onCreate reads. viewModelKey is not saved here and is
        // read again from the intent instead.
        bundle.putInt("totalAthleteToBeSold", totalAthleteToBeSold);
        bundle.putSerializable("sectionAthleteVOList", sectionAthleteVOList);
    }

    @Override
    public final void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public final void setIntent(Intent intent) {
        super.setIntent(intent);
        // A replaced intent updates viewModelKey only when it carries the key.
        Bundle extras = this.getIntent().getExtras();
        if(extras != null && extras.containsKey("VIEWMODEL_EXTRA_KEY")) {
            this.viewModelKey = extras.getString("VIEWMODEL_EXTRA_KEY");
        }

    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public final <T extends View> T findView(int id) {
        // Backs the lookups in bindViews; findViewById returns null for an id that is not in the
        // layout.
        return this.findViewById(id);
    }
}
