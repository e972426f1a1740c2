package com.ixnetro.signaturemakerpros.NewDashboard.ui.Files

import android.content.Context
import android.content.SharedPreferences

/**
 * The signed-in Google account as the app keeps it: the name, email and photo from the sign-in, the id token, and
 * the Drive access token from the last authorisation. Kept in a private preferences file; clearAll signs out.
 */
class TokenManager(context: Context) {
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    val displayName: String?
        get() = prefs.getString(KEY_NAME, null)

    val userEmail: String?
        get() = prefs.getString(KEY_EMAIL, null)

    val profileUri: String?
        get() = prefs.getString(KEY_PHOTO, null)

    fun saveUserDetails(displayName: String?, email: String?, profileUri: String?, idToken: String?) {
        prefs.edit()
            .putString(KEY_NAME, displayName)
            .putString(KEY_EMAIL, email)
            .putString(KEY_PHOTO, profileUri)
            .putString(KEY_ID_TOKEN, idToken)
            .apply()
    }

    fun saveAccessToken(accessToken: String?) {
        prefs.edit().putString(KEY_ACCESS_TOKEN, accessToken).apply()
    }

    fun getIdToken(): String? = prefs.getString(KEY_ID_TOKEN, null)

    fun getAccessToken(): String? = prefs.getString(KEY_ACCESS_TOKEN, null)

    fun clearAll() {
        prefs.edit().clear().apply()
    }

    companion object {
        const val PREFS_NAME = "google_account"
        private const val KEY_NAME = "display_name"
        private const val KEY_EMAIL = "email"
        private const val KEY_PHOTO = "profile_uri"
        private const val KEY_ID_TOKEN = "id_token"
        private const val KEY_ACCESS_TOKEN = "access_token"
    }
}
