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
import com.ixnetro.signaturemakerpros.CreditUtiles.ShareNow;
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;
import com.google.android.material.divider.MaterialDivider;

import java.util.List;
import java.util.Objects;

/**
 * Callbacks of DocumentScanActivity: mode 0 shows a dialog for each scanned code,
 * any other mode updates the thumbnail from the loaded document.
 */
public final class ScanResultCallback implements ad.l_2 {
    public final int mode;
    public final DocumentScanActivity activity;

    public ScanResultCallback(DocumentScanActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Mode 0 expects a List of scan results and any other mode a DocumentWithPages. A wrong type
     * fails the cast. Both modes return the unit value.
     */
    @Override
    public final Object c(Object value) {
        int which = this.mode;
        Mc.w_2 unit = Mc.w_2.a;
        DocumentScanActivity activity = this.activity;
        switch (which) {
            case 0: {
                List result = (List) value;
                ScanType currentType = DocumentScanActivity.scanType;
                // Each result gets its own dialog, shown at once, so several results open several
                // dialogs.
                for (V8.a_2 scanResult : (List<V8.a_2>) result) {
                    Objects.requireNonNull(scanResult);
                    X8.i_2 barcode = scanResult.a;
                    S6.h_2 dialog = new S6.h_2(activity);
                    dialog.setContentView(2131558557);
                    LinearLayout actionLayout = (LinearLayout) dialog.findViewById(2131363459);
                    MaterialDivider actionDivider = (MaterialDivider) dialog.findViewById(2131364849);
                    // Credits are used for every result, whether or not the dialog views below are
                    // found.
                    ShareNow.useCredits(31, activity);
                    TextView typeView = (TextView) dialog.findViewById(2131362173);
                    if (typeView != null) {
                        // Type codes map as follows: 4 Phone, 7 Text, 8 Url, 9 Wifi, and any other
                        // code "Qr Code". Only Url shows the action row and divider, and only the
                        // fallback hides them. Phone, Text and Wifi keep the layout's visibility.
                        // None of this runs when the type view is missing.
                        int valueType = barcode.e();
                        String typeLabel;
                        if (valueType != 4) {
                            if (valueType != 7) {
                                if (valueType != 8) {
                                    if (valueType != 9) {
                                        if (actionLayout != null) {
                                            actionLayout.setVisibility(8);
                                        }

                                        if (actionDivider != null) {
                                            actionDivider.setVisibility(8);
                                        }

                                        typeLabel = "Qr Code";
                                    } else {
                                        typeLabel = "Wifi";
                                    }
                                } else {
                                    if (actionLayout != null) {
                                        actionLayout.setVisibility(0);
                                    }

                                    if (actionDivider != null) {
                                        actionDivider.setVisibility(0);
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
                        // The value text branches on the same type codes. Missing parts are joined
                        // in as the text "null". For example, a Wifi code with SSID "Cafe" and no
                        // password gives "SSID =Cafe\nPassword =null".
                        int valueType = barcode.e();
                        String text;
                        if (valueType != 4) {
                            if (valueType == 7) {
                                text = barcode.a();
                            } else if (valueType != 8) {
                                if (valueType != 9) {
                                    text = barcode.c();
                                } else {
                                    S7.d_2 wifi = barcode.f();
                                    String ssid = wifi != null ? wifi.a : null;
                                    S7.d_2 wifiForPassword = barcode.f();
                                    String password = wifiForPassword != null ? wifiForPassword.b : null;
                                    text = "SSID =" + ssid + "\nPassword =" + password;
                                }
                            } else {
                                k2.e_2 bookmark = barcode.d();
                                String title = bookmark != null ? (String) bookmark.b : null;
                                k2.e_2 bookmarkForUrl = barcode.d();
                                String url = bookmarkForUrl != null ? (String) bookmarkForUrl.c : null;
                                text = "Title =" + title + "\nUrl =" + url;
                            }
                        } else {
                            F9.e_2 phone = barcode.b();
                            Integer phoneType;
                            if (phone != null) {
                                phoneType = phone.b;
                            } else {
                                phoneType = null;
                            }

                            // A phone code without phone details throws here instead of showing
                            // "null".
                            Objects.requireNonNull(phoneType);
                            int typeCode = phoneType;
                            // Phone type 1 maps to WORK, 2 to HOME, 3 to FAX and 4 to MOBILE. Any
                            // other value gives UNKNOWN.
                            String typeName = typeCode != 1
                                    ? typeCode != 2 ? typeCode != 3 ? typeCode != 4 ? "UNKNOWN" : "MOBILE" : "FAX"
                                    : "HOME" : "WORK";
                            F9.e_2 phoneForNumber = barcode.b();
                            String number = phoneForNumber != null ? phoneForNumber.a : null;
                            text = "Type =" + typeName + "\nNumber =" + number;
                        }

                        valueView.setText(text);
                    }

                    LinearLayout doneLayout = (LinearLayout) dialog.findViewById(2131363471);
                    if (doneLayout != null) {
                        // ResultActionListener codes are 0 for done, 1 for the action row and 2
                        // for share. Close uses DialogActionListener with code 2 and gets no scan
                        // result.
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
                        closeLayout.setOnClickListener(new DialogActionListener(dialog, 2));
                    }

                    dialog.show();
                }

                return unit;
            }
            default: {
                DocumentWithPages documentWithPages = (DocumentWithPages) value;
                // A null document throws here. Its pages list must not be null either.
                Objects.requireNonNull(documentWithPages);
                List pages = documentWithPages.pages;
                if (pages.isEmpty()) {
                    // Visibility 4 hides the thumbnail row but keeps its space. An empty document
                    // always shows "Batch", whatever the scan type.
                    activity.getBinding().thumbnailLayout.setVisibility(4);
                    activity.updateModeLabel("Batch");
                } else {
                    // BOOK and BATCH are checked separately. Any other scan type leaves the
                    // thumbnail row as it was.
                    if (DocumentScanActivity.scanType == ScanType.BOOK) {
                        activity.getBinding().thumbnailLayout.setVisibility(0);
                        ((RequestBuilder) Glide.b(activity).e(activity)
                                .load(((Page) Nc.i_2.b0(pages)).filteredImageUri).I()
                                .d(c3.k_2.c)).into(activity.getBinding().thumbnail);
                        // The count is the plain page number, for example "3" for three pages.
                        activity.getBinding().pageCountText.setText(String.valueOf(pages.size()));
                        activity.getBinding().thumbnail.setOnClickListener(new ScanControlListener(activity, 20));
                    }

                    // Only BATCH also switches the label and tabs to "Batch". Its thumbnail click
                    // code is 21, while BOOK uses 20.
                    if (DocumentScanActivity.scanType == ScanType.BATCH) {
                        activity.updateModeLabel("Batch");
                        DocumentScanActivity.showOnlyTab(activity.getBinding().tabs, "Batch");
                        activity.getBinding().thumbnailLayout.setVisibility(0);
                        RequestManager requestManager = Glide.b(activity).e(activity);
                        Page firstPage = (Page) Nc.i_2.b0(pages);
                        ((RequestBuilder) requestManager.load(firstPage != null ? firstPage.filteredImageUri : null)
                                .I().d(c3.k_2.b)).into(activity.getBinding().thumbnail);
                        activity.getBinding().pageCountText.setText(String.valueOf(Integer.valueOf(pages.size())));
                        activity.getBinding().thumbnail.setOnClickListener(new ScanControlListener(activity, 21));
                    }
                }

                return unit;
            }
        }
    }
}
