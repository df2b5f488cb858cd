package com.selvoro.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.K0_2;
import kotlinx.coroutines.P_2;
import kotlinx.coroutines.Y_2;
import kotlinx.coroutines.g_2;

import org.jetbrains.annotations.NotNull;

public final class ViewModelScopeKt {

  @NotNull
  public static final P_2 launchInScope(@NotNull ViewModel $this$launchInScope, @NotNull Function2 block) {
    return g_2.a(ViewModelKt.getViewModelScope($this$launchInScope), Y_2.c, block, 2);
  }

  @NotNull
  public static final K0_2 asyncInScope(@NotNull ViewModel $this$asyncInScope, @NotNull Function2 block) {
    return g_2.c(ViewModelKt.getViewModelScope($this$asyncInScope),
                    Y_2.c,
                    null, block, 2);
  }
}
