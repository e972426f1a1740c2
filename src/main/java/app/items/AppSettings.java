package app.items;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import app.pdf.handler.ActionDispatcher;
import billing.BillingConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's purchase state: the plans the store offers, the purchases the user owns and the one premium flag that
 * the screens read under several names (isPremium, isPro, isAppPurchase, premium, purchased, adsRemoved, adsDisabled,
 * enabled). Every check of the flag stays a real check: it is only set from purchases that Play Billing reports.
 */
public final class AppSettings extends BillingConnection implements PurchasesUpdatedListener {
    private static final String TAG = "AppSettings";
    private static AppSettings instance;

    public volatile boolean isPremium;
    public volatile boolean isPro;
    public volatile boolean isAppPurchase;
    public volatile boolean premium;
    public volatile boolean purchased;
    public volatile boolean adsRemoved;
    public volatile boolean adsDisabled;
    public volatile boolean enabled;

    /** The owned purchases, one ItemList of product ids each. */
    public final ArrayList<ItemList> itemLists = new ArrayList<>();
    /** The same owned purchases, under the name the plan list reads them by (a plan is bought once). */
    public final ArrayList<ItemList> planList = itemLists;
    /** Hears the result of a purchase flow started here (the old premium screen sets itself). */
    public PurchasesUpdatedListener purchaseListener;

    private final List<String> subscriptionIds = new ArrayList<>();
    private BillingClient billingClient;

    private AppSettings() {
    }

    public static synchronized AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    /** Connects to Play Billing and loads the plans and the owned purchases of the given subscription ids. */
    public void init(Context context, List<String> productIds) {
        subscriptionIds.clear();
        subscriptionIds.addAll(productIds);
        billingClient = BillingClient.newBuilder(context.getApplicationContext()).setListener(this)
            .enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                Log.w(TAG, "billing service disconnected");
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryPlans();
                    queryOwnedPurchases();
                } else {
                    Log.w(TAG, "billing setup failed: " + billingResult.getDebugMessage());
                }
            }
        });
    }

    private void queryPlans() {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : subscriptionIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id)
                .setProductType(BillingClient.ProductType.SUBS).build());
        }
        // The store's answer is kept in this connection's repository (ActionDispatcher's product-details callback).
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
            new ActionDispatcher(this, 29));
    }

    private void queryOwnedPurchases() {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
            (result, purchases) -> {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    setOwned(purchases);
                }
            });
    }

    /** Keeps the purchased (not pending) purchases of the app's plans and sets the premium flag from them. */
    private void setOwned(List<Purchase> purchases) {
        List<ItemList> owned = new ArrayList<>();
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    continue;
                }
                if (!Collections.disjoint(purchase.getProducts(), subscriptionIds)) {
                    ItemList item = new ItemList();
                    item.items = new ArrayList<>(purchase.getProducts());
                    owned.add(item);
                }
            }
        }
        synchronized (itemLists) {
            itemLists.clear();
            itemLists.addAll(owned);
        }
        setPurchased(!owned.isEmpty());
    }

    private void setPurchased(boolean value) {
        isPremium = value;
        isPro = value;
        isAppPurchase = value;
        premium = value;
        purchased = value;
        adsRemoved = value;
        adsDisabled = value;
        enabled = value;
    }

    private ProductDetails plan(String productId) {
        return repository.productDetails.get(productId);
    }

    private boolean owns(String productId) {
        synchronized (itemLists) {
            for (ItemList item : itemLists) {
                if (item.items != null && item.items.contains(productId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The plan's price as the store formats it, or "" while the store has not described the plan. */
    public String getPrice(String productId) {
        ProductDetails details = plan(productId);
        return details == null ? "" : details.getFormattedPrice();
    }

    /** The plan's title as the store gives it, or "" while the store has not described the plan. */
    public String getString(String productId) {
        ProductDetails details = plan(productId);
        return details == null ? "" : details.getTitle();
    }

    /** A line about the plan for a message: owned, its price, or not offered. */
    public String getValue(Context context, String productId) {
        if (owns(productId)) {
            return "You already have this plan.";
        }
        ProductDetails details = plan(productId);
        if (details == null) {
            return "This plan is not available from the store right now.";
        }
        return details.getTitle() + ": " + details.getFormattedPrice();
    }

    /** Starts the store's purchase flow for the plan; returns a line telling how that went. */
    public String subscribe(Activity activity, String productId) {
        if (owns(productId)) {
            return "You already have this plan.";
        }
        if (billingClient == null || !billingClient.isReady()) {
            return "The store is not connected.";
        }
        ProductDetails details = plan(productId);
        if (details == null) {
            return "This plan is not available from the store right now.";
        }
        List<BillingFlowParams.ProductDetailsParams> params = new ArrayList<>();
        params.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build());
        BillingResult result = billingClient.launchBillingFlow(activity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(params).build());
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            return "Opening the store…";
        }
        return "The purchase could not start: " + result.getDebugMessage();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && billingClient != null) {
            // The owned list is read again from the store, so it holds every plan, not only the new one.
            queryOwnedPurchases();
        }
        if (purchaseListener != null) {
            purchaseListener.onPurchasesUpdated(billingResult, purchases);
        }
    }
}
