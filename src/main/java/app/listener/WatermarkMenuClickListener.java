/*
 * Dispatches the watermark editor's menu buttons by an action code fixed at construction. Most
 * codes swap a panel fragment into the activity's optionsFrame and then call showOptionsFrame. The
 * three seek-bar codes also record in seekBarMode which setting the slider adjusts. Codes 0, 6 and
 * 7 all start image picking, 3 closes the editor, 5 redraws the watermark, 8 opens the color
 * bottom sheet and 10 shows the save dialog.
 */
package app.listener;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import app.core.watermark.ImageGalleryFragment;
import app.core.watermark.SeekBarFragment;
import app.core.watermark.SpinnerFragment;
import app.core.watermark.WatermarkFragment;

import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.Newwatermark.ImageWatermarkActivity;
import com.ixnetro.signaturemakerpros.R;

public final class WatermarkMenuClickListener implements View.OnClickListener {

    public final ImageWatermarkActivity activity;

    public final int action;

    public WatermarkMenuClickListener(ImageWatermarkActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ImageWatermarkActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                activity.pickImage();
                return;
            }
            case 1: {
                // The current rotation and a heading are passed to the new slider panel.
                SeekBarFragment seekBarFragment = SeekBarFragment.newInstance(activity.rotationAngle, "ROTATION ANGLE");
                // replace removes whatever fragment held optionsFrame, so one options panel shows
                // at a time; the tag names it in the fragment manager.
                activity.getFragmentManager().beginTransaction().replace(R.id.optionsFrame, seekBarFragment, "RotationAngle").commit();
                activity.seekBarMode = WatermarkEditorTab.RotationAngle;
                activity.showOptionsFrame();
                return;
            }
            case 2: {
                SeekBarFragment seekBarFragment = SeekBarFragment.newInstance(activity.opacity, "TRANSPARENCY ALPHA");
                activity.getFragmentManager().beginTransaction().replace(R.id.optionsFrame, seekBarFragment, "Alpha").commit();
                // Each slider branch sets its own mode, so after any slider tap the mode matches
                // the panel just opened.
                activity.seekBarMode = WatermarkEditorTab.Alpha;
                activity.showOptionsFrame();
                return;
            }
            case 3: {
                // Finishing the activity closes the editor without writing anything.
                activity.finish();
                return;
            }
            case 4: {
                int tilePosition = activity.tilePosition;
                Fragment spinnerFragment = new SpinnerFragment();
                Bundle bundle = new Bundle();
                // SpinnerFragment receives the current tile position under the key param1.
                bundle.putInt("param1", tilePosition);
                spinnerFragment.setArguments(bundle);
                activity.getFragmentManager().beginTransaction().replace(R.id.optionsFrame, spinnerFragment, "watermarkpos").commit();
                activity.showOptionsFrame();
                return;
            }
            case 5: {
                activity.refreshWatermark();
                return;
            }
            case 6: {
                activity.pickImage();
                return;
            }
            case 7: {
                activity.pickImage();
                return;
            }
            case 8: {
                ColorPanelFragment signatureListFragment = new ColorPanelFragment();
                signatureListFragment.setArguments(new Bundle());
                // This uses the support fragment manager because ColorPanelFragment is an androidx
                // fragment, while the panels in optionsFrame are platform fragments.
                signatureListFragment.show(activity.getSupportFragmentManager(), "colorImgWatermark");
                return;
            }
            case 9: {
                Fragment imageGalleryFragment = new ImageGalleryFragment(0);
                Bundle bundle = new Bundle();
                bundle.putString("param1", "a");
                bundle.putString("param2", "b");
                imageGalleryFragment.setArguments(bundle);
                // Unlike the other panels, the gallery fragment is added without a tag.
                activity.getFragmentManager().beginTransaction().replace(R.id.optionsFrame, imageGalleryFragment).commit();
                activity.showOptionsFrame();
                return;
            }
            case 10: {
                activity.showSaveDialog();
                return;
            }
            case 11: {
                // The enum goes into the Bundle as its name string, alongside the current
                // watermark text.
                String type = activity.watermarkType.name();
                String text = activity.watermarkText;
                Fragment watermarkFragment = new WatermarkFragment(0);
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("text", text);
                watermarkFragment.setArguments(bundle);
                activity.getSupportFragmentManager().findFragmentByTag("watermarkType");
                activity.getFragmentManager().beginTransaction().replace(R.id.optionsFrame, watermarkFragment, "watermarkType").commit();
                activity.showOptionsFrame();
                return;
            }
            default: {
                // Any code outside 0 to 11 lands here and opens the size slider, marking
                // seekBarMode as WatermarkSize.
                SeekBarFragment seekBarFragment = SeekBarFragment.newInstance(activity.size, "WATERMARK SIZE");
                activity.getFragmentManager().beginTransaction().replace(R.id.optionsFrame, seekBarFragment, "WatermarkSize").commit();
                activity.seekBarMode = WatermarkEditorTab.WatermarkSize;
                activity.showOptionsFrame();
                return;
            }
        }
    }
}
