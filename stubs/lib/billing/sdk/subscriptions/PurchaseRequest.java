// Stand-in for the billing SDK lib.billing.sdk (not served by any registry): what to buy — product type
// (BillingClient.SkuType), product id, the request code the result comes back under, and a developer
// payload.
package lib.billing.sdk.subscriptions;

public class PurchaseRequest {

    private final String skuType;
    private final String sku;
    private final int requestCode;
    private final String payload;

    public PurchaseRequest(String skuType, String sku, int requestCode, String payload) {
        this.skuType = skuType;
        this.sku = sku;
        this.requestCode = requestCode;
        this.payload = payload;
    }
}
