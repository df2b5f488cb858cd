package com.selvoro.cartolafc.dialog.flags.controller;

import androidx.lifecycle.V_2;

/**
 * Declares no members of its own; all behaviour comes from V_2.
 */
public final class DialogFlagsViewModel extends V_2 {
}
