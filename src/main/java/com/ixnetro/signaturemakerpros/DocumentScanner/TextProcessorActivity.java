/*
 * Shows the shared ImageEffects.processedBitmap in a zoomable PhotoView and runs ML Kit's Latin
 * text recognizer on it, passing the result to callbacks built around this activity. onCreate
 * inflates the layout, checks that every expected child view exists and copies the kept ones into
 * a TextProcessorBinding. It then uses that binding to set the content view, the system bar
 * colours and click listeners for the toolbar, four linear layouts and the tab layout. A missing
 * view aborts onCreate with an exception before the recognizer is created, which is why onDestroy
 * checks it for null.
 */
package com.ixnetro.signaturemakerpros.DocumentScanner;

import app.callbacks.CallbackAdapter;

import app.ui.binding.TextProcessorBinding;

import com.google.mlkit.vision.text.TextRecognition;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.scanner.ui.TabSelectionHandler;
import app.scanner.ui.TextProcessorClickListener;

import app.imagefilter.ImageEffects;

import app.callbacks.CallbackDispatcher;

import com.google.mlkit.vision.common.InputImage;

import com.airbnb.lottie.LottieAnimationView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import androidx.activity.EdgeToEdge;

import app.image.DateFormats;

import views.ViewFinder;

import com.google.mlkit.vision.text.TextRecognizer;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;


public final class TextProcessorActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Created in onCreate after all views are found and closed in onDestroy; it stays null if
     * binding fails.
     */
    public TextRecognizer recognizer;
    /**
     * Holds the views that later lines read by field name; null until onCreate succeeds.
     */
    public TextProcessorBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // Inflated with no parent and attached later by setContentView; the root must be a
        // RelativeLayout because it is cast to one below.
        View view = getLayoutInflater().inflate(2131558517, null, false);
        // Id of the view being looked up; reported if that view is missing
        int id = 2131362061;
        // Before each lookup, id is set to the view being sought, and a null result breaks out of
        // the block; the code after the block names that id in a NullPointerException. For
        // example, a missing EditText leaves id at 2131364823.
        bindViews:
        {
            // Views that are only tested here and never stored still make onCreate fail if absent.
            if ((AppBarLayout) ViewFinder.findChildViewById(view, id) == null) {
                break bindViews;
            }
            // A root that is not a RelativeLayout throws ClassCastException here rather than
            // reaching the missing-view message.
            RelativeLayout rootLayout = (RelativeLayout) view;
            id = 2131362390;
            if ((ConstraintLayout) ViewFinder.findChildViewById(view, id) == null) {
                break bindViews;
            }
            id = 2131362410;
            LinearLayout firstLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (firstLayout == null) {
                break bindViews;
            }
            id = 2131362420;
            LinearLayout secondLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (secondLayout == null) {
                break bindViews;
            }
            id = 2131362425;
            LinearLayout thirdLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (thirdLayout == null) {
                break bindViews;
            }
            id = 2131362426;
            LinearLayout fourthLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (fourthLayout == null) {
                break bindViews;
            }
            id = 2131362792;
            PhotoView photoView = (PhotoView) ViewFinder.findChildViewById(view, id);
            if (photoView == null) {
                break bindViews;
            }
            id = 2131363008;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) {
                break bindViews;
            }
            id = 2131363019;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) {
                break bindViews;
            }
            id = 2131363080;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) {
                break bindViews;
            }
            id = 2131363093;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) {
                break bindViews;
            }
            id = 2131363453;
            if ((LottieAnimationView) ViewFinder.findChildViewById(view, id) == null) {
                break bindViews;
            }
            id = 2131364184;
            LottieAnimationView animationView = (LottieAnimationView) ViewFinder.findChildViewById(view, id);
            if (animationView == null) {
                break bindViews;
            }
            id = 2131364496;
            TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(view, id);
            if (tabLayout == null) {
                break bindViews;
            }
            id = 2131364538;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) {
                break bindViews;
            }
            id = 2131364551;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) {
                break bindViews;
            }
            id = 2131364562;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) {
                break bindViews;
            }
            id = 2131364564;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) {
                break bindViews;
            }
            id = 2131364705;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, id);
            if (toolbar == null) {
                break bindViews;
            }
            id = 2131364823;
            EditText editText = (EditText) ViewFinder.findChildViewById(view, id);
            if (editText == null) {
                break bindViews;
            }
            // The binding's field names do not match the views they hold: container gets the first
            // layout, text the second, title the third and textView the fourth, while cameraButton
            // gets a Lottie view and bottomSheet the TabLayout. The listener wiring below reads
            // these fields, so changing the mapping changes which view gets which listener.
            TextProcessorBinding textProcessorBinding = new TextProcessorBinding();
            textProcessorBinding.rootView = rootLayout;
            textProcessorBinding.container = firstLayout;
            textProcessorBinding.text = secondLayout;
            textProcessorBinding.title = thirdLayout;
            textProcessorBinding.textView = fourthLayout;
            textProcessorBinding.photoView = photoView;
            textProcessorBinding.cameraButton = animationView;
            textProcessorBinding.bottomSheet = tabLayout;
            textProcessorBinding.toolbar = toolbar;
            textProcessorBinding.editText = editText;
            this.binding = textProcessorBinding;
            setContentView((RelativeLayout) getBinding().rootView);
            DateFormats.applyWindowInsets((RelativeLayout) getBinding().rootView, getWindow());
            // Uses the default options of the Latin-script recognizer, and one client serves this
            // activity until onDestroy closes it.
            this.recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
            int color = getResources().getColor(2131099833);
            getWindow().setStatusBarColor(getResources().getColor(2131099702));
            getWindow().setNavigationBarColor(color);
            ((MaterialToolbar) getBinding().toolbar).setNavigationOnClickListener(new TextProcessorClickListener(this, 0));
            ((LottieAnimationView) getBinding().cameraButton).setSpeed(2.0f);
            ((PhotoView) getBinding().photoView).setImageBitmap(ImageEffects.processedBitmap);
            Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), com.ixnetro.signaturemakerpros.R.anim.fade_in_smooth_slow);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.setInterpolator(new AccelerateInterpolator());
            animationSet.addAnimation(loadAnimation);
            // Read into a local so that the null check and the InputImage use the same reference,
            // even if the static field is replaced meanwhile.
            Bitmap bitmap = ImageEffects.processedBitmap;
            // With no bitmap, no recognition runs and neither callback fires.
            if (bitmap != null) {
                // Rotation 0 makes ML Kit read the bitmap as upright, with no rotation applied.
                InputImage fromBitmap = InputImage.fromBitmap(bitmap, 0);
                TextRecognizer textRecognizerClient = this.recognizer;
                // process runs asynchronously and returns at once; results arrive later through
                // the listeners attached next.
                Task task = textRecognizerClient.process(fromBitmap);
                // Success and failure go to separate CallbackDispatcher instances: the success
                // path goes through a CallbackAdapter holding this activity, and the failure path
                // through a dispatcher holding this activity directly.
                task.addOnSuccessListener(new CallbackDispatcher(new CallbackAdapter(this, 11), 13)).addOnFailureListener(new CallbackDispatcher(this, 14));
            }
            ((LinearLayout) getBinding().container).setOnClickListener(new TextProcessorClickListener(this, 1));
            ((LinearLayout) getBinding().textView).setOnClickListener(new TextProcessorClickListener(this, 2));
            ((LinearLayout) getBinding().title).setOnClickListener(new TextProcessorClickListener(this, 3));
            ((LinearLayout) getBinding().text).setOnClickListener(new TextProcessorClickListener(this, 4));
            ((TabLayout) getBinding().bottomSheet).setOnTabSelectedListener(new TabSelectionHandler(this, 1));
            return;
        }
        // Reached only by a break, so id is the view that was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns null before onCreate has bound the views, or if it stopped at a missing one.
     */
    public final TextProcessorBinding getBinding() {
        return this.binding;
    }

    @Override
    protected void onDestroy() {
        // Releases the recognizer's resources; the null check covers an onCreate that threw before
        // creating it.
        if (this.recognizer != null) {
            this.recognizer.close();
        }
        super.onDestroy();
    }
}
