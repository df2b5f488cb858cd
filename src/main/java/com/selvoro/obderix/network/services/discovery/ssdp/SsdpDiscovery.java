/*
 * Declares an empty final class that has no fields or methods.
 */
package com.selvoro.obderix.network.services.discovery.ssdp;

public final class SsdpDiscovery {
}
