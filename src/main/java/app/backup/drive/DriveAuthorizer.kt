/*
 * Turns the app's existing Drive authorization into a ready Drive client without showing any UI.
 * It requests authorization with DriveAuthHelper.authorizationRequest, wraps the returned access
 * token in a credential and builds a Drive service over it. A grant that needs the user, an
 * ApiException or an IOException all yield null instead.
 */
package app.backup.drive

import android.content.Context
import android.util.Log
import com.ixnetro.signaturemakerpros.CloudBackUp.DriveAuthHelper
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.api.client.googleapis.auth.oauth2.GoogleCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import java.io.IOException
import kotlinx.coroutines.tasks.await

class DriveAuthorizer(
    private val context: Context,
) {

    suspend fun authorize(): Drive? {

        // Only ApiException and IOException are caught below; any other exception reaches the
        // caller.
        try {

            val authorizationResult =
                Identity.getAuthorizationClient(context)
                    .authorize(DriveAuthHelper.authorizationRequest)
                    .await()

            // hasResolution means the user must act before a token is issued; this method shows no
            // UI, so it gives up with null.
            if (authorizationResult.hasResolution()) {

                Log.e(
                    "DriveAuthHelper",
                    "Token is invalid or expired, requires user interaction"
                )

                return null
            }

            authorizationResult.toGoogleSignInAccount()

            // Only the access token is set and the credential holds no refresh token, so the
            // client works only while that token is valid.
            val credential =
                GoogleCredential().setAccessToken(
                    authorizationResult.accessToken
                )

            val driveService =
                Drive.Builder(
                    NetHttpTransport(),
                    GsonFactory.getDefaultInstance(),
                    credential
                )
                    // The Drive endpoint is a setting: absent, the real Drive service; set, another server speaking
                    // the same REST protocol (the local replacement the tests run).
                    .setRootUrl(System.getProperty("signaturemaker.drive.rootUrl") ?: Drive.DEFAULT_ROOT_URL)
                    .setApplicationName("YourAppName")
                    .build()

            return driveService

        } catch (e: ApiException) {

            // SIGN_IN_REQUIRED gets its own log text, but every ApiException returns null.
            if (e.statusCode ==
                CommonStatusCodes.SIGN_IN_REQUIRED
            ) {

                Log.e(
                    "DriveAuthHelper",
                    "Token expired or invalid, re-authentication required"
                )

            } else {

                Log.e(
                    "DriveAuthHelper",
                    "Authorization failed: " + e.localizedMessage
                )
            }

            return null

        } catch (e: IOException) {

            Log.e(
                "DriveAuthHelper",
                "IO error during authorization: " + e.localizedMessage
            )

            return null
        }
    }
}
