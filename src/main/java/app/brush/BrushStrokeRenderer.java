/*
 * Builds the drawing pipeline for one brush from a CanvasContext. It derives a Paint from the
 * context colour and the brush opacity, erase flag and tip, and picks a bitmap or shape renderer
 * by tip type. That renderer is wired with a PageCache, a dirty rect and a BezierStroker into a
 * WatermarkTask. commitStroke strokes the buffered points and marks the view not dirty. When no
 * touch has come for over 500 ms, invalidateDirtyRect clips the accumulated bounds to the bitmap
 * and dispatches a DrawTileRequest.
 */
package app.brush;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import app.brushes.BitmapBrushTip;
import app.brushes.BrushShapes;
import app.brushes.EraserTool;
import app.brushes.StrokeBuffer;
import app.cache.PageCache;
import app.callbacks.CanvasContext;
import app.database.schema.DatabaseHolder;
import app.util.FileHelpers;
import app.draw.DrawTileRequest;
import app.exceptions.ExhaustiveCaseException;
import app.numbers.Checks;
import app.renderers.BitmapRenderer;
import app.renderers.ShapeRenderer;
import app.renderers.StrokeRenderer;
import app.tasks.WatermarkTask;
import app.tiles.BezierStroker;
import app.tiles.TileRenderer;

import bd.i_2;

import camera.compat.TaggedHolder;

public final class BrushStrokeRenderer {
   public final CanvasContext context;
   /**
    * Shared by both methods: the stroker and buffer are read by commitStroke, and the bounds by
    * invalidateDirtyRect.
    */
   public final WatermarkTask drawState;
   public int stepCount;
   public final StrokeBuffer strokeBuffer;
   /**
    * It holds a System.currentTimeMillis value and is compared in commitStroke.
    */
   public long lastTouchTime;
   public boolean hasStarted;

   public BrushStrokeRenderer(CanvasContext rasmContext) {
      i_2.f(rasmContext, "rasmContext");
      this.context = rasmContext;
      DatabaseHolder databaseHolder = rasmContext.holder;
      i_2.c(databaseHolder);
      Bitmap surface = (Bitmap)databaseHolder.surface;
      int color = rasmContext.color;
      EraserTool brushConfig = rasmContext.brushConfig;
      i_2.f(brushConfig, "brushConfig");
      // Opacity is scaled to a 0 to 255 alpha, so 0.4 gives 102.
      int alpha = Checks.roundToInt(255.0F * brushConfig.opacity);
      int red = Color.red(color);
      int green = Color.green(color);
      int blue = Color.blue(color);
      // The context colour keeps its RGB, but its own alpha is replaced by the brush alpha.
      int color2 = Color.argb(alpha, red, green, blue);
      // Flag value 5 is ANTI_ALIAS_FLAG (1) plus DITHER_FLAG (4).
      Paint paint = new Paint(5);
      // DST_OUT removes destination alpha where the brush draws, in proportion to the paint alpha,
      // so the colour itself is ignored when erasing.
      if(brushConfig.erase) {
         paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
         paint.setAlpha(Color.alpha(color2));
      } else if(brushConfig.shape instanceof BitmapBrushTip) {
         // The SRC_IN filter tints the tip bitmap's opaque pixels with the colour and keeps its
         // shape and transparency.
         paint.setColorFilter(new PorterDuffColorFilter(color2, PorterDuff.Mode.SRC_IN));
      } else {
         paint.setColor(color2);
      }

      StrokeRenderer renderer;
      FileHelpers shape = brushConfig.shape;
      if(shape instanceof BitmapBrushTip) {
         Bitmap bitmap = ((BitmapBrushTip)shape).tip;
         // The tip is scaled so its shorter side equals the brush size. A 100x50 tip at size 20
         // gives a scale of 0.4 and a 40x20 bitmap.
         float tipScale = (float)brushConfig.size() / (float)Math.min(bitmap.getWidth(), bitmap.getHeight());
         int width = Checks.roundToInt((float)bitmap.getWidth() * tipScale);
         int height = Checks.roundToInt(tipScale * (float)bitmap.getHeight());
         // A rescaled copy is made only when the size actually changes.
         if(width != bitmap.getWidth() || height != bitmap.getHeight()) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            i_2.c(bitmap);
         }

         renderer = new BitmapRenderer(surface, bitmap, paint, brushConfig.spacing, brushConfig.jitter);
      } else if(shape.equals(BrushShapes.PRIMARY_SHAPE)) {
         // The final argument 0 or 1 tells ShapeRenderer which of the two built-in shapes to draw.
         renderer = new ShapeRenderer(surface, brushConfig.size(), paint, brushConfig.spacing, brushConfig.jitter, 0);
      } else {
         if(!shape.equals(BrushShapes.SECONDARY_SHAPE)) {
            // Any tip that is neither a bitmap nor one of the two known shapes is rejected here.
            throw new ExhaustiveCaseException(2);
         }

         renderer = new ShapeRenderer(surface, brushConfig.size(), paint, brushConfig.spacing, brushConfig.jitter, 1);
      }

      PageCache pageCache = new PageCache(databaseHolder, brushConfig);
      // The step is size times sizeScale, rounded half-to-even and clamped to at least 1. Size 10
      // with scale 0.25 gives 2.5, which rounds to 2, and size 1 with scale 0.3 gives 0, which
      // becomes 1.
      float step = Math.max((float)Math.rint(brushConfig.size() * brushConfig.sizeScale), 1.0F);
      WatermarkTask drawState = new WatermarkTask();
      drawState.renderer = renderer;
      drawState.pageCache = pageCache;
      drawState.dirtyRect = new Rect();
      TaggedHolder drawStateHolder = new TaggedHolder(drawState);
      // The TileRenderer reaches the draw state through the holder chain and uses the same step as
      // the BezierStroker built below.
      TileRenderer canvasRenderer = new TileRenderer();
      canvasRenderer.scale = step;
      canvasRenderer.data = new DatabaseHolder(drawStateHolder);
      canvasRenderer.currentPage = new StrokeBuffer();
      canvasRenderer.renderInfo = new StrokeBuffer();
      drawState.stroker = new BezierStroker(step, canvasRenderer);
      drawState.bounds = new Rect();
      drawState.buffer = new StrokeBuffer();
      this.drawState = drawState;
      this.strokeBuffer = new StrokeBuffer();
   }

   public final void commitStroke() {
      BezierStroker stroker = (BezierStroker)this.drawState.stroker;
      // The stroke is drawn from the draw state's buffer, not from this.strokeBuffer.
      stroker.strokeCurve((StrokeBuffer)this.drawState.buffer);
      this.context.view.setDirty(false);
      // The tile refresh is skipped while touches are recent, within 500 ms.
      if(System.currentTimeMillis() - this.lastTouchTime > 500L) {
         this.invalidateDirtyRect();
      }

   }

   public final void invalidateDirtyRect() {
      // The bounds are copied so that clipping does not shrink the draw state's accumulated
      // bounds.
      Rect rect = new Rect((Rect)this.drawState.bounds);
      CanvasContext context = this.context;
      DatabaseHolder databaseHolder = context.holder;
      i_2.c(databaseHolder);
      Bitmap bitmap = (Bitmap)databaseHolder.bitmap;
      // The rect is clamped to the bitmap: bounds (-5,10,120,40) on a 100x100 bitmap become
      // (0,10,100,40).
      rect.left = Math.max(rect.left, 0);
      rect.top = Math.max(rect.top, 0);
      rect.right = Math.min(rect.right, bitmap.getWidth());
      rect.bottom = Math.min(rect.bottom, bitmap.getHeight());
      // A rect that is empty or lies wholly off the bitmap ends with zero or negative size and is
      // not dispatched.
      if(rect.width() > 0 && rect.height() > 0) {
         // The same clipped rect serves as both source and destination region.
         context.dispatcher.dispatch(new DrawTileRequest(bitmap, rect, rect));
      }

   }
}
