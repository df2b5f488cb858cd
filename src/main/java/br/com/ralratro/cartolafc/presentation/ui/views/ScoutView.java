/*
 * A compound view that shows a list of scout entries in a RecyclerView, or an empty-state text
 * when there are none. Callers chain type, gameNumbers and scout to store values, and then call
 * build to push them into the adapter and the title. The annotations mark the views and the
 * adapter for injection and the three values for saving with the view's instance state; afterViews
 * runs once the views are bound.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.ChildScoutVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.ScoutAdapter;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_scout)
public class ScoutView extends LinearLayoutCompat {

    @ViewById(R.id.view_scout_recycler_view)
    RecyclerView recyclerView;

    @ViewById(R.id.view_scout_text_view_games_number)
    AppCompatTextView textViewScoutTitle;

    @ViewById(R.id.view_scout_text_view_empty_state)
    AppCompatTextView textViewScoutEmptyText;

    // 1010 is the complete card type
    @InstanceState
    int cardType = 1010;

    /**
     * Used only for cards other than 1010, as both the plural quantity and the format argument of
     * the title.
     */
    @InstanceState
    int gameNumbers;

    /**
     * Declared as ArrayList so it can be saved as a parcelable array list.
     */
    @InstanceState
    ArrayList<ChildScoutVO> childScoutVOList;

    @Bean
    ScoutAdapter scoutAdapter;

    /**
     * Every constructor ends in the three-argument one, with null attributes and style 0 as
     * defaults.
     */
    public ScoutView(Context context) {
        this(context, null);
    }

    public ScoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @AfterViews
    void afterViews() {
        // Needs the bound recyclerView and the injected adapter, so it belongs here and not in a
        // constructor.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(scoutAdapter);
    }

    public ScoutView type(int cardType) {
        this.cardType = cardType;
        return this;
    }

    public ScoutView gameNumbers(int gameNumbers) {
        this.gameNumbers = gameNumbers;
        return this;
    }

    public ScoutView scout(List<ChildScoutVO> list) {
        // The list must be an ArrayList, or the cast throws ClassCastException. The same object is
        // kept, not a copy.
        this.childScoutVOList = (ArrayList<ChildScoutVO>) list;
        return this;
    }

    public void build() {
        // A null list and an empty list both show only the empty-state text.
        if (childScoutVOList == null || childScoutVOList.isEmpty()) {
            textViewScoutEmptyText.setVisibility(VISIBLE);
            textViewScoutTitle.setVisibility(GONE);
            recyclerView.setVisibility(GONE);
        } else {
            // The card type is set before the adapter is refilled from the stored list.
            scoutAdapter.setCardType(cardType);
            scoutAdapter.clear();
            scoutAdapter.addAll(childScoutVOList);

            // Type 1010 gets the fixed complete-extract text. For any other type with gameNumbers
            // 3, the plural form for 3 is picked and 3 is filled into it.
            textViewScoutTitle.setText(cardType == 1010 ?
                    getContext().getString(R.string.custom_view_matches_text_view_extract_complete) :
                    getResources().getQuantityString(R.plurals.view_scout_text_view_resume, gameNumbers, gameNumbers));

            // Undoes every visibility from the empty branch, so a later build with data shows the
            // list again.
            textViewScoutTitle.setVisibility(VISIBLE);
            textViewScoutEmptyText.setVisibility(GONE);
            recyclerView.setVisibility(VISIBLE);
        }
    }

}
