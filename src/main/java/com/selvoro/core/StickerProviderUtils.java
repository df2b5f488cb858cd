/*
 * Builds the sticker content provider authority by appending ".stickercontentprovider" to the
 * package name. For example, package a.b gives a.b.stickercontentprovider.
 */
package com.selvoro.core;

import android.content.Context;


import org.jetbrains.annotations.NotNull;

public final class StickerProviderUtils {

  @NotNull
  public static final String getStickerAuthority(@NotNull Context ctx) {
    return ctx.getApplicationInfo().packageName + ".stickercontentprovider";
  }
}
