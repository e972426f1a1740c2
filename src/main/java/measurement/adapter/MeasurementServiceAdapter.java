/*
 * Adapts a zzff object to the zzlx interface by forwarding each call one-to-one, passing arguments
 * and results through unchanged. The adapter keeps no state of its own beyond the delegate, so
 * ordering, threading and error behaviour are whatever zzff provides. Several methods change name
 * on the way, for example zzg goes to zzi and zzx goes to zzQ, so a change to either interface
 * means checking this mapping by hand.
 */
package measurement.adapter;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzff;
import com.google.android.gms.measurement.internal.zzkb;
import com.google.android.gms.measurement.internal.zzkc;
import com.google.android.gms.measurement.internal.zzlx;

import java.util.List;
import java.util.Map;

public final class MeasurementServiceAdapter implements zzlx {
    /**
     * Set once in the constructor and read by every method, so a null delegate makes each call
     * throw NullPointerException.
     */
    public final zzff delegate;

    public MeasurementServiceAdapter(zzff delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int zza(String str) {
        return this.delegate.zza(str);
    }

    @Override
    public final long zzb() {
        return this.delegate.zzb();
    }

    @Override
    public final Object zzg(int i) {
        return this.delegate.zzi(i);
    }

    @Override
    public final String zzh() {
        return this.delegate.zzm();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzn();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzo();
    }

    @Override
    public final String zzk() {
        return this.delegate.zzp();
    }

    @Override
    public final List zzm(String str, String str2) {
        return this.delegate.zzq(str, str2);
    }

    @Override
    public final Map zzo(String str, String str2, boolean includeAll) {
        return this.delegate.zzr(str, str2, includeAll);
    }

    @Override
    public final void zzp(String str) {
        this.delegate.zzv(str);
    }

    @Override
    public final void zzq(String str, String str2, Bundle bundle) {
        this.delegate.zzw(str, str2, bundle);
    }

    @Override
    public final void zzr(String str) {
        this.delegate.zzx(str);
    }

    @Override
    public final void zzs(String str, String str2, Bundle bundle) {
        this.delegate.zzz(str, str2, bundle);
    }

    @Override
    public final void zzt(String str, String str2, Bundle bundle, long timestamp) {
        this.delegate.zzA(str, str2, bundle, timestamp);
    }

    @Override
    public final void zzu(zzkc listener) {
        // Both zzu and zzx take a zzkc listener but map to different delegate methods, zzC and
        // zzQ; keep that pairing when editing either one.
        this.delegate.zzC(listener);
    }

    @Override
    public final void zzv(Bundle bundle) {
        this.delegate.zzF(bundle);
    }

    @Override
    public final void zzw(zzkb interceptor) {
        this.delegate.zzK(interceptor);
    }

    @Override
    public final void zzx(zzkc listener) {
        this.delegate.zzQ(listener);
    }
}
