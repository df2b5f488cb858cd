/*
 * Turns the latest news list into a dashboard news section published through LiveData. The section
 * holds at most the first six items. A null or empty list clears the section.
 */
package dashboard.tips;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.dashboard.controller.NewsRefreshListener;
import com.selvoro.cartolafc.dashboard.controller.NewsUpdateListener;
import com.selvoro.cartolafc.dashboard.news.view.DashboardNewsItemViewModel;
import com.selvoro.cartolafc.dashboard.news.view.DashboardNewsViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import news.News;

import org.jetbrains.annotations.NotNull;

public final class ElravexNewsPresenter implements NewsRefreshListener, NewsUpdateListener {

    /**
     * Observers receive a DashboardNewsViewModel, or null when there is no news to show.
     * LiveData's setValue must run on the main thread.
     */
    @NotNull
    public final MutableLiveData<DashboardNewsViewModel> tipsLiveData;

    public ElravexNewsPresenter() {
        this.tipsLiveData = new MutableLiveData<>();
    }

    @Override
    public final void onNewsUpdate(List<News> list) {
        ArrayList arrayList;
        MutableLiveData<DashboardNewsViewModel> mutableLiveData = this.tipsLiveData;
        ArrayList arrayList2 = null;
        // Null and empty input fold into one case here, so both end with the LiveData value set to
        // null.
        List<News> newsList = (list == null || list.isEmpty()) ? null : list;
        if (newsList != null) {
            // Takes at most six entries: 8 news items give 6 rows, and 3 give 3.
            List listTake = CollectionsKt.take(newsList, 6);
            // The list is a collection, so its size, not the default of 10, is used as the
            // capacity.
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listTake, 10));
            Iterator it = listTake.iterator();
            while (it.hasNext()) {
                News news = (News) it.next();
                arrayList.add(new DashboardNewsItemViewModel(news.getTitle(), news.getUrl(), news.getThumbnail()));
            }
        } else {
            arrayList = null;
        }
        if (arrayList != null) {
            arrayList2 = arrayList;
        }
        // The boolean passed here is false, while NewsTipsPresenter passes true. The three strings
        // are fixed header text, button text and link.
        mutableLiveData.setValue(arrayList2 != null ? new DashboardNewsViewModel(arrayList2, false, "NOTÍCIAS DO ELRAVEX", "VER MAIS NOTÍCIAS", "https://news.example/") : null);
    }
}
