/*
 * Reacts to the proceed signal by reading the crest centred in the carousel and saving its format,
 * pattern, ornament and colors through the controller's crest editor. It then starts the next step
 * through a CrestLauncher taken from Koin. On false, or when no centre position is known yet,
 * nothing happens.
 */
package com.selvoro.cartolafc.customization.crest;

import org.koin.java.KoinJavaComponent;

import androidx.lifecycle.Observer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.selvoro.cartolafc.customization.crest.crest.presenter.ColorViewModel;
import com.selvoro.cartolafc.customization.crest.crest.presenter.CrestViewModel;

import svg.render.HexStrings;

public final class ProceedObserver implements Observer {
    public final CrestActivity activity;

    public ProceedObserver(CrestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        boolean canProceed = ((Boolean) value).booleanValue();
        if (canProceed) {
            final CrestActivity crestActivity = activity;
            // lastCenterPosition is a nullable Number. Null means no item has been centred yet, so
            // the observer does nothing.
            Number num = crestActivity.getScrollListener().lastCenterPosition;
            if (num != null) {
                final int position = num.intValue();
                // inject returns a Lazy, so the CrestLauncher is resolved from Koin only when
                // getValue is called below.
                Lazy launcher$delegate = KoinJavaComponent.inject(CrestLauncher.class);
                // The position indexes the adapter list directly. It must be within the list's
                // bounds, and the item there must be a CrestViewModel, or the get or the cast
                // throws.
                CrestViewModel viewModel = (CrestViewModel) crestActivity.getAdapter().items.get(position);
                ColorViewModel backgroundColor =
                    viewModel.getBackgroundColor();
                String back = HexStrings.stripHash(backgroundColor.getColor());
                ColorViewModel primary =
                    viewModel.getPrimaryColor();
                String primaryColor = HexStrings.stripHash(primary.getColor());
                ColorViewModel secondary =
                    viewModel.getSecondaryColor();
                String secondaryColor = HexStrings.stripHash(secondary.getColor());
                ColorViewModel border =
                    viewModel.getBorderColor();
                String borderColor = HexStrings.stripHash(border.getColor());
                // applyCrest takes its arguments as format, background, primary, pattern,
                // ornament, secondary, border. The launch call below takes the three ids first and
                // then the four colors. Keep both orders in step when changing either call.
                crestActivity.getCrestController().crestEditor.applyCrest(
                    viewModel.getFormat().getId(),
                    back,
                    primaryColor,
                    viewModel.getPattern().getId(),
                    viewModel.getOrnament().getId(),
                    secondaryColor,
                    borderColor);
                ((CrestLauncher) launcher$delegate.getValue()).launch(
                    crestActivity, viewModel.getFormat().getId(), viewModel.getPattern().getId(), viewModel.getOrnament().getId(),
                    HexStrings.stripHash(backgroundColor.getColor()),
                    HexStrings.stripHash(primary.getColor()),
                    HexStrings.stripHash(secondary.getColor()),
                    HexStrings.stripHash(border.getColor()),
                    crestActivity.getActivityResultLauncher());
            }
        }
    }
}
