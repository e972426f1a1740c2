/*
 * Rebuilds parceled objects of two model types from one creator whose kind field picks the type: 0
 * gives FavoriteFilesModel and 1 gives Image. createFromParcel and newArray branch on the same
 * kind, so one instance yields objects and arrays of a single type, and any other kind throws from
 * both.
 */
package app.files;

import android.os.Parcel;
import android.os.Parcelable;




import com.ixnetro.signaturemakerpros.DocumentViewer.Model.FavoriteFilesModel;
import com.ixnetro.signaturemakerpros.DocumentViewer.Model.Image;




/** Parcelable creator shared by several types; {@code kind} selects which one. */
public final class ParcelCreator implements Parcelable.Creator {
  public final int kind;

  public ParcelCreator(int kind) {
    this.kind = kind;
  }

  @Override
  public Object createFromParcel(Parcel parcel) {
    switch (kind) {
      case 0: {
        FavoriteFilesModel model = new FavoriteFilesModel();
        // Kind 0 reads nothing but one string list.
        model.files = parcel.createStringArrayList();
        return model;
      }
      case 1: {
        Image image = new Image();
        // Values are read in a fixed order: a long, then two bytes as booleans where any nonzero
        // byte is true, then name and path. The writing side has to use the same order or every
        // later field shifts.
        image.id = parcel.readLong();
        image.isSelected = parcel.readByte() != 0;
        image.isChecked = parcel.readByte() != 0;
        image.name = parcel.readString();
        image.path = parcel.readString();
        return image;
      }
      default:
        throw new IllegalArgumentException("no parcel creator of kind " + kind);
    }
  }

  @Override
  public Object[] newArray(int size) {
    switch (kind) {
      case 0: {
        return new FavoriteFilesModel[size];
      }
      case 1: {
        return new Image[size];
      }
      default:
        throw new IllegalArgumentException("no parcel creator of kind " + kind);
    }
  }
}
