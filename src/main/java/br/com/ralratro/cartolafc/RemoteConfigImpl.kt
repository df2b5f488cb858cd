package br.com.ralratro.cartolafc

import com.selvoro.cartolafc.advertisement.repository.service.AdvertisementService
import com.selvoro.core.RemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigImpl : RemoteConfig, AdvertisementService {

  /**
   * Seconds, as passed to setFetchTimeoutInSeconds.
   */
  private const val TIME_OUT: Long = 20

  /**
   * Obtained on first use, so nothing touches Firebase until setup() or a getter runs.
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
  private const val IS_ENDGAME_WEBVIEW = "is_endgame_webview"
  private const val ONBOARDING_KEY = "onboarding"

  private const val DASHBOARD_BANNER_KEY = "publicidade_dashboard"
  private const val ATHLETE_DETAILS_BANNER_KEY = "publicidade_detalhes_atleta"
  private const val ATHLETE_MARKET_BANNER_KEY = "publicidade_mercado_atleta"
  private const val FRIENDS_BANNER_KEY = "publicidade_amigos"
  private const val COMPETITIONS_BANNER_KEY = "publicidade_competicoes"
  private const val INTERSTITIAL_EXPIRATION_TIME_KEY = "interstitial_intervalo_expiracao"

  /**
   * Only applies settings and defaults; it never fetches or activates values. Call it before the
   * getters so they fall back to R.xml.remote_config_defaults.
   */
  fun setup() {
    val configSettings = FirebaseRemoteConfigSettings.Builder()
      .setDeveloperModeEnabled(false)
      .setFetchTimeoutInSeconds(TIME_OUT)
      .build()
    remoteConfig.run {
      setConfigSettings(configSettings)
      setDefaults(R.xml.remote_config_defaults)
    }
  }

  override val friendsBanner: String get() = remoteConfig.getString(FRIENDS_BANNER_KEY)

  override val news: String get() = remoteConfig.getString(NEWS_KEY)

  override val onboarding: String get() = remoteConfig.getString(ONBOARDING_KEY)

  /**
   * The unit of this value is not fixed here; callers decide how to read it.
   */
  override val interstitialExpirationTime: Long get() = remoteConfig.getLong(INTERSTITIAL_EXPIRATION_TIME_KEY)

  override val competitionsBanner: String get() = remoteConfig.getString(COMPETITIONS_BANNER_KEY)

  override val dashboardBanner: String get() = remoteConfig.getString(DASHBOARD_BANNER_KEY)

  /**
   * Its key constant has no _KEY suffix, unlike the others.
   */
  override fun getIsEndgameWebview(): Boolean = remoteConfig.getBoolean(IS_ENDGAME_WEBVIEW)

  override val athleteDetailsBanner: String get() = remoteConfig.getString(ATHLETE_DETAILS_BANNER_KEY)

  override val athleteMarketBanner: String get() = remoteConfig.getString(ATHLETE_MARKET_BANNER_KEY)

  /**
   * Advertisement values are read from Remote Config by their key.
   */
  override fun get(key: String): String = remoteConfig.getString(key)
}
