package billing;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfz;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzgd;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgg;
import com.google.android.gms.internal.play_billing.zzgk;

public final class BillingLogPayloads {

    /**
     * Builds a logging payload from the api usage values, the attempt type and the count.
     *
     * @return the payload, or null if it could not be built
     */
    public static zzga buildLoggingPayload(
            int attemptType, int innerCount, com.android.billingclient.api.c_2 apiUsage) {
        // Any failure while building is logged under the "BillingLogger" tag and becomes a null
        // return, so callers must check for null instead of catching.
        try {
            zzfz topLevelPayload = zzga.zzy();
            zzgg apiCode = zzgk.zzy();
            apiCode.zzn(apiUsage.a);
            apiCode.zzm(apiUsage.b);
            apiCode.zzo(attemptType);
            // The attempt type goes into the nested message, while the count is set on the outer
            // payload.
            topLevelPayload.zzl(apiCode);
            topLevelPayload.zzn(innerCount);
            return (zzga) topLevelPayload.zzf();
        } catch (Exception ex) {
            zzb.zzl("BillingLogger", "Unable to create logging payload", ex);
            return null;
        }
    }

    /**
     * Builds a logging payload holding the given code, or null if it could not be built.
     */
    public static zzge buildCodePayload(int errorCode) {
        // Same contract as above: a build failure yields null and never throws.
        try {
            zzgd debugCodePayload = zzge.zzy();
            debugCodePayload.zzm(errorCode);
            return (zzge) debugCodePayload.zzf();
        } catch (Exception ex) {
            zzb.zzl("BillingLogger", "Unable to create logging payload", ex);
            return null;
        }
    }
}
