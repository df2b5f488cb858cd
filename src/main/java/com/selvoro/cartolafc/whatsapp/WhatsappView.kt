package com.selvoro.cartolafc.whatsapp

import com.selvoro.cartolafc.whatsapp.ui.StickersViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val modules = module {
    // Each get() resolves one StickersViewModel constructor argument from other Koin definitions.
    viewModel { StickersViewModel(get(), get()) }
}
