/*
 * Pager adapter whose pages come straight from a fixed list of section beans, each supplying its
 * own fragment and tab title; the page count is the list size.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import br.com.ralratro.cartolafc.model.entities.SectionBeanVO;

import java.util.List;

public class ConstantViewPagerAdapter extends FragmentStatePagerAdapter {

    private final List<SectionBeanVO> sectionBeanVOList;

    public ConstantViewPagerAdapter(FragmentManager fragmentManager, List<SectionBeanVO> sectionBeanVOList) {
        super(fragmentManager);
        this.sectionBeanVOList = sectionBeanVOList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return sectionBeanVOList.get(position).getTitle();
    }

    @Override
    public Parcelable saveState() {
        // Returning null gives the pager no saved adapter state, so the fragment states that
        // FragmentStatePagerAdapter would store are not kept across recreation.
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        return sectionBeanVOList.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return sectionBeanVOList.size();
    }
}
