/*
 * A text sticker drawn as a background drawable with text on top, both under the inherited
 * transform. The text lives in two StaticLayouts, one for the fill paint and one for the stroke
 * paint. fitTextToBounds builds both after shrinking the size to fit textBounds, and draw reads
 * textLayout, which only that method assigns. setImageDrawable swaps in a GradientBackground and
 * resets both rectangles to its intrinsic size, which also sets the width and height the sticker
 * reports.
 */
package app.recycler.adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class TextStickerImpl extends Sticker {
   public final Rect drawableBounds;
   public final Rect textBounds;
   public final Context context;
   public Drawable drawable;
   public TextPaint textPaint;
   public final Layout.Alignment alignment;
   /**
    * 12 and 36 scaled pixels converted with scaledDensity; at scaledDensity 2 they are 24 and 72
    * px.
    */
   public final float minTextSize;
   public final float maxTextSize;
   public final float lineSpacing;
   /**
    * 255 is fully opaque.
    */
   public int alpha = 255;
   public StaticLayout textLayout;
   public boolean autoFit;
   public GradientBackground background;
   /** Style flags of the text, set by the text dialog's result. */
   public boolean bold, italic, strikeThrough, underline;
   public String text;
   public boolean locked;
   public TextPaint strokePaint;
   public boolean editable;
   public StaticLayout strokeLayout;
   public boolean shadowEnabled;

   public TextStickerImpl(final Context context) {
      this.lineSpacing = 1.0f;
      this.context = context;
      this.drawable = androidx.core.content.ContextCompat.getDrawable(context, 2131232251);

      this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      this.strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      // Both rectangles start at the drawable's intrinsic size.
      this.drawableBounds = new Rect(0, 0, this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
      this.textBounds = new Rect(0, 0, this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
      this.minTextSize = 12.0f * context.getResources().getDisplayMetrics().scaledDensity;
      this.maxTextSize = 36.0f * context.getResources().getDisplayMetrics().scaledDensity;
      this.alignment = Layout.Alignment.ALIGN_CENTER;
      // Both paints start at the largest size, which fitTextToBounds then lowers as needed.
      this.textPaint.setTextSize(this.maxTextSize);
      this.strokePaint.setTextSize(this.maxTextSize);
   }

   @Override
   public final void draw(final Canvas canvas) {
      canvas.save();
      canvas.concat(this.transform);
      if (this.drawable != null) {
         this.drawable.setBounds(this.drawableBounds);
         this.drawable.draw(canvas);
      }
      // The drawable gets its own save and restore, so the text pass starts again from the
      // transform alone.
      canvas.restore();
      canvas.save();
      canvas.concat(this.transform);
      // While textBounds keeps the drawable's full width, the text is centred vertically in the
      // drawable; otherwise it is placed at textBounds' left and centred in its height. For
      // example, a drawable 200 high and a layout 80 high give a 60 px downward shift.
      if (this.textBounds.width() == this.drawable.getIntrinsicWidth()) {
         canvas.translate(0.0f, (float) (this.drawable.getIntrinsicHeight() / 2 - this.textLayout.getHeight() / 2));
      }
      else {
         canvas.translate((float) this.textBounds.left, (float) (this.textBounds.top + this.textBounds.height() / 2 - this.textLayout.getHeight() / 2));
      }
      // The stroke layout is drawn first, beneath the fill, and only when the stroke paint has a
      // positive width.
      if (this.strokePaint.getStrokeWidth() > 0.0f) {
         this.strokeLayout.draw(canvas);
      }
      this.textLayout.draw(canvas);
      canvas.restore();
   }

   @Override
   public final Sticker setAlpha(final int alpha) {
      this.textPaint.setAlpha(alpha);
      this.strokePaint.setAlpha(alpha);
      // The value is also kept in the field, so getAlpha answers without reading a paint.
      this.alpha = alpha;
      return this;
   }

   public final int measureTextHeight(final CharSequence text, final int boundWidth, final float textSize) {
      // This changes textPaint's size as a side effect; fitTextToBounds sets the final size on
      // both paints after its loop.
      this.textPaint.setTextSize(textSize);
      final StaticLayout staticLayout = new StaticLayout(text, this.textPaint, boundWidth, Layout.Alignment.ALIGN_NORMAL, this.lineSpacing, 0.0f, true);
      return staticLayout.getHeight();
   }

   // Shrinks the text size in steps of 2 until the text fits the bounds or reaches the minimum size.
   public final void fitTextToBounds() {
      final Rect bounds = this.textBounds;
      final int boundsHeight = bounds.height();
      final int boundsWidth = bounds.width();
      final String sourceText = this.text;
      // On an early return, the paints and layouts keep their previous values.
      if (sourceText == null || sourceText.length() <= 0 || boundsHeight <= 0 || boundsWidth <= 0 || this.maxTextSize <= 0.0f) {
         return;
      }
      float workingTextSize = this.maxTextSize;
      // Starting from 72 with a minimum of 24.5, the sizes tried are 72, 70, ..., 26, then 24.5,
      // where Math.max clamps 24 up. The loop stops there even if the text still overflows.
      while (measureTextHeight(sourceText, boundsWidth, workingTextSize) > boundsHeight && workingTextSize > this.minTextSize) {
         workingTextSize = Math.max(workingTextSize - 2.0f, this.minTextSize);
      }
      this.textPaint.setTextSize(workingTextSize);
      this.strokePaint.setTextSize(workingTextSize);
      // The final layouts use the sticker's alignment and full bounds width, while measuring used
      // ALIGN_NORMAL, which does not change height.
      this.textLayout = new StaticLayout(sourceText, this.textPaint, bounds.width(), this.alignment,
         this.lineSpacing, 0.0f, true);
      this.strokeLayout = new StaticLayout(sourceText, this.strokePaint, bounds.width(), this.alignment,
         this.lineSpacing, 0.0f, true);
   }

   @Override
   public final int getWidth() {
      // Width and height come from the drawable's intrinsic size, not from the text.
      return this.drawable.getIntrinsicWidth();
   }

   @Override
   public final int getHeight2() {
      return this.drawable.getIntrinsicHeight();
   }

   public final void setImageDrawable(final GradientBackground drawable) {
      // The gradient is kept in background as well, so it stays reachable under its own type.
      this.drawable = (this.background = drawable);
      final int width = this.drawable.getIntrinsicWidth();
      final int height = this.drawable.getIntrinsicHeight();
      this.drawableBounds.set(0, 0, width, height);
      final int intrinsicWidth2 = this.drawable.getIntrinsicWidth();
      final int intrinsicHeight2 = this.drawable.getIntrinsicHeight();
      // textBounds now spans the whole drawable again, so draw takes its centred-in-drawable
      // branch.
      this.textBounds.set(0, 0, intrinsicWidth2, intrinsicHeight2);
   }

   @Override
   public final int getAlpha() {
      return alpha;
   }

   @Override
   public final Drawable getDrawable() {
      return this.drawable;
   }
}
