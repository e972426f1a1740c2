// Left out of the build: c_2.g (the sticker mask helper), moved here verbatim from com/bumptech/glide/c_2.kt. Its
// only caller is the ImranEditor stamp editor widget (AlignClickListener), which no screen inflates; its StickerView
// and Sticker are not in the tree.
package com.bumptech.glide

import app.recycler.adapters.BaseSticker
import app.recycler.adapters.PathArcs
import stickers.Sticker
import android.content.ContentUris
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import com.garvatro.android.pdfreader.pdfium.PdfDocument
import com.garvatro.android.pdfreader.pdfium.PdfiumCore
import com.garvatro.android.pdfreader.pdfium.util.Size
import com.garvatro.android.pdfreader.pdfium.util.SizeF
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.sticker.StickerView
import java.io.File
import java.io.FileOutputStream
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.regex.Pattern
import kotlin.math.floor

object c_2OrphanCases {
        /** Masks the current sticker's placeholder with the path string resource at [i]. */
        @JvmStatic
        fun g(view: StickerView, i: Int) {
            val currentSticker: Sticker? = view.currentSticker
            if (currentSticker is BaseSticker) {
                val sr = currentSticker
                val pathIds = sr.styleResIds
                Log.e("Drawable Sticker", "$i-${pathIds.size}")
                val context = sr.context
                // pathIds[i] throws when i is outside the array; the log line above records both
                // the index and the size.
                val path = context.getString(pathIds[i])
                if (path.isEmpty()) {
                    // mutate() gives this copy its own state, so later changes do not reach other
                    // drawables sharing the placeholder's constant state.
                    sr.drawable = sr.placeholder.constantState!!.newDrawable().mutate()
                } else {
                    if (path.isEmpty()) {
                        sr.drawable = sr.placeholder.constantState!!.newDrawable().mutate()
                    } else {
                        val drawable: Drawable? =
                            sr.placeholder.constantState!!.newDrawable().mutate()
                        val mask: Bitmap?
                        if (drawable == null) {
                            mask = null
                        } else {
                            mask = Bitmap.createBitmap(
                                drawable.intrinsicWidth,
                                drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
                            )
                            // The placeholder is rendered at its intrinsic size; this bitmap is
                            // the image that gets cut to the path.
                            val maskCanvas = Canvas(mask)
                            drawable.setBounds(0, 0, mask.width, mask.height)
                            drawable.draw(maskCanvas)
                        }
                        if (mask != null) {
                            val resources: Resources = context.resources
                            val maskRect = RectF(
                                0F,
                                0F, mask.width.toFloat(), mask.height.toFloat()
                            )
                            val borderPath = Path()
                            val pathArcsList: MutableList<PathArcs> = ArrayList()
                            var start = 0
                            var i2 = 1
                            while (i2 < path.length) {
                                // advance to the next command letter
                                while (i2 < path.length) {
                                    val c: Char = path[i2]
                                    // A product of the two differences is zero or negative only
                                    // when c lies between 'A' and 'Z' inclusive; for 'M' it is -13
                                    // * 12. The next check does the same for lowercase, so any
                                    // letter ends the current segment.
                                    if ((c - 'Z') * (c - 'A') <= 0) {
                                        break
                                    }

                                    if ((c - 'z') * (c - 'a') <= 0) {
                                        break
                                    }

                                    i2++
                                }

                                // Each segment runs from one command letter up to the next.
                                // Surrounding whitespace and control characters are trimmed, and
                                // an empty segment only moves start on.
                                val substring: String = path.substring(start, i2).trim { it <= ' ' }
                                if (substring.isNotEmpty()) {
                                    val cmdType: Char = substring[0]
                                    val fLarray: FloatArray

                                    // Close commands take no numbers, so they get an empty
                                    // argument array.
                                    if (substring[0] != 'z' && substring[0] != 'Z') {
                                        try {
                                            // A segment of n characters can hold at most n
                                            // numbers, so this buffer is always large enough;
                                            // copyOf below trims it to the count actually stored.
                                            val fLarray2 = FloatArray(substring.length)
                                            val length = substring.length
                                            start = i2
                                            var i3 = 0
                                            var start2 = 1
                                            var end: Int

                                            while (start2 < length) {
                                                var separatorSeen = false
                                                var endOfSubString = false

                                                end = start2
                                                while (end < substring.length) {
                                                    val err = substring[end]
                                                    if (err != ' ' && err != ',') {
                                                        if (err == '-' && end != start2) {
                                                            endOfSubString = true
                                                        }
                                                        if (!separatorSeen) {
                                                            break
                                                        }
                                                        end++
                                                    }

                                                    separatorSeen = true
                                                }

                                                if (start2 < end) {
                                                    fLarray2[i3] =
                                                        substring.substring(start2, end).toFloat()
                                                    i3++
                                                }

                                                if (!endOfSubString) {
                                                    end++
                                                }

                                                start2 = end
                                            }

                                            fLarray = Arrays.copyOf(fLarray2, i3)
                                        } catch (err: NumberFormatException) {
                                            // A malformed number is logged with its segment and
                                            // rethrown, which leaves the sticker's drawable and
                                            // the view untouched.
                                            Log.e("d", "error in parsing \"$substring\"")
                                            throw err
                                        }
                                    } else {
                                        start = i2
                                        fLarray = FloatArray(0)
                                    }
                                    val d = PathArcs()
                                    d.command = cmdType
                                    d.points = fLarray
                                    pathArcsList.add(d)
                                } else {
                                    start = i2
                                }

                                i2 = start + 1
                            }

                            // A lone command letter left at the very end, such as a trailing 'z',
                            // is added here with no arguments.
                            if (i2 - start == 1 && start < path.length) {
                                val lastCmd = path[start]
                                val fLarray3 = FloatArray(0)
                                val last = PathArcs()
                                last.command = lastCmd
                                last.points = fLarray3
                                pathArcsList.add(last)
                            }

                            val node = pathArcsList.toTypedArray()

                            // Starting from 'm' means a leading smooth curve finds no previous
                            // curve to mirror.
                            var previousCmd = 'm'
                            // Holds current x, current y and the last control point x and y,
                            // carried from one command to the next; all start at 0.
                            val current = FloatArray(4)
                            for (i3 in node.indices) {
                                val d: PathArcs = node[i3]

                                val cmd = d.command
                                val arcParams: FloatArray =
                                    d.points

                                var currentX = current[0]
                                var currentY = current[1]
                                var ctrlPointX = current[2]
                                var ctrlPointY = current[3]
                                // Close commands leave the stored point and control point as they
                                // were.
                                if (cmd == 'Z' || cmd == 'z') {
                                    borderPath.close()
                                } else {
                                    while (arcParams.isNotEmpty()) {
                                        when (cmd) {
                                            'A' -> {
                                                // Arguments follow SVG arc order: radius x, radius
                                                // y, rotation, large-arc flag, sweep flag, then end
                                                // x and y. Any non-zero flag counts as set.
                                                PathArcs.addSvgArc(
                                                    borderPath,
                                                    currentX,
                                                    currentY,
                                                    arcParams[5],
                                                    arcParams[6],
                                                    arcParams[0],
                                                    arcParams[1],
                                                    arcParams[2],
                                                    arcParams[3] != 0f,
                                                    arcParams[4] != 0f
                                                )
                                            }

                                            'C' -> {
                                                borderPath.cubicTo(
                                                    arcParams[0],
                                                    arcParams[1],
                                                    arcParams[2],
                                                    arcParams[3],
                                                    arcParams[4],
                                                    arcParams[5]
                                                )
                                                currentX = arcParams[4]
                                                currentY = arcParams[5]
                                                ctrlPointX = arcParams[2]
                                                ctrlPointY = arcParams[3]
                                            }

                                            'H' -> {
                                                borderPath.lineTo(arcParams[0], currentY)
                                                currentX = arcParams[0]
                                            }

                                            'L' -> {
                                                borderPath.lineTo(arcParams[0], arcParams[1])
                                                currentX = arcParams[0]
                                                currentY = arcParams[1]
                                            }

                                            'M' -> {
                                                borderPath.moveTo(arcParams[0], arcParams[1])
                                                currentX = arcParams[0]
                                                currentY = arcParams[1]
                                            }

                                            'Q' -> {
                                                borderPath.quadTo(
                                                    arcParams[0],
                                                    arcParams[1],
                                                    arcParams[2],
                                                    arcParams[3]
                                                )
                                                currentY = arcParams[3]
                                            }

                                            'S' -> {
                                                val reflectiveCtrlPointX: Float
                                                if (previousCmd != 'c' && previousCmd != 's' && previousCmd != 'C' && previousCmd != 'S') {
                                                    reflectiveCtrlPointX = currentX
                                                } else {
                                                    // After a cubic, the first control point is the
                                                    // previous one mirrored through the current point:
                                                    // current (10, 10) and control (6, 8) give (14, 12).
                                                    reflectiveCtrlPointX = currentX * 2.0f - ctrlPointX
                                                    currentY = currentY * 2.0f - ctrlPointY
                                                }

                                                borderPath.cubicTo(
                                                    reflectiveCtrlPointX,
                                                    currentY,
                                                    arcParams[0],
                                                    arcParams[1],
                                                    arcParams[2],
                                                    arcParams[3]
                                                )
                                                currentY = arcParams[3]
                                            }

                                            'T' -> {
                                                var reflectiveCtrlPointX = currentX
                                                if (previousCmd == 'q'
                                                    || previousCmd == 't' || previousCmd == 'Q' || previousCmd == 'T'
                                                ) {
                                                    // The control point is mirrored only after a
                                                    // quadratic; otherwise the current point serves as
                                                    // the control point.
                                                    reflectiveCtrlPointX = reflectiveCtrlPointX * 2.0f - ctrlPointX
                                                    currentY = currentY * 2.0f - ctrlPointY
                                                }

                                                borderPath.quadTo(
                                                    reflectiveCtrlPointX,
                                                    currentY,
                                                    arcParams[0],
                                                    arcParams[1]
                                                )
                                                currentX = arcParams[0]
                                                val nextY = arcParams[1]
                                                // The mirrored control point is stored so a
                                                // following smooth quadratic can mirror it again.
                                                ctrlPointX = reflectiveCtrlPointX
                                                ctrlPointY = currentY
                                                currentY = nextY
                                            }

                                            'V' -> {
                                                borderPath.lineTo(currentX, arcParams[0])
                                                currentY = arcParams[0]
                                            }

                                            'Z', 'z' -> {
                                                borderPath.close()
                                            }

                                            'a' -> {
                                                // convert relative coordinates to absolute
                                                // coordinates
                                                val arcEndX = arcParams[5] + currentX
                                                val arcEndY = arcParams[6] + currentY
                                                PathArcs.addSvgArc(
                                                    borderPath,
                                                    currentX,
                                                    currentY,
                                                    arcEndX,
                                                    arcEndY,
                                                    arcParams[0],
                                                    arcParams[1],
                                                    arcParams[2],
                                                    arcParams[3] != 0f,
                                                    arcParams[4] != 0f
                                                )
                                            }

                                            'c' -> {
                                                borderPath.rCubicTo(
                                                    arcParams[0],
                                                    arcParams[1],
                                                    arcParams[2],
                                                    arcParams[3],
                                                    arcParams[4],
                                                    arcParams[5]
                                                )
                                                currentX += arcParams[4]
                                            }

                                            'h' -> {
                                                borderPath.rLineTo(arcParams[0], 0f)
                                                currentX += arcParams[0]
                                            }

                                            'l' -> {
                                                borderPath.rLineTo(arcParams[0], arcParams[1])
                                                currentX += arcParams[0]
                                            }

                                            'm' -> {
                                                borderPath.rMoveTo(arcParams[0], arcParams[1])
                                                currentX += arcParams[0]
                                            }

                                            'q' -> {
                                                borderPath.rQuadTo(
                                                    arcParams[0],
                                                    arcParams[1],
                                                    arcParams[2],
                                                    arcParams[3]
                                                )
                                                currentX += arcParams[2]
                                            }

                                            's' -> {
                                                val reflectiveCtrlPointX: Float
                                                val reflectiveCtrlPointY: Float
                                                if (previousCmd != 'c' && previousCmd != 's' && previousCmd != 'C' && previousCmd != 'S') {
                                                    // Without a preceding cubic, the first control point
                                                    // coincides with the current point, which is (0, 0)
                                                    // in relative terms.
                                                    reflectiveCtrlPointX = 0.0f
                                                    reflectiveCtrlPointY = 0.0f
                                                } else {
                                                    // For relative curves the mirrored point is measured
                                                    // from the current point: current (10, 10) and
                                                    // control (6, 8) give (4, 2).
                                                    reflectiveCtrlPointX = currentX - ctrlPointX
                                                    reflectiveCtrlPointY = currentY - ctrlPointY
                                                }

                                                borderPath.rCubicTo(
                                                    reflectiveCtrlPointX,
                                                    reflectiveCtrlPointY,
                                                    arcParams[0],
                                                    arcParams[1],
                                                    arcParams[2],
                                                    arcParams[3]
                                                )
                                                currentX += arcParams[2]
                                            }

                                            't' -> {
                                                val reflectiveCtrlPointX: Float
                                                val reflectiveCtrlPointY: Float
                                                if (previousCmd != 'q' && previousCmd != 't' && previousCmd != 'Q' && previousCmd != 'T') {
                                                    reflectiveCtrlPointX = 0.0f
                                                    reflectiveCtrlPointY = 0.0f
                                                } else {
                                                    reflectiveCtrlPointX = currentX - ctrlPointX
                                                    reflectiveCtrlPointY = currentY - ctrlPointY
                                                }

                                                borderPath.rQuadTo(
                                                    reflectiveCtrlPointX,
                                                    reflectiveCtrlPointY,
                                                    arcParams[0],
                                                    arcParams[1]
                                                )
                                                // Stored in absolute terms so the next command can
                                                // mirror it.
                                                ctrlPointX = reflectiveCtrlPointX + currentX
                                                ctrlPointY = reflectiveCtrlPointY + currentY
                                                currentX += arcParams[0]
                                                currentY += arcParams[1]
                                            }

                                            'v' -> {
                                                borderPath.rLineTo(0f, arcParams[0])
                                            }

                                            else -> {
                                            }
                                        }
                                    }

                                    current[0] = currentX
                                    current[1] = currentY
                                    current[2] = ctrlPointX
                                    current[3] = ctrlPointY
                                }
                                previousCmd = node[i3].command
                            }

                            // The parsed path is copied so scaling leaves borderPath unchanged.
                            val maskPath = Path(borderPath)
                            val bounds = RectF()
                            maskPath.computeBounds(bounds, true)
                            val scaleMatrix = Matrix()
                            // CENTER scales uniformly and centres the result: bounds of 100 x 50
                            // mapped into a 200 x 200 mask scale by 2 to 200 x 100, placed from y
                            // 50 to 150.
                            scaleMatrix.setRectToRect(
                                bounds,
                                maskRect,
                                Matrix.ScaleToFit.CENTER
                            )
                            maskPath.transform(scaleMatrix)

                            val maskedBitmap =
                                Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(maskedBitmap)
                            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                            paint.color = Color.BLACK
                            // The path is painted first; SRC_IN then keeps the placeholder's
                            // pixels only where the path was painted, so the result is the
                            // placeholder cut to the path's shape.
                            canvas.drawPath(maskPath, paint)
                            paint.xfermode =
                                PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                            canvas.drawBitmap(mask, 0f, 0f, paint)
                            val bitmapDrawable: Drawable =
                                BitmapDrawable(resources, maskedBitmap)
                            // The sticker's alpha carries over to the new drawable.
                            bitmapDrawable.alpha = sr.alpha
                            sr.drawable = bitmapDrawable
                        } else {
                            sr.drawable = sr.placeholder.constantState!!.newDrawable().mutate()
                        }
                    }
                }
                // The view is refreshed only when the current sticker is a BaseSticker; other
                // sticker types are left alone.
                view.updateSticker(currentSticker)
                view.invalidate()
            }
        }
}
