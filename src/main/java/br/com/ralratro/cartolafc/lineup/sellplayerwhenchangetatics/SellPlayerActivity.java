/*
 * Screen for choosing athletes to sell after a tactic change. onResume either redraws sections
 * that are already loaded, or decodes the JSON view model from the intent. In that second case it
 * gives the presenter the next tactic id, notifies its service and passes every athlete of every
 * position as one list. The presenter is registered in onResume and unregistered in onPause.
 * Leaving with back or with the toolbar's right button returns the presenter's selected athletes
 * in the result intent.
 */
package br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.base.activity.BaseActivity;
import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.repository.service.InvalidTacticHandler;
import br.com.ralratro.cartolafc.model.entities.SectionAthleteVO;
import app.route.Route;

import com.selvoro.cartolafc.api.gson.GsonInstance;
import com.selvoro.cartolafc.athlete.Athlete;
import com.selvoro.cartolafc.coreview.view.CustomViewToolbar;
import com.selvoro.cartolafc.lineupview.view.tacticchangealert.InvalidTacticToLineUpViewModel;
import com.selvoro.cartolafc.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public class SellPlayerActivity extends BaseActivity implements SellPlayerView {

    public final SellPlayerPresenterImpl presenter = new SellPlayerPresenterImpl();

    /**
     * Zero, the same value as the platform's Activity.RESULT_CANCELED, so callers get a cancelled
     * result code even though the intent carries the selection.
     */
    public static final int RESULT_CANCELED = 0;

    public CustomViewToolbar toolbar;

    public ContentLoadingProgressBar progressBar;

    public RecyclerView recyclerView;

    public final SellPlayerAdapter adapter = new SellPlayerAdapter();

    public ArrayList<SectionAthleteVO> sections;

    public int position;

    public String viewModelJson;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_player);

        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView = findViewById(R.id.sell_player_recycler);

        // Kept as raw JSON and decoded in onResume.
        viewModelJson = getIntent().getStringExtra("VIEWMODEL_EXTRA_KEY");
        presenter.setView(this);

        // Type 0 makes the listener call onBackPressed on this activity, so the toolbar button
        // finishes through the same result path.
        toolbar.setClickRightListener(new TaggedClickListener(this, 0));
        toolbar.applyState();

        // The activity can be the adapter's listener because SellPlayerView extends the click and
        // section listener interfaces.
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onDestroy() {
        // Detaching the adapter lets the RecyclerView let go of its holders before the activity is
        // destroyed.
        recyclerView.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();

        presenter.unregister();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Sections already loaded: the list is redrawn from them and the screen view tracked.
        // The presenter is registered again; nothing is parsed again.
        if (restored || (sections != null && !sections.isEmpty())) {
            presenter.register();
            position = position;
            sections = sections;
            adapter.setSectionAthletes(sections);
            adapter.notifyDataSetChanged();
            hideProgress();
            recyclerView.setVisibility(View.VISIBLE);

            Tracker.Factory.INSTANCE.getTracker().trackEvent(new Route.Page("#!/escalacao-e-mercado/esquema-tatico/venda-de-jogadores"));

            return;
        }

        // Registering here matches the unregister in onPause, so every resume registers once on
        // either path.
        presenter.register();

        // Read the view model passed in the intent
        InvalidTacticToLineUpViewModel invalidTacticViewModel = GsonInstance.INSTANCE.getInstance().fromJson(
                viewModelJson,
                InvalidTacticToLineUpViewModel.class
        );
        // The tactic id is set before the service is given the view model.
        presenter.setTacticId(invalidTacticViewModel.getNextTacticId());
        InvalidTacticHandler handler = presenter.getSellPlayerService();
        if (handler != null) {
            handler.onInvalidTactic(invalidTacticViewModel);
        }

        // Flatten the athletes of every position into a single list
        Iterable<Pair<Integer, List<Athlete>>> quantityByPosition = invalidTacticViewModel.getQuantityByPositionModel();
        // For example, positions holding 1 and 2 athletes give a list of 3, in the order the pairs
        // are iterated.
        ArrayList<Athlete> athletes = new ArrayList<>();
        for (Pair<Integer, List<Athlete>> pair : quantityByPosition) {
            CollectionsKt.addAll(athletes, pair.getSecond());
        }
        // The presenter gets a mutable copy of the flattened list.
        presenter.setOriginalAthleteList(CollectionsKt.toMutableList(athletes));
    }

    @Override
    public final void onBackPressed() {
        // Finish with result
        Intent intent = new Intent();

        // Copied into an ArrayList because putParcelableArrayListExtra takes only that type.
        ArrayList<Athlete> sellPlayers = new ArrayList<>(presenter.getSelectedAthletes());

        intent.putParcelableArrayListExtra("ATHLETE_IDS_RESULT_EXTRA_KEY", sellPlayers);
        setResult(RESULT_CANCELED, intent);

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public final void displayLoadingDialog() {
        throw new NullPointerException();
    }

    @Override
    public final void hideLoadingDialog() {
        throw new NullPointerException();
    }

    @Override
    public final void hideProgress() {
        // GONE frees the bar's space, so the list can fill the screen.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onItemClick(int position, View view) {

    }
}
