/*
 * Merges the results of two purchase queries into one shared BitmapCacheManager: kind 0 matches
 * purchases against inappProducts, and every other kind matches them against subsProducts. Each
 * result sets its own loaded flag. Whichever result arrives second finds the other flag already
 * set, so it calls delegate.startNext() and removes the posted timeoutTask from the manager's
 * handler. A nonzero result code skips the scan but still counts as loaded, so one failed query
 * does not hold up the other. Purchases in state 4 are skipped, and any match sets
 * manager.purchased.
 */
package app.items;

import tasks.FileDeleteTask;

import app.cache.DelegateHolder;

import android.os.Handler;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.n_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PurchaseQueryListener {
    /**
     * Both listener instances must wrap the same manager, or the second result never sees the
     * first one's loaded flag.
     */
    public final BitmapCacheManager manager;
    /**
     * 0 selects the in-app branch; every other value takes the subscription branch.
     */
    public final int kind;

    public PurchaseQueryListener(BitmapCacheManager bitmapCacheManager, int kind) {
        this.kind = kind;
        this.manager = bitmapCacheManager;
    }

    private static boolean isPurchased(Purchase purchase) {
        // A purchase state of 4 marks a pending purchase that has not been paid yet
        return purchase.c.optInt("purchaseState", 1) != 4;
    }

    public final void onPurchasesResult(com.android.billingclient.api.e_2 billingResult, List list) {
        switch (this.kind) {
            case 0:
                int code = billingResult.a;
                list.size();
                // On a nonzero code, list is never scanned; this half is only marked loaded, and
                // startNext runs if the other half has already finished.
                if (billingResult.a != 0) {
                    this.manager.inappLoaded = true;
                    if (this.manager.subsLoaded) {
                        this.manager.delegate.startNext();
                        Handler handler = this.manager.handler;
                        if (handler != null) {
                            FileDeleteTask fileDeleteTask = this.manager.timeoutTask;
                            if (fileDeleteTask != null) {
                                 handler.removeCallbacks(fileDeleteTask);
                            }
                        }
                    }
                    break;
                } else {

                    // Every eligible purchase is checked against every known in-app product, and
                    // each known id that appears in purchase.c() is added to purchasedProducts, so
                    // a purchase listing two known ids adds both.
                    Iterator purchaseIterator = list.iterator();
                    while (purchaseIterator.hasNext()) {
                        Purchase purchase = (Purchase) purchaseIterator.next();
                        if (!isPurchased(purchase)) {
                            continue;
                        }
                        Iterator productIterator = this.manager.inappProducts.iterator();
                        while (productIterator.hasNext()) {
                            n_2 productDetails = (n_2) productIterator.next();
                            if (purchase.c().contains(productDetails.a)) {
                                 this.manager.purchasedProducts.add(productDetails.a);
                                 this.manager.purchased = true;
                            }
                        }
                    }
                    // Set only after the scan, so when this is the second result, startNext runs
                    // with these products already recorded.
                    this.manager.inappLoaded = true;
                    if (this.manager.subsLoaded) {
                        DelegateHolder delegateHolder = this.manager.delegate;
                        if (delegateHolder != null) {
                            delegateHolder.startNext();
                            // Once both results are in, the pending timeoutTask is taken off the
                            // handler; if there is no handler or no task, nothing is removed.
                            Handler handler = this.manager.handler;
                            if (handler != null) {
                                FileDeleteTask fileDeleteTask = this.manager.timeoutTask;
                                if (fileDeleteTask != null) {
                                     handler.removeCallbacks(fileDeleteTask);
                                }
                            }
                        }

                        return;
                    }
                    return;
                }
            default:
                int subsCode = billingResult.a;

                list.size();
                // A failed subscription query mirrors the in-app failure path, but here startNext
                // is guarded against a null delegate.
                if (billingResult.a != 0) {
                     this.manager.subsLoaded = true;
                    if (this.manager.inappLoaded) {
                        DelegateHolder delegateHolder = this.manager.delegate;
                        if (delegateHolder != null) {
                            delegateHolder.startNext();
                            Handler handler = this.manager.handler;
                            if (handler != null) {
                                FileDeleteTask fileDeleteTask = this.manager.timeoutTask;
                                this.manager.timeoutTask = fileDeleteTask;
                                if (fileDeleteTask != null) {
                                     handler.removeCallbacks(fileDeleteTask);
                                }
                            }
                        }
                        return;
                    }
                    return;
                } else {

                    Iterator purchaseIterator = list.iterator();
                    while (purchaseIterator.hasNext()) {
                        Purchase purchase = (Purchase) purchaseIterator.next();
                        if (!isPurchased(purchase)) {
                            continue;
                        }
                        Iterator productIterator = this.manager.subsProducts.iterator();
                        while (productIterator.hasNext()) {
                            n_2 productDetails = (n_2) productIterator.next();
                            if (purchase.c().contains(productDetails.a)) {
                                TextUtils.isEmpty(purchase.c.optString("orderId"));
                                purchase.c.optString("packageName");
                                ArrayList products = purchase.c();
                                purchase.c.optLong("purchaseTime");
                                purchase.a();
                                purchase.b();
                                purchase.c.optInt("quantity", 1);
                                purchase.c.optBoolean("autoRenewing");
                                purchase.c.optBoolean("acknowledged", true);
                                // The new entry carries the purchase's product list, which the
                                // replace search below looks through on later results.
                                StampElement stampElement = new StampElement();
                                stampElement.products = products;
                                String productId = productDetails.a;
                                ArrayList subscriptions = this.manager.subscriptions;
                                int size = subscriptions.size();
                                int index = 0;
                                // Replace the first stored entry holding this product, or append a new one
                                while (true) {
                                    // size is read before the loop, which holds because the loop
                                    // breaks right after its one removal. For example,
                                    // subscriptions [A{p1}, B{p2}] and product p1 become [B{p2},
                                    // new{p1}], so a replaced entry moves to the end.
                                    if (index < size) {
                                        StampElement existing = (StampElement) subscriptions.get(index);
                                        index++;
                                        if (!existing.products.contains(productId)) {
                                            continue;
                                        }
                                        subscriptions.remove(existing);
                                        subscriptions.add(stampElement);
                                    } else {
                                        subscriptions.add(stampElement);
                                    }
                                    // Reached on both the replace and the append path, so any
                                    // matching subscription product sets purchased.
                                    this.manager.purchased = true;
                                    break;
                                }
                            }
                        }
                    }
                    // Same completion handshake as the in-app branch, run after the scan so the
                    // subscriptions list is already up to date.
                    this.manager.subsLoaded = true;
                    if (this.manager.inappLoaded) {
                        DelegateHolder delegateHolder = this.manager.delegate;
                        if (delegateHolder != null) {
                            delegateHolder.startNext();
                            Handler handler = this.manager.handler;
                            if (handler != null) {
                                FileDeleteTask fileDeleteTask = this.manager.timeoutTask;
                                 this.manager.timeoutTask = fileDeleteTask;
                                if (fileDeleteTask != null) {
                                     handler.removeCallbacks(fileDeleteTask);
                                }
                            }
                        }
                        break;
                    }
                }
                break;
        }
    }
}
