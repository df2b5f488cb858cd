package com.selvoro.core;

import android.content.Context;

import androidx.appcompat.widget.x_2;

import org.jetbrains.annotations.NotNull;

public final class StickerProviderUtils {

  @NotNull
  public static final String getStickerAuthority(@NotNull Context ctx) {
    return x_2.c(ctx.getApplicationInfo().packageName, ".stickercontentprovider");
  }
}
