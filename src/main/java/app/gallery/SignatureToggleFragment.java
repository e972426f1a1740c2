/*
 * Holds bold, italic and underline toggles, a size slider and a Done button for the signature
 * text. onViewCreated restores each toggle's selected state from the default SharedPreferences and
 * copies the slider's value into opacity. Each click flips the tapped toggle, or for Done hides
 * the host's panel. After every click all three states are saved through d_2.B and reported, with
 * opacity, to StylePanelListener. onAttach(Context) calls super, which calls the Activity
 * overload, so listener and context are both set.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import app.callbacks.StylePanelListener;
import app.highlight.SliderChangeListener;

import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity;
import com.ixnetro.signaturemakerpros.R;
import com.google.android.material.slider.Slider;

public class SignatureToggleFragment extends Fragment implements View.OnClickListener{
  
  public ImageView italicToggle;
  public ImageView underlineToggle;
  public Slider sizeSlider;
  public StylePanelListener listener;
  public ImageView boldToggle;
  public ImageView doneButton;
  public Context context;
  /**
   * Starts at 1 and is overwritten in onViewCreated with the slider's current value.
   */
  public float opacity = 1;

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // The host activity must implement StylePanelListener, or this cast throws ClassCastException.
    this.listener = (StylePanelListener) activity;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.txtBold:
        // The selected state is the toggle's on/off value; it is read back below, saved and
        // reported.
        boldToggle.setSelected(!boldToggle.isSelected());
        break;
      case R.id.txtItalic:
        italicToggle.setSelected(!italicToggle.isSelected());
        break;
      case R.id.txtUnderline:
        underlineToggle.setSelected(!underlineToggle.isSelected());
        break;
      case R.id.btnDone:
        // Done hides whichever panel the host owns. A host of neither activity type only gets the
        // save and report below.
        if (this.context instanceof AutoSignatureActivity) {
          AutoSignatureActivity autoSignatureActivity = (AutoSignatureActivity) this.context;
          autoSignatureActivity.hidePanel();
          // The lock flag is cleared after the panel is hidden.
          autoSignatureActivity.isLocked  = false;
          break;
        }
        if (this.context instanceof ManualSignatureActivity) {
          ManualSignatureActivity manualSignatureActivity = (ManualSignatureActivity) this.context;
          manualSignatureActivity.hideSignaturesPanel();
          manualSignatureActivity. signaturesPanelVisible = false;
        }

        break;

    }
    // Persist the toggle states, then report the new style
    com.bumptech.glide.d_2.B(this.getActivity(), getString(R.string.preference_signature_bold), this.boldToggle.isSelected());
    com.bumptech.glide.d_2.B(this.getActivity(), getString(R.string.preference_signature_italic), this.italicToggle.isSelected());
    com.bumptech.glide.d_2.B(this.getActivity(), getString(R.string.preference_signature_underline), this.underlineToggle.isSelected());
    // opacity is the slider's value, truncated to an int, so a value of 2.9 would be reported as 2. This
    // call runs after every click, Done included.
    this.listener.onTextStyleChanged(boldToggle.isSelected(), italicToggle.isSelected(), underlineToggle.isSelected(), (int) opacity);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_signature_toggle, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.boldToggle = view.findViewById(R.id.txtBold);
    this.italicToggle = view.findViewById(R.id.txtItalic);
    this.underlineToggle = view.findViewById(R.id.txtUnderline);
    sizeSlider = view.findViewById(R.id.sliderSize);
    // The toggles report opacity too (in percent): it starts where the slider stands.
    this.opacity = sizeSlider.getValue();
    doneButton = view.findViewById(R.id.btnDone);


    this.boldToggle.setOnClickListener(this);
    this.italicToggle.setOnClickListener(this);
    this.underlineToggle.setOnClickListener(this);
     doneButton.setOnClickListener(this);
    SharedPreferences boldPreferences = PreferenceManager.getDefaultSharedPreferences(this.getActivity());
    // A missing key reads as false, so every toggle starts off on first use.
    this.boldToggle.setSelected(boldPreferences != null ? boldPreferences.getBoolean(getString(R.string.preference_signature_bold), false) : false);
    SharedPreferences italicPreferences = PreferenceManager.getDefaultSharedPreferences(this.getActivity());
    this.italicToggle.setSelected(italicPreferences != null ? italicPreferences.getBoolean(getString(R.string.preference_signature_italic), false) : false);
    SharedPreferences underlinePreferences = PreferenceManager.getDefaultSharedPreferences(this.getActivity());
    this.underlineToggle.setSelected(underlinePreferences != null ? underlinePreferences.getBoolean(getString(R.string.preference_signature_underline), false) : false);

    // SliderChangeListener kind 2 receives this fragment; nothing in this file reads the slider's
    // value again after the copy above.
    sizeSlider.addOnChangeListener(new SliderChangeListener(this,2));

  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // onClick checks this context to find out which activity type hosts the fragment.
    this.context = context;
  }
}
