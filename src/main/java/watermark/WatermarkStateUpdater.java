/*
 * Callback that writes one watermark setting into a WatermarkActivity and then redraws its
 * preview. kind picks the setting: 0 text, 1 rotation, 2 watermark kind, 3 shape, 4 size and 5
 * opacity. Kind 6 refreshes without storing anything, and any higher kind sets the colour. Each
 * branch that completes ends with updatePreview, after the store. Kind 2 also switches which
 * settings panels are visible, and the colour branch tints the swatch.
 */
package watermark;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.res.ColorStateList;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.SettingsBinding;

import com.lorbevik.maker.creator.WaterMark.WatermarkActivity;

import kotlin.NoWhenBranchMatchedException;

import watermark.model.WatermarkKind;

import watermarking.Alignment;
import android.view.View;

public final class WatermarkStateUpdater implements Function1 {
    /**
     * The value passed to invoke must have the type this kind expects (String, Float,
     * WatermarkKind, Alignment or Integer), or the cast throws ClassCastException.
     */
    public final int kind;
    public final WatermarkActivity activity;

    public WatermarkStateUpdater(WatermarkActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // Every branch that completes returns Unit, since Function1 needs a result.
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        WatermarkActivity activity = this.activity;
        switch (kind) {
            case 0: {
                String text = (String) value;
                activity.text = text;
                WatermarkActivity.updatePreview(activity);
                return unit;
            }
            case 1: {
                Float rotation = (Float) value;
                activity.rotation = rotation;
                WatermarkActivity.updatePreview(activity);
                return unit;
            }
            case 2: {
                WatermarkKind watermarkKind = (WatermarkKind) value;
                activity.type = watermarkKind;
                SettingsBinding binding;
                // Panels are chosen by the enum's ordinal, so reordering the WatermarkKind
                // constants changes which layout each kind gets.
                switch (watermarkKind.ordinal()) {
                    // Ordinal 0 shows the primary and shared panels and hides the secondary and
                    // tertiary ones.
                    case 0:
                        binding = activity.binding;
                        // binding is late-initialised; each re-read is checked, and an unset
                        // binding throws UninitializedPropertyAccessException.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.primaryPanel.setVisibility(View.VISIBLE);
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.sharedPanel.setVisibility(View.VISIBLE);
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.secondaryPanel.setVisibility(View.GONE);
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.tertiaryPanel.setVisibility(View.GONE);
                        break;
                    // Ordinal 1 shows only the secondary panel; unlike ordinals 0 and 2, it hides
                    // the shared panel too.
                    case 1:
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.primaryPanel.setVisibility(View.GONE);
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.tertiaryPanel.setVisibility(View.GONE);
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.sharedPanel.setVisibility(View.GONE);
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.secondaryPanel.setVisibility(View.VISIBLE);
                        break;
                    // Ordinal 2 shows the tertiary and shared panels and hides the primary and
                    // secondary ones.
                    case 2:
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.primaryPanel.setVisibility(View.GONE);
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.secondaryPanel.setVisibility(View.GONE);
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.tertiaryPanel.setVisibility(View.VISIBLE);
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.sharedPanel.setVisibility(View.VISIBLE);
                        break;
                    // Reached only by an ordinal past 2. By then activity.type has already been
                    // stored, but the preview is not refreshed.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                WatermarkActivity.updatePreview(activity);
                return unit;
            }
            case 3:
                activity.shape = (Alignment) value;
                WatermarkActivity.updatePreview(activity);
                return unit;
            case 4: {
                Integer size = (Integer) value;
                // No range check happens here, so any Integer reaches the activity and
                // updatePreview as it is; the same holds for opacity below.
                activity.size = size;
                WatermarkActivity.updatePreview(activity);
                return unit;
            }
            case 5: {
                Integer opacity = (Integer) value;
                activity.opacity = opacity;
                WatermarkActivity.updatePreview(activity);
                return unit;
            }
            case 6: {
                // Kind 6 only checks that the value is a String (null passes the cast) and
                // refreshes the preview without storing anything.
                String ignored = (String) value;
                WatermarkActivity.updatePreview(activity);
                return unit;
            }
            default: {
                Integer color = (Integer) value;
                // The Integer is unboxed here, so a null colour throws NullPointerException before
                // the swatch changes.
                int colorValue = activity.color = color;
                SettingsBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // valueOf builds a single-colour list, so the swatch has the same tint in every
                // state.
                binding.colorSwatch.setBackgroundTintList(ColorStateList.valueOf(colorValue));
                WatermarkActivity.updatePreview(activity);
                return unit;
            }
        }
    }
}
