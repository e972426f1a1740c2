package billing;

/**
 * A connection to the store that keeps what the store says about the app's products in its repository; the
 * product-details callback (app.pdf.handler.ActionDispatcher) fills it.
 */
public abstract class BillingConnection {
    public final ProductStore repository = new ProductStore();
}
