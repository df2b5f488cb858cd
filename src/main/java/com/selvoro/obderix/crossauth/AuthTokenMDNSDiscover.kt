/*
 * Advertises a cross-auth token over DNS-SD through Android's NsdManager, and browses for the same
 * service type with the dnssd library. registerService puts the user code, product name and
 * service id into TXT attributes. waitForService browses, resolves each service it finds, and
 * passes those attributes to the callback only when all three are present and the id parses as an
 * integer. A single registration listener is reused, so each registration first unregisters the
 * previous one. A single browse handle is kept, so a new wait stops the old browse.
 */
package com.selvoro.obderix.crossauth

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.github.druk.dnssd.BrowseListener
import com.github.druk.dnssd.DNSSDBindable
import com.github.druk.dnssd.DNSSDService
import com.github.druk.dnssd.ResolveListener
import java.net.ServerSocket

internal class AuthTokenMDNSDiscover(context: Context, val provider: DeviceInfoProvider) : AuthTokenAutoDiscover {

    private val nsdManager: NsdManager =
        context.getSystemService(Context.NSD_SERVICE) as NsdManager

    /**
     * Shared by register and unregister, because NsdManager identifies a registration by its
     * listener, so both calls must pass the same instance.
     */
    private val registrationListener = NsdResitrationListener()
    private val dnssd = DNSSDBindable(context.applicationContext)
    private var browseService: DNSSDService? = null

    override fun registerService(productName: String, authToken: CrossAuthToken, serviceId: Int) {
        val serviceInfo = NsdServiceInfo()
        serviceInfo.serviceType = SERVICE_TYPE
        serviceInfo.serviceName = provider.deviceName
        // Binds an ephemeral port only to learn a free number, then closes the socket at once, so
        // nothing is listening on the advertised port.
        serviceInfo.port = ServerSocket(0).use { it.localPort }

        serviceInfo.setAttribute(USER_CODE_ATTR, authToken.userCode)
        serviceInfo.setAttribute(PRODUCT_NAME_ATTR, productName)
        serviceInfo.setAttribute(SERVICE_ID_ATTR, serviceId.toString())

        // Clears any earlier registration made with the shared listener before reusing it, since
        // NsdManager rejects a listener that is already in use.
        unregisterService()

        nsdManager.registerService(serviceInfo,
            NsdManager.PROTOCOL_DNS_SD,
            registrationListener)
    }

    override fun unregisterService() {
        // NsdManager throws IllegalArgumentException when this listener is not registered, for
        // example on the very first registration, so that case is only logged.
        try {
            nsdManager.unregisterService(registrationListener)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun waitForService(callback: (userCode: String, productName: String, serviceId: Int) -> Unit) {
        // Stops any earlier browse so only one is active, and the old handle is then replaced.
        stopWaitingForService()

        browseService = dnssd.browse(SERVICE_TYPE, object : BrowseListener {
            override fun serviceLost(browser: DNSSDService?, flags: Int, ifIndex: Int, serviceName: String?, regType: String?, domain: String?) {
            }

            override fun serviceFound(service: DNSSDService, flags: Int, ifIndex: Int, serviceName: String?, regType: String?, domain: String?) {
                // Services missing a name, type or domain are skipped, because resolving needs all
                // three.
                serviceName?.let { sn ->
                    regType?.let { rt ->
                        domain?.let { d ->
                            resolveService(flags, ifIndex, sn, rt, d, callback)
                        }
                    }
                }
            }

            override fun operationFailed(service: DNSSDService?, errorCode: Int) {
            }

        })
    }

    override fun stopWaitingForService() {
        browseService?.stop()
    }

    private fun resolveService(flags: Int, ifIndex: Int, serviceName: String, regType: String, domain: String,
                               callback: (userCode: String, productName: String, serviceId: Int) -> Unit) {
        dnssd.resolve(flags, ifIndex, serviceName, regType, domain, object : ResolveListener {
            override fun serviceResolved(resolver: DNSSDService?, flags: Int, ifIndex: Int, fullName: String?,
                                         hostName: String?, port: Int, txtRecord: MutableMap<String, String>?) {
                // Each resolve is stopped after its first answer.
                resolver?.stop()
                // The advertised attributes travel in the TXT record
                val userCode = txtRecord?.get(USER_CODE_ATTR) ?: return
                val productName = txtRecord[PRODUCT_NAME_ATTR] ?: return
                // A non-numeric serviceId such as "abc" drops the service, exactly like a missing
                // attribute.
                val serviceId = txtRecord[SERVICE_ID_ATTR]?.toIntOrNull() ?: return
                callback(userCode, productName, serviceId)
            }

            override fun operationFailed(service: DNSSDService?, errorCode: Int) {
                service?.stop()
            }
        })
    }

    companion object {

        const val TAG = "AuthTokenAutoDiscover"

        private const val SERVICE_TYPE = "_ObdeRixCrossAuth._tcp"
        const val USER_CODE_ATTR = "userCode"
        const val PRODUCT_NAME_ATTR = "productName"
        const val SERVICE_ID_ATTR = "serviceId"
    }
}
