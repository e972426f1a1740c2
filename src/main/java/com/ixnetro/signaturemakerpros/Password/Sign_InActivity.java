package com.ixnetro.signaturemakerpros.Password;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import auth.BiometricChecker;

import biometric.AuthPromptFragment;
import biometric.AuthViewModel;
import biometric.PromptSettings;
import biometric.ShowPromptRunnable;

import com.ixnetro.signaturemakerpros.Activities.ActivityGallery;
import com.ixnetro.signaturemakerpros.Password.PasswordLib.PasscodeView;
import com.ixnetro.signaturemakerpros.R;
import com.google.android.gms.common.util.Strings;

import compat.ColorUtils;

import app.config.TypeSwitchingHandler;

import app.data.ResultKt;

import edgetoedge.EdgeToEdgeHelper;

import format.ItemFormatter;

import insets.WindowInsetsHelper;

import java.util.concurrent.Executor;

import listeners.BiometricAuthCallback;
import listeners.FingerprintClickListener;
import listeners.ForgotPinClickListener;

import app.loader.SortListener;

import runtime.ClassRef;
import runtime.Intrinsics;
import runtime.KClassFactory;

import app.rx.TaggedWrapper;

import app.viewmodel.CreationExtras;

public class Sign_InActivity extends AppCompatActivity {
    public static final int authenticatorType = 0;
    public Executor executor;
    public SortListener biometricPrompt;
    public int attempts = 0;
    public TextView forgotPinView;
    public PasscodeView passcodeView;

    /**
     * Builds the prompt and its view model, checks the prompt text, then reuses or adds the prompt
     * fragment and shows it. Bad settings throw. A missing fragment manager or activity is only
     * logged, and the prompt is not shown.
     */
    public final void startBiometricPrompt() {
        Executor mainExecutor = ColorUtils.getMainExecutor(this);
        executor = mainExecutor;
        BiometricAuthCallback authCallback = new BiometricAuthCallback(this);
        SortListener prompt = new SortListener();
        // The executor is checked before any view model lookup, so a null executor never reaches
        // the shared view model.
        if (mainExecutor == null) {
            throw new IllegalArgumentException("Executor must not be null.");
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        Intrinsics.f(viewModelStore, "store");
        Intrinsics.f(defaultViewModelProviderFactory, "factory");
        Intrinsics.f(defaultViewModelCreationExtras, "defaultCreationExtras");
        ItemFormatter provider = new ItemFormatter(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        ClassRef viewModelClass = KClassFactory.forClass(AuthViewModel.class);
        String qualifiedName = viewModelClass.qualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is a fixed prefix plus the class name, so every call in this activity gets the
        // same view model. That is why the executor and callback are set again on each call.
        AuthViewModel viewModel = (AuthViewModel) provider.get(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        prompt.clientFragmentManager = supportFragmentManager;
        viewModel.executor = mainExecutor;
        viewModel.callback = authCallback;
        biometricPrompt = prompt;
        String title = getString(2132017311);
        String subtitle = getString(2132017903);
        String negativeText = getString(2132018675);
        // The title and negative text must be non-empty, and authenticator value 0 must be
        // supported on this API level. Otherwise this throws.
        if (TextUtils.isEmpty(title)) {
            throw new IllegalArgumentException("Title must be set and non-empty.");
        }
        if (!ResultKt.isSupportedAuthenticators(0)) {
            String message = "Authenticator combination is unsupported on API " + Build.VERSION.SDK_INT + ": "
                    + String.valueOf(0);
            throw new IllegalArgumentException(message);
        }
        if (TextUtils.isEmpty(negativeText)) {
            throw new IllegalArgumentException("Negative text must be set and non-empty.");
        }
        TextUtils.isEmpty(negativeText);
        PromptSettings promptSettings = new PromptSettings(title, subtitle, negativeText);
        SortListener currentPrompt = biometricPrompt;
        FragmentManager clientManager = (FragmentManager) currentPrompt.clientFragmentManager;
        // These guards log and return without throwing, so the caller keeps running with no prompt
        // shown.
        if (clientManager == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
            return;
        }
        if (clientManager.L()) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
            return;
        }
        FragmentManager fragmentManager = (FragmentManager) currentPrompt.clientFragmentManager;
        // The lookup uses a fixed tag, so repeated calls reuse one prompt fragment instead of
        // stacking new ones.
        AuthPromptFragment promptFragment = (AuthPromptFragment) fragmentManager.C("androidx.biometric.BiometricFragment");
        if (promptFragment == null) {
            promptFragment = new AuthPromptFragment();
            androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
            transaction.doAddOp(0, promptFragment, "androidx.biometric.BiometricFragment", 1);
            transaction.g(true);
            fragmentManager.x(true);
            fragmentManager.D();
        }
        FragmentActivity activity = promptFragment.getActivity();
        if (activity == null) {
            Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
            return;
        }
        AuthViewModel promptViewModel = promptFragment.viewModel;
        promptViewModel.promptSettings = promptSettings;
        promptViewModel.crypto = null;
        // The view model outlives each call, so the fallback text is cleared when not on the
        // legacy path. Otherwise text from an earlier call would stay.
        if (promptFragment.isLegacyFingerprint()) {
            promptFragment.viewModel.fallbackText = promptFragment.getString(2132017450);
        } else {
            promptFragment.viewModel.fallbackText = null;
        }
        // On the legacy path, availability is checked again at prompt time. A non-zero result
        // marks the view model unavailable and hands off instead of showing.
        if (promptFragment.isLegacyFingerprint()) {
            TaggedWrapper wrapper = new TaggedWrapper(activity);
            if (new BiometricChecker(wrapper).checkAvailability(255) != 0) {
                promptFragment.viewModel.unavailable = true;
                promptFragment.handleUnavailable();
                return;
            }
        }
        // With delayPrompt set, showing waits 600 ms on the fragment's handler.
        if (promptFragment.viewModel.delayPrompt) {
            promptFragment.handler.postDelayed(new ShowPromptRunnable(promptFragment), 600L);
            return;
        }
        promptFragment.showPrompt();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int defaultScrim = EdgeToEdgeHelper.defaultScrim;
        EdgeToEdgeHelper.enable(this);
        setContentView(R.layout.layout_passcode_kits);
        WindowInsetsHelper.applyWindowInsets((PasscodeView) findViewById(2131363833), getWindow());
        // The biometric option counts as on when the preference was never stored.
        boolean biometricEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("BioMetrickey", true);
        BiometricChecker biometricChecker = new BiometricChecker(new TaggedWrapper(this));
        if (biometricEnabled) {
            // Only status 0 starts the prompt. Statuses 1 and 12 show the same message, 11 shows
            // another, and any other status shows nothing. PIN entry is set up in every case.
            int status = biometricChecker.checkAvailability(255);
            if (status != 0) {
                if (status != 1) {
                    if (status != 11) {
                        if (status == 12) {
                            Toast.makeText(this, getString(2132017313), 0).show();
                        }
                    } else {
                        Toast.makeText(this, getString(2132017312), 0).show();
                    }
                } else {
                    Toast.makeText(this, getString(2132017313), 0).show();
                }
            } else {
                startBiometricPrompt();
            }
        }
        PasscodeView view = (PasscodeView) findViewById(2131363833);
        this.passcodeView = view;
        view.passcodeLength = 5;
        view.setBackgroundColor(getResources().getColor(2131100772));
        String storedPassword = PreferenceManager.getDefaultSharedPreferences(this).getString("password_value", "");
        // An empty or whitespace-only stored PIN means no PIN is set, so the gallery opens
        // directly. finish() does not end onCreate, so the setup below still runs on the finishing
        // activity.
        if (!Strings.isEmptyOrWhitespace(storedPassword)) {
            PasscodeView targetView = this.passcodeView;
            // The stored PIN may only contain digits
            for (int index = 0; index < storedPassword.length(); index++) {
                char charAt = storedPassword.charAt(index);
                // A stored PIN with any non-digit character throws out of onCreate.
                if (charAt < '0' || charAt > '9') {
                    throw new RuntimeException("must be number digit");
                }
            }
            targetView.localPasscode = storedPassword;
            targetView.passcodeType = 1;
        } else {
            Intent intent = new Intent(this, ActivityGallery.class);
            intent.setFlags(67108864);
            startActivity(intent);
            finish();
        }
        // The fingerprint button follows the same preference, and its listener gets that flag and
        // checker too.
        if (!biometricEnabled) {
            passcodeView.setOnClickFingerPrintVisibilty(8);
        } else {
            passcodeView.setOnClickFingerPrintVisibilty(0);
        }
        passcodeView.setOnClickFingerPrintListener(new FingerprintClickListener(this, biometricEnabled, biometricChecker));
        // The view is looked up inside the passcode view and starts hidden. Its click listener is
        // attached anyway.
        forgotPinView = passcodeView.findViewById(R.id.background);
        forgotPinView.setOnClickListener(new ForgotPinClickListener(this));
        forgotPinView.setVisibility(8);
        passcodeView.listener = new TypeSwitchingHandler(this, 9);
    }

}
