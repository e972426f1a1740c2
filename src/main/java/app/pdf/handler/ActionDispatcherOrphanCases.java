package app.pdf.handler;

import java.util.List;

import billing.BillingConnection;
import billing.ProductStore;
import com.android.billingclient.api.ProductDetailsResponseListener;

/**
 * ActionDispatcher's Play Billing product-details callback, moved here verbatim and left out of the build: no
 * ActionDispatcher is built around a billing connection anywhere in the tree (BillingConnection and ProductStore
 * are not in the tree either).
 */
final class ActionDispatcherOrphanCases implements ProductDetailsResponseListener {
    Object target;

    /**
     * Each detail is stored under detail.c, so a later detail with the same key replaces an
     * earlier one.
     */
    @Override public void onProductDetailsResponse(com.android.billingclient.api.BillingResult result, List details) {
        BillingConnection manager = (BillingConnection) target;
        details.size();
        ProductStore repository = (ProductStore) manager.repository;
        int size = details.size();
        int i = 0;
        while (i < size) {
            Object item = details.get(i);
            i++;
            com.android.billingclient.api.ProductDetails detail = (com.android.billingclient.api.ProductDetails) item;
            repository.productDetails.put(detail.getProductId(), detail);
        }
    }
}
