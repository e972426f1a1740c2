/*
 * Applies one changed watermark setting to the PDF watermark activity through a one-argument
 * callback whose kind picks the setting: text, rotation, type, alignment, size, opacity, a plain
 * refresh or text color. Each branch except the plain refresh first writes the incoming value into
 * the matching activity field and then calls generateWatermark, so the rebuild reads the new
 * value. The type branch also switches which of four editor layouts are shown. Each branch returns
 * Unit, as a Kotlin Function1 with no result must.
 */
package app.editor;

import kotlin.Unit;

import android.content.res.ColorStateList;

import app.ui.binding.EditorScreenBinding;

import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.PdfWater.PdfWatermarkActivity1;

import kotlin.jvm.functions.Function1;

import kotlin.NoWhenBranchMatchedException;

import watermark.type.WatermarkType;

import watermarking.Alignment;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

/**
 * Holds only the activity and the fixed kind; all state it changes lives on the activity.
 */
public final class WatermarkStateUpdater implements Function1 {
    public final int kind;
    public final PdfWatermarkActivity1 activity;

    public WatermarkStateUpdater(PdfWatermarkActivity1 pdfWatermarkActivity1, int i) {
        this.kind = i;
        this.activity = pdfWatermarkActivity1;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind is fixed at construction; values 0 to 6 have their own branch, and any other value
        // means text color.
        switch (this.kind) {
            case 0:
                // The cast assumes the caller passes the type this kind expects; a wrong type
                // throws ClassCastException.
                String it = (String) obj;
                PdfWatermarkActivity1 pdfWatermarkActivity1 = this.activity;
                // Stored before the rebuild; an empty string is passed on as is.
                pdfWatermarkActivity1.watermarkText = it;
                PdfWatermarkActivity1.generateWatermark(pdfWatermarkActivity1);
                return Unit.INSTANCE;
            case 1:
                Float it2 = (Float) obj;
                PdfWatermarkActivity1 pdfWatermarkActivity12 = this.activity;
                // Unboxing a null Float here throws NullPointerException before any field changes.
                pdfWatermarkActivity12.rotation = it2.floatValue();
                PdfWatermarkActivity1.generateWatermark(pdfWatermarkActivity12);
                return Unit.INSTANCE;
            case 2:
                PdfWatermarkActivity1 pdfWatermarkActivity13 = this.activity;
                // The field is assigned inside the expression, so watermarkType already holds the
                // new value even if the ordinal below has no branch and throws.
                int ordinal = (pdfWatermarkActivity13.watermarkType = (WatermarkType) obj).ordinal();
                // Ordinal 0 shows only the toolbar, 1 shows the controls and preview, and 2 shows
                // the footer and preview; each hides the rest of the four layouts.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            EditorScreenBinding editorScreenBinding = pdfWatermarkActivity13.binding;
                            // Each layout access rereads binding and throws
                            // UninitializedPropertyAccessException if it is still unset; the
                            // checks repeat because each read is separate.
                            if (editorScreenBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            editorScreenBinding.controlsLayout.setVisibility(View.GONE);
                            EditorScreenBinding editorScreenBinding2 = pdfWatermarkActivity13.binding;
                            if (editorScreenBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            editorScreenBinding2.toolbarLayout.setVisibility(View.GONE);
                            EditorScreenBinding editorScreenBinding3 = pdfWatermarkActivity13.binding;
                            if (editorScreenBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            editorScreenBinding3.footerLayout.setVisibility(View.VISIBLE);
                            EditorScreenBinding editorScreenBinding4 = pdfWatermarkActivity13.binding;
                            if (editorScreenBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            editorScreenBinding4.previewLayout.setVisibility(View.VISIBLE);
                        } else {
                            // Any ordinal past 2 throws, and generateWatermark is then not called.
                            throw new NoWhenBranchMatchedException();
                        }
                    } else {
                        EditorScreenBinding editorScreenBinding5 = pdfWatermarkActivity13.binding;
                        if (editorScreenBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        editorScreenBinding5.controlsLayout.setVisibility(View.VISIBLE);
                        EditorScreenBinding editorScreenBinding6 = pdfWatermarkActivity13.binding;
                        if (editorScreenBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        editorScreenBinding6.previewLayout.setVisibility(View.VISIBLE);
                        EditorScreenBinding editorScreenBinding7 = pdfWatermarkActivity13.binding;
                        if (editorScreenBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        editorScreenBinding7.toolbarLayout.setVisibility(View.GONE);
                        EditorScreenBinding editorScreenBinding8 = pdfWatermarkActivity13.binding;
                        if (editorScreenBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        editorScreenBinding8.footerLayout.setVisibility(View.GONE);
                    }
                } else {
                    EditorScreenBinding editorScreenBinding9 = pdfWatermarkActivity13.binding;
                    if (editorScreenBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    editorScreenBinding9.controlsLayout.setVisibility(View.GONE);
                    EditorScreenBinding editorScreenBinding10 = pdfWatermarkActivity13.binding;
                    if (editorScreenBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    editorScreenBinding10.footerLayout.setVisibility(View.GONE);
                    EditorScreenBinding editorScreenBinding11 = pdfWatermarkActivity13.binding;
                    if (editorScreenBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    editorScreenBinding11.previewLayout.setVisibility(View.GONE);
                    EditorScreenBinding editorScreenBinding12 = pdfWatermarkActivity13.binding;
                    if (editorScreenBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    editorScreenBinding12.toolbarLayout.setVisibility(View.VISIBLE);
                }
                // Rebuilds for every handled type once the layouts have been switched.
                PdfWatermarkActivity1.generateWatermark(pdfWatermarkActivity13);
                return Unit.INSTANCE;
            case 3:
                Alignment it3 = (Alignment) obj;
                PdfWatermarkActivity1 pdfWatermarkActivity14 = this.activity;
                // watermarkMode receives the Alignment unchanged, TILE included.
                pdfWatermarkActivity14.watermarkMode = it3;
                PdfWatermarkActivity1.generateWatermark(pdfWatermarkActivity14);
                return Unit.INSTANCE;
            case 4:
                // Sizes arrive as a boxed Integer; a null throws NullPointerException on unboxing,
                // as in the other numeric branches.
                Integer it4 = (Integer) obj;
                PdfWatermarkActivity1 pdfWatermarkActivity15 = this.activity;
                // Size is stored as a plain int, and no range is checked here.
                pdfWatermarkActivity15.watermarkSize = it4.intValue();
                PdfWatermarkActivity1.generateWatermark(pdfWatermarkActivity15);
                return Unit.INSTANCE;
            case 5:
                Integer it5 = (Integer) obj;
                PdfWatermarkActivity1 pdfWatermarkActivity16 = this.activity;
                // Opacity is stored as given; this class does not clamp it.
                pdfWatermarkActivity16.opacity = it5.intValue();
                PdfWatermarkActivity1.generateWatermark(pdfWatermarkActivity16);
                return Unit.INSTANCE;
            case 6:
                // The value is ignored; this kind only rebuilds the watermark from the fields
                // already set.
                PdfWatermarkActivity1.generateWatermark(this.activity);
                return Unit.INSTANCE;
            default:
                Integer it6 = (Integer) obj;
                PdfWatermarkActivity1 pdfWatermarkActivity17 = this.activity;
                // In the default branch the value is an ARGB color int.
                pdfWatermarkActivity17.textColor = it6.intValue();
                EditorScreenBinding editorScreenBinding13 = pdfWatermarkActivity17.binding;
                if (editorScreenBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // ColorStateList.valueOf makes one color for every state, so doneButton's tint
                // follows the chosen text color whether it is pressed, enabled or neither.
                editorScreenBinding13.doneButton.setBackgroundTintList(ColorStateList.valueOf(it6.intValue()));
                PdfWatermarkActivity1.generateWatermark(pdfWatermarkActivity17);
                return Unit.INSTANCE;
        }
    }
}
