/*
 * Subscription screen that shows monthly and yearly prices from the AppSettings singleton and
 * highlights whichever plan the first stored item names. It registers itself as AppSettings'
 * purchaseListener, so billing results come back to onPurchasesUpdated. That method passes each
 * purchase to handlePurchase, which stores a boolean under "PURCHASED_KEY". The cards and the
 * close and purchase buttons delegate to separate listener classes that receive this activity.
 */
package com.ixnetro.signaturemakerpros.Activities;

import androidx.core.view.ViewCompat;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.telemetry.MultiplexListener;
import app.util.CompatHelper;
import app.ui.actions.ActionClickListener;
import app.items.AppSettings;
import app.items.ItemList;
import app.imagefilter.ImageEffects;
import app.home.PremiumFinishListener;
import app.home.PremiumShareListener;
import app.home.PremiumCopyListener;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.ixnetro.signaturemakerpros.R;
import com.google.android.material.card.MaterialCardView;

import androidx.activity.EdgeToEdge;

import java.util.ArrayList;
import java.util.List;

public class PremimActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    public static final int INITIAL_INDEX = 0;
    private static final String TAG = "com.ixnetro.signaturemakerpros.Activities.PremimActivity";
    public MaterialCardView monthlyCard;
    public MaterialCardView yearlyCard;
    public ImageView closeButton;
    public TextView monthlyPriceText;
    public TextView yearlyPriceText;
    public TextView statusText;
    public TextView subtitleText;

    static {
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);

        setContentView(R.layout.choose_ur_plan);
        RelativeLayout relativeLayout = findViewById(R.id.container);
        // Insets are handled by MultiplexListener with selector 28, and navigation-bar contrast is
        // changed only on API 29 (Q) and later.
        ViewCompat.setOnApplyWindowInsetsListener(relativeLayout, new MultiplexListener(28));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            CompatHelper.disableNavigationBarContrast(getWindow());
        }
        // When the screen is styled as a dialog, a touch outside its bounds closes it.
        setFinishOnTouchOutside(true);

        monthlyCard = findViewById(R.id.monthly_card);
        yearlyCard = findViewById(R.id.yearly_card);
        closeButton = findViewById(R.id.close_button);

        CardView purchaseButton = findViewById(R.id.purchase_button);
        purchaseButton.setOnClickListener(new ActionClickListener(this, 28));

        monthlyPriceText = findViewById(R.id.monthly_price);
        yearlyPriceText = findViewById(R.id.yearly_price);

        statusText = findViewById(R.id.purhcease_status);
        subtitleText = findViewById(R.id.sub_title);

        // For premium users the status and subtitle text change, but the prices are still loaded
        // and shown.
        if (AppSettings.getInstance().isPremium) {
            statusText.setText(R.string.premium);

            subtitleText.setText(R.string.thank_for_support);
        }


        String monthlyprice = AppSettings.getInstance().getPrice(ImageEffects.monthlyProductId);
        String yearlyprice = AppSettings.getInstance().getPrice(ImageEffects.yearlyProductId);

        Log.e(TAG, "Monthly Price 1 " + monthlyprice);
        Log.e(TAG, "Monthly Price 12 " + yearlyprice);
        // StringBuilder appends a null price as the text "null". A price "4.99" becomes "4.99"
        // followed by the slash_month string.
        monthlyPriceText.setText(new StringBuilder().append(monthlyprice).append(getString(R.string.slash_month)).toString());
        yearlyPriceText.setText(new StringBuilder().append(yearlyprice).append(getString(R.string.slash_year)).toString());


        closeButton.setOnClickListener(new PremiumFinishListener(this));

        monthlyCard.setOnClickListener(new PremiumShareListener(this));

        // From here on, AppSettings holds a reference to this activity as its listener.
        AppSettings.getInstance().purchaseListener = PremimActivity.this;

        yearlyCard.setOnClickListener(new PremiumCopyListener(this));

        ArrayList itemLists = AppSettings.getInstance().itemLists;

        // Only the first item of the first ItemList is read. When it names neither product, both
        // cards keep their default stroke.
        if (itemLists.size() > 0) {
            String firstSku = (String) ((ItemList) itemLists.get(0)).items.get(0);

            if (firstSku == ImageEffects.monthlyProductId) {
                statusText.setText(R.string.monthly_premium);
                monthlyCard.setStrokeColor(this.getResources().getColor(R.color.black));
                monthlyCard.setStrokeWidth(3);
            }

            if (firstSku == ImageEffects.yearlyProductId) {
                statusText.setText(R.string.annual_premium);
                yearlyCard.setStrokeColor(this.getResources().getColor(R.color.black));
                yearlyCard.setStrokeWidth(3);
            }
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Billing response codes: 0 OK, 1 user canceled, 4 item unavailable, 7 item already owned
        switch (billingResult.getResponseCode()) {
            case 1:
                break;
            case 0:
                if (list != null) {
                    for (Purchase purchase : (List<Purchase>) list) handlePurchase(purchase);
                }

                break;

            case 7:
                Log.e(TAG, "onPurchasesUpdated: ITEM ALREADY PURCHASED");
                if (list != null) {
                    for (Purchase purchases : (List<Purchase>) list)
                        handlePurchase(purchases);
                }

                break;

            case 4:
                Log.e(TAG, "onPurchasesUpdated: ITEM UNAVAILABLE");
                break;
        }

    }

    /**
     * The flag is set to true only for an acknowledged purchase in state 1 whose first product is
     * the yearly ID. An acknowledged monthly purchase only logs a message. States 2 and 0 both
     * store false.
     */
    public final void handlePurchase(Purchase purchase) {


        Log.e(TAG, "handlePurchase: Purchase State: " + purchase.getPurchaseState() + " More Data : " + purchase.toString());

        // Purchase states: 0 unspecified, 1 purchased, 2 pending
        if (purchase.getPurchaseState() == 1) {
            // Grant entitlement to the user.
            if (purchase.isAcknowledged()) {
                // contentEquals compares characters, so this matches a different String object
                // with the same text.
                if (((String) purchase.getProducts().get(0)).contentEquals(getString(R.string.yearly_product_id))) {
                    Log.e(TAG, "purchase: condition true");
                    com.bumptech.glide.d_2.B(PremimActivity.this, "PURCHASED_KEY", true);
                } else {
                    Log.e(TAG, "purchase: condition false");
                }
                return;
            }

            if (purchase.getPurchaseToken() == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            throw new NullPointerException();

        } else if (purchase.getPurchaseState() == 2) {
            com.bumptech.glide.d_2.B(PremimActivity.this, "PURCHASED_KEY", false);

        } else if (purchase.getPurchaseState() == 0) {
            com.bumptech.glide.d_2.B(PremimActivity.this, "PURCHASED_KEY", false);
        }
    }

}
