/*
 * Screen offering the free and pro WhatsApp sticker packs in two carousels. onCreate builds the
 * view binding by hand and sets up the toolbar. It then, in a coroutine, asks the view model about
 * both packs and feeds its state to CarouselStateObserver. Carousel click handlers call
 * addStickerPack, which sends WhatsApp an enable-pack intent with a request code. onActivityResult
 * maps that code back to a carousel and, on success, re-checks installation to update that
 * carousel's button.
 */
package com.selvoro.cartolafc.whatsapp.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import com.selvoro.cartolafc.coreview.BaseActivity
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.coreview.observeOnce
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.core.StickerProviderUtils
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.StickerLayoutBinding

class WhatsAppStickersActivity: BaseActivity() {

    /*
     *************************************
     * Properties
     *************************************
     */

    lateinit var binding: StickerLayoutBinding

    /**
     * Injected through Koin and also returned from createViewModel, so the base class and this
     * screen share one instance.
     */
    val viewModel: WhatsAppStickersViewModel by viewModel()

    /**
     * Created on first use; the click handlers reach it through this public property to log their
     * events.
     */
    val analyticsTracking: Tracker by lazy {
        Tracker.Factory.getTracker()
    }

    companion object {
        /**
         * These must match the REQUEST_CODE constants of the free and pro carousel click handlers,
         * or results will not reach either branch below.
         */
        private const val FREE_STICKERS_REQUEST_CODE = 1276
        private const val PRO_STICKERS_REQUEST_CODE= 1275
    }

    /*
     *************************************
     * Methods
     *************************************
     */

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or failed request leaves both buttons unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                FREE_STICKERS_REQUEST_CODE -> launch {
                    // The installation lookup drives the first carousel's button: an added pack
                    // disables it and shows the installed text, otherwise it stays enabled with
                    // the not-installed text.
                    viewModel.getStickerPackInstallationInfo(getString(R.string.whatsapp_free_stickers_pack_id)).observeOnce { isAdded ->
                        binding.firstCarousel.binding.actionButton.isEnabled = !isAdded
                        binding.firstCarousel.binding.actionButton.text = if (isAdded)
                            getString(R.string.whatsapp_stickers_button_installed)
                        else
                            getString(R.string.whatsapp_stickers_button_not_installed)
                    }
                }
                PRO_STICKERS_REQUEST_CODE -> launch {
                    // Same as the free branch, but for the pro pack id, the second carousel and
                    // the pro button texts.
                    viewModel.getStickerPackInstallationInfo(getString(R.string.whatsapp_pro_stickers_pack_id)).observeOnce { isAdded ->
                        binding.secondCarousel.binding.actionButton.isEnabled = !isAdded
                        binding.secondCarousel.binding.actionButton.text = if (isAdded)
                            getString(R.string.whatsapp_stickers_pro_button_installed)
                        else
                            getString(R.string.whatsapp_stickers_pro_button_not_installed)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout and fail with the id of the first required view that is missing
        binding = run {
            // Inflated without a parent; setContentView attaches it afterwards.
            val view = layoutInflater.inflate(R.layout.activity_whatsapp_stickers, null, false)
            // missingId is advanced before each lookup, so on failure it names the first view not
            // found; for example, a missing header leaves it at R.id.header.
            var missingId = R.id.description
            // Description, header and title are only checked for presence and are not kept in the
            // binding.
            if (ViewBindings.findChildViewById(view, R.id.description) as TextView? != null) {
                missingId = R.id.header
                if (ViewBindings.findChildViewById(view, R.id.header) as TextView? != null) {
                    missingId = R.id.first_carousel
                    val firstCarousel = ViewBindings.findChildViewById(view, R.id.first_carousel) as StickerCarouselView?
                    if (firstCarousel != null) {
                        missingId = R.id.second_carousel
                        val secondCarousel = ViewBindings.findChildViewById(view, R.id.second_carousel) as StickerCarouselView?
                        if (secondCarousel != null) {
                            missingId = R.id.title
                            if (ViewBindings.findChildViewById(view, R.id.title) as TextView? != null) {
                                missingId = R.id.toolbar
                                val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?
                                if (toolbar != null) {
                                    // The root is cast to LinearLayoutCompat, so the layout's root
                                    // must be that type or this throws ClassCastException.
                                    return@run StickerLayoutBinding(
                                        view as LinearLayoutCompat,
                                        firstCarousel,
                                        secondCarousel,
                                        toolbar
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the lookups returned null.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        setContentView(binding.root)

        // The toolbar becomes the action bar, which then shows the up arrow.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.whatsapp_stickers_title)

        // The availability query for both pack ids is made before the state observer is attached,
        // inside the same coroutine.
        launch {
            viewModel.getStickersAvailabilityInformation(
                    getString(R.string.whatsapp_free_stickers_pack_id),
                    getString(R.string.whatsapp_pro_stickers_pack_id)
            )
            // The observer is given this activity so it can act on the screen's views.
            viewModel.state.observe(this@WhatsAppStickersActivity, CarouselStateObserver(this@WhatsAppStickersActivity))
        }
    }

    /**
     * Hands the Koin-provided view model to BaseActivity.
     */
    override fun createViewModel(): BaseViewModel = viewModel

    fun addStickerPack(packIdentifier: String, packName: String, requestCode: Int) {
        val intent = Intent().apply {
            // WhatsApp's enable-sticker-pack action; the extras carry the pack id, this app's
            // sticker provider authority and the pack name.
            action = "com.whatsapp.intent.action.ENABLE_STICKER_PACK"
            putExtra("sticker_pack_id", packIdentifier)
            putExtra("sticker_pack_authority", StickerProviderUtils.getStickerAuthority(this@WhatsAppStickersActivity))
            putExtra("sticker_pack_name", packName)
        }
        try {
            // requestCode comes back in onActivityResult, where it selects which carousel to
            // refresh.
            startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Error adding sticker pack", Toast.LENGTH_LONG).show()
        }
    }
}
