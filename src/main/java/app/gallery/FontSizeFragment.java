/*
 * Shows a font size SeekBar and a "Font Size: N" label. Both are set from the same d_2.getInt call
 * with the font-size preference key, once in onCreateView and again in onResume. Moving the bar is
 * handled by SeekBarListener kind 4, which receives this fragment.
 */
package app.gallery;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.callbacks.StylePanelListener;
import app.editor.SeekBarListener;

import com.ixnetro.signaturemakerpros.R;

public class FontSizeFragment extends Fragment {
  public SeekBar sizeSeekBar;
  public TextView sizeLabel;
  public StylePanelListener listener;

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // The host must implement StylePanelListener, or this cast throws ClassCastException.
    this.listener = (StylePanelListener) context;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_font_size, container, false);
    this.sizeSeekBar = view.findViewById(R.id.seekbarSize);
    this.sizeLabel = view.findViewById(R.id.txtFontSize);
    // One value drives both the bar's progress and the label, so the two start in agreement.
    int fontSize = com.bumptech.glide.d_2.getInt(this.getActivity(), 52, getString(R.string.preference_signature_font_size));
    this.sizeSeekBar.setProgress(fontSize);
    this.sizeLabel.setText("Font Size: " + fontSize);
    this.sizeSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this,4));
    return view;
  }

  @Override
  public void onResume() {

    // Read again on every resume, so a value changed while the fragment was paused shows when it
    // returns.
    int value = com.bumptech.glide.d_2.getInt(getActivity(), 52, getString(R.string.preference_signature_font_size));
    this.sizeSeekBar.setProgress(value);
    this.sizeLabel.setText("Font Size: " + value);
    super.onResume();
  }
}
