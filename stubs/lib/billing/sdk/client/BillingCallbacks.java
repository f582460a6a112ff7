// Stand-in for the billing SDK lib.billing.sdk (not served by any registry): the channel through which
// the store's asynchronous answers of type T reach a client. The stand-in store answers at once when
// asked and never sends an update on its own, so nothing passes through it.
package lib.billing.sdk.client;

public class BillingCallbacks<T> {
}
