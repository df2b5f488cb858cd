/*
 * Chooses the maintenance screen from RemoteConfigImpl: subscribed users get MaintenanceNavigation
 * and all others get ObreLixNavigation.
 */
package app.maintenance;

import br.com.ralratro.cartolafc.RemoteConfigImpl;

import navigation.MaintenanceNavigator;
import navigation.Navigation;

import com.selvoro.core.AppInfoProvider;

import org.jetbrains.annotations.NotNull;

public final class MaintenanceNavigationSelector implements MaintenanceNavigator {
    @NotNull
    public final AppInfoProvider remoteConfig = RemoteConfigImpl.INSTANCE;

    @NotNull
    @Override
    public Navigation select() {
        // Each call builds a new Navigation instance.
        return remoteConfig.isSubscribed() ? new MaintenanceNavigation() : new ObreLixNavigation();
    }
}
