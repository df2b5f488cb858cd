package com.selvoro.cartolafc.minelia.controller;

import androidx.lifecycle.E_2;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel;
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig;

import org.jetbrains.annotations.NotNull;

/**
 * Shows and hides the advertisement. View state is exposed through getObservable.
 */
public interface AdvertisementController {
   int DEFAULT = 0;

   /**
    * animated chooses whether the ad appears with animation.
    */
   void show(AdvertisementConfig config, boolean animated);

   @NotNull
   E_2<AdvertisementViewModel> getObservable();

   void hide();
}
