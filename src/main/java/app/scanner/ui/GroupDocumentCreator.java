/*
 * Lets the Android parcel system rebuild GroupDocument objects. createFromParcel leaves all field
 * reading to GroupDocument's Parcel constructor, so the read order is fixed there.
 */
package app.scanner.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.ixnetro.signaturemakerpros.DocumentScanner.GroupDocument;

/**
 * Creates {@link GroupDocument} instances from a {@link Parcel}.
 */
public final class GroupDocumentCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new GroupDocument(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of nulls of the requested length, typed as GroupDocument[] so the
        // framework can fill it.
        return new GroupDocument[i];
    }
}
