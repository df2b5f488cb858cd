package br.com.ralratro.cartolafc.presentation.ui.adapter;

import androidx.fragment.app.FragmentManager;

import br.com.ralratro.cartolafc.model.entities.SectionBeanVO;

import java.util.ArrayList;

/**
 * The pages of the older open market fragment's pager, added one section at a time.
 */
public class MarketOpenTabsAdapter extends StaticViewPagerAdapter {

    public MarketOpenTabsAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, new ArrayList<SectionBeanVO>());
    }

    public void addSectionBean(SectionBeanVO sectionBeanVO) {
        getSectionBeanList().add(sectionBeanVO);
        notifyDataSetChanged();
    }

    public void removeSectionBean(int position) {
        getSectionBeanList().remove(position);
        notifyDataSetChanged();
    }
}
