/*
 * Shows an account row that switches between a signed-out view with a sign-in button and a
 * signed-in view with name, email and profile photo. Each time the row is bound, its views are
 * looked up again from the holder and the sign-in, sync and logout buttons get new listeners. The
 * values stored in TokenManager then decide which of the two views is visible.
 */
package com.ixnetro.signaturemakerpros.CloudBackUp

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import app.backup.drive.PreferenceClickListener
import com.bumptech.glide.Glide
import com.ixnetro.signaturemakerpros.NewDashboard.ui.Files.TokenManager
import com.ixnetro.signaturemakerpros.R

class CustomPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : Preference(context, attrs, androidx.preference.R.attr.preferenceStyle, 0) { // default style attribute
    /**
     * These are assigned only in onBindViewHolder, so reading any of them before the row has been
     * bound throws UninitializedPropertyAccessException.
     */
    lateinit var signinButton: Button
    lateinit var viewsign: LinearLayout
    lateinit var viewaftersignin: LinearLayout
    lateinit var userName: TextView
    lateinit var userEmail: TextView
    lateinit var profileImage: ImageView
    lateinit var syncButton: Button
    init {
        // Set in init so the custom layout is in place before any view holder is created for this
        // preference.
        layoutResource = 2131558935 // Custom preference layout

    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)


        signinButton = holder.findViewById(R.id.signInButton) as Button
        viewsign = holder.findViewById(R.id.signedOutView) as LinearLayout
        viewaftersignin = holder.findViewById(R.id.signedInView) as LinearLayout
        userName = holder.findViewById(R.id.userName) as TextView
        userEmail = holder.findViewById(R.id.userEmail) as TextView
        profileImage = holder.findViewById(R.id.profileImageView) as ImageView
        syncButton = holder.findViewById(R.id.syncButton) as Button

        // Each button gets a listener holding this preference and a different number (0 sign-in, 1
        // sync, 2 logout), so one listener class can tell the buttons apart.
        signinButton.setOnClickListener(
            PreferenceClickListener(
                this,
                0        )
        )
        syncButton.setOnClickListener(
            PreferenceClickListener(
                this,
                1    )
        )
        val tokenManager = TokenManager(context)
        val name = tokenManager.displayName
        val email = tokenManager.userEmail
        val photo = tokenManager.profileUri
        val logout = holder.findViewById(R.id.logoutButton) as Button
        logout.setOnClickListener(
            PreferenceClickListener(
                this,
                2
            )
        )
        // All three stored values must be non-null for the signed-in view. A stored name and email
        // with no photo URI still shows the sign-in prompt.
        if (name != null && email != null && photo != null) {
           viewsign.visibility=   View.GONE
                viewaftersignin.visibility=    View.VISIBLE
            userName.text = name
            userEmail.text = email
            Glide.with(context).load(photo).into(profileImage)
        } else {
            viewsign.visibility=   View.VISIBLE
            viewaftersignin.visibility=    View.GONE
        }

    }


}
