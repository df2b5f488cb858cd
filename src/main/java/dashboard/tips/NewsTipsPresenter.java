/*
 * Builds the dashboard tips section from the latest news list and publishes it through LiveData.
 * It caps the section at six items and publishes null when the list is null or empty.
 */
package dashboard.tips;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.dashboard.controller.NewsUpdateListener;
import com.selvoro.cartolafc.dashboard.news.view.DashboardNewsItemViewModel;
import com.selvoro.cartolafc.dashboard.news.view.DashboardNewsViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import news.News;

import org.jetbrains.annotations.NotNull;

public final class NewsTipsPresenter implements NewsUpdateListener {

    @NotNull
    public final MutableLiveData<DashboardNewsViewModel> tipsLiveData;

    public NewsTipsPresenter() {
        this.tipsLiveData = new MutableLiveData<>();
    }

    @Override
    public final void onNewsUpdate(List<News> list) {
        ArrayList arrayList;
        List<News> newsList = list;
        MutableLiveData<DashboardNewsViewModel> mutableLiveData = this.tipsLiveData;
        // The null and empty cases become one, so neither of them builds an empty section.
        if (newsList == null || newsList.isEmpty()) {
            newsList = null;
        }
        if (newsList != null) {
            // Only the first six entries are mapped. Each one keeps its title, URL and thumbnail
            // in that order.
            List listTake = CollectionsKt.take(newsList, 6);
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listTake, 10));
            Iterator it = listTake.iterator();
            while (it.hasNext()) {
                News news = (News) it.next();
                arrayList.add(new DashboardNewsItemViewModel(news.getTitle(), news.getUrl(), news.getThumbnail()));
            }
        } else {
            arrayList = null;
        }
        // The final flag is true here, while ElravexNewsPresenter passes false.
        mutableLiveData.setValue(arrayList != null ? new DashboardNewsViewModel(arrayList, true, "DICAS DO GATO MESTRE", "VER MAIS DICAS", "https://tips.example/") : null);
    }
}
