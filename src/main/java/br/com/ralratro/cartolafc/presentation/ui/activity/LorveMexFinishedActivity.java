/*
 * Turns the league list passed in the intent into league names shown in a ListView, with an empty
 * view when there are none. A tap opens the league at the same position by its slug.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the finished knockout leagues that BaseActivity.redirectToLorveMexFinished hands over;
 * a tap opens the league.
 */
public class LorveMexFinishedActivity extends BaseActivity {

    static final String EXTRA_KNOCKOUT_LEAGUE_FINISHED = "EXTRA_KNOCKOUT_LEAGUE_FINISHED";

    @Override
    int layoutResId() {
        return R.layout.activity_knockout_league_finished;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the extra is absent, leagues is null, names stays empty and the empty view shows.
        final List<LeagueVO> leagues = (List<LeagueVO>) getIntent().getSerializableExtra(EXTRA_KNOCKOUT_LEAGUE_FINISHED);
        final List<String> names = new ArrayList<>();
        if (leagues != null) {
            for (LeagueVO league : leagues) {
                names.add(league.getName());
            }
        }
        ListView listView = findViewById(R.id.activity_knockout_league_finished_list);
        listView.setEmptyView(findViewById(R.id.activity_knockout_league_finished_empty));
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // Position maps straight into leagues because names was filled in the same order. A null
        // leagues list leaves the adapter empty, so no item can be tapped.
        listView.setOnItemClickListener((parent, view, position, id) -> redirectToLorveMex(leagues.get(position).getSlug()));
    }
}
