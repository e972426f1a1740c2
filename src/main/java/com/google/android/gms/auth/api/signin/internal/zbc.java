/*
 * Waits in the background for a set of GoogleApiClient instances to finish signing in.
 * onStartLoading drains leftover permits and calls forceLoad. loadInBackground asks each client to
 * maybeSignIn with this object as listener and counts the clients that return true, and each
 * onComplete releases one permit. The wait gives up after five seconds, and the result is always
 * null.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.SignInConnectionListener;

import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import n1.b_2;

public final class zbc extends b_2 implements SignInConnectionListener {
    private final Semaphore zba = new Semaphore(0);
    private final Set zbb;

    public zbc(Context context, Set set) {
        super(context);
        this.zbb = set;
    }

    @Override
    public final Object loadInBackground() {
        Set<GoogleApiClient> set = this.zbb;
        int signInCount = 0;
        for (GoogleApiClient googleApiClient : set) {
            if (googleApiClient.maybeSignIn(this)) {
                signInCount++;
            }
        }
        try {
            // With a count of 0 this succeeds at once. A timeout or interrupt still lets the
            // method return.
            this.zba.tryAcquire(signInCount, 5L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return null;
    }

    @Override
    public final void onComplete() {
        this.zba.release();
    }

    @Override
    public final void onStartLoading() {
        this.zba.drainPermits();
        forceLoad();
    }
}
