package com.selvoro.cartolafc.dialog.flags.controller;

import androidx.lifecycle.ViewModel;

/**
 * Declares no members of its own; all behaviour comes from ViewModel.
 */
public final class DialogFlagsViewModel extends ViewModel {
}
