package app.ads

import android.app.Activity
import android.content.Context

import app.callbacks.CallbackDispatcher
import billing.SubscriptionHolder
import app.util.FileUtils

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's one interstitial: loads an ad for a unit, shows it when one is ready (never to ad-free users) and
 * otherwise runs the caller's callback at once. Reached through the companion under the names its callers use.
 */
class InterstitialManager {

    @JvmField var analytics: FirebaseAnalytics? = null
    @JvmField var adUnitId: String? = null
    @JvmField var interstitialAd: InterstitialAd? = null
    @JvmField var loading: Boolean = false
    @JvmField var showingAd: Boolean = false

    fun showAd(activity: Activity, fileUtils: FileUtils) {
        if (isAdAvailable()) {
            val ad = this.interstitialAd
            if (ad != null) {
                ad.setFullScreenContentCallback(ShowCallback(this, fileUtils, activity))
                ad.setOnPaidEventListener(CallbackDispatcher(this, 17))
                ad.show(activity)
            }
        } else {
            fileUtils.o()
        }
    }

    fun isAdAvailable(): Boolean {
        return !(this.interstitialAd == null || SubscriptionHolder.instance.isAdFree())
    }

    fun loadAd(context: Context, adUnitId: String) {
        this.adUnitId = adUnitId
        this.analytics = FirebaseAnalytics.getInstance(context)
        val adRequestBuild = AdRequest.Builder().build()
        this.loading = true
        InterstitialAd.load(context, adUnitId, adRequestBuild, LoadCallback(this, adUnitId, 0))
    }

    /** The same as showAd. */
    fun show(activity: Activity, fileUtils: FileUtils) = showAd(activity, fileUtils)

    /** The same as loadAd. */
    fun load(context: Context, adUnitId: String) = loadAd(context, adUnitId)

    /** Whether an ad is ready to show. */
    fun isLoaded(): Boolean = isAdAvailable()

    /** Whether no load is under way any more (the ad came, or the load failed). */
    fun isFinished(): Boolean = !this.loading

    /** The same as isLoaded. */
    fun isReady(): Boolean = isLoaded()

    /** The same as isLoaded. */
    fun isAdLoaded(): Boolean = isLoaded()

    /** The same as loadAd. */
    fun loadInterstitialAd(context: Context, adUnitId: String) = loadAd(context, adUnitId)

    /** The same as loadAd. */
    fun loadInterstitial(context: Context, adUnitId: String) = loadAd(context, adUnitId)

    /** The same as showAd. */
    fun showInterstitial(activity: Activity, fileUtils: FileUtils) = showAd(activity, fileUtils)

    companion object {
        /** The companion under the lower-case name some callers use. */
        @JvmField
        val companion: Companion = this

        @Volatile
        private var shared: InterstitialManager? = null

        /** Also InterstitialManager.getInstance() on the class, for callers that ask the class itself. */
        @JvmStatic
        @Synchronized
        fun getInstance(): InterstitialManager {
            return shared ?: InterstitialManager().also { shared = it }
        }

        fun instance(): InterstitialManager = getInstance()

        fun getInterstitial(): InterstitialManager = getInstance()

        fun getAdController(): InterstitialManager = getInstance()

        fun interstitialAds(): InterstitialManager = getInstance()

        fun q(): InterstitialManager = getInstance()

        fun getLoader(): InterstitialManager = getInstance()

        fun getAdManager(): InterstitialManager = getInstance()
    }
}
