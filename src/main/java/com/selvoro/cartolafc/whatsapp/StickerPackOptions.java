/*
 * Holds three immutable flags for a sticker pack: enabled, premium and visible, all set once by
 * the constructor.
 */
package com.selvoro.cartolafc.whatsapp;

public final class StickerPackOptions {
  public final boolean enabled;
  public final boolean premium;
  public final boolean visible;

  public StickerPackOptions(boolean enabled, boolean premium, boolean visible) {
    this.enabled = enabled;
    this.premium = premium;
    this.visible = visible;
  }
}
