package com.selvoro.cartolafc.dialog.flags.controller;

import androidx.lifecycle.ViewModel;

/**
 * Declares no members of its own; all behaviour comes from V_2.
 */
public final class DialogFlagsViewModel extends ViewModel {
}
