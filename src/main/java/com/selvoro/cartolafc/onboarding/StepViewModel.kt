/*
 * Describes one onboarding slide: its text and image resource ids, an image description and
 * whether a button shows. It can be passed between Android components through a Parcel. equals,
 * hashCode and toString are written by hand over all six properties. writeToParcel and CREATOR
 * must handle the fields in the same order.
 */
package com.selvoro.cartolafc.onboarding

import android.os.Parcel
import android.os.Parcelable

data class StepViewModel(
        val imageDescription: String,
        val title: Int,
        val description: Int,
        val backgroundImageResId: Int,
        val buttonVisible: Boolean,
        val imageResId: Int
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StepViewModel) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (buttonVisible != other.buttonVisible) return false
        if (backgroundImageResId != other.backgroundImageResId) return false
        if (imageResId != other.imageResId) return false
        if (imageDescription != other.imageDescription) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with the usual 31 multiplier. For example, title 2 and description 3
        // give 2*31+3 = 65 before the rest is folded in.
        var result = title
        result = 31 * result + description
        result = 31 * result + buttonVisible.hashCode()
        result = 31 * result + backgroundImageResId
        result = 31 * result + imageResId
        result = 31 * result + imageDescription.hashCode()
        return result
    }

    override fun toString(): String {
        return "StepViewModel(title=$title, description=$description, isButtonVisible=$buttonVisible, " +
                "backgroundImageResId=$backgroundImageResId, imageResId=$imageResId, " +
                "imageDescription=$imageDescription)"
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes title, description, button flag, background, image, then the text. createFromParcel
     * reads in exactly this order, so reordering either side scrambles the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeInt(description)
        // The Boolean is written as an int: 1 for true, 0 for false.
        parcel.writeInt(if (buttonVisible) 1 else 0)
        parcel.writeInt(backgroundImageResId)
        parcel.writeInt(imageResId)
        parcel.writeString(imageDescription)
    }

    companion object CREATOR : Parcelable.Creator<StepViewModel> {
        /**
         * Kotlin evaluates named arguments in the order they are written, so the reads below
         * follow the write order.
         */
        override fun createFromParcel(parcel: Parcel) =
                StepViewModel(
                        title = parcel.readInt(),
                        description = parcel.readInt(),
                        buttonVisible = parcel.readInt() != 0,
                        backgroundImageResId = parcel.readInt(),
                        imageResId = parcel.readInt(),
                        imageDescription = parcel.readString() ?: ""
                )

        override fun newArray(size: Int): Array<StepViewModel?> = arrayOfNulls(size)
    }

}
