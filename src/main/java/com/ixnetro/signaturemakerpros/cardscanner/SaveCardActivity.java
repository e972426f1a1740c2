/*
 * Shows the processed card image from ImageEffects.processedBitmap, runs ML Kit Latin text
 * recognition on it, and lets the user sort the recognized text into seven contact fields before
 * saving. Each field row pairs a Spinner, a TextInputLayout and a TextInputEditText. Every spinner
 * lists the same seven categories and starts on its own row's category. Recognition results go to
 * a ResultConsumer, spinner changes go to FieldSpinnerListener instances, and the add button goes
 * to a SaveContactClickListener, each handed this activity. setFieldFromText copies an edit text
 * into one of the seven String fields, chosen by the same index order as the category array.
 */
package com.ixnetro.signaturemakerpros.cardscanner;

import app.ConfigurableCallback;

import app.ResultConsumer;

import app.cardscanner.FieldSpinnerListener;

import app.cardscanner.SaveContactClickListener;

import app.imagefilter.ImageEffects;

import app.image.DateFormats;

import com.google.mlkit.vision.text.TextRecognition;

import com.google.mlkit.vision.common.InputImage;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import androidx.activity.EdgeToEdge;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.ixnetro.signaturemakerpros.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public class SaveCardActivity extends AppCompatActivity {
    public Spinner addressSpinner;
    public Spinner companySpinner;
    public Spinner emailSpinner;
    public Spinner jobTitleSpinner;
    public Spinner nameSpinner;
    public Spinner phoneSpinner;
    public Spinner websiteSpinner;
    public TextInputLayout addressLayout, companyLayout, emailLayout, jobTitleLayout, nameLayout, phoneLayout, websiteLayout;
    public TextInputEditText addressEdit;
    public TextInputEditText emailEdit;
    public TextInputEditText companyEdit;
    public TextInputEditText jobTitleEdit;
    public TextInputEditText nameEdit;
    public TextInputEditText phoneEdit;
    public TextInputEditText websiteEdit;
    public static final int DEFAULT_INDEX = 0;
    /**
     * The seven field values are written by setFieldFromText. Name, job title and company start as
     * a single space, while the other four start as empty strings.
     */
    public String phoneText = "";
    public String nameText = " ";
    public String emailText = "";
    public String websiteText = "";
    public String addressText = "";
    public String jobTitleText = " ";
    public String companyText = " ";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        EdgeToEdge.enable(this);
        // The layout must be set before any findViewById call below, or each lookup would return
        // null and the casts and setters that follow would fail.
        setContentView(R.layout.activity_save_card);
        DateFormats.applyEdgeToEdge((ScrollView) findViewById(R.id.scrollView), getWindow());
        ((ImageView) findViewById(R.id.cardImage)).setImageBitmap(ImageEffects.processedBitmap);
        nameSpinner = (Spinner) findViewById(R.id.spinnerName);
        jobTitleSpinner = (Spinner) findViewById(R.id.spinnerJobTitle);
        companySpinner = (Spinner) findViewById(R.id.spinnerCompany);
        emailSpinner = (Spinner) findViewById(R.id.spinnerEmail);
        phoneSpinner = (Spinner) findViewById(R.id.spinnerPhone);
        websiteSpinner = (Spinner) findViewById(R.id.spinnerWebsite);
        addressSpinner = (Spinner) findViewById(R.id.spinnerAddress);
        // The category order fixes the indices used throughout: Name 0, Job Title 1, Company 2,
        // Email 3, Website 4, Phone 5, Address 6. These match the setSelection values below for
        // each row and the branches of setFieldFromText.
        String[] strArr = {"Name", "Job Title", "Company", "Email", "Website", "Phone", "Address"};
        nameSpinner.setAdapter(new ArrayAdapter(this, R.layout.simple_spinner_item_1, (strArr)));
        nameSpinner.setSelection(0);
        jobTitleSpinner.setAdapter(new ArrayAdapter(this, R.layout.simple_spinner_item_1, (strArr)));
        jobTitleSpinner.setSelection(1);
        companySpinner.setAdapter(new ArrayAdapter(this, R.layout.simple_spinner_item_1, (strArr)));
        companySpinner.setSelection(2);
        phoneSpinner.setAdapter(new ArrayAdapter(this, R.layout.simple_spinner_item_1, (strArr)));
        phoneSpinner.setSelection(5);
        websiteSpinner.setAdapter(new ArrayAdapter(this, R.layout.simple_spinner_item_1, (strArr)));
        websiteSpinner.setSelection(4);
        emailSpinner.setAdapter(new ArrayAdapter(this, R.layout.simple_spinner_item_1, (strArr)));
        emailSpinner.setSelection(3);
        addressSpinner.setAdapter(new ArrayAdapter(this, R.layout.simple_spinner_item_1, (strArr)));
        addressSpinner.setSelection(6);
        nameLayout = (TextInputLayout) findViewById(R.id.name_layout);
        jobTitleLayout = (TextInputLayout) findViewById(R.id.job_title_layout);
        companyLayout = (TextInputLayout) findViewById(R.id.company_layout);
        phoneLayout = (TextInputLayout) findViewById(R.id.phone_layout);
        addressLayout = (TextInputLayout) findViewById(R.id.address_layout);
        emailLayout = (TextInputLayout) findViewById(R.id.email_layout);
        websiteLayout = (TextInputLayout) findViewById(R.id.website_layout);
        nameEdit = (TextInputEditText) findViewById(R.id.edit_name);
        companyEdit = (TextInputEditText) findViewById(R.id.edit_company);
        jobTitleEdit = (TextInputEditText) findViewById(R.id.edit_job_title);
        emailEdit = (TextInputEditText) findViewById(R.id.edit_email);
        websiteEdit = (TextInputEditText) findViewById(R.id.edit_website);
        phoneEdit = (TextInputEditText) findViewById(R.id.edit_phone);
        addressEdit = (TextInputEditText) findViewById(R.id.edit_address);
        // Each listener gets the shared category array and the index of its own row. For example,
        // the phone spinner's listener holds 5, the same index that setFieldFromText maps to
        // phoneText.
        nameSpinner.setOnItemSelectedListener(new FieldSpinnerListener(this, strArr, 0));
        jobTitleSpinner.setOnItemSelectedListener(new FieldSpinnerListener(this, strArr, 1));
        companySpinner.setOnItemSelectedListener(new FieldSpinnerListener(this, strArr, 2));
        emailSpinner.setOnItemSelectedListener(new FieldSpinnerListener(this, strArr, 3));
        emailSpinner.setSelection(3);
        websiteSpinner.setOnItemSelectedListener(new FieldSpinnerListener(this, strArr, 4));
        websiteSpinner.setSelection(4);
        phoneSpinner.setOnItemSelectedListener(new FieldSpinnerListener(this, strArr, 5));
        addressSpinner.setOnItemSelectedListener(new FieldSpinnerListener(this, strArr, 6));
        Bitmap bitmap = ImageEffects.processedBitmap;
        // Recognition starts only when a processed image exists, and the image is passed with
        // rotation 0. The returned Task completes later, so onCreate finishes before
        // ResultConsumer or ConfigurableCallback is called.
        if (bitmap != null) {
            // Runs text recognition on the card image
            TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(InputImage.fromBitmap(bitmap, 0)).addOnSuccessListener(new ResultConsumer(this, 15)).addOnFailureListener(new ConfigurableCallback(15));
        } else {
            // finish() does not leave onCreate, so the add button listener below is still attached
            // before the activity closes.
            finish();
        }

        ((CardView) findViewById(R.id.btnAdd)).setOnClickListener(new SaveContactClickListener(this));
    }

    // Stores the edit text's content in the field chosen by the index
    public static void setFieldFromText(SaveCardActivity saveCardActivity, int index, TextInputEditText textInputEditText) {
        saveCardActivity.getClass();
        Objects.toString(textInputEditText.getText());
        // A null Editable stores an empty string, and an index outside 0 to 6 leaves every field
        // unchanged. For example, index 4 with the text "example.org" sets websiteText to
        // "example.org" and touches nothing else.
        if (index == 0) {
            saveCardActivity.nameText = textInputEditText.getText() != null ? textInputEditText.getText().toString() : "";
            return;
        }
        if (index == 1) {
            saveCardActivity.jobTitleText = textInputEditText.getText() != null ? textInputEditText.getText().toString() : "";
            return;
        }
        if (index == 2) {
            saveCardActivity.companyText = textInputEditText.getText() != null ? textInputEditText.getText().toString() : "";
            return;
        }
        if (index == 3) {
            saveCardActivity.emailText = textInputEditText.getText() != null ? textInputEditText.getText().toString() : "";
            return;
        }
        if (index == 4) {
            saveCardActivity.websiteText = textInputEditText.getText() != null ? textInputEditText.getText().toString() : "";
        } else if (index == 5) {
            saveCardActivity.phoneText = textInputEditText.getText() != null ? textInputEditText.getText().toString() : "";
        } else if (index == 6) {
            saveCardActivity.addressText = textInputEditText.getText() != null ? textInputEditText.getText().toString() : "";
        }
    }
}
