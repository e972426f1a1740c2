/*
 * Onboarding screen that asks for a signature name and wires its cards and buttons to
 * MenuActionListener, told apart by selectors 0 to 5. An IntentSender result launcher is
 * registered with AuthResultHandler during onCreate. saveAndContinue stores the typed text and a
 * flag in the default shared preferences, then opens MainActivity and closes this screen.
 */
package com.ixnetro.signaturemakerpros.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.preference.PreferenceManager;

import app.image.DateFormats;

import com.ixnetro.signaturemakerpros.NewDashboard.MainActivity;
import com.ixnetro.signaturemakerpros.R;

import app.home.AuthResultHandler;
import app.home.MenuActionListener;
import app.home.OpenDashboardListener;

public final class GetStarted_1Activity extends AppCompatActivity {
    public static final int INITIAL_INDEX = 0;
    public ActivityResultLauncher<IntentSenderRequest> authorizationLauncher;
    public CardView nameCard;
    public EditText signatureInput;
    public SharedPreferences preferences;
    public ImageButton backButton;
    public AppCompatButton continueButton;
    public Button skipButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        setContentView( R.layout.activity_get_started_1);

        DateFormats.applyWindowInsets((RelativeLayout) findViewById(R.id.container), getWindow());



        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Result launchers must be registered before the activity reaches STARTED, which is why
        // this happens in onCreate.
        authorizationLauncher =
                registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult()
                        , new AuthResultHandler(this));

        nameCard = findViewById(R.id.name_card);
        signatureInput = findViewById(R.id.signature_input);
        skipButton = findViewById(R.id.btn_skip);
        Button btnOpenDashboard = findViewById(2131362213);
        btnOpenDashboard.setOnClickListener(new OpenDashboardListener(this));

        backButton = findViewById(R.id.btn_back);
        // The back and continue buttons are null-checked here, while the later views are used
        // directly.
        if (backButton != null) {
            backButton.setOnClickListener(new MenuActionListener(this, 0));
        }

        continueButton = findViewById(R.id.btn_continue);
        if (continueButton != null) {
            continueButton.setOnClickListener(new MenuActionListener(this, 1));
        }

        CardView cardWithAnimation = findViewById(R.id.cardWithAnimation);
        cardWithAnimation.setOnClickListener(new MenuActionListener(this, 2));

        AppCompatButton appCompatButton = continueButton;
        // A view keeps one click listener, so selector 3 replaces the selector 1 listener set on
        // the same button above.
        appCompatButton.setOnClickListener(new MenuActionListener(this, 3));
        CardView cardView = nameCard;
        cardView.setOnClickListener(new MenuActionListener(this, 4));

        Button button = skipButton;
        // The skip button's listener uses selector 5.
        button.setOnClickListener(new MenuActionListener(this, 5));

    }

    /**
     * commit writes to disk synchronously before MainActivity starts, so the next screen reads the
     * saved values. Empty input is stored as an empty string. finish removes onboarding from the
     * back stack.
     */
    public final void saveAndContinue() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("is_first_time", true);
        editor.putString("signature", signatureInput.getText().toString());
        editor.commit();

        // Start main activity
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

}
