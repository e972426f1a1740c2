package com.ixnetro.signaturemakerpros.Password;

// Left out of the build: androidx.biometric's BiometricPrompt.authenticate(PromptInfo) (its view model
// lookup, prompt checks and BiometricFragment transaction), once inlined into Sign_InActivity.startBiometricPrompt,
// which now calls the real BiometricPrompt. Also the edge-to-edge default scrim read inlined into onCreate.

import auth.BiometricChecker;
import app.loader.SortListener;
import app.rx.TaggedWrapperLibraryCopies;
import edgetoedge.EdgeToEdgeHelper;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import biometric.AuthPromptFragment;
import biometric.AuthViewModel;
import biometric.PromptSettings;
import biometric.ShowPromptRunnable;
import app.data.ResultKt;
import format.ItemFormatter;
import runtime.ClassRef;
import runtime.Intrinsics;
import runtime.KClassFactory;
import app.viewmodel.CreationExtras;
import android.text.TextUtils;
import android.util.Log;
import android.os.Build;

final class Sign_InActivityBiometricCopies {
    static void authenticate(Sign_InActivity activity, java.util.concurrent.Executor mainExecutor, listeners.BiometricAuthCallback authCallback,
            String title, String subtitle, String negativeText) {
        SortListener prompt = new SortListener();
        // The executor is checked before any view model lookup, so a null executor never reaches
        // the shared view model.
        if (mainExecutor == null) {
            throw new IllegalArgumentException("Executor must not be null.");
        }
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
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
        SortListener biometricPrompt = prompt;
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
        FragmentActivity hostActivity = promptFragment.getActivity();
        if (hostActivity == null) {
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
            TaggedWrapperLibraryCopies wrapper = new TaggedWrapperLibraryCopies(hostActivity);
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

    static void onCreateScrim() {
        // Reset_Pin_Activity.onCreate read it too:
        int defaultScrim = EdgeToEdgeHelper.defaultScrim;
        int resetPinDefaultScrim = EdgeToEdgeHelper.defaultScrim;
    }
}
