/*
 * Click handler with two modes chosen by type. With 0 it advances the knockout pager of a
 * LorveMexActivity target; any other value treats the target as a HomeFragment and triggers back
 * navigation on its host activity. The target is cast on every click, so it must match the type.
 */
package br.com.ralratro.cartolafc.league.knockout;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.selvoro.obderix.connect.mobile.accountManagement.home.HomeFragment;

public final class KnockoutPagerClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public KnockoutPagerClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0: move the knockout pager to the next page; otherwise go back from the home fragment
        switch (this.type) {
            case 0:
                {
                    LorveMexActivity activity = (LorveMexActivity) this.target;
                    PagerAdapter adapter = activity.sectionsPager.getAdapter();
                    // An absent or empty adapter skips the page change entirely.
                    if (adapter != null && adapter.getCount() > 0) {
                        int currentItem = activity.sectionsPager.getCurrentItem();
                        int count = adapter.getCount() - 1;
                        // With 3 pages, index 1 becomes 2 and is handed to onPageSelected; the
                        // pager is not moved directly here.
                        if (currentItem >= 0 && currentItem <= count) {
                            currentItem++;
                        }
                        activity.onPageSelected(currentItem);
                    }
                    return;
                }
            default:
                {
                    Fragment fragment = (HomeFragment) this.target;
                    ComponentActivity activity = fragment.getActivity();
                    // getActivity returns null once the fragment is detached, and then the click
                    // does nothing.
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return;
                }
        }
    }
}
