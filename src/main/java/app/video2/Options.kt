/*
 * Groups a video's settings: client and ad identifiers, ad data and switch, a token, and GA4 maps;
 * only dimensions may be null.
 */
package app.video2

data class Options(
    val clientId: String,
    val ua: String,
    val adUnit: String,
    val dimensions: HashMap<Int, String>?,
    val adCustomData: HashMap<String, String>,
    val disableAds: Boolean,
    val token: String,
    val ga4Endpoints: HashMap<String, String>,
    val ga4EventParams: HashMap<String, String>,
    val ga4UserProperties: HashMap<String, String>
)
