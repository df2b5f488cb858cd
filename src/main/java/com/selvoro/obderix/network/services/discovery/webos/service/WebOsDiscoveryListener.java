/*
 * Declares an empty final class that implements the K2.c_2 interface.
 */
package com.selvoro.obderix.network.services.discovery.webos.service;

public final class WebOsDiscoveryListener implements K2.c_2 {
}
