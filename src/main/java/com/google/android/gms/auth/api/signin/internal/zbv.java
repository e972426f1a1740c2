/*
 * Loader callbacks for SignInHubActivity. onCreateLoader ignores its id and bundle and builds a
 * zbc over the clients from GoogleApiClient.getAllClients(). When that load finishes, the activity
 * sets its result from SignInHubActivity.zba and zbb and then finishes. A reset does nothing.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

import m1.a_2;

import n1.e_2;

final class zbv implements a_2 {
    final SignInHubActivity zba;

    public zbv(SignInHubActivity signInHubActivity, zbw ignored) {
        this.zba = signInHubActivity;
    }

    @Override
    public final e_2 onCreateLoader(int i, Bundle bundle) {
        return new zbc(this.zba, GoogleApiClient.getAllClients());
    }

    @Override
    public final void onLoadFinished(e_2 loader, Object data) {
        SignInHubActivity signInHubActivity = this.zba;
        signInHubActivity.setResult(SignInHubActivity.zba(signInHubActivity), SignInHubActivity.zbb(this.zba));
        this.zba.finish();
    }

    @Override
    public final void onLoaderReset(e_2 loader) {
    }
}
