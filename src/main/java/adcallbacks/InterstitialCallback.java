package adcallbacks;

/** Runs the step that comes after an interstitial ad (the ad is shown first where one is loaded). */
public interface InterstitialCallback {
    void showInterstitialAd(boolean isFirst);
}
