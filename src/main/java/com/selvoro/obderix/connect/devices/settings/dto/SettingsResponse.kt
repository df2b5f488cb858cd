/*
 * Wraps the parental consent settings and can be passed through a Parcel. Its Parcel form has no
 * data of its own and is exactly the nested ParentalConsentResponse's form.
 */
package com.selvoro.obderix.connect.devices.settings.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class SettingsResponse(
    @SerializedName("parental_consent")
    val parentalConsentResponse: ParentalConsentResponse
) : Parcelable {

    /**
     * Reads the nested object straight from the same Parcel, matching writeToParcel, which writes
     * only that object.
     */
    constructor(parcel: Parcel) : this(
        ParentalConsentResponse(parcel)
    )

    /**
     * Consent is enabled only when the nested settings' enabled flag is true.
     */
    fun isParentalConsentEnabled() = parentalConsentResponse.enabled

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Any field added here must be written and read in the same order in both methods.
        parentalConsentResponse.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SettingsResponse> {
            override fun createFromParcel(parcel: Parcel): SettingsResponse {
                return SettingsResponse(parcel)
            }

            override fun newArray(size: Int): Array<SettingsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
