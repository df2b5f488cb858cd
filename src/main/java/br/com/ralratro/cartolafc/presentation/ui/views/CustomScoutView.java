/*
 * Shows a list of scout entries in a RecyclerView, or an empty-state text when there are none.
 * Callers chain athleteType, gameNumbers and scout, then call build, which fills the adapter and
 * picks the title. Nothing on screen changes until build runs. The text views, the list and the
 * adapter are assigned from outside this class, and afterViews must run after that because it
 * connects the list to the adapter.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.ChildScoutVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.ScoutAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomScoutView extends LinearLayoutCompat {

    //Components
    AppCompatTextView textViewScoutEmptyText;
    /**
     * These views start as null here and are assigned after the layout is inflated, so build and
     * afterViews need them set first.
     */
    AppCompatTextView textViewScoutTitle;
    RecyclerView recyclerView;

    //Adapter
    ScoutAdapter scoutAdapter;

    //Fields
    int athleteType = 3030;
    int gameNumbers;
    ArrayList<ChildScoutVO> childScoutVOList;

    public CustomScoutView(Context context) {
        this(context, null);
    }

    public CustomScoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomScoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /*
     * Initialization
     */
    void afterViews() {
        // The adapter must already be assigned, since setAdapter takes whatever reference the
        // field holds at this moment.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(scoutAdapter);
    }


    /*
     * Properties
     */
    public CustomScoutView athleteType(int athleteType) {
        // Each property setter returns this so calls can be chained before build; they only store
        // values and change nothing on screen.
        this.athleteType = athleteType;
        return this;
    }

    public CustomScoutView gameNumbers(int gameNumbers) {
        this.gameNumbers = gameNumbers;
        return this;
    }

    public CustomScoutView scout(List<ChildScoutVO> childScoutVOList) {
        // The list is stored by reference, not copied, and the cast needs the runtime object to be
        // an ArrayList, otherwise it throws ClassCastException.
        this.childScoutVOList = (ArrayList<ChildScoutVO>) childScoutVOList;
        return this;
    }


    /*
     * Public
     */
    public void build() {
        // Null and empty lists are treated alike: the list and the title are hidden, and the
        // adapter keeps whatever it held before.
        if (childScoutVOList == null || childScoutVOList.isEmpty()) {
            this.textViewScoutEmptyText.setVisibility(View.VISIBLE);
            this.textViewScoutTitle.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.GONE);
            return;
        }

        scoutAdapter.setAthleteType(athleteType);
        // Clearing before addAll makes a repeated build replace the entries rather than append to
        // them.
        scoutAdapter.clear();
        scoutAdapter.addAll(childScoutVOList);

        // athleteType starts at 3030, the value tested here, so a view never given a type gets the
        // fixed title. For any other type the plural form is chosen by gameNumbers, which is also
        // the format argument: with 1 the singular form is used, and with 5 the plural form
        // receives 5.
        this.textViewScoutTitle.setText(athleteType == 3030 ?
                getContext().getString(R.string.custom_view_matches_text_view_extract_complete)
                : getResources().getQuantityString(R.plurals.custom_view_scout_text_view_resume, gameNumbers, gameNumbers));
        this.textViewScoutTitle.setVisibility(View.VISIBLE);

        this.textViewScoutEmptyText.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
    }
}
