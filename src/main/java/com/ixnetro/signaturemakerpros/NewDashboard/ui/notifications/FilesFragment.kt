/*
 * Settings screen fragment. onCreateView inflates a layout, checks that each required view is
 * present, and collects them into a SettingsTabBinding; it then copies several views into lateinit
 * fields and wires spinners, a password switch and rows to listeners that read or write the
 * default SharedPreferences. Account state comes from TokenManager: updateProfileUi shows either
 * the account block or the sign-in block, and it runs on every onResume. Google sign-in goes
 * through CredentialManager on an IO coroutine, and Drive access goes through the Identity
 * authorization client; both hand their results to handler objects that receive this fragment. The
 * binding and the lateinit fields are set only in onCreateView, so any method that reads them must
 * run after it.
 */
package com.ixnetro.signaturemakerpros.NewDashboard.ui.notifications

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.preference.PreferenceManager

import dialogs.RateConfig
import app.items.AppSettings
import views.ViewFinder as ViewLookup

import com.bumptech.glide.Glide
import com.ixnetro.PremiumNew.PremiumActivity
import com.ixnetro.signaturemakerpros.R
import com.ixnetro.signaturemakerpros.NewDashboard.ui.Files.TokenManager
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.Scope
import com.i2hammad.admanagekit.admob.NativeBannerSmall

import binding.SettingsTabBinding
import app.scanner.ui.ForwardingObserver
import app.backup.drive.AuthStateHolder
import app.doc2pdf.MultiActionClickListener
import app.ui.listeners.ThemeSpinnerListener
import app.ui.listeners.NightModeSpinnerListener
import app.ui.listeners.FirstSignatureDismissListener
import app.files.handlers.AuthorizationCallbackHandler
import app.files.handlers.FilesFragmentClickListener
import app.files.handlers.AuthorizationResultListener
import app.files.handlers.PasswordClickListener
import app.files.handlers.FilesFragmentCoroutine
import dialogs.RateDialog

import kotlin.jvm.internal.Ref.IntRef

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.File
import java.lang.ref.WeakReference

class FilesFragment : Fragment() {

    /**
     * Bound to binding.email in onCreateView.
     */
    lateinit var emailText: TextView
    /**
     * Set in onCreateView from the stored EnablePassword flag, which is false when it was never
     * set.
     */
    lateinit var aSwitch: Switch
    /** The app-lock row's label, which PasswordClickListener switches between its two texts. */
    lateinit var title_text: TextView

    /**
     * Row bound to binding.enablePassword. Its click goes to PasswordClickListener with code 1,
     * and title_text is looked up inside it.
     */
    lateinit var enablePassword: ConstraintLayout
    /**
     * Bound to binding.changepwd. Its click goes to PasswordClickListener with code 0, using the
     * same preferences.
     */
    lateinit var changepassword_text12: ConstraintLayout
    lateinit var signatureText: TextView
    /**
     * Language spinner. It only receives an adapter here; the chosen language is shown separately
     * from the selected_language preference.
     */
    lateinit var signdlanguage: Spinner
    /**
     * Night-mode spinner. Its position comes straight from the int stored under isNightmode1.
     */
    lateinit var nightMode: Spinner
    /**
     * Null until onCreateView. Every later access uses !!, so calling a method that reads it
     * before the view exists throws NullPointerException.
     */
    var binding: SettingsTabBinding? = null
    lateinit var accountLayout: LinearLayout
    lateinit var signInLayout: LinearLayout
    /**
     * Written by updateCacheSize. onCreateView assigns it just before the first call, and that
     * order must be kept.
     */
    lateinit var CacheSizeText: TextView
    /**
     * Registered in onCreateView with AuthorizationResultListener as the callback. It launches
     * IntentSender-based requests and delivers their results to that listener.
     */
    lateinit var activityLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * Reuses the rename dialog layout to show the stored signature for editing. Save goes to
     * MultiActionClickListener with code 7, together with the text field, the preferences and the
     * dialog. Cancel goes to FirstSignatureDismissListener with code 1. When no signature is
     * stored, the field starts empty because the default here is an empty string.
     */
    fun showDefaultSignatureDialog() {
        val signature =
            PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("signature", "")
        if (signature == null) return
        val signatureDialog = LayoutInflater.from(requireContext()).inflate(R.layout.rename_dialog, null)
        val builder = MaterialAlertDialogBuilder(requireContext())
        // A ColorDrawable of color 0 is fully transparent, so only the inflated layout's own
        // drawing shows behind the content.
        builder.background = ColorDrawable(0)
        builder.setView(signatureDialog)
        signatureDialog.findViewById<TextView>(R.id.title).text = "You Default Signature"
        val edittext = signatureDialog.findViewById<EditText>(R.id.tvfilename)
        val cancelTxt = signatureDialog.findViewById<TextView>(R.id.dailog_cancel)
        val saveTxt = signatureDialog.findViewById<TextView>(R.id.dialog_create)
        val adView = signatureDialog.findViewById<View>(R.id.ad_id)

        adView.visibility = View.GONE
        requireContext()
        if (!AppSettings.getInstance().isPremium) {
            val connectivityManager =
                requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo

            // Check if the device is connected to the internet
            if (networkInfo == null || !networkInfo.isConnected) {
                adView.visibility = View.GONE
            }
        } else {
            adView.visibility = View.GONE
        }
        // The dialog is created before the listeners are attached because both listeners take this
        // dialog instance as an argument.
        val dialog = builder.create()

        val sharedPref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        saveTxt.setOnClickListener(MultiActionClickListener(7, edittext, sharedPref, this, dialog))
        cancelTxt.setOnClickListener(FirstSignatureDismissListener(sharedPref, dialog, 1))

        edittext.hint = "Name"
        // The stored value is filled in after the hint is set, so the "Name" hint shows only if
        // the user clears the field.
        edittext.setText(signature);
        dialog.show()

    }

    /**
     * Opens PremiumActivity only for users who are not premium; for premium users the call does
     * nothing. The View parameter is not read, which matches the shape of an onClick handler.
     */
    fun gotopremium(v: View) {
        requireContext()
        if (!AppSettings.getInstance().isPremium) {
            val intent = Intent(requireContext(), PremiumActivity::class.java)
            WeakReference(intent).get()?.let { startActivity(it) }
        }
    }

    /**
     * Deletes depth-first: children go before their directory, because File.delete fails on a
     * directory that is not empty. It stops at the first child that fails and returns false,
     * leaving the remaining entries in place. It also returns false if a directory cannot be
     * listed. Example: for dir containing a.txt and sub/b.txt, it deletes a.txt, then b.txt, then
     * sub, then dir, in the order File.list returns.
     */
    fun deleteRecursively(file: File?): Boolean {
        if (file != null) {
            if (file.isDirectory) {
                for (child in file.list() ?: return false) {
                    val success = deleteRecursively(File(file, child))
                    if (!success) {
                        return false
                    }
                }
            }
        }
        return file!!.delete()
    }

    /**
     * Sums three locations: the internal cache, the external cache, and the app-specific external
     * "pdfs" directory. The two external ones can be null when external storage is unavailable,
     * and calculateSize counts a null as 0 bytes.
     */
    fun updateCacheSize() {
        var totalSize: Long = 0
        totalSize += calculateSize(requireContext().cacheDir)
        totalSize += calculateSize(requireContext().externalCacheDir)
        totalSize += calculateSize(requireContext().getExternalFilesDir("pdfs"))

        // Format the total size and display it
        val formattedSize = Formatter.formatFileSize(requireContext(), totalSize)
        CacheSizeText.text = formattedSize
    }

    /**
     * Recursively adds up the lengths of regular files under a directory. It returns 0 for null,
     * for a plain file (listFiles gives null) and for a directory that cannot be listed. Directory
     * entries add no bytes of their own. Example: a directory holding a 100-byte file and a
     * subdirectory with a 50-byte file gives 150.
     */
    fun calculateSize(file: File?): Long {
        var size: Long = 0
        if (file != null) {
            val files = file.listFiles()
            if (files != null) {
                for (child in files) {
                    size += if (child != null && child.isDirectory) {
                        calculateSize(child)
                    } else if (child != null && child.isFile) {
                        child.length()
                    } else {
                        // Entries that are neither a file nor a directory are skipped, so nothing
                        // is added for them.
                        continue
                    }
                }
            }
        }

        return size
    }

    /**
     * Refreshes the account block each time the fragment resumes, so any TokenManager state that
     * changed while it was paused is shown.
     */
    override fun onResume() {
        super.onResume()
        updateProfileUi()
    }


    /**
     * Asks the Identity authorization client for two Drive scopes. A successful
     * AuthorizationResult goes to AuthorizationCallbackHandler with code 2. A failure goes to
     * AuthorizationResultListener, the same class used as activityLauncher's callback. Under the
     * Identity API, a successful result may still need user consent through a pending intent.
     */
    fun requestDriveAuthorization() {
        val requestedScopes = listOf(
            Scope("https://www.googleapis.com/auth/drive.appdata"),
            Scope("https://www.googleapis.com/auth/drive.file")
        )

        val authorizationRequest = AuthorizationRequest.builder()
            .setRequestedScopes(requestedScopes)
            .build()

        Identity.getAuthorizationClient(requireContext())
            .authorize(authorizationRequest)
            .addOnSuccessListener { AuthorizationCallbackHandler(this, 2).invoke(it) }
            .addOnFailureListener(AuthorizationResultListener(this))
    }


    /**
     * Builds a credential request with a single Google ID option for the configured server client
     * id. setFilterByAuthorizedAccounts(false) lets any Google account on the device be offered,
     * not only accounts that signed in before. The request runs inside FilesFragmentCoroutine on
     * Dispatchers.IO within the view's lifecycle scope, so it is cancelled when the view is
     * destroyed.
     */
    fun configureGoogleSignIn() {
        val serverClientId = getString(R.string.google_api_client_id)
        // Throws IllegalArgumentException when the client id string resource is empty, before any
        // request is built.
        require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }
        val googleIdOption = GetGoogleIdOption.Builder().setServerClientId(serverClientId).setFilterByAuthorizedAccounts(false).build()
        val credentialOptions = ArrayList<GetGoogleIdOption>()
        credentialOptions.add(googleIdOption)
        val request = GetCredentialRequest(credentialOptions.toList())

        requireContext()
        val credentialClient = CredentialManager.create(requireContext())
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO, block = FilesFragmentCoroutine(this, credentialClient, request))
    }

    /**
     * Treats a non-null TokenManager displayName as signed in, and creates a new TokenManager for
     * each value it reads. When the fragment is detached, context is null, so the signed-out
     * branch runs. The binding must exist in both branches or !! throws. Glide.with(this) ties the
     * image load to this fragment's lifecycle.
     */
    fun updateProfileUi() {
        // Despite its name, this holds the display name, not an email address.
        val email = context?.let { TokenManager(it).displayName }

        if (email != null) {
            // User has authorized access
            binding!!.accountLayout.visibility = View.VISIBLE
            binding!!.signInLayout.visibility = View.GONE
            binding!!.fullname.text = context?.let { TokenManager(it).displayName }
            binding!!.emailaddress.text = activity?.let { TokenManager(it).userEmail }
            Glide.with(this).load(activity?.let { TokenManager(it).profileUri }).into(binding!!.profileview)
            binding!!.revokeAccess.text = getString(R.string.sign_out)
        } else {
            // User has not authorized access

            binding!!.accountLayout.visibility = View.GONE
            binding!!.signInLayout.visibility = View.VISIBLE

            // The write-access button is re-enabled whenever the signed-out state is shown.
            binding!!.writeAccess.isEnabled = true
        }
    }

    /**
     * Builds the binding first, because every later step reads it. It then wires each control,
     * mostly from the default SharedPreferences, and returns the binding's root as the fragment
     * view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = run {
            val view = inflater.inflate(R.layout.file_layout, container, false)

            // Every view of the layout is required; a missing one fails with its resource name
            fun missing(id: Int): Nothing {
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            // Each lookup checks that the view is present and, through the as X? cast, that it has
            // the expected type; a view of another type throws ClassCastException. Lookups whose
            // result is discarded are not passed to the binding, but they still fail early if
            // their view is absent.
            val adFrame = ViewLookup.findChild(view, R.id.ad_id) as FrameLayout? ?: missing(R.id.ad_id)
            val adView = ViewLookup.findChild(view, 2131362116) as NativeBannerSmall? ?: missing(2131362116)
            ViewLookup.findChild(view, 2131362274) as CardView? ?: missing(2131362274)
            ViewLookup.findChild(view, 2131362275) as CardView? ?: missing(2131362275)
            ViewLookup.findChild(view, 2131362276) as CardView? ?: missing(2131362276)
            ViewLookup.findChild(view, 2131362277) as CardView? ?: missing(2131362277)
            ViewLookup.findChild(view, 2131362278) as CardView? ?: missing(2131362278)
            ViewLookup.findChild(view, 2131362300) as ImageView? ?: missing(2131362300)
            val changepwd = ViewLookup.findChild(view, 2131362301) as ConstraintLayout? ?: missing(2131362301)
            ViewLookup.findChild(view, 2131362538) as TextView? ?: missing(2131362538)
            val cacheSizeText = ViewLookup.findChild(view, 2131362539) as TextView? ?: missing(2131362539)
            ViewLookup.findChild(view, 2131362540) as TextView? ?: missing(2131362540)
            val revokeAccess = ViewLookup.findChild(view, 2131362541) as TextView? ?: missing(2131362541)
            val appTheme = ViewLookup.findChild(view, 2131362646) as Spinner? ?: missing(2131362646)
            ViewLookup.findChild(view, 2131362761) as ImageView? ?: missing(2131362761)
            ViewLookup.findChild(view, 2131362762) as ImageView? ?: missing(2131362762)
            ViewLookup.findChild(view, 2131362763) as ConstraintLayout? ?: missing(2131362763)
            ViewLookup.findChild(view, 2131362764) as ImageView? ?: missing(2131362764)
            val switchPassword = ViewLookup.findChild(view, 2131362970) as Switch? ?: missing(2131362970)
            ViewLookup.findChild(view, 2131362974) as ImageView? ?: missing(2131362974)
            ViewLookup.findChild(view, 2131362975) as ImageView? ?: missing(2131362975)
            val rateUs = ViewLookup.findChild(view, 2131362976) as ImageView? ?: missing(2131362976)
            val followUs = ViewLookup.findChild(view, 2131363030) as ConstraintLayout? ?: missing(2131363030)
            val faq = ViewLookup.findChild(view, 2131363031) as ConstraintLayout? ?: missing(2131363031)
            val shareApp = ViewLookup.findChild(view, 2131363032) as ConstraintLayout? ?: missing(2131363032)
            ViewLookup.findChild(view, 2131363033) as ConstraintLayout? ?: missing(2131363033)
            val moreApps = ViewLookup.findChild(view, 2131363034) as ConstraintLayout? ?: missing(2131363034)
            ViewLookup.findChild(view, 2131363282) as TextView? ?: missing(2131363282)
            ViewLookup.findChild(view, 2131363638) as TextView? ?: missing(2131363638)
            ViewLookup.findChild(view, 2131363641) as TextView? ?: missing(2131363641)
            val settingsRow = ViewLookup.findChild(view, 2131363723) as ConstraintLayout? ?: missing(2131363723)
            val changetheme = ViewLookup.findChild(view, 2131363732) as Spinner? ?: missing(2131363732)
            ViewLookup.findChild(view, 2131363835) as ImageView? ?: missing(2131363835)
            val enablePasswordLayout =
                ViewLookup.findChild(view, 2131363836) as ConstraintLayout? ?: missing(2131363836)
            ViewLookup.findChild(view, 2131363837) as ImageView? ?: missing(2131363837)
            ViewLookup.findChild(view, 2131363838) as ConstraintLayout? ?: missing(2131363838)
            ViewLookup.findChild(view, 2131363943) as ConstraintLayout? ?: missing(2131363943)
            val profileview = ViewLookup.findChild(view, 2131363944) as ImageView? ?: missing(2131363944)
            ViewLookup.findChild(view, 2131363946) as CardView? ?: missing(2131363946)
            ViewLookup.findChild(view, 2131363986) as TextView? ?: missing(2131363986)
            ViewLookup.findChild(view, 2131363987) as TextView? ?: missing(2131363987)
            val signatureTextView = ViewLookup.findChild(view, 2131364262) as TextView? ?: missing(2131364262)
            ViewLookup.findChild(view, 2131364285) as ImageView? ?: missing(2131364285)
            ViewLookup.findChild(view, 2131364288) as ConstraintLayout? ?: missing(2131364288)
            ViewLookup.findChild(view, 2131364286) as ImageView? ?: missing(2131364286)
            ViewLookup.findChild(view, 2131364287) as ImageView? ?: missing(2131364287)
            val help = ViewLookup.findChild(view, 2131364289) as ConstraintLayout? ?: missing(2131364289)
            ViewLookup.findChild(view, 2131364314) as TextView? ?: missing(2131364314)
            ViewLookup.findChild(view, 2131364328) as ImageView? ?: missing(2131364328)
            val feedbackButton = ViewLookup.findChild(view, 2131364337) as TextView? ?: missing(2131364337)
            ViewLookup.findChild(view, 2131364340) as TextView? ?: missing(2131364340)
            val changeLang = ViewLookup.findChild(view, 2131364341) as Spinner? ?: missing(2131364341)
            val email = ViewLookup.findChild(view, 2131364342) as TextView? ?: missing(2131364342)
            ViewLookup.findChild(view, 2131364343) as TextView? ?: missing(2131364343)
            val writeAccess = ViewLookup.findChild(view, 2131364346) as ImageButton? ?: missing(2131364346)
            val policyText = ViewLookup.findChild(view, 2131364495) as Button? ?: missing(2131364495)
            ViewLookup.findChild(view, 2131364520) as TextView? ?: missing(2131364520)
            ViewLookup.findChild(view, 2131364521) as TextView? ?: missing(2131364521)
            ViewLookup.findChild(view, 2131364612) as TextView? ?: missing(2131364612)
            ViewLookup.findChild(view, 2131364614) as TextView? ?: missing(2131364614)
            ViewLookup.findChild(view, 2131364615) as TextView? ?: missing(2131364615)
            ViewLookup.findChild(view, 2131364616) as TextView? ?: missing(2131364616)
            ViewLookup.findChild(view, 2131364619) as TextView? ?: missing(2131364619)
            ViewLookup.findChild(view, 2131364641) as TextView? ?: missing(2131364641)
            ViewLookup.findChild(view, 2131364642) as TextView? ?: missing(2131364642)
            ViewLookup.findChild(view, 2131364643) as TextView? ?: missing(2131364643)
            ViewLookup.findChild(view, 2131364644) as TextView? ?: missing(2131364644)
            ViewLookup.findChild(view, 2131364645) as TextView? ?: missing(2131364645)
            val selectedLanguage = ViewLookup.findChild(view, 2131364651) as TextView? ?: missing(2131364651)
            val emailaddress = ViewLookup.findChild(view, 2131364854) as TextView? ?: missing(2131364854)
            val fullname = ViewLookup.findChild(view, 2131364856) as TextView? ?: missing(2131364856)
            // The divider lookups have no cast, so any View type is accepted.
            val divider1 = ViewLookup.findChild(view, 2131364880) ?: missing(2131364880)
            val divider2 = ViewLookup.findChild(view, 2131364881) ?: missing(2131364881)
            val divider3 = ViewLookup.findChild(view, 2131364883) ?: missing(2131364883)
            val divider4 = ViewLookup.findChild(view, 2131364885) ?: missing(2131364885)
            val accountLayoutView = ViewLookup.findChild(view, 2131364897) as LinearLayout? ?: missing(2131364897)
            val signInLayoutView = ViewLookup.findChild(view, 2131364898) as LinearLayout? ?: missing(2131364898)

            // Arguments are positional and must follow the SettingsTabBinding constructor order. The
            // root is cast to ConstraintLayout, so changing the layout's root type throws
            // ClassCastException here.
            SettingsTabBinding(
                view as ConstraintLayout, adFrame, adView, changepwd, cacheSizeText, revokeAccess,
                appTheme, switchPassword, rateUs, followUs, faq,
                shareApp, moreApps, settingsRow, changetheme,
                enablePasswordLayout, profileview, signatureTextView, help, feedbackButton,
                changeLang, email, writeAccess, policyText, selectedLanguage,
                emailaddress, fullname, divider1, divider2, divider3,
                divider4, accountLayoutView, signInLayoutView
            )
        }
        val root: View = binding!!.root
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // handler never runs against a binding from a destroyed view.
        AuthStateHolder.signedIn.observe(
            viewLifecycleOwner,
            ForwardingObserver(AuthorizationCallbackHandler(this, 0), 8)
        )


        binding?.fullname!!
        binding?.emailaddress!!
        binding?.profileview!!
        signInLayout = binding!!.signInLayout
        accountLayout = binding!!.accountLayout

        // Each clickable row gets a FilesFragmentClickListener holding this fragment and an
        // integer code. This method uses codes 0 through 12, so a new row needs a code that the
        // listener class handles.
        accountLayout.setOnClickListener(
            FilesFragmentClickListener(this, 11)
        )
        val nativeBannerSmall = binding!!.adView

        nativeBannerSmall.b(
            requireActivity(),
            "ca-app-pub-0000000000000000/0000000000",
            false
        )
        binding!!.policyText.setOnClickListener(FilesFragmentClickListener(this, 12))

        val writeAccess: ImageButton = binding!!.writeAccess

        binding!!.signInLayout.setOnClickListener(FilesFragmentClickListener(this, 0))
        writeAccess.setOnClickListener(FilesFragmentClickListener(this, 1))
        // registerForActivityResult is called here, during onCreateView, which runs before the
        // fragment is started, as the AndroidX result API requires.
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            AuthorizationResultListener(this)
        )


        // Must be assigned before updateCacheSize, which writes the formatted total into it.
        CacheSizeText = binding!!.cacheSizeText
        updateCacheSize()

        val pref = PreferenceManager.getDefaultSharedPreferences(requireActivity())



        changepassword_text12 = binding!!.changepwd
        signdlanguage = binding!!.changeLang
        nightMode = binding!!.changetheme
        // ArrayAdapter for app theme spinner
        val appTheme = binding!!.appTheme
        val themeOptions = arrayOf(
            getString(R.string.follow_system_theme),
            getString(R.string.theme_material_you)
        )
        // KEY_APP_THEME1 stores the position as a string and parseInt turns it into the index, so
        // the stored value must be numeric. The default "0" selects the follow-system option.
        val isNightMode = pref.getString("KEY_APP_THEME1", "0")

        // The listener is attached before the adapter and the selection are set. A Spinner reports
        // its initial selection to its listener after layout, so ThemeSpinnerListener also sees
        // the restored position.
        appTheme.onItemSelectedListener = ThemeSpinnerListener(pref, 1)
        val adapter=ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, themeOptions)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        appTheme.setAdapter(adapter)
        appTheme.setSelection(Integer.parseInt(isNightMode))


        // ArrayAdapter for language spinner
        val languageOptions = arrayOf(
            getString(R.string.english),
            getString(R.string.arabic),
            getString(R.string.spanish),
            getString(R.string.french),
            getString(R.string.italian),
            getString(R.string.german),
            getString(R.string.Indonesian),
            getString(R.string.Japanese)
        )

        // Entries are only displayed here. Their positions are not tied to the selected_language
        // preference in this method.
        val languageAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, languageOptions)
        languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        signdlanguage.adapter = languageAdapter

        // Order matters because the int read from isNightmode1 is used directly as the position: 0
        // selects follow device, 1 off, and 2 on.
        val nightModeOptions = arrayOf(
            getString(R.string.follow_device),
            getString(R.string.switch_off),
            getString(R.string.switch_on)
        )
        val nightModeAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, nightModeOptions)
        nightModeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        nightMode.adapter = nightModeAdapter



        // The IntRef box itself is passed to NightModeSpinnerListener, not a copy of the int, so
        // both sides share one current value.
        val nightmode = IntRef()
        nightmode.element = pref.getInt("isNightmode1", 0)
        nightMode.setSelection(nightmode.element)
        nightMode.onItemSelectedListener = NightModeSpinnerListener(pref, nightmode, 1)

        changepassword_text12.setOnClickListener(PasswordClickListener(pref, this, 0))
        enablePassword = binding!!.enablePassword
        title_text = enablePassword.findViewById(R.id.passwordstatustxt)
        emailText = binding!!.email
        aSwitch = binding!!.switchPassword
        // Reads the same default preferences file as pref.
        val pref1 = PreferenceManager.getDefaultSharedPreferences(requireActivity())

        val switchPssw = pref1.getBoolean("EnablePassword", false)
        aSwitch.setChecked(switchPssw)
        enablePassword.setOnClickListener(PasswordClickListener(pref1, this, 1))


        // Shows "Not Set" when no signature is stored, while showDefaultSignatureDialog uses an
        // empty default for the same key.
        val signature=pref.getString("signature", "Not Set")
        signatureText=binding!!.signatureTextView
        signatureText.setText(signature)




        // Shows the stored language name as text, defaulting to English. The language spinner's
        // selection is not derived from this value.
        val defaultLanguage=PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("selected_language", "English")

        binding!!.selectedLanguage.setText(defaultLanguage)





        // Setting click listeners
        binding!!.feedbackButton.setOnClickListener(FilesFragmentClickListener(this, 2))
        // Codes 2 through 10 go to these rows, in addition to codes 0, 1, 11 and 12 assigned
        // earlier in this method.
        binding!!.signatureTextView.setOnClickListener(FilesFragmentClickListener(this, 3))
        binding!!.rateUs.setOnClickListener(FilesFragmentClickListener(this, 4))
        binding!!.shareApp.setOnClickListener(FilesFragmentClickListener(this, 5))
        binding!!.followUs.setOnClickListener(FilesFragmentClickListener(this, 6))
        binding!!.moreApps.setOnClickListener(FilesFragmentClickListener(this, 7))
        binding!!.help.setOnClickListener(FilesFragmentClickListener(this, 8))
        binding!!.settingsRow.setOnClickListener(FilesFragmentClickListener(this, 9))
        binding!!.faq.setOnClickListener(FilesFragmentClickListener(this, 10))

        return root
    }

    /**
     * Shows a RateDialog built from a RateConfig whose callback is AuthorizationCallbackHandler
     * with code 1. The same class is used with code 0 for the sign-in observer and code 2 for
     * Drive authorization. The View parameter is not read.
     */
    fun rate_Us(view: View) {
        val context = requireContext()
        val rateConfig = RateConfig(context)
        rateConfig.callback = AuthorizationCallbackHandler(this, 1)
        RateDialog(context, rateConfig).show()
    }
}
