/*
 * A base for an item drawn onto a canvas through its own Matrix. Subclasses supply the size,
 * drawable, alpha and drawing. The base keeps the transform, scratch arrays for points, and the
 * selected, visible and flip flags. mapCorners turns the size and flips into corner coordinates in
 * the item's unmapped space, ready to be mapped through the transform.
 */
package app.recycler.adapters;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class Sticker {
   /**
    * Each of the eight-float arrays holds four x, y pairs, one per corner.
    */
   public final float[] mappedPoints;
   public final float[] sourcePoints;
   public final Matrix transform;
   /**
    * Sized for the nine values of a 3x3 Matrix.
    */
   public final float[] matrixValues;
   public final RectF bounds;
   public final float[] centerPoint;
   public final float[] tempPoints;
   public boolean selected;
   public boolean visible;
   public boolean flipHorizontal;
   public boolean flipVertical;

   public Sticker() {
      this.mappedPoints = new float[8];
      this.sourcePoints = new float[8];
      this.transform = new Matrix();
      this.matrixValues = new float[9];
      this.bounds = new RectF();
      this.centerPoint = new float[2];
      this.tempPoints = new float[8];
      // New items start visible, unselected and unflipped.
      this.visible = true;
   }

   public abstract void draw(final Canvas canvas);

   public abstract Drawable getDrawable();

   public abstract int getHeight2();

   public abstract int getWidth();


   public abstract Sticker setAlpha(final int alpha);

   public abstract int getAlpha();

   // Writes the four corner points (x, y pairs), mirrored by the flip flags.
   public final void mapCorners(final float[] targetArray) {
      // Unflipped, the order is top-left, top-right, bottom-left, bottom-right, and each flip
      // mirrors that across its axis. For example, with width 100 and height 50, flipHorizontal
      // alone gives (100,0), (0,0), (100,50), (0,50).
      if (this.flipHorizontal) {
         if (this.flipVertical) {
            targetArray[0] = this.getWidth();
            targetArray[1] = this.getHeight2();
            targetArray[2] = 0.0f;
            targetArray[3] = this.getHeight2();
            targetArray[4] = this.getWidth();
            targetArray[5] = 0.0f;
            targetArray[6] = 0.0f;
            targetArray[7] = 0.0f;
         }
         else {
            targetArray[0] = this.getWidth();
            targetArray[1] = 0.0f;
            targetArray[2] = 0.0f;
            targetArray[3] = 0.0f;
            targetArray[4] = this.getWidth();
            targetArray[5] = this.getHeight2();
            targetArray[6] = 0.0f;
            targetArray[7] = this.getHeight2();
         }
      }
      else if (this.flipVertical) {
         targetArray[0] = 0.0f;
         targetArray[1] = this.getHeight2();
         targetArray[2] = this.getWidth();
         targetArray[3] = this.getHeight2();
         targetArray[4] = 0.0f;
         targetArray[5] = 0.0f;
         targetArray[6] = this.getWidth();
         targetArray[7] = 0.0f;
      }
      else {
         targetArray[0] = 0.0f;
         targetArray[1] = 0.0f;
         targetArray[2] = this.getWidth();
         targetArray[3] = 0.0f;
         targetArray[4] = 0.0f;
         targetArray[5] = this.getHeight2();
         targetArray[6] = this.getWidth();
         targetArray[7] = this.getHeight2();
      }
   }

   public final void setTransform(final Matrix matrix) {
      // Matrix.set copies the values into the owned transform, so later changes to the argument do
      // not move the sticker.
      this.transform.set(matrix);
   }
}
