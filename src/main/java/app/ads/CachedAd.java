/*
 * Pairs a native ad with the millisecond time it was cached. Equality and hashing cover both
 * fields.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.nativead.NativeAd;

public final class CachedAd {
    public final long cachedTime;
    public final NativeAd nativeAd;

    public CachedAd(NativeAd nativeAd, long cachedTime) {
        this.nativeAd = nativeAd;
        this.cachedTime = cachedTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CachedAd) && Intrinsics.areEqual(this.nativeAd, ((CachedAd) obj).nativeAd) && this.cachedTime == ((CachedAd) obj).cachedTime;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = this.nativeAd.hashCode();
        long time = this.cachedTime;
        // Folds the 64-bit time into 32 bits by XOR-ing its high and low halves. For example, time
        // 5 gives 5 ^ 0 = 5, so the result is adHash * 31 + 5.
        return (hashCode * 31) + ((int) (time ^ (time >>> 32)));
    }

    public String toString() {
        return "CachedAd(ad=" + this.nativeAd + ", cachedTime=" + this.cachedTime + ")";
    }
}
