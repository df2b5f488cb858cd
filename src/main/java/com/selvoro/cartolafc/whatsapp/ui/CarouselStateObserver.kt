/*
 * Configures the activity's two sticker carousels each time new pack options arrive: the first
 * always gets the free pack and the second the pro pack. Button text, enablement and lock state
 * come from the premium, visible and enabled flags of the emitted options. A null emission changes
 * nothing. Each carousel gets its pack, actions and button state before its updateViews call.
 */
package com.selvoro.cartolafc.whatsapp.ui

import androidx.lifecycle.Observer
import com.selvoro.cartolafc.whatsapp.StickerPackOptions
import com.selvoro.cartolafc.whatsapp.StickerPacks

internal class CarouselStateObserver(private val activity: WhatsAppStickersActivity) : Observer<StickerPackOptions?> {
    override fun onChanged(options: StickerPackOptions?) {
        options?.let {
            activity.binding.apply {
                firstCarousel.apply {
                    stickerPack = StickerPacks.freePack
                    buttonAction = FreeStickersCarouselClick(activity)

                    val textButtonNotEnabled = activity.getString(R.string.whatsapp_text_button_not_available)
                    val textButtonOnSd = activity.getString(R.string.whatsapp_text_button_sd)

                    // Premium users see the "not available" text and, below, a disabled button, so
                    // the free-pack button works only when premium is false.
                    this.binding.actionButton.text = when (it.premium) {
                        false -> textButtonOnSd
                        true -> textButtonNotEnabled
                    }

                    this.binding.actionButton.isEnabled = !(it.premium)

                    updateViews()
                }

                secondCarousel.apply {
                    stickerPack = StickerPacks.proPack
                    val textButtonOnHD = activity.getString(R.string.whatsapp_text_button_hd)
                    val textButtonDisabled = activity.getString(R.string.whatsapp_text_button_disabled)

                    // Only visible decides the text: false shows the disabled text and true the HD
                    // text, whatever enabled is.
                    this.binding.actionButton.text = when (it.visible) {
                        false -> textButtonDisabled
                        true -> textButtonOnHD
                    }

                    buttonAction = ProStickersCarouselClick(activity)

                    lockerAction = StickerInfoClick(activity)
                    // The lock shows whenever enabled is false, and tapping it goes to
                    // StickerInfoClick.
                    actionLocked = !(it.enabled)

                    // Clickable only when enabled and not visible, e.g. enabled=true,
                    // visible=false gives an active button, and visible=true disables it even
                    // though it shows the HD text.
                    this.binding.actionButton.isEnabled = it.enabled && !(it.visible)

                    updateViews()
                }
            }
        }
    }
}
