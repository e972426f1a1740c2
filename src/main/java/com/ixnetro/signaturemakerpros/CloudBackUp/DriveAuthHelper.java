package com.ixnetro.signaturemakerpros.CloudBackUp;

import continuation.Continuation2;

import app.backup.drive.DriveAuthorizer;

import util.FileParents;

import android.content.Context;

import runtime.Intrinsics;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.common.api.Scope;

import coroutines.AppDispatchers;
import coroutines.CoroutineBuilders;

import dispatchers.DispatcherDefault;
import dispatchers.CoroutineDispatcher;

public final class DriveAuthHelper {

    public static final DriveAuthHelper INSTANCE = new DriveAuthHelper();
    private static final String TAG = "DriveAuthHelper";

    private DriveAuthHelper() {
    }

    /**
     * Requests only the drive.appdata scope, which limits Drive access to the app's hidden
     * app-data folder rather than the user's files.
     */
    public final AuthorizationRequest getAuthorizationRequest() {
        AuthorizationRequest build = AuthorizationRequest.builder().setRequestedScopes(FileParents.listOf(new Scope("https://www.googleapis.com/auth/drive.appdata"))).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    // Suspends while the Drive service is built on another dispatcher.
    public final Object getDriveService(Context context, Continuation2 continuation2) {
        CoroutineDispatcher defaultDispatcher = AppDispatchers.defaultDispatcher;
        return CoroutineBuilders.withContext(DispatcherDefault.instance, new DriveAuthorizer(context, null), continuation2);
    }
}
