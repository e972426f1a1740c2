/*
 * A spinner selection listener shared by several screens; kind decides how target is cast and what
 * a selection changes. Kinds 6 and 9 switch a stamp or gradient picker between a solid-colour view
 * and a list of linear, radial or sweep gradient presets. Kind 2 redraws the image watermark from
 * the activity's stored settings. The default kind sets the page size for the images-to-PDF screen
 * and refreshes its page list.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;


import app.adapter.DelegatingHandler;
import app.gradients.GradientPresets;
import app.home.RenameDialogClickListener;
import app.imagetopdf.ImageAdapter;
import app.imagetopdf.PageSize;
import app.pdf.tools.GradientPickerFragment;
import app.recycler.adapters.DocumentListAdapter;
import app.callbacks.TaggedWrapper;
import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.imagestopdf.ImageToPdfActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.ImgWatermarkActivity;
import stamp.StampPickerDialog;

public final class SelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    /**
     * The object each kind acts on. Its type must match kind, because each branch casts it and a
     * mismatch throws ClassCastException.
     */
    public final Object target;

    public SelectionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (this.kind) {
            case 6:
                StampPickerDialog stampPickerDialog = (StampPickerDialog) this.target;
                // Stays null for position 0 and for any position above 3, so the adapter wiring
                // after the branches runs only when a gradient list was just built.
                DocumentListAdapter documentListAdapter = null;

                // Position 0 means solid colour, 1 linear, 2 radial and 3 sweep; each gradient
                // choice builds a fresh DocumentListAdapter from its own GradientPresets call.
                if (position != 0) {
                    if (position == 1) {
                        documentListAdapter = new DocumentListAdapter(
                                GradientPresets.linear(),
                                null
                        );
                        // The new adapter goes in before the list is shown, and the colour view,
                        // colour list and hint are hidden so only one kind of picker is visible at
                        // a time.
                        stampPickerDialog.gradientList.setAdapter(documentListAdapter);
                        stampPickerDialog.gradientList.setVisibility(View.VISIBLE);
                        stampPickerDialog.colorView.setVisibility(View.GONE);
                        stampPickerDialog.colorList.setVisibility(View.GONE);
                        stampPickerDialog.hintText.setVisibility(View.GONE);
                    } else if (position == 2) {
                        documentListAdapter = new DocumentListAdapter(
                                GradientPresets.radial(),
                                null
                        );
                        stampPickerDialog.gradientList.setAdapter(documentListAdapter);
                        stampPickerDialog.gradientList.setVisibility(View.VISIBLE);
                        stampPickerDialog.colorView.setVisibility(View.GONE);
                        stampPickerDialog.hintText.setVisibility(View.GONE);
                        stampPickerDialog.colorList.setVisibility(View.GONE);
                    } else if (position == 3) {
                        documentListAdapter = new DocumentListAdapter(
                                GradientPresets.sweep(),
                                null
                        );
                        stampPickerDialog.gradientList.setAdapter(documentListAdapter);
                        stampPickerDialog.gradientList.setVisibility(View.VISIBLE);
                        stampPickerDialog.colorView.setVisibility(View.GONE);
                        stampPickerDialog.colorList.setVisibility(View.GONE);
                        stampPickerDialog.hintText.setVisibility(View.GONE);
                    }
                } else {
                    // Back to solid colour: the colour view, colour list and hint come back, and
                    // the gradient list is hidden but keeps its last adapter.
                    stampPickerDialog.colorView.setVisibility(View.VISIBLE);
                    stampPickerDialog.colorList.setVisibility(View.VISIBLE);
                    stampPickerDialog.hintText.setVisibility(View.VISIBLE);
                    stampPickerDialog.gradientList.setVisibility(View.GONE);
                }

                if (documentListAdapter != null) {
                    // Only a newly built adapter gets its context replaced with a
                    // DelegatingHandler wrapping the dialog; for position 0 or above 3 nothing is
                    // wired.
                    documentListAdapter.context = new DelegatingHandler(stampPickerDialog, 26);
                    return;
                }
                return;
            case 2:
                ImgWatermarkActivity imgWatermarkActivity = (ImgWatermarkActivity) this.target;
                try {
                    // position is not used here. The watermark is redrawn from the activity's
                    // current rotation, opacity, sizePercent and color fields.
                    imgWatermarkActivity.applyWatermark(
                            imgWatermarkActivity.rotation,
                            imgWatermarkActivity.opacity,
                            imgWatermarkActivity.sizePercent,
                            imgWatermarkActivity.color
                    );
                    return;
                } catch (Exception e) {
                    return;
                }
            case 9:
                GradientPickerFragment gradientPickerFragment = (GradientPickerFragment) this.target;
                DocumentListAdapter documentListAdapter2 = null;

                // Same shape as kind 6, but for GradientPickerFragment. Position 0 shows colorView
                // and colorList, and 1 to 3 load gradientList instead.
                if (position != 0) {
                    if (position == 1) {
                        documentListAdapter2 = new DocumentListAdapter(
                                GradientPresets.linear(),
                                null
                        );
                        gradientPickerFragment.gradientList.setAdapter(documentListAdapter2);
                        gradientPickerFragment.gradientList.setVisibility(View.VISIBLE);
                        gradientPickerFragment.colorView.setVisibility(View.GONE);
                        gradientPickerFragment.colorList.setVisibility(View.GONE);
                        gradientPickerFragment.labelText.setVisibility(View.GONE);
                    } else if (position == 2) {
                        documentListAdapter2 = new DocumentListAdapter(
                                GradientPresets.radial(),
                                null
                        );
                        gradientPickerFragment.gradientList.setAdapter(documentListAdapter2);
                        gradientPickerFragment.gradientList.setVisibility(View.VISIBLE);
                        gradientPickerFragment.colorView.setVisibility(View.GONE);
                        gradientPickerFragment.labelText.setVisibility(View.GONE);
                        gradientPickerFragment.colorList.setVisibility(View.GONE);
                    } else if (position == 3) {
                        documentListAdapter2 = new DocumentListAdapter(
                                GradientPresets.sweep(),
                                null
                        );
                        gradientPickerFragment.gradientList.setAdapter(documentListAdapter2);
                        gradientPickerFragment.gradientList.setVisibility(View.VISIBLE);
                        gradientPickerFragment.colorView.setVisibility(View.GONE);
                        gradientPickerFragment.colorList.setVisibility(View.GONE);
                        gradientPickerFragment.labelText.setVisibility(View.GONE);
                    }
                } else {
                    gradientPickerFragment.colorView.setVisibility(View.VISIBLE);
                    gradientPickerFragment.colorList.setVisibility(View.VISIBLE);
                    gradientPickerFragment.labelText.setVisibility(View.VISIBLE);
                    gradientPickerFragment.gradientList.setVisibility(View.GONE);
                }

                if (documentListAdapter2 != null) {
                    // As in kind 6, only a freshly built adapter is wired, but here its context is
                    // a TaggedWrapper around the fragment.
                    documentListAdapter2.context = new TaggedWrapper(gradientPickerFragment, 19);
                    return;
                }
                return;
            case 0:
                ((ScanSignActivity) this.target).getClass();
                return;
            case 1:
                ((ShowRenameDialogListener) this.target).activity.getClass();
                return;
            case 7:
                ((RenameDialogClickListener) this.target).activity.getClass();
                return;
            case 8:
                ((AutoSignatureActivity) this.target).getClass();
                return;
            // Reached for kinds 3, 4 and 5 and for any kind not listed above; all of these expect
            // an ImageToPdfActivity as target.
            default:
                ImageToPdfActivity imageToPdfActivity = (ImageToPdfActivity) this.target;
                PageSize[] pageSizes = PageSize.values();
                // position indexes PageSize in declaration order. Anything outside that range,
                // such as -1 or values().length, falls back to A4.
                imageToPdfActivity.pageSize = position >= 0 && position < pageSizes.length ? pageSizes[position] : PageSize.A4;
                ImageAdapter imageAdapter = imageToPdfActivity.imageAdapter;
                // The adapter holds its own pageSize field, so it is updated as well, and
                // notifyDataSetChanged rebinds every item with the new size.
                imageAdapter.pageSize = imageToPdfActivity.pageSize;
                imageAdapter.notifyDataSetChanged();
                return;
        }
    }
}
