/*
 * Turns a news list into preview view models and publishes them through LiveData; each call
 * replaces the published value, copying title, URL and thumbnail from each of at most two news
 * items.
 */
package gameover.news.preview;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.dashboard.controller.NewsListener;
import com.selvoro.cartolafc.dashboard.gameover.news.ItemNewsGameOverViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import news.News;

import org.jetbrains.annotations.NotNull;

public final class NewsPreviewController implements NewsListener {

    @NotNull
    public final MutableLiveData<List<ItemNewsGameOverViewModel>> newsLiveData =
        new MutableLiveData<>();

    @Override
    public final void onNews(List<News> list) {
        MutableLiveData<List<ItemNewsGameOverViewModel>> mutableLiveData = newsLiveData;
        ArrayList arrayList = null;
        // A null or empty list publishes null rather than an empty list, so observers must handle
        // null.
        if (list != null) {
            if (list.isEmpty()) {
                list = null;
            }
            if (list != null) {
                // Only the first two news items are previewed.
                List take = CollectionsKt.take((Iterable) list, 2);
                if (take != null) {
                    // The capacity equals the size of the taken list; for five news items, take
                    // keeps two and two view models are built.
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(take, 10));
                    Iterator it = take.iterator();
                    while (it.hasNext()) {
                        News news = (News) it.next();
                        arrayList2.add(new ItemNewsGameOverViewModel(news.getTitle(), news.getUrl(), news.getThumbnail()));
                    }
                    arrayList = arrayList2;
                }
            }
        }
        // setValue must be called on the main thread, as LiveData requires.
        mutableLiveData.setValue(arrayList);
    }
}
