/*
 * Serves Firebase Remote Config values to the app through one object that implements four
 * interfaces: RemoteConfig, AdvertisementService, AppInfoProvider and FeatureFlags. setup sets a
 * fetch timeout and registers the XML defaults. After that, every getter reads the shared
 * FirebaseRemoteConfig instance again on each access, so nothing is cached here. No fetch or
 * activate call happens in this object, so reads return the defaults or whatever values were last
 * activated. Keys with no remote or default value fall back to Firebase's empty string, 0 or
 * false.
 */
package br.com.ralratro.cartolafc

import com.selvoro.cartolafc.advertisement.repository.service.AdvertisementService
import com.selvoro.core.AppInfoProvider
import com.selvoro.core.FeatureFlags
import com.selvoro.core.RemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigImpl : RemoteConfig, AdvertisementService, AppInfoProvider, FeatureFlags {

  /**
   * Seconds, passed to setFetchTimeoutInSeconds; a fetch that takes longer than 20 s fails instead
   * of blocking indefinitely.
   */
  private const val TIME_OUT: Long = 20

  /**
   * Lazy, so getInstance runs only on first access, which must come after the default FirebaseApp
   * is initialized; the default lazy mode creates it once even under concurrent access.
   */
  val remoteConfig by lazy {
    FirebaseRemoteConfig.getInstance()
  }

  /**
   *  REMOTE CONFIG CONFIGURATION
   *
   *  Key name for Remote Config.
   */
  private const val NEWS_KEY = "news"
  /**
   * Read as a Boolean by getIsEndgameWebview rather than as a string like the other keys here.
   */
  private const val IS_ENDGAME_WEBVIEW = "is_endgame_webview"
  private const val ONBOARDING_KEY = "onboarding"

  /**
   * Banner keys are returned as raw strings; interpreting them is left to the AdvertisementService
   * callers.
   */
  private const val DASHBOARD_BANNER_KEY = "publicidade_dashboard"
  private const val ATHLETE_DETAILS_BANNER_KEY = "publicidade_detalhes_atleta"
  private const val ATHLETE_MARKET_BANNER_KEY = "publicidade_mercado_atleta"
  private const val FRIENDS_BANNER_KEY = "publicidade_amigos"
  private const val COMPETITIONS_BANNER_KEY = "publicidade_competicoes"
  /**
   * Read with getLong, so a value that is missing or does not parse as a number gives 0.
   */
  private const val INTERSTITIAL_EXPIRATION_TIME_KEY = "interstitial_intervalo_expiracao"

  /**
   * Call this before any getter so that keys absent remotely resolve to the XML defaults.
   */
  fun setup() {
    val configSettings = FirebaseRemoteConfigSettings.Builder()
      .setDeveloperModeEnabled(false)
      .setFetchTimeoutInSeconds(TIME_OUT)
      .build()
    remoteConfig.run {
      setConfigSettings(configSettings)
      // Defaults apply only to keys present in this XML resource; any other key read below falls
      // back to the Firebase type default.
      setDefaults(R.xml.remote_config_defaults)
    }
  }

  /**
   * Custom getters rather than stored vals, so each read reflects the currently active config.
   */
  override val friendsBanner: String get() = remoteConfig.getString(FRIENDS_BANNER_KEY)

  override val news: String get() = remoteConfig.getString(NEWS_KEY)

  override val onboarding: String get() = remoteConfig.getString(ONBOARDING_KEY)

  override val interstitialExpirationTime: Long get() = remoteConfig.getLong(INTERSTITIAL_EXPIRATION_TIME_KEY)

  override val competitionsBanner: String get() = remoteConfig.getString(COMPETITIONS_BANNER_KEY)

  override val dashboardBanner: String get() = remoteConfig.getString(DASHBOARD_BANNER_KEY)

  /**
   * Returns false when the key is missing from both the remote config and the defaults.
   */
  override fun getIsEndgameWebview(): Boolean = remoteConfig.getBoolean(IS_ENDGAME_WEBVIEW)

  /**
   * The key is an inline literal rather than one of the constants above.
   */
  override fun isSponsorEnabled(): Boolean = remoteConfig.getBoolean("is_sponsor_enabled")

  override val athleteDetailsBanner: String get() = remoteConfig.getString(ATHLETE_DETAILS_BANNER_KEY)

  override val athleteMarketBanner: String get() = remoteConfig.getString(ATHLETE_MARKET_BANNER_KEY)

  /**
   * Advertisement values are read from Remote Config by their key.
   */
  override fun get(key: String): String = remoteConfig.getString(key)

  /**
   * appModule binds this object as the AppInfoProvider: each value is read from Remote Config under
   * the member's name in snake case, falling back to the defaults like the getters above.
   */
  override fun isPremium(): Boolean = remoteConfig.getBoolean("is_premium")
  override fun getEmail(): String = remoteConfig.getString("email")
  override fun getName(): String = remoteConfig.getString("name")
  override fun isVerified(): Boolean = remoteConfig.getBoolean("is_verified")
  override fun isSubscribed(): Boolean = remoteConfig.getBoolean("is_subscribed")
  override fun getToken(): String = remoteConfig.getString("token")
  override fun getUserId(): String = remoteConfig.getString("user_id")
  override fun getRegion(): String = remoteConfig.getString("region")
  override fun getSource(): String = remoteConfig.getString("source")
  override fun isBeta(): Boolean = remoteConfig.getBoolean("is_beta")
  override fun getApiBaseUrl(): String = remoteConfig.getString("api_base_url")
  override fun getAppVersion(): String = remoteConfig.getString("app_version")
  override fun getFlavor(): String = remoteConfig.getString("flavor")
  override fun getBuildType(): String = remoteConfig.getString("build_type")
  override fun getEnvironment(): String = remoteConfig.getString("environment")
  override fun isDebugEnabled(): Boolean = remoteConfig.getBoolean("is_debug_enabled")
  /**
   * getLong is narrowed with toInt, which wraps values past Int.MAX_VALUE: for example 2147483648
   * becomes -2147483648.
   */
  override fun getVersionCode(): Int = remoteConfig.getLong("version_code").toInt()
  override fun getTimestamp(): Long = remoteConfig.getLong("timestamp")
  override fun getDeviceId(): String = remoteConfig.getString("device_id")
  override fun getSessionId(): String = remoteConfig.getString("session_id")
  override fun isTablet(): Boolean = remoteConfig.getBoolean("is_tablet")
  // The express entry shows when the configuration gives its page.
  override fun isExpressEnabled(): Boolean = getTouchpointExpressUrl().isNotEmpty()
  override fun getCarrier(): String = remoteConfig.getString("carrier")
  /**
   * Narrowing the Double to Float can lose precision; a missing key gives 0.0f.
   */
  override fun getDensity(): Float = remoteConfig.getDouble("density").toFloat()
  override fun isNetworkAvailable(): Boolean = remoteConfig.getBoolean("is_network_available")
  override fun isOnline(): Boolean = remoteConfig.getBoolean("is_online")
  /**
   * Same Long-to-Int narrowing as getVersionCode.
   */
  override fun getBatteryLevel(): Int = remoteConfig.getLong("battery_level").toInt()
  override fun isFirstRun(): Boolean = remoteConfig.getBoolean("is_first_run")
  override fun getLocale(): String = remoteConfig.getString("locale")
  override fun getAdId(): String = remoteConfig.getString("ad_id")
  override fun getPackageName(): String = remoteConfig.getString("package_name")
  override fun isDarkTheme(): Boolean = remoteConfig.getBoolean("is_dark_theme")
  override fun getOsVersion(): String = remoteConfig.getString("os_version")
  override fun getBrand(): String = remoteConfig.getString("brand")
  override fun getModel(): String = remoteConfig.getString("model")
  override fun getCountry(): String = remoteConfig.getString("country")
  override fun getDurationMillis(): Long = remoteConfig.getLong("duration_millis")
  override fun getTouchpointExpressText(): String = remoteConfig.getString("touchpoint_express_text")
  override fun getTouchpointExpressButton(): String = remoteConfig.getString("touchpoint_express_button")
  /**
   * isExpressEnabled depends on this value: an empty string, including an unset key, makes it
   * false, and any non-empty URL makes it true.
   */
  override fun getTouchpointExpressUrl(): String = remoteConfig.getString("touchpoint_express_url")
  override fun brasaVikId(): Long = remoteConfig.getLong("brasa_vik_id")
  /**
   * Returned unparsed; an empty string means the key is unset.
   */
  override fun getMaintenanceJson(): String = remoteConfig.getString("maintenance")
  override fun isMastercatEnabled(): Boolean = remoteConfig.getBoolean("is_mastercat_enabled")
}
