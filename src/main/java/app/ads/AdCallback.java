/*
 * Abstract callback whose subclasses react to an ad's dismissal or failure.
 */
package app.ads;

public abstract class AdCallback {
    public abstract void onAdDismissed();
    public abstract void onAdFailed();
}
