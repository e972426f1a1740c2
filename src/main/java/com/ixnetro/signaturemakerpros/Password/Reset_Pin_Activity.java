package com.ixnetro.signaturemakerpros.Password;

import app.imagefilter.ImageEffects;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.ixnetro.signaturemakerpros.R;

import edgetoedge.EdgeToEdgeHelper;

import insets.WindowInsetsHelper;

import app.security.SecurityPinFragment;
import app.security.SecurityQuestionFragment;

public class Reset_Pin_Activity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int defaultScrim = EdgeToEdgeHelper.defaultScrim;
        EdgeToEdgeHelper.enable(this);
        setContentView(R.layout.activity_reset_pin_activty);
        getWindow();
        WindowInsetsHelper.applyWindowInsets((FrameLayout) findViewById(R.id.main_container), getWindow());
        // The flag decides which single fragment fills the container. The early return keeps the
        // question fragment from being added on top of the PIN fragment.
        if (ImageEffects.showPinReset) {
            SecurityPinFragment securityPinFragment = new SecurityPinFragment();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(supportFragmentManager);
            transaction.doAddOp(R.id.container, securityPinFragment, null, 1);
            transaction.g(false);
            return;
        }
        SecurityQuestionFragment questionFragment = new SecurityQuestionFragment(0);
        // The question fragment gets this activity before the transaction is committed, so it
        // holds the reference from its first callback.
        questionFragment.activity = this;
        FragmentManager supportFragmentManager2 = getSupportFragmentManager();
        androidx.fragment.app.BackStackRecord transaction2 = new androidx.fragment.app.BackStackRecord(supportFragmentManager2);
        transaction2.doAddOp(R.id.container, questionFragment, null, 1);
        transaction2.g(false);
    }
}
