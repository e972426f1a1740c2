/*
 * Result callbacks for the scan screen, chosen by mode, each returning Unit. Mode 0 takes a list
 * of scan results and opens one bottom-sheet dialog per result. The dialog is labelled by the
 * barcode's value type, filled with matching content text, and given action listeners bound to
 * that result and dialog. Any other mode takes a document with its pages and updates the thumbnail
 * preview, page count and mode indicator, depending on the static DocumentScanActivity.scanType.
 */
package app.scanner.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks.CallbackAdapter;
import app.data.repo.DocumentWithPages;
import app.data.repo.Page;
import app.dialog.DialogActionListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;
import com.google.android.material.divider.MaterialDivider;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import android.view.View;

/**
 * Callbacks of DocumentScanActivity: mode 0 shows a dialog for each scanned code,
 * any other mode updates the thumbnail from the loaded document.
 */
public final class ScanResultCallback implements Function1 {
    public final int mode;
    public final DocumentScanActivity activity;

    public ScanResultCallback(DocumentScanActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        int which = this.mode;
        Unit unit = Unit.INSTANCE;
        DocumentScanActivity activity = this.activity;
        switch (which) {
            case 0: {
                List result = (List) value;
                ScanType currentType = DocumentScanActivity.scanType;
                // Each result gets its own dialog, so a list of three codes shows three sheets; an
                // empty list shows nothing.
                for (ScanResultHolder scanResult : (List<ScanResultHolder>) result) {
                    // A null element in the list throws NullPointerException here.
                    Objects.requireNonNull(scanResult);
                    Barcode barcode = scanResult.barcode;
                    BottomSheetDialog dialog = new BottomSheetDialog(activity);
                    dialog.setContentView(2131558557);
                    LinearLayout actionLayout = (LinearLayout) dialog.findViewById(2131363459);
                    MaterialDivider actionDivider = (MaterialDivider) dialog.findViewById(2131364849);
                    // Usage is counted once per displayed result, before its dialog is filled.
                    CreditUtils.incrementUsage(31, activity);
                    TextView typeView = (TextView) dialog.findViewById(2131362173);
                    // If the layout has no type view, the action row's visibility is left as it
                    // is, since it is only set inside this branch.
                    if (typeView != null) {
                        int valueType = barcode.getValueType();
                        String typeLabel;
                        // Value types map to labels: 4 is Phone, 7 Text, 8 Url and 9 Wifi. Every
                        // other value gets "Qr Code", and the action row and its divider are
                        // hidden.
                        if (valueType != 4) {
                            if (valueType != 7) {
                                if (valueType != 8) {
                                    if (valueType != 9) {
                                        if (actionLayout != null) {
                                            actionLayout.setVisibility(View.GONE);
                                        }

                                        if (actionDivider != null) {
                                            actionDivider.setVisibility(View.GONE);
                                        }

                                        typeLabel = "Qr Code";
                                    } else {
                                        typeLabel = "Wifi";
                                    }
                                } else {
                                    // Only Url results make the action row visible; for Phone,
                                    // Text and Wifi it keeps whatever state the layout gives it.
                                    if (actionLayout != null) {
                                        actionLayout.setVisibility(View.VISIBLE);
                                    }

                                    if (actionDivider != null) {
                                        actionDivider.setVisibility(View.VISIBLE);
                                    }

                                    typeLabel = "Url";
                                }
                            } else {
                                typeLabel = "Text";
                            }
                        } else {
                            typeLabel = "Phone";
                        }

                        typeView.setText(typeLabel);
                    }

                    TextView valueView = (TextView) dialog.findViewById(2131363971);
                    if (valueView != null) {
                        int valueType = barcode.getValueType();
                        String text;
                        // The content text follows the same type split; Text shows the raw value,
                        // and unlisted types show the display value.
                        if (valueType != 4) {
                            if (valueType == 7) {
                                text = barcode.getRawValue();
                            } else if (valueType != 8) {
                                if (valueType != 9) {
                                    text = barcode.getDisplayValue();
                                } else {
                                    Barcode.WiFi wifi = barcode.getWifi();
                                    String ssid = wifi != null ? wifi.getSsid() : null;
                                    Barcode.WiFi wifiForPassword = barcode.getWifi();
                                    String password = wifiForPassword != null ? wifiForPassword.getPassword() : null;
                                    // A missing Wi-Fi payload prints "null" for both fields,
                                    // giving "SSID =null\nPassword =null".
                                    text = "SSID =" + ssid + "\nPassword =" + password;
                                }
                            } else {
                                Barcode.UrlBookmark bookmark = barcode.getUrl();
                                String title = bookmark != null ? (String) bookmark.getTitle() : null;
                                Barcode.UrlBookmark bookmarkForUrl = barcode.getUrl();
                                String url = bookmarkForUrl != null ? (String) bookmarkForUrl.getUrl() : null;
                                text = "Title =" + title + "\nUrl =" + url;
                            }
                        } else {
                            Barcode.Phone phone = barcode.getPhone();
                            Integer phoneType;
                            if (phone != null) {
                                phoneType = phone.getType();
                            } else {
                                phoneType = null;
                            }

                            // Unlike the other types, a phone result without phone data throws
                            // NullPointerException here instead of showing null.
                            Objects.requireNonNull(phoneType);
                            int typeCode = phoneType;
                            // Phone type codes 1 to 4 map to WORK, HOME, FAX and MOBILE, and
                            // anything else to UNKNOWN; type 3 with number 12345 gives "Type
                            // =FAX\nNumber =12345".
                            String typeName = typeCode != 1
                                    ? typeCode != 2 ? typeCode != 3 ? typeCode != 4 ? "UNKNOWN" : "MOBILE" : "FAX"
                                    : "HOME" : "WORK";
                            Barcode.Phone phoneForNumber = barcode.getPhone();
                            String number = phoneForNumber != null ? phoneForNumber.getNumber() : null;
                            text = "Type =" + typeName + "\nNumber =" + number;
                        }

                        valueView.setText(text);
                    }

                    LinearLayout doneLayout = (LinearLayout) dialog.findViewById(2131363471);
                    if (doneLayout != null) {
                        // ResultActionListener codes 0, 1 and 2 go to the done, action and share
                        // rows, each listener getting this result and this dialog.
                        doneLayout.setOnClickListener(new ResultActionListener(activity, scanResult, dialog, 0));
                    }

                    if (actionLayout != null) {
                        actionLayout.setOnClickListener(new ResultActionListener(activity, scanResult, dialog, 1));
                    }

                    LinearLayout shareLayout = (LinearLayout) dialog.findViewById(2131363509);
                    if (shareLayout != null) {
                        shareLayout.setOnClickListener(new ResultActionListener(activity, scanResult, dialog, 2));
                    }

                    LinearLayout closeLayout = (LinearLayout) dialog.findViewById(2131363468);
                    if (closeLayout != null) {
                        // The close row uses the generic DialogActionListener with code 2 rather
                        // than a result-specific listener.
                        closeLayout.setOnClickListener(new DialogActionListener(dialog, 2));
                    }

                    dialog.show();
                }

                return unit;
            }
            default: {
                DocumentWithPages documentWithPages = (DocumentWithPages) value;
                Objects.requireNonNull(documentWithPages);
                List pages = documentWithPages.pages;
                // An empty document hides the thumbnail with INVISIBLE, which keeps its space in
                // the layout, and falls back to the Batch indicator.
                if (pages.isEmpty()) {
                    activity.getBinding().thumbnailLayout.setVisibility(View.INVISIBLE);
                    activity.showModeIndicator("Batch");
                } else {
                    // The two checks are independent; when pages exist but the scan type is
                    // neither BOOK nor BATCH, nothing on screen changes.
                    if (DocumentScanActivity.scanType == ScanType.BOOK) {
                        // Book mode shows the first page's filtered image centre-cropped with disk
                        // caching off, while the Batch branch below caches the source data.
                        activity.getBinding().thumbnailLayout.setVisibility(View.VISIBLE);
                        ((RequestBuilder) Glide.with(activity)
                                .load(((Page) CollectionsKt.first(pages)).filteredImageUri).centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)).into(activity.getBinding().previewImage);
                        activity.getBinding().pageCountText.setText(String.valueOf(pages.size()));
                        // The preview click gets ScanControlListener code 20 here and 21 in Batch
                        // mode.
                        activity.getBinding().previewImage.setOnClickListener(new ScanControlListener(activity, 20));
                    }

                    if (DocumentScanActivity.scanType == ScanType.BATCH) {
                        activity.showModeIndicator("Batch");
                        // Only Batch mode calls showOnlyTab with "Batch" on the tab layout and
                        // sets the indicator text.
                        DocumentScanActivity.showOnlyTab(activity.getBinding().tabLayout, "Batch");
                        activity.getBinding().thumbnailLayout.setVisibility(View.VISIBLE);
                        RequestManager requestManager = Glide.with(activity);
                        // firstOrNull is used although pages is non-empty in this branch, so a
                        // page is always found here.
                        Page firstPage = (Page) CollectionsKt.firstOrNull(pages);
                        ((RequestBuilder) requestManager.load(firstPage != null ? firstPage.filteredImageUri : null)
                                .centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA)).into(activity.getBinding().previewImage);
                        activity.getBinding().pageCountText.setText(String.valueOf(Integer.valueOf(pages.size())));
                        activity.getBinding().previewImage.setOnClickListener(new ScanControlListener(activity, 21));
                    }
                }

                return unit;
            }
        }
    }
}
