package com.ixnetro.signaturemakerpros.CloudBackUp

import android.content.Context
import app.backup.drive.DriveAuthorizer
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.common.api.Scope
import com.google.api.services.drive.Drive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DriveAuthHelper {

    private const val TAG = "DriveAuthHelper"

    /**
     * Requests only the drive.appdata scope, which limits Drive access to the app's hidden
     * app-data folder rather than the user's files.
     */
    val authorizationRequest: AuthorizationRequest
        get() = AuthorizationRequest.builder().setRequestedScopes(listOf(Scope("https://www.googleapis.com/auth/drive.appdata"))).build()

    suspend fun getDriveService(context: Context): Drive? {
        return withContext(Dispatchers.Default) { DriveAuthorizer(context).authorize() }
    }
}
