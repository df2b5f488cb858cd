/*
 * Base for pager page adapters. Subclasses supply the page count, create and remove page objects,
 * mark the primary page, match views to page objects, and save or restore state. The class itself
 * holds a DataSetObservable and one observer slot, which the pager fills through
 * setViewPagerObserver.
 */
package app.pager2;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerAdapter {
    public final DataSetObservable observable = new DataSetObservable();
    public DataSetObserver observer;

    /**
     * Pages have no title unless a subclass overrides this.
     */
    public CharSequence getPageTitle(int position) {
        return null;
    }

    public abstract int getCount();

    @NonNull
    public abstract Object instantiateItem(@NonNull ViewGroup container, int position);

    public abstract void destroyItem(@NonNull ViewGroup container, int position,
                                     @NonNull Object object);

    public abstract void setPrimaryItem(int position, @NonNull Object object);

    public abstract void finishUpdate(@NonNull ViewGroup container);

    public abstract boolean isViewFromObject(@NonNull View view, @NonNull Object object);

    public abstract Parcelable saveState();

    public abstract void restoreState(Parcelable state, ClassLoader loader);

    public abstract void notifyDataSetChanged();

    public final void setViewPagerObserver(ViewPager.PagerObserver observer) {
        // Locking on this keeps a set of the observer slot from overlapping a concurrent one.
        synchronized (this) {
            this.observer = observer;
        }
    }
}
