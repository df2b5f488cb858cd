package testsupport

import javax.inject.Named
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric's environment starting the manifest's content providers with the process, before the Application's
 * onCreate, as Android does (Robolectric's own starts none unless asked): firebase-common's FirebaseInitProvider
 * creates the default FirebaseApp that the Application's remote config reads.
 */
class ProvidersAtStart(
    @Named("runtimeSdk") runtimeSdk: Sdk,
    @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>,
    lifecyclePlugins: Array<TestEnvironmentLifecyclePlugin>,
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins) {
    init {
        setInstallContentProviders(true)
    }
}

/** Names [ProvidersAtStart] to Robolectric's sandboxes (META-INF/services/org.robolectric.internal.AndroidSandbox$TestEnvironmentSpec). */
class ProvidersAtStartSpec : AndroidSandbox.TestEnvironmentSpec(ProvidersAtStart::class.java)
