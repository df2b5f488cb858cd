package viewinjection;

import android.view.View;

import org.androidannotations.api.view.HasViews;

/**
 * A generated view or activity whose views the injector looks up by id.
 */
public interface ViewFinder extends HasViews {

    <T extends View> T findView(int id);

    @Override
    default <T extends View> T internalFindViewById(int id) {
        return findView(id);
    }
}
