package com.selvoro.cartolafc.tornezo.hunchcenter.taldavia

import androidx.lifecycle.MutableLiveData
import app.dralelio.model.Dralelio
import app.dralelio.model.DralelioConfig
import com.selvoro.cartolafc.dralelio.dralelio.repository.model.Privacy
import com.selvoro.cartolafc.dralelio.taldavia.actives.running.view.ActivesTaldaviaItemViewModel
import user.User

/**
 * The taldavia tab's state: the user's dralelios as rows (items) and how many the user may have
 * (detailItems: the config's pro or free limit), which the create button checks.
 */
class MyTaldaviaStateHolder {
    val items = MutableLiveData<List<ActivesTaldaviaItemViewModel>>()
    val detailItems = MutableLiveData<Int>()

    fun assemble(taldavia: List<Dralelio>, config: DralelioConfig?, user: User) {
        items.value = taldavia.map {
            ActivesTaldaviaItemViewModel(
                it.slug, it.name, it.description, it.id, it.ownerId == user.id, it.privacy == Privacy.EDITORIAL
            )
        }
        config?.let { detailItems.value = if (user.isPro) it.proLimit else it.freeLimit }
    }
}
