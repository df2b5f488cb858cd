package com.selvoro.cartolafc.customization.crest;

import org.koin.java.KoinJavaComponent;

import androidx.lifecycle.Observer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.selvoro.cartolafc.customization.crest.crest.presenter.ColorViewModel;
import com.selvoro.cartolafc.customization.crest.crest.presenter.CrestViewModel;

import svg.render.HexStrings;

/**
 * When proceeding is allowed, saves the crest at the current scroll position and launches it
 * through CrestLauncher.
 */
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
            Number num = crestActivity.scrollListener.position;
            // Without a scroll position, nothing is saved or launched.
            if (num != null) {
                final int position = num.intValue();
                // The launcher is resolved lazily and without locking, and only once a position
                // exists.
                Lazy launcher$delegate = KoinJavaComponent.inject(CrestLauncher.class);
                CrestViewModel viewModel = (CrestViewModel) crestActivity.adapter.items.get(position);
                ColorViewModel backgroundColor =
                    viewModel.backgroundColor;
                // Colors go out without '#'. Each is stripped again for the launch call, so the
                // editor and the launcher get the same values.
                String back = HexStrings.stripHash(backgroundColor.color);
                ColorViewModel primary =
                    viewModel.primaryColor;
                String primaryColor = HexStrings.stripHash(primary.color);
                ColorViewModel secondary =
                    viewModel.secondaryColor;
                String secondaryColor = HexStrings.stripHash(secondary.color);
                ColorViewModel border =
                    viewModel.borderColor;
                String borderColor = HexStrings.stripHash(border.color);
                // The editor takes its arguments in a different order from the launcher: format,
                // background, primary, pattern, ornament, secondary, border.
                crestActivity.crestController.crestEditor.update(
                    viewModel.format.id,
                    back,
                    primaryColor,
                    viewModel.pattern.id,
                    viewModel.ornament.id,
                    secondaryColor,
                    borderColor);
                ((CrestLauncher) launcher$delegate.getValue()).launch(
                    crestActivity, viewModel.format.id, viewModel.pattern.id, viewModel.ornament.id,
                    HexStrings.stripHash(backgroundColor.color),
                    HexStrings.stripHash(primary.color),
                    HexStrings.stripHash(secondary.color),
                    HexStrings.stripHash(border.color),
                    crestActivity.activityResultLauncher);
            }
        }
    }
}
