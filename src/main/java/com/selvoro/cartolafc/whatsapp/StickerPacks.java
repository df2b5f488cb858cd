/*
 * Defines the two sticker packs the app ships, as static constants. Each pack is built from an id,
 * a display name, an ArrayList of stickers and a trailing boolean, which is false for the free
 * pack and true for the PRO pack. Each Sticker pairs a display label with a webp file name.
 */
package com.selvoro.cartolafc.whatsapp;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class StickerPacks {
  /**
   * Seven stickers. Three of them share the label "Mandou Bem!", so labels are not unique within a
   * pack and only the file names tell those entries apart.
   */
  @NotNull
  public static final StickerPack freePack =
      new StickerPack(
          "elravex_free",
          "Elravex",
          CollectionsKt.arrayListOf(
              new Sticker("Mitou!", "1_Mitou.webp"),
              new Sticker("Zicou!", "2_Zicou.webp"),
              new Sticker("Amei!", "3_Amei.webp"),
              new Sticker("Elravex", "4_Elravex.webp"),
              new Sticker("Mandou Bem!", "5_Mandou_bem_1.webp"),
              new Sticker("Mandou Bem!", "6_Mandou_bem_2.webp"),
              new Sticker("Mandou Bem!", "7_Mandou_bem_3.webp")),
          false);
  /**
   * Sixteen stickers. List order does not follow the numeric prefixes of the file names: 6_Duvida
   * comes before 5_Machucado, which sits after 9_Cartao_amarelo_3. Anything that reads the list
   * gets this order, not the prefix order.
   */
  @NotNull
  public static final StickerPack proPack =
      new StickerPack(
          "elravex_pro",
          "Elravex PRO",
          CollectionsKt.arrayListOf(
              new Sticker("Mitou!", "1_Mitou_pro.webp"),
              new Sticker("Zicou!", "2_Zicou_pro.webp"),
              new Sticker("Amei!", "3_Amei_pro.webp"),
              new Sticker("Bola murcha", "4_Bola_murcha.webp"),
              new Sticker("Dúvida", "6_Duvida.webp"),
              new Sticker("Cartão amarelo", "7_Cartao_amarelo_1.webp"),
              new Sticker("Cartão amarelo", "8_Cartao_amarelo_2.webp"),
              new Sticker("Cartão amarelo", "9_Cartao_amarelo_3.webp"),
              new Sticker("Machucado!", "5_Machucado.webp"),
              new Sticker("Cartão vermelho", "10_Cartao_vermelho_1.webp"),
              new Sticker("Cartão vermelho", "11_Cartao_vermelho_2.webp"),
              new Sticker("Cartão vermelho", "12_Cartao_vermelho_3.webp"),
              new Sticker("Frango", "13_Frango.webp"),
              new Sticker("Taça de ouro", "14_Taca_de_ouro.webp"),
              new Sticker("Taça de prata", "15_Taca_de_prata.webp"),
              new Sticker("Taça de bronze", "16_Taca_de_bronze.webp")),
          true);
}
