// Stand-in for the Play Store's billing service behind Google Play Billing's BillingClient (billing is not
// rebuilt). The served library's client needs the Play Store app, which is not here; this client answers in its
// place (tests get it from BillingClient.Builder.build(): src/test/java/testsupport/PlayStoreShadow.kt).
// It answers unpaid: the store holds no purchases, and a launched purchase ends as closed by the user
// (USER_CANCELED) without paying. Its catalogue is what the sales API lists: a product id the sales API's
// googleSkuToggle names, with its base plan and offer, priced as the sales API's precheckout prices it, read from
// the server the setting elravex.sales.url names (none set: the store knows no product).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONObject;

public final class PlayStoreStandIn extends BillingClient {

    private final PurchasesUpdatedListener listener;
    private volatile boolean connected;

    /**
     * The context is not used and no service is bound, so the connection is only the flag below.
     */
    public PlayStoreStandIn(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static final BillingResult NOT_SUPPORTED =
            result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Not offered by this store");

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        // The library's client reports setup later, once the Play service binds. This one reports
        // OK synchronously, before startConnection returns.
        connected = true;
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    @Override
    public void endConnection() {
        connected = false;
    }

    @Override
    public boolean isReady() {
        return connected;
    }

    @Override
    public int getConnectionState() {
        return connected ? ConnectionState.CONNECTED : ConnectionState.CLOSED;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        // Only the subscriptions feature reports OK. Every other feature string gets
        // FEATURE_NOT_SUPPORTED, whatever the device offers.
        return FeatureType.SUBSCRIPTIONS.equals(feature) ? result(BillingResponseCode.OK, "") : NOT_SUPPORTED;
    }

    /** The purchase sheet opens, and a second later the user leaves it without paying. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Nothing is drawn over the activity, and the activity and params go unused. The listener
        // gets USER_CANCELED with a null purchase list about a second later, on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(() ->
                listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "The purchase was not paid"), null), 1000);
        return result(BillingResponseCode.OK, "");
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), new ArrayList<>());
    }

    @Override
    public void queryPurchasesAsync(String productType, PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), new ArrayList<>());
    }

    @Override
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener responseListener) {
        responseListener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), new ArrayList<>());
    }

    @Override
    public void queryPurchaseHistoryAsync(String productType, PurchaseHistoryResponseListener responseListener) {
        responseListener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), new ArrayList<>());
    }

    /** Nothing was bought here, so there is nothing to acknowledge or consume. */
    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "No such purchase"));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        responseListener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "No such purchase"), params.getPurchaseToken());
    }

    /** The products asked for (QueryProductDetailsParams' list, its Product's id and type) that the catalogue holds. */
    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        try {
            // Both catalogue reads run on the caller's thread, so the listener is called before
            // this method returns, unlike the library's asynchronous answer. Any exception,
            // including a malformed price, reports NETWORK_ERROR along with whatever products were
            // already found.
            JSONArray plans = catalogue("feature-toggle/googleSkuToggle");
            JSONObject prices = catalogue("precheckout");
            for (Object item : params.zza()) {
                QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) item;
                JSONObject details = details(product.zza(), product.zzb(), plans, prices);
                if (details != null) found.add(new ProductDetails(details.toString()));
            }
        } catch (Exception e) {
            responseListener.onProductDetailsResponse(result(BillingResponseCode.NETWORK_ERROR, String.valueOf(e.getMessage())), found);
            return;
        }
        responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found);
    }

    private static JSONObject details(String productId, String type, JSONArray plans, JSONObject prices) throws Exception {
        String price = null;
        String name = null;
        for (String key : new String[] {"newProduct", "currentProduct"}) {
            JSONObject priced = prices == null ? null : prices.optJSONObject(key);
            if (priced != null && productId.equals(priced.optString("androidSku")) && !priced.isNull("price")) {
                price = priced.getString("price");
                name = priced.optString("name");
            }
        }
        if (plans == null || price == null) return null;
        JSONArray offers = new JSONArray();
        for (int i = 0; i < plans.length(); i++) {
            JSONObject plan = plans.getJSONObject(i);
            if (!productId.equals(plan.optString("sku"))) continue;
            String basePlan = plan.getString("basePlan");
            String offer = plan.isNull("offer") ? null : plan.getString("offer");
            offers.put(offer(productId, basePlan, null, price));
            if (offer != null) offers.put(offer(productId, basePlan, offer, price));
        }
        if (offers.length() == 0) return null;
        return new JSONObject()
                .put("productId", productId)
                .put("type", type)
                .put("title", name)
                .put("name", name)
                .put("description", name)
                .put("subscriptionOfferDetails", offers);
    }

    /** One monthly phase, recurring, at the sales API's price, in reais (the store's country is Brazil's). */
    private static JSONObject offer(String productId, String basePlan, String offer, String price) throws Exception {
        // A price of "9,90" becomes 9.90, which gives 9900000 micros and a pt-BR currency string.
        // A price with more than six decimals makes longValueExact throw, which ends the query as
        // NETWORK_ERROR.
        BigDecimal amount = new BigDecimal(price.replace(",", "."));
        JSONObject phase = new JSONObject()
                .put("billingPeriod", "P1M")
                .put("priceCurrencyCode", "BRL")
                .put("formattedPrice", NumberFormat.getCurrencyInstance(new Locale("pt", "BR")).format(amount))
                .put("priceAmountMicros", amount.movePointRight(6).longValueExact())
                .put("recurrenceMode", ProductDetails.RecurrenceMode.INFINITE_RECURRING);
        JSONObject details = new JSONObject()
                .put("basePlanId", basePlan)
                .put("offerIdToken", productId + ":" + basePlan + (offer == null ? "" : ":" + offer))
                .put("pricingPhases", new JSONArray().put(phase))
                .put("offerTags", new JSONArray());
        return offer == null ? details : details.put("offerId", offer);
    }

    /** The sales API's answer at a path, or null with no server set. */
    private static <T> T catalogue(String path) throws Exception {
        String base = System.getProperty("elravex.sales.url");
        if (base == null) return null;
        HttpURLConnection connection = (HttpURLConnection) new URL(base + (base.endsWith("/") ? "" : "/") + path).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            String text = body.toString("UTF-8").trim();
            @SuppressWarnings("unchecked")
            T parsed = (T) (text.startsWith("[") ? new JSONArray(text) : new JSONObject(text));
            return parsed;
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        responseListener.onSkuDetailsResponse(NOT_SUPPORTED, null);
    }

    @Override
    public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener responseListener) {
        responseListener.onInAppMessageResponse(new InAppMessageResult(InAppMessageResult.InAppMessageResponseCode.NO_ACTION_NEEDED, null));
        return result(BillingResponseCode.OK, "");
    }

    @Override
    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener responseListener) {
        responseListener.onBillingConfigResponse(NOT_SUPPORTED, null);
    }

    @Override
    public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener dialogListener) {
        return NOT_SUPPORTED;
    }

    @Override
    public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener dialogListener) {
        return NOT_SUPPORTED;
    }

    @Override
    public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener detailsListener) {
        detailsListener.onAlternativeBillingOnlyTokenResponse(NOT_SUPPORTED, null);
    }

    @Override
    public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener detailsListener) {
        detailsListener.onExternalOfferReportingDetailsResponse(NOT_SUPPORTED, null);
    }

    @Override
    public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener availabilityListener) {
        availabilityListener.onAlternativeBillingOnlyAvailabilityResponse(NOT_SUPPORTED);
    }

    @Override
    public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener availabilityListener) {
        availabilityListener.onExternalOfferAvailabilityResponse(NOT_SUPPORTED);
    }
}
