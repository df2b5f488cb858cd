/*
 * Supplies the pages of a custom view pager from a list of sections, each of which gives a
 * fragment and a title. When a different page becomes primary, the adapter records its position,
 * hands that fragment's view to the pager and requests a new layout.
 */
package br.com.ralratro.cartolafc.league.knockout;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import br.com.ralratro.cartolafc.ElravexApplication;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.base.viewpager.CustomViewPager;
import br.com.ralratro.cartolafc.model.entities.SectionBeanVO;

import java.util.ArrayList;
import java.util.List;

public final class KnockoutSectionsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * -1 matches no page position, so the first page that becomes primary is always handed to the
     * pager.
     */
    public int selectedPosition = -1;
    public final List<SectionBeanVO> sections;

    public KnockoutSectionsPagerAdapter(@NonNull FragmentManager fm, @NonNull final ArrayList<SectionBeanVO> sectionsList) {
        super(fm, 0);
        sections = sectionsList;
    }

    @Override
    public final int getCount() {
        return sections.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return sections.get(position).getFragment();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // With an empty section list or a negative position, the title falls back to the app's
        // no-results string.
        return position >= 0 && sections.size() > 0
                ? sections.get(position).getTitle()
                : ElravexApplication.Companion.getInstance().getString(R.string.text_no_results);
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (position != selectedPosition) {
            Fragment fragment = (Fragment) object;
            CustomViewPager pager = (CustomViewPager) container;
            // A page whose view doesn't exist yet is skipped without updating selectedPosition, so
            // a later setPrimaryItem call for the same position tries again.
            if (fragment != null && fragment.getView() != null) {
                // The pager measures itself from the current page's view.
                selectedPosition = position;
                pager.currentView = fragment.getView();
                pager.requestLayout();
            }
        }

    }
}
