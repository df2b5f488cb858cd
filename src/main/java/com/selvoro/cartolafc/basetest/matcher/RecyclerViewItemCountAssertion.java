/*
 * Espresso assertion that checks how many items a RecyclerView's adapter reports, against either
 * an exact count or any Integer matcher.
 */
package com.selvoro.cartolafc.basetest.matcher;

import android.support.test.espresso.NoMatchingViewException;
import android.support.test.espresso.ViewAssertion;
import android.support.test.espresso.matcher.ViewMatchers;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.hamcrest.CoreMatchers;
import org.hamcrest.Matcher;

public class RecyclerViewItemCountAssertion implements ViewAssertion {

    private final Matcher<Integer> matcher;

    public RecyclerViewItemCountAssertion(int count) {
        this.matcher = CoreMatchers.is(count);
    }

    public RecyclerViewItemCountAssertion(Matcher<Integer> matcher) {
        this.matcher = matcher;
    }

    @Override
    public void check(View view, NoMatchingViewException noViewFoundException) {
        // A missing view is rethrown, so the failure reports the lookup problem instead of a cast
        // error.
        if (noViewFoundException != null) {
            throw noViewFoundException;
        }

        // The view must be a RecyclerView with an adapter set; otherwise the cast or the
        // getItemCount call throws.
        RecyclerView recyclerView = (RecyclerView) view;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        ViewMatchers.assertThat(adapter.getItemCount(), matcher);
    }
}
