/*
 * When the observed flag is true, takes the shirt now centered in the preview list and saves it
 * twice: first locally through the controller's ShirtEditor, then through a ShirtSaver obtained
 * from Koin. The center comes from the activity's CenterItemScrollListener, so nothing is saved
 * until scrolling has settled at least once. A false flag does nothing.
 */
package com.selvoro.cartolafc.customization.shirt;

import org.koin.java.KoinJavaComponent;

import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.customization.shirt.shirt.edit.ShirtEditor;
import com.selvoro.cartolafc.customization.shirt.shirt.presenter.ShirtViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.text.StringsKt;

public final class ShirtSaveObserver implements Observer {

    public final ShirtActivity activity;

    public ShirtSaveObserver(ShirtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        if (((Boolean) t).booleanValue()) {
            Number lastCenterPosition = this.activity.getScrollListener().lastCenterPosition;
            if (lastCenterPosition != null) {
                int it = lastCenterPosition.intValue();
                // inject returns a Lazy, so the ShirtSaver is looked up from Koin only when
                // getValue is called below.
                Lazy shirtSaver =
                        KoinJavaComponent.inject(ShirtSaver.class);
                // The centered position must still be a valid index into the adapter's current
                // items, or get throws.
                ShirtViewModel item = (ShirtViewModel) this.activity.getAdapter().items.get(it);
                String backgroundColor = item.getBackgroundColor().getColor();
                String primaryColor = item.getPrimaryColor().getColor();
                String secondaryColor = item.getSecondaryColor().getColor();
                ShirtEditor editor = this.activity.getController().shirtEditor;
                // Colors are passed on without their leading "#".
                editor.saveShirtLocally(item.getFormat().getId(), item.getPattern().getId(), backgroundColor.replace("#", ""), primaryColor.replace("#", ""), secondaryColor.replace("#", ""));
                ShirtSaver shirtSaver2 = (ShirtSaver) shirtSaver.getValue();
                shirtSaver2.saveShirt(this.activity, item.getFormat().getId(), item.getPattern().getId(), backgroundColor.replace("#", ""), primaryColor.replace("#", ""), secondaryColor.replace("#", ""));
            }
        } else {
        }
    }
}
