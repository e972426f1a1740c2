/*
 * Hosts the PIN reset flow. It enables edge-to-edge drawing and applies insets to the main
 * container, then adds one of two fragments to the container view. The static
 * ImageEffects.showPinReset flag decides which fragment is added.
 */
package com.ixnetro.signaturemakerpros.Password;

import app.imagefilter.ImageEffects;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.ixnetro.signaturemakerpros.R;

import androidx.activity.EdgeToEdge;

import insets.InsetsHelper;

import app.security.SecurityPinFragment;
import app.security.SecurityQuestionFragment;

public class Reset_Pin_Activity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_reset_pin_activty);
        getWindow();
        InsetsHelper.apply((FrameLayout) findViewById(R.id.main_container), getWindow());
        // The flag is read once per creation. When it is true, the PIN fragment is added and the
        // method returns early, so the question fragment is not also added to the same container.
        if (ImageEffects.showPinReset) {
            SecurityPinFragment securityPinFragment = new SecurityPinFragment();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(R.id.container, securityPinFragment, null);
            transaction.commit();
            return;
        }
        // The question fragment receives a back-reference to this activity through its public
        // field before the transaction is committed, so the reference is already in place when the
        // fragment attaches.
        SecurityQuestionFragment questionFragment = new SecurityQuestionFragment(0);
        questionFragment.resetPinActivity = this;
        FragmentManager supportFragmentManager2 = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction2 = supportFragmentManager2.beginTransaction();
        transaction2.add(R.id.container, questionFragment, null);
        transaction2.commit();
    }
}
