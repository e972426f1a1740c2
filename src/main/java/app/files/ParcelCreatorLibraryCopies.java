// The library Parcelable creators that R8 merged into app.files.ParcelCreator (media3 DrmInitData, Metadata,
// StreamKey; navigation NavBackStackEntryState; Firebase RemoteMessage; Coil MemoryCache.Key; CanHub cropper
// CropImage.ActivityResult and CropImageOptions). The served libraries bring their own creators; this file stays
// out of the build (build/left-out.txt).
package app.files;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Metadata;
import androidx.media3.common.StreamKey;
import androidx.navigation.NavBackStackEntryState;
import bd.i_2;
import coil.memory.MemoryCache;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageOptions;
import com.ixnetro.signaturemakerpros.DocumentViewer.Model.FavoriteFilesModel;
import com.ixnetro.signaturemakerpros.DocumentViewer.Model.Image;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.messaging.RemoteMessage;
import java.util.LinkedHashMap;
import java.util.Map;
import util.FlagAndTimestampHelpers;
import ui.SplitViewModel;
import ui.FileListAdapter;
import ui.AirBrushToolListener;

/** Library creators moved out of app.files.ParcelCreator; see the note at the top. */
final class ParcelCreatorLibraryCopies {
  public int kind;

  public Object createFromParcel(Parcel parcel) {
    switch (kind) {
      case 2: {
        return new DrmInitData(parcel);
      }
      case 3: {
        return new Metadata(parcel);
      }
      case 4: {
        return new StreamKey(parcel);
      }
      case 5: {
        i_2.f(parcel, "inParcel");
        return new NavBackStackEntryState(parcel);
      }
      case 6: {
        // The header gives the end position of this object, and fields are read until it is
        // reached.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
          int header = SafeParcelReader.readHeader(parcel);
          // only field 2 (the bundle) is read, everything else is skipped
          if (SafeParcelReader.getFieldId(header) != 2) {
            SafeParcelReader.skipUnknownField(parcel, header);
            continue;
          }
          // A repeated field 2 overwrites the earlier bundle. If field 2 never appears, the
          // message gets a null bundle.
          bundle = SafeParcelReader.createBundle(parcel, header);
        }
        // Reading must stop exactly at the declared end, otherwise the library throws.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RemoteMessage(bundle);
      }
      case 7: {
        String key = parcel.readString();
        i_2.c(key);
        int count = parcel.readInt();
        // The LinkedHashMap keeps extras in parcel order. A repeated name keeps its last value,
        // and a negative count throws IllegalArgumentException.
        Map<String, String> extras = new LinkedHashMap<>(count);
        for (int i = 0; i < count; i++) {
          String name = parcel.readString();
          i_2.c(name);
          String value = parcel.readString();
          i_2.c(value);
          extras.put(name, value);
        }
        return new MemoryCache.Key(key, extras);
      }
      case 8: {
        i_2.f(parcel, "in");
        // The reads below must follow the writer's order exactly, because one shifted field
        // corrupts every field after it.
        Uri originalUri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
        Uri uri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
        Exception error = (Exception) parcel.readSerializable();
        float[] cropPoints = parcel.createFloatArray();
        i_2.c(cropPoints);
        Rect cropRect = (Rect) parcel.readParcelable(Rect.class.getClassLoader());
        Rect wholeImageRect = (Rect) parcel.readParcelable(Rect.class.getClassLoader());
        int rotation = parcel.readInt();
        int sampleSize = parcel.readInt();
        return new CropImage.ActivityResult(originalUri, uri, error, cropPoints, cropRect, wholeImageRect, rotation, sampleSize);
      }
      default: {
        i_2.f(parcel, "parcel");
        CropImageOptions options = new CropImageOptions(0);
        options.b = parcel.readByte() != 0;
        options.a = parcel.readByte() != 0;
        // Enums travel as ordinals. Reordering their constants changes what stored values mean,
        // and an out-of-range value throws ArrayIndexOutOfBoundsException.
        options.c = SplitViewModel.values()[parcel.readInt()];
        options.i = parcel.readFloat();
        options.n = parcel.readFloat();
        options.q = FileListAdapter.values()[parcel.readInt()];
        options.r = AirBrushToolListener.values()[parcel.readInt()];
        options.x = parcel.readByte() != 0;
        options.y = parcel.readByte() != 0;
        options.X = parcel.readByte() != 0;
        options.Y = parcel.readByte() != 0;
        options.Z = parcel.readByte() != 0;
        options.o0 = parcel.readInt();
        options.p0 = parcel.readFloat();
        options.q0 = parcel.readByte() != 0;
        options.r0 = parcel.readInt();
        options.s0 = parcel.readInt();
        options.t0 = parcel.readFloat();
        options.u0 = parcel.readInt();
        options.v0 = parcel.readFloat();
        options.w0 = parcel.readFloat();
        options.x0 = parcel.readFloat();
        options.y0 = parcel.readInt();
        options.z0 = parcel.readFloat();
        options.A0 = parcel.readInt();
        options.B0 = parcel.readInt();
        options.C0 = parcel.readInt();
        options.D0 = parcel.readInt();
        options.E0 = parcel.readInt();
        options.F0 = parcel.readInt();
        options.G0 = parcel.readInt();
        options.H0 = parcel.readInt();
        // The same creator reads the second char sequence further down.
        Parcelable.Creator<CharSequence> creator = TextUtils.CHAR_SEQUENCE_CREATOR;
        Object title = creator.createFromParcel(parcel);
        i_2.e(title, "CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)");
        options.I0 = (CharSequence) title;
        options.J0 = parcel.readInt();
        options.K0 = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
        String format = parcel.readString();
        i_2.c(format);
        // The format travels by constant name, and an unknown name throws
        // IllegalArgumentException.
        options.L0 = Bitmap.CompressFormat.valueOf(format);
        options.M0 = parcel.readInt();
        options.N0 = parcel.readInt();
        options.O0 = parcel.readInt();
        options.a1 = FlagAndTimestampHelpers.values(5)[parcel.readInt()];
        options.P0 = parcel.readByte() != 0;
        options.Q0 = (Rect) parcel.readParcelable(Rect.class.getClassLoader());
        options.R0 = parcel.readInt();
        options.S0 = parcel.readByte() != 0;
        options.T0 = parcel.readByte() != 0;
        options.U0 = parcel.readByte() != 0;
        options.V0 = parcel.readInt();
        options.W0 = parcel.readByte() != 0;
        options.X0 = parcel.readByte() != 0;
        options.Y0 = creator.createFromParcel(parcel);
        options.Z0 = parcel.readInt();
        return options;
      }
    }
  }

  public Object[] newArray(int size) {
    switch (kind) {
      case 2: {
        return new DrmInitData[size];
      }
      case 3: {
        return new Metadata[size];
      }
      case 4: {
        return new StreamKey[size];
      }
      case 5: {
        return new NavBackStackEntryState[size];
      }
      case 6: {
        return new RemoteMessage[size];
      }
      case 7: {
        return new MemoryCache.Key[size];
      }
      case 8: {
        return new CropImage.ActivityResult[size];
      }
      default: {
        return new CropImageOptions[size];
      }
    }
  }
}
