package app.model2;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.ModelManager;

import io.reactivex.functions.Predicate;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ModelListCallback implements FileDownloadTask.Callback, Predicate {
    // Holds a List or a Function1 depending on which interface the instance is used through
    public final Object value;

    public ModelListCallback(Object value) {
        this.value = value;
    }

    /**
     * As a download callback, value must be a List.
     */
    @Override
    public final void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion) null).a((List) this.value, file);
    }

    /**
     * As a predicate, value must be a Function1 returning Boolean; a null result throws on
     * unboxing.
     */
    @Override
    public final boolean test(Object object) {
        return (Boolean) ((Function1) this.value).invoke(object);
    }
}
