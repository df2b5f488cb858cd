/*
 * Feeds a fixed list of sections to a view pager, and each section carries its own fragment. The
 * page count is the list size. getItem returns the fragment stored in the section rather than
 * creating one.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import br.com.ralratro.cartolafc.model.entities.SectionBeanVO;

import java.util.List;

public class StaticViewPagerAdapter extends FragmentStatePagerAdapter {

    List<SectionBeanVO> sectionBeanList;

    public StaticViewPagerAdapter(FragmentManager fm, List<SectionBeanVO> sectionBeanList) {
        super(fm);
        this.sectionBeanList = sectionBeanList;
    }

    /**
     * Returns the same stored fragment each time, so the section list owns the page fragments.
     */
    @Override public Fragment getItem(int position) {
        return getSectionBeanList().get(position).getFragment();
    }

    public List<SectionBeanVO> getSectionBeanList() {
        return sectionBeanList;
    }

    @Override public int getCount() {
        return getSectionBeanList().size();
    }

    /**
     * Returning null means this adapter saves no pager state for restoration.
     */
    @Override public Parcelable saveState() {
        return null;
    }
}
