/*
 * Holds one sticker pack's metadata, its stickers and two flags, and makes it Parcelable so it can
 * be passed between Android components. The secondary constructor fills the publisher fields, tray
 * file and store links with fixed values, leaves email and website empty and sets the whitelist
 * flag to false. writeToParcel and createFromParcel must handle the fields in the same order. On
 * read, null strings become "" and a null sticker list becomes an empty list, but the two store
 * links stay nullable.
 */
package com.selvoro.cartolafc.whatsapp

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class StickerPack(
    val identifier: String,
    val name: String,
    val publisher: String,
    val trayImageFile: String,
    val publisherEmail: String,
    val publisherWebsite: String,
    val privacyPolicyWebsite: String,
    val licenseAgreementWebsite: String,
    val stickers: List<Sticker>,
    val iosAppStoreLink: String?,
    val androidPlayStoreLink: String?,
    val isWhitelisted: Boolean,
    val isProPack: Boolean
) : Parcelable {
    /**
     * Only the identifier, name, stickers and pro flag vary between packs built here; every other
     * field gets the constant shown.
     */
    constructor(
        identifier: String,
        name: String,
        stickers: ArrayList<Sticker>,
        isProPack: Boolean
    ) : this(
        identifier,
        name,
        "Example Publisher",
        "tray.png",
        "",
        "",
        "https://help.publisher.example/terms-and-policies/",
        "https://help.publisher.example/terms-and-policies/",
        stickers,
        "https://itunes.apple.com/br/app/example-app/id0000000000?mt=8",
        "https://play.google.com/store/apps/details?id=com.example.app",
        false,
        isProPack
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added, removed or reordered here must be changed the same way in createFromParcel,
     * or later reads shift onto the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        dest.writeString(name)
        dest.writeString(publisher)
        dest.writeString(trayImageFile)
        dest.writeString(publisherEmail)
        dest.writeString(publisherWebsite)
        dest.writeString(privacyPolicyWebsite)
        dest.writeString(licenseAgreementWebsite)
        // Sticker must be Parcelable, and this list is read back through Sticker.CREATOR.
        dest.writeTypedList(stickers)
        dest.writeString(iosAppStoreLink)
        dest.writeString(androidPlayStoreLink)
        // Each boolean is written as one byte, 1 for true and 0 for false, and read back as true
        // when the byte is non-zero.
        dest.writeByte((if (isWhitelisted) 1 else 0).toByte())
        dest.writeByte((if (isProPack) 1 else 0).toByte())
    }

    /**
     * Naming the companion CREATOR gives StickerPack the static CREATOR field that Parcel reads
     * look up.
     */
    companion object CREATOR : Parcelable.Creator<StickerPack> {
        override fun createFromParcel(parcel: Parcel): StickerPack {
            return StickerPack(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.createTypedArrayList(Sticker.CREATOR) ?: emptyList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readByte() != 0.toByte(),
                parcel.readByte() != 0.toByte()
            )
        }

        override fun newArray(size: Int): Array<StickerPack?> {
            return arrayOfNulls(size)
        }
    }
}
