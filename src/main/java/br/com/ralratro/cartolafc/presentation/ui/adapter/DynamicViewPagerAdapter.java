package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import br.com.ralratro.cartolafc.model.entities.SectionBeanVO;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewPager;

import java.util.List;

/**
 * The sections' pager for a CustomViewPager of type DYNAMIC: each time another page becomes the
 * primary one, the pager is given that page's view to size itself to, as
 * ClubsComparisonPagerAdapter does.
 */
public class DynamicViewPagerAdapter extends ConstantViewPagerAdapter {

    /**
     * Starts at -1 so the first primary page is always measured.
     */
    private int currentPosition = -1;

    public DynamicViewPagerAdapter(FragmentManager fragmentManager, List<SectionBeanVO> sectionBeanVOList) {
        super(fragmentManager, sectionBeanVOList);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        View fragmentView = ((Fragment) object).getView();
        // Until the page has its view, the position stays unmeasured and is tried again.
        if (position != currentPosition && fragmentView != null && container instanceof CustomViewPager) {
            currentPosition = position;
            ((CustomViewPager) container).measureView(fragmentView);
        }
    }
}
