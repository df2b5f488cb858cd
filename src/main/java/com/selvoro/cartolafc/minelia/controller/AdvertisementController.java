/*
 * Contract for showing and hiding an advertisement: show takes its config and whether to animate,
 * and observers watch AdvertisementViewModel values through the returned LiveData.
 */
package com.selvoro.cartolafc.minelia.controller;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel;
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig;

import org.jetbrains.annotations.NotNull;

public interface AdvertisementController {
   int DEFAULT = 0;

   void show(AdvertisementConfig config, boolean animated);

   @NotNull
   MutableLiveData<AdvertisementViewModel> getObservable();

   void hide();
}
