package com.selvoro.cartolafc.whatsapp

import com.selvoro.cartolafc.whatsapp.ui.WhatsAppStickersViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.koin.standalone.StandAloneContext

val modules = module {
    // Each get() resolves one WhatsAppStickersViewModel constructor argument from other Koin definitions.
    viewModel { WhatsAppStickersViewModel(get(), get()) }
}

class WhatsappView {
    companion object {
        /**
         * The stickers screen's view model; its repositories come from the repository modules.
         */
        fun initialize() {
            StandAloneContext.loadKoinModules(modules)
        }
    }
}
