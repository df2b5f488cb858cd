package tv.com.selvoro.chromecastdeviceservice

/** A cast receiver a screen casts to: its receiver application's id. */
data class CastConfig(val receiverApplicationId: String)
