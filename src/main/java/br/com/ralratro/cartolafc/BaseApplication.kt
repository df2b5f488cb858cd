package br.com.ralratro.cartolafc

import analytics4.AppsFlyerTracker
import android.app.Application
import androidx.room.Room
import androidx.work.Configuration
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.AuthImpl
import com.selvoro.cartolafc.auth.globoauth.GloboAuth
import com.selvoro.cartolafc.auth.provider.ObdeRixConnect
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.challenge.CompetitionsView
import com.selvoro.cartolafc.coreview.CoreView
import com.selvoro.cartolafc.whatsapp.WhatsappView
import com.selvoro.cartolafc.welredor.WelredorSDK
import com.selvoro.obderix.connect.core.statemanager.SharedPreferencesStateManager
import com.welredor.android.Welredor
import com.selvoro.nativesdk.core.di.LGPDBannerSDK
import com.selvoro.nativesdk.myfavorites.core.di.DependencyContainer
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * The app's Application: ElravexApplication_, which the manifest names, extends it through
 * BaseApplication. Before any screen runs it starts Koin and sets the app-wide holders that the
 * screens read.
 */
open class ElravexApplication : Application(), Configuration.Provider {

    // WorkManager (the AdLab SDK's workers) starts on its first use with its defaults: the
    // library's own start-up provider is not merged into this manifest.
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Before anything reads the remote config: its getters fall back to R.xml.remote_config_defaults. Firebase,
        // which it reads, is started by the manifest's FirebaseInitProvider before this.
        RemoteConfigImpl.setup()
        AppsFlyerTracker.applicationContext = this
        // The splash's controller and the DAOs' other callers read the database on the main thread.
        AppDatabase.instance = Room.databaseBuilder(this, AppDatabase::class.java, "elravex-database")
            .allowMainThreadQueries().build()
        ElravexAPI.init(cacheDir)
        // Settings such as API_SERVER (the game API's address) may come from system properties.
        startKoin {
            androidContext(this@ElravexApplication)
            environmentProperties()
            modules(appModule, module(moduleDeclaration = AppModuleDefinitions))
        }
        LGPDBannerSDK.init(this)
        DependencyContainer.initialize(this)
        Auth.AuthHolder.gidc = ObdeRixConnect()
        Auth.AuthHolder.instance = AuthImpl(Auth.AuthHolder.gidc)
        // The identity SDK's state, which its event use case reads (the browser sign-in's).
        SharedPreferencesStateManager.defaultInstance = SharedPreferencesStateManager(this)
        // The remote, local and repository modules (their HTTP client reads the signed-in user),
        // then the head-to-head screens' view models on them.
        CoreView.initialize()
        CompetitionsView.initialize()
        WhatsappView.initialize()
        WelredorSDK.welredor = Welredor()
        // The older screens' sign-in (their splash, home and the sponsor registration check) reads GloboAuth.instance.
        GloboAuth.initialize(this, getString(R.string.obderix_app_id), getString(R.string.obderix_gcm_sender_id),
            serviceId = getString(R.string.obderix_service_id))
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    companion object {
        @JvmField
        var instance: ElravexApplication? = null

        fun getInstance(): ElravexApplication = instance!!
    }

    object Provider {
        @JvmStatic
        fun getInstance(): ElravexApplication = ElravexApplication.getInstance()
    }
}

abstract class BaseApplication : ElravexApplication()
