package br.com.ralratro.cartolafc.club.comparison;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.O_2;

import br.com.ralratro.cartolafc.base.viewpager.CustomViewPager;
import br.com.ralratro.cartolafc.model.entities.SectionBeanVO;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A fragments pager adapter that keeps no saved state and resizes the
 * {@link CustomViewPager} to the current page.
 */
public final class ClubsComparisonPagerAdapter extends O_2 {

    @NotNull
    public final List<SectionBeanVO> sections;

    /**
     * Starts at -1 so the first primary-page call never equals it and always hands over a view.
     */
    public int currentPosition = -1;

    /**
     * An adapter that will manage the tabs of the {@link ClubsComparisonActivity}
     * and its respective fragments
     *
     * @param sections the tabs/fragments configuration
     */
    public ClubsComparisonPagerAdapter(@NotNull FragmentManager fm,
                                       @NotNull List<? extends SectionBeanVO> sections) {

        super(fm, 0);
        // The given list instance is kept, not copied, so later changes to it change the pages.
        this.sections = (List<SectionBeanVO>) sections;
        // Runs once, in the constructor, so the pager starts without fragments left in the
        // manager.
        removePreviousSavedFragments(fm);
    }

    /**
     * Removes the fragments the manager still holds, in a single transaction.
     */
    private void removePreviousSavedFragments(FragmentManager fm) {
        List<Fragment> fragments = fm.c.f();
        // A null list skips the transaction.
        if (fragments != null) {
            androidx.fragment.app.c_2 transaction = new androidx.fragment.app.c_2(fm);
            for (Fragment fragment : fragments) {
                transaction.j(fragment);
            }
            transaction.g(true);
        }
    }

    // Fragment of the given position
    @NotNull
    @Override
    public final Fragment l(final int position) {
        return sections.get(position).getFragment();
    }

    // Number of pages
    @Override
    public final int c() {
        return sections.size();
    }

    // Title of the given page
    @Override
    public final CharSequence d(final int position) {
        return sections.get(position).getTitle();
    }

    // No state is saved
    @Override
    public final Parcelable h() {
        return null;
    }

    // Hands the shown fragment's view to the pager so it can measure its height
    @Override
    public final void i(@NotNull final ViewGroup container, final int position, @NotNull final Object object) {
        super.i(container, position, object);

        // Skips repeat calls for the same page so layout is not requested on every call.
        if (position != currentPosition) {
            final Fragment fragment = (Fragment) object;
            // The container must be a CustomViewPager, or this cast throws.
            final CustomViewPager viewPager = (CustomViewPager) container;
            final View fragmentView = fragment.getView();

            // With no view yet, currentPosition is left unchanged, so a later call for this page
            // retries.
            if (fragmentView != null) {
                currentPosition = position;
                viewPager.currentView = fragmentView;

                // Forces the pager to measure again, now against the new page's height.
                viewPager.requestLayout();
            }
        }
    }
}
