/*
 * Holds the sticker pack options as LiveData for the sticker screen to observe. The two
 * repositories are taken in the constructor but are not used in this class.
 */
package com.selvoro.cartolafc.whatsapp.ui

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.repository.WhatsAppStickersRepository
import com.selvoro.cartolafc.repository.team.TeamRepository
import com.selvoro.cartolafc.whatsapp.StickerPackOptions

internal class StickersViewModel(private val stickersRepository: WhatsAppStickersRepository,
                                 private val teamRepository: TeamRepository) : BaseViewModel() {

    /**
     * Starts with no value, so observers get nothing until something posts options.
     */
    val state = MutableLiveData<StickerPackOptions>()
}
