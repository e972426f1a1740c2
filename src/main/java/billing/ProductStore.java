package billing;

import com.android.billingclient.api.ProductDetails;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The products the store has described to a billing connection, by product id (a later description replaces an earlier one). */
public final class ProductStore {
    public final Map<String, ProductDetails> productDetails = Collections.synchronizedMap(new HashMap<>());
}
