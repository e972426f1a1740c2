package com.cpctech.digitalsignaturemaker.cardscanner;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.ixnetro.signaturemakerpros.R;
import com.otaliastudios.cameraview.CameraView;

import app.ui.actions.ActionClickListener;
import cameralisteners.OtherScreensCameraListener;

/**
 * The business-card camera: the capture button takes a picture (ActionClickListener kind 0); the camera listener
 * (OtherScreensCameraListener kind 1) saves and turns it, reads its text and opens SaveCardActivity when it finds some.
 */
public final class CardScannerActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;
    public CameraView cameraView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_card_scanner);
        cameraView = findViewById(R.id.cardCameraView);
        cameraView.setLifecycleOwner(this);
        cameraView.addCameraListener(new OtherScreensCameraListener(this, 1));
        findViewById(R.id.cardCaptureButton).setOnClickListener(new ActionClickListener(this, 0));
    }
}
