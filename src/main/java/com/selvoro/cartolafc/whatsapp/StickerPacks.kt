/*
 * Declares the two WhatsApp sticker packs as top-level values: a free pack of seven stickers and a
 * PRO pack of sixteen. Both share the publisher, tray image name, terms pages, store links and
 * whitelist flag. They differ only in identifier, display name, sticker list and the isProPack
 * flag. Each Sticker pairs a caption with an image file name. Captions repeat across variants, so
 * the file name is what tells two stickers apart.
 */
package com.selvoro.cartolafc.whatsapp

/**
 * The free pack has isProPack false, and its file names carry no suffix. The PRO pack's versions
 * of the first three captions use separate files ending in _pro.
 */
val freeStickerPack = StickerPack(
        identifier = "elravex_free",
        name = "Elravex",
        publisher = "Example Media",
        trayImageFile = "tray.png",
        publisherEmail = "",
        publisherWebsite = "",
        privacyPolicyWebsite = "http://sports.example/terms",
        licenseAgreementWebsite = "http://sports.example/terms",
        stickers = arrayListOf(
                Sticker(title = "Mitou!", imageFileName = "1_Mitou.webp"),
                Sticker(title = "Zicou!", imageFileName = "2_Zicou.webp"),
                Sticker(title = "Amei!", imageFileName = "3_Amei.webp"),
                Sticker(title = "Elravex", imageFileName = "4_Elravex.webp"),
                Sticker(title = "Mandou Bem!", imageFileName = "5_Mandou_bem_1.webp"),
                Sticker(title = "Mandou Bem!", imageFileName = "6_Mandou_bem_2.webp"),
                Sticker(title = "Mandou Bem!", imageFileName = "7_Mandou_bem_3.webp")
        ),
        iosAppStoreLink = "https://itunes.apple.com/br/app/elravex-fc-oficial/id1129547202?mt=8",
        androidPlayStoreLink = "https://play.google.com/store/apps/details?id=br.com.ralratro.cartolafc",
        isWhitelisted = false,
        isProPack = false
)

/**
 * The list order does not follow the numeric file-name prefixes, since 5_Machucado sits after
 * 9_Cartao_amarelo_3. Anything that walks this list by position therefore sees this order rather
 * than the numbers.
 */
val proStickerPack = StickerPack(
        identifier = "elravex_pro",
        name = "Elravex PRO",
        publisher = "Example Media",
        trayImageFile = "tray.png",
        publisherEmail = "",
        publisherWebsite = "",
        privacyPolicyWebsite = "http://sports.example/terms",
        licenseAgreementWebsite = "http://sports.example/terms",
        stickers = arrayListOf(
                Sticker("Mitou!", "1_Mitou_pro.webp"),
                Sticker("Zicou!", "2_Zicou_pro.webp"),
                Sticker("Amei!", "3_Amei_pro.webp"),
                Sticker("Bola murcha", "4_Bola_murcha.webp"),
                Sticker("Dúvida", "6_Duvida.webp"),
                Sticker("Cartão amarelo", "7_Cartao_amarelo_1.webp"),
                Sticker("Cartão amarelo", "8_Cartao_amarelo_2.webp"),
                Sticker("Cartão amarelo", "9_Cartao_amarelo_3.webp"),
                Sticker("Machucado!", "5_Machucado.webp"),
                Sticker("Cartão vermelho", "10_Cartao_vermelho_1.webp"),
                Sticker("Cartão vermelho", "11_Cartao_vermelho_2.webp"),
                Sticker("Cartão vermelho", "12_Cartao_vermelho_3.webp"),
                Sticker("Frango", "13_Frango.webp"),
                Sticker("Taça de ouro", "14_Taca_de_ouro.webp"),
                Sticker("Taça de prata", "15_Taca_de_prata.webp"),
                Sticker("Taça de bronze", "16_Taca_de_bronze.webp")
        ),
        iosAppStoreLink = "https://itunes.apple.com/br/app/elravex-fc-oficial/id1129547202?mt=8",
        androidPlayStoreLink = "https://play.google.com/store/apps/details?id=br.com.ralratro.cartolafc",
        isWhitelisted = false,
        isProPack = true
)
