/*
 * Re-exposes the app_name string resource id through a nested holder that cannot be instantiated.
 */
package com.selvoro.cartolafc.remoterepository;

public final class RemoteRepositoryResources {
    private RemoteRepositoryResources() {
    }

    public static final class string {
        private string() {
        }

        public static int app_name = R.string.app_name;
    }
}
