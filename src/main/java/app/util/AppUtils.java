/*
 * Groups static helpers for Android views, drawables and theme attributes, GLES20 shaders and
 * buffers, reading a stream into one byte array, media-type parsing, date-time text, tagged
 * logging, and building and reading a sorted 64-way tree of keyed entries, plus one abstract
 * equality hook. None of the static methods keeps state between calls; each works from its
 * arguments, the platform and the classes it calls. Some pass work along in fixed pairs. readBytes
 * hands its chunk queue to joinChunks, and resolveMotionEasing relies on matchesFunction and
 * parseControlPoint. buildTree writes nodes through a writer, and collectEntries walks such a node
 * shape back into a map. logDebug and logError both build their tag through logTag.
 */
package app.util;

import F9.g_2;

import La.d_2;

import Mc.j;
import Mc.k_2;
import Mc.t_2;
import Mc.x_2;

import Nd.r_2;

import P7.l_2;

import Qa.B_2;

import Qc.f_2;
import Qc.h_2;

import Y6.b_2;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.opengl.GLES20;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.view.animation.PathInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;
import android.widget.TextView;

import bd.i_2;

import hd.c_2;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import pd.e_2;

import r9.I0_2;
import r9.L0_2;
import r9.P0_2;
import r9.b1_2;
import r9.d0_2;
import r9.i1_2;
import r9.p0_2;
import r9.p1_2;
import r9.x0_2;

import w.o_2;

/**
 * Subclasses supply only areEqual, which safeEquals wraps with identity and null checks; every
 * other member is static and needs no instance.
 */
public abstract class AppUtils {
    public static B_2 instance;

    public AppUtils() {
    }

    public AppUtils(int value) {
    }

    /**
     * The same reference, two nulls included, gives true, and exactly one null gives false, so
     * areEqual is only ever reached with two distinct non-null arguments.
     */
    public boolean safeEquals(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        return obj != null && obj2 != null && areEqual(obj, obj2);
    }

    public abstract boolean areEqual(Object obj, Object obj2);

    /**
     * Returns states itself if state_checked appears before any 0 entry. Otherwise the first 0
     * slot is filled in a clone, e.g. {s, 0, 0} becomes {s, state_checked, 0}. With neither
     * present, a copy one slot longer gets state_checked at the end, so the input array is never
     * changed.
     */
    public static int[] withCheckedState(int[] states) {
        for (int index = 0; index < states.length; index++) {
            int state = states[index];
            if (state == android.R.attr.state_checked) {
                return states;
            }
            if (state == 0) {
                int[] copy = states.clone();
                copy[index] = android.R.attr.state_checked;
                return copy;
            }
        }
        int[] copy = Arrays.copyOf(states, states.length + 1);
        copy[states.length] = android.R.attr.state_checked;
        return copy;
    }

    public static ColorStateList toColorStateList(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        // ColorStateListDrawable is only checked from API 29 on; below that, and for any drawable
        // that is neither kind, the result is null.
        if (Build.VERSION.SDK_INT < 29 || !(drawable instanceof ColorStateListDrawable)) {
            return null;
        }
        return ((ColorStateListDrawable) drawable).getColorStateList();
    }

    /**
     * Float.parseFloat throws NumberFormatException for text that is not a number, and values
     * outside the closed range 0 to 1 throw IllegalArgumentException, so 0 and 1 themselves pass.
     */
    public static float parseControlPoint(String[] points, int index) {
        float value = Float.parseFloat(points[index]);
        if (value >= 0.0f && value <= 1.0f) {
            return value;
        }
        throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + value);
    }

    /**
     * Needs both the opening "name(" prefix and a closing bracket at the very end, e.g. "path(M0,0
     * L1,1)" matches "path" but "path" alone does not.
     */
    public static boolean matchesFunction(String value, String functionName) {
        return value.startsWith(functionName.concat("(")) && value.endsWith(")");
    }

    /**
     * Uses the value resolved by Vd.d_2.t only when it is non-null and of type 16; an unresolved
     * attribute or any other type yields defaultValue.
     */
    public static int getThemeInt(Context context, int attribute, int defaultValue) {
        TypedValue typedValue = Vd.d_2.t(attribute, context);
        if (typedValue != null && typedValue.type == 16) {
            return typedValue.data;
        }
        return defaultValue;
    }

    /**
     * Needs a current GLES20 context on the calling thread. A zero handle from glCreateShader is
     * returned as is without compiling. On a zero compile status the info log is read before the
     * shader is deleted, then thrown with the shader type.
     */
    public static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        if (shader != 0) {
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            int[] status = new int[1];
            GLES20.glGetShaderiv(shader, 35713, status, 0);
            if (status[0] == 0) {
                String infoLog = GLES20.glGetShaderInfoLog(shader);
                GLES20.glDeleteShader(shader);
                throw new RuntimeException("Could not compile shader " + type + ":" + infoLog);
            }
        }
        return shader;
    }

    /**
     * Rejects zero or negative step before reading progression. It keeps a_4 and b and gives the
     * new step the sign of c, so c of -1 with step 3 yields -3, and c of 1 yields 3.
     */
    public static hd.a_2 withStep(c_2 progression, int step) {
        i_2.f(progression, "<this>");
        if (!(step > 0)) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        int first = progression.a_4;
        int last = progression.b;
        int newStep = progression.c <= 0 ? -step : step;
        return new hd.a_2(first, last, newStep);
    }

    /**
     * Ends at once when inputConnection is null or hintText is non-null; only otherwise is the
     * parent chain visited.
     */
    public static void findRootView(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        ViewParent parent;
        if (inputConnection != null) {
            if (!(editorInfo.hintText == null)) {
                return;
            }
            // Walks up the view hierarchy without acting on any parent
            parent = textView.getParent();
            while (parent instanceof View) {
                parent = parent.getParent();
            }
        }
    }

    /**
     * Makes end exclusive, so compose(0, 5) yields c_2(0, 4, 1). end equal to Integer.MIN_VALUE
     * returns c_2.i instead, since end - 1 would wrap to Integer.MAX_VALUE.
     */
    public static c_2 compose(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            return c_2.i;
        }
        return new c_2(start, end - 1, 1);
    }

    /**
     * Clamps value into the closed range, e.g. 15 with 0..10 gives 10 and -3 gives 0; minimum
     * greater than maximum throws before value is looked at.
     */
    public static long any(long value, long minimum, long maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException(androidx.lifecycle.d0_2.l("Cannot coerce value to an empty range: maximum ",
                    " is less than minimum ", maximum).append(minimum).append('.').toString());
        }
        if (value < minimum) {
            return minimum;
        }
        if (value > maximum) {
            return maximum;
        }
        return value;
    }

    /**
     * Builds the text piece by piece and stops at the first missing part. When y is false the
     * result is empty; when X is false no time follows the date; when Y is false no zone follows
     * the time.
     */
    public static String formatIso8601(g_2 dateTime) {
        StringBuffer buffer = new StringBuffer();
        if (dateTime.y) {
            // Locale.ENGLISH symbols keep the digits ASCII whatever the device locale is.
            DecimalFormat format = new DecimalFormat("0000", new DecimalFormatSymbols(Locale.ENGLISH));
            buffer.append(format.format(dateTime.a));
            // A b of 0 stops after the year and a c of 0 stops after the month, so partial dates
            // print as "2021" or "2021-07".
            if (dateTime.b == 0) {
                return buffer.toString();
            }
            // The quoted hyphen belongs to the pattern, so 7 prints as -07; the day reuses this
            // same pattern.
            format.applyPattern("'-'00");
            buffer.append(format.format(dateTime.b));
            int day = dateTime.c;
            if (day == 0) {
                return buffer.toString();
            }
            buffer.append(format.format(day));
            if (dateTime.X) {
                buffer.append('T');
                format.applyPattern("00");
                buffer.append(format.format(dateTime.i));
                buffer.append(':');
                buffer.append(format.format(dateTime.n));
                int second = dateTime.q;
                // Seconds appear only when q or x is non-zero; x is added as nanoseconds, so q = 5
                // and x = 250000000 give 5.25, printed as :05.25.
                if (second != 0 || dateTime.x != 0) {
                    double seconds = dateTime.x / 1E09 + second;
                    format.applyPattern(":00.#########");
                    buffer.append(format.format(seconds));
                }
                if (dateTime.Y) {
                    long timeInMillis = dateTime.a().getTimeInMillis();
                    int offset = dateTime.r.getOffset(timeInMillis);
                    if (offset == 0) {
                        buffer.append('Z');
                    } else {
                        // The offset is taken at the value's own instant. Integer division
                        // truncates toward zero, so -19800000 ms gives hours -5 and minutes
                        // abs(-1800000 / 60000) = 30. The "+00;-00" pattern then prints -05:30,
                        // while +19800000 prints +05:30.
                        int hours = offset / 3600000;
                        int minutes = Math.abs(offset % 3600000 / 60000);
                        format.applyPattern("+00;-00");
                        buffer.append(format.format(hours));
                        format.applyPattern(":00");
                        buffer.append(format.format(minutes));
                    }
                }
            }
        }
        return buffer.toString();
    }

    /**
     * Returns defaultInterpolator only when the attribute does not resolve; a resolved attribute
     * of any type other than 3 throws.
     */
    public static TimeInterpolator resolveMotionEasing(Context context, int attribute, TimeInterpolator defaultInterpolator) {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attribute, typedValue, true)) {
            return defaultInterpolator;
        }
        if (typedValue.type != 3) {
            throw new IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
        }
        String value = String.valueOf(typedValue.string);
        if (!matchesFunction(value, "cubic-bezier") && !matchesFunction(value, "path")) {
            // Text in neither function form is treated as a resource and loaded through
            // typedValue.resourceId.
            return AnimationUtils.loadInterpolator(context, typedValue.resourceId);
        }
        if (matchesFunction(value, "cubic-bezier")) {
            // 13 is the length of "cubic-bezier(", so cutting it and the closing bracket leaves
            // the comma list, e.g. "cubic-bezier(0.4,0,0.2,1)" splits into four points.
            String[] points = value.substring(13, value.length() - 1).split(",");
            if (points.length != 4) {
                throw new IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + points.length);
            }
            return new PathInterpolator(parseControlPoint(points, 0), parseControlPoint(points, 1), parseControlPoint(points, 2), parseControlPoint(points, 3));
        }
        if (!matchesFunction(value, "path")) {
            throw new IllegalArgumentException("Invalid motion easing type: ".concat(value));
        }
        // 5 is the length of "path(", so the text between the brackets goes to a.a_2.p, and the
        // returned Path becomes the interpolator curve.
        Path path = a.a_2.p(value.substring(5, value.length() - 1));
        return new PathInterpolator(path);
    }

    /**
     * From API 30 b_2.a receives the path. On API 29 Y6.a_2.a is tried and an
     * IllegalArgumentException from it is swallowed. Below 29 the path is passed only when it is
     * convex, and a concave path sets nothing.
     */
    public static void setOutlinePath(Outline outline, Path path) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            b_2.a(outline, path);
            return;
        }
        if (sdkInt >= 29) {
            try {
                Y6.a_2.a(outline, path);
            } catch (IllegalArgumentException ignored) {
            }
            return;
        }
        if (path.isConvex()) {
            Y6.a_2.a(outline, path);
        }
    }

    /**
     * Call right after a GL step. Any non-zero glGetError code throws, carrying the operation name
     * so the failing step can be told apart.
     */
    public static final void checkGlError(String operation) {
        int error = GLES20.glGetError();
        if (error != 0) {
            throw new RuntimeException(operation + ": glError " + error);
        }
    }

    /**
     * Finds a class loader, loads a glue class through it and returns the result of that class's
     * static factory method. The loader comes from b2.e_2.b on API 28 and up, and from WebView's
     * internal factory object before that.
     */
    public static InvocationHandler getWebViewProviderFactory() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ClassLoader classLoader;
        if (Build.VERSION.SDK_INT >= 28) {
            classLoader = b2.e_2.b();
        } else {
            Object factory;
            try {
                // Reaches the private static getFactory through reflection; each reflection
                // failure here is rethrown as an unchecked RuntimeException.
                Method declaredMethod = WebView.class.getDeclaredMethod("getFactory", new Class[0]);
                declaredMethod.setAccessible(true);
                factory = declaredMethod.invoke(null, new Object[0]);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            classLoader = factory.getClass().getClassLoader();
        }
        // Loads the class without running its static initializer and casts the static method's
        // result to InvocationHandler. Reflection failures on this line propagate as the declared
        // checked exceptions.
        return (InvocationHandler) Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, classLoader).getDeclaredMethod("createWebViewProviderFactory", new Class[0]).invoke(null, new Object[0]);
    }

    /**
     * Allocates size floats at 4 bytes each as a direct buffer in native byte order, e.g. size 8
     * gives 32 bytes seen as 8 floats; the limit is set to the full capacity before the float view
     * is taken.
     */
    public static final FloatBuffer allocateFloatBuffer(int size) {
        ByteBuffer order = ByteBuffer.allocateDirect(size * 4).order(ByteOrder.nativeOrder());
        order.limit(order.capacity());
        FloatBuffer floatBuffer = order.asFloatBuffer();
        i_2.e(floatBuffer, "byteBuffer(size * Egloo.SIZE_OF_FLOAT).asFloatBuffer()");
        return floatBuffer;
    }

    /**
     * Reads into a queue of chunks that grow in size and copies them into one array only at the
     * end, so no buffer is regrown and copied while reading.
     */
    public static byte[] readBytes(V2.c_2 input) throws IOException {
        ArrayDeque<byte[]> chunks = new ArrayDeque<>(20);
        // highestOneBit(0) is 0, so the first chunk is max(128, 0) = 128 bytes.
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int totalRead = 0;
        // Reads chunks of growing size until the stream ends or the maximum array size is reached
        while (totalRead < 2147483639) {
            // 2147483639 is Integer.MAX_VALUE - 8, the cap on the total; the last chunk is cut so
            // the total cannot pass it.
            int chunkSize = Math.min(bufferSize, 2147483639 - totalRead);
            byte[] chunk = new byte[chunkSize];
            chunks.add(chunk);
            int offset = 0;
            while (offset < chunkSize) {
                int read = input.read(chunk, offset, chunkSize - offset);
                // A -1 result ends reading, and the chunks, with the partly filled last one, are
                // joined using only the bytes actually read.
                if (read == -1) {
                    return joinChunks(chunks, totalRead);
                }
                offset += read;
                totalRead += read;
            }
            // Sizes grow fourfold below 4096 and double from there: 128, 512, 2048, 8192, 16384.
            // The long product and clamp stop the next size from overflowing int.
            long nextSize = (long) bufferSize * (bufferSize < 4096 ? 4 : 2);
            if (nextSize > 2147483647L) {
                bufferSize = Integer.MAX_VALUE;
            } else if (nextSize < -2147483648L) {
                bufferSize = Integer.MIN_VALUE;
            } else {
                bufferSize = (int) nextSize;
            }
        }
        // At the cap one extra byte is read. If that read is not -1, the input cannot fit in one
        // array and an OutOfMemoryError is thrown.
        if (input.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return joinChunks(chunks, 2147483639);
    }

    /**
     * Copies the first totalSize bytes spread over the queued chunks, in order, into one array. It
     * removes chunks from the queue as it goes, and an empty queue yields an empty array.
     */
    public static byte[] joinChunks(ArrayDeque<byte[]> chunks, int totalSize) {
        if (chunks.isEmpty()) {
            return new byte[0];
        }
        byte[] first = chunks.remove();
        // A first chunk of exactly totalSize bytes is returned without any copy.
        if (first.length == totalSize) {
            return first;
        }
        // copyOf pads or cuts the first chunk to totalSize. With chunks of 128 and 512 and a total
        // of 300, the next 172 bytes come from the second chunk at offset 128. A total of 50 just
        // truncates, and the loop never runs.
        byte[] result = Arrays.copyOf(first, totalSize);
        int remaining = totalSize - first.length;
        while (remaining > 0) {
            byte[] next = chunks.remove();
            int count = Math.min(remaining, next.length);
            System.arraycopy(next, 0, result, totalSize - remaining, count);
            remaining -= count;
        }
        return result;
    }

    /**
     * Requires a type/subtype match at the start of value, or throws. The r_2 built at the end
     * holds the whole original value and the parameters in order.
     */
    public static r_2 parseMediaType(String value) {
        i_2.f(value, "<this>");
        Matcher matcher = r_2.c.matcher(value);
        if (matcher.lookingAt()) {
            String type = matcher.group(1);
            i_2.e(type, "typeSubtype.group(1)");
            Locale locale = Locale.US;
            i_2.e(locale, "US");
            i_2.e(type.toLowerCase(locale), "this as java.lang.String).toLowerCase(locale)");
            String subtype = matcher.group(2);
            i_2.e(subtype, "typeSubtype.group(2)");
            i_2.e(subtype.toLowerCase(locale), "this as java.lang.String).toLowerCase(locale)");
            ArrayList parameters = new ArrayList();
            // Each parameter is matched from where the last ended, starting at the end of the
            // type/subtype match, so any unmatched text in between throws.
            Matcher parameterMatcher = r_2.d.matcher(value);
            int end = matcher.end();
            while (end < value.length()) {
                parameterMatcher.region(end, value.length());
                if (!parameterMatcher.lookingAt()) {
                    throw new IllegalArgumentException(("Parameter is not formatted correctly: \"" + value.substring(end) + "\" for: \"" + value + '\"').toString());
                }
                String name = parameterMatcher.group(1);
                // A match without group 1 consumes its text but adds no parameter.
                if (name == null) {
                    end = parameterMatcher.end();
                } else {
                    String parameterValue = parameterMatcher.group(2);
                    // The value is group 2, or group 3 when group 2 is absent. A group-2 value
                    // that passes both kd.l_2 checks against a single quote and is longer than 2
                    // characters loses its first and last characters, so 'abc' becomes abc while
                    // '' stays as it is.
                    if (parameterValue == null) {
                        parameterValue = parameterMatcher.group(3);
                    } else if (kd.l_2.a0(parameterValue, "'", false) && kd.l_2.V(parameterValue, "'", false) && parameterValue.length() > 2) {
                        parameterValue = parameterValue.substring(1, parameterValue.length() - 1);
                        i_2.e(parameterValue, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    }
                    // Names and values share one flat list, in pairs with the name first.
                    parameters.add(name);
                    parameters.add(parameterValue);
                    end = parameterMatcher.end();
                }
            }
            return new r_2(value, (String[]) parameters.toArray(new String[0]));
        }
        throw new IllegalArgumentException(("No subtype found for: \"" + value + '\"').toString());
    }

    public static void cancelPending(e_2 holder) {
        holder.g(null, false);
    }

    /**
     * Returns null for an empty map. Otherwise it returns a root dictionary that is not itself
     * written through writer; every leaf and inner node is written and referenced.
     */
    public static p0_2 buildTree(HashMap map, p1_2 writer) {
        if (map.isEmpty()) {
            return null;
        }
        // Every key must be a String for the cast to succeed. Sorting puts each node's entries and
        // limits in key order.
        String[] keys = (String[]) map.keySet().toArray(new String[map.size()]);
        Arrays.sort(keys);
        // With up to 64 keys, the result is one dictionary with only a names array in which key
        // strings and their values alternate.
        if (keys.length <= 64) {
            p0_2 dictionary = new p0_2();
            d0_2 names = new d0_2();
            for (int index = 0; index < keys.length; index++) {
                names.v(new i1_2(keys[index], null));
                names.v((P0_2) map.get(keys[index]));
            }
            dictionary.G(L0_2.b4, names);
            return dictionary;
        }
        // Leaves hold up to 64 entries each; parent levels hold up to 64 kids each
        int count = (keys.length + 63) / 64;
        I0_2[] references = new I0_2[count];
        // Each leaf takes the next 64 keys, fewer in the last one, and stores its first and last
        // key as limits. It is written through writer.q, and the reference from .a() stands for it
        // one level up.
        for (int leaf = 0; leaf < count; leaf++) {
            int offset = leaf * 64;
            int end = Math.min(offset + 64, keys.length);
            p0_2 dictionary = new p0_2();
            d0_2 limits = new d0_2();
            limits.v(new i1_2(keys[offset], null));
            limits.v(new i1_2(keys[end - 1], null));
            dictionary.G(L0_2.F3, limits);
            d0_2 names = new d0_2();
            for (; offset < end; offset++) {
                names.v(new i1_2(keys[offset], null));
                names.v((P0_2) map.get(keys[offset]));
            }
            dictionary.G(L0_2.b4, names);
            references[leaf] = writer.q(dictionary).a();
        }
        // With 5000 keys there are 79 leaves. Since 79 > 64, skip becomes 4096 and there are 2
        // nodes. Node 0 holds references 0 to 63 with limits keys[0] and keys[4095], and node 1
        // holds 64 to 78 with keys[4096] and keys[4999].
        int skip = 64;
        int levelCount;
        for (; count > 64; count = levelCount) {
            skip *= 64;
            levelCount = (keys.length + skip - 1) / skip;
            for (int node = 0; node < levelCount; node++) {
                int offset = node * 64;
                int end = Math.min(offset + 64, count);
                p0_2 dictionary = new p0_2();
                d0_2 limits = new d0_2();
                limits.v(new i1_2(keys[node * skip], null));
                limits.v(new i1_2(keys[Math.min((node + 1) * skip, keys.length) - 1], null));
                dictionary.G(L0_2.F3, limits);
                d0_2 kids = new d0_2();
                for (; offset < end; offset++) {
                    kids.v(references[offset]);
                }
                dictionary.G(L0_2.v3, kids);
                // Reusing slot node is allowed because this node reads slots from node * 64
                // upward, while earlier nodes only wrote slots below node.
                references[node] = writer.q(dictionary).a();
            }
        }
        // The root holds just the kids array of the last level and has no limits.
        d0_2 kids = new d0_2();
        for (int index = 0; index < count; index++) {
            kids.v(references[index]);
        }
        p0_2 root = new p0_2();
        root.G(L0_2.v3, kids);
        return root;
    }

    // Returns a name left without a value at the end of a names array, to be paired in the next one
    public static i1_2 collectEntries(p0_2 dictionary, HashMap map, i1_2 leftOver) {
        // A names array under L0_2.b4 is read as pairs, and each value goes into map under
        // x0_2.d(null, name.e()). A non-null leftOver takes the place of the first name, so it
        // pairs with item 0.
        d0_2 names = (d0_2) b1_2.n(dictionary.v(L0_2.b4));
        int index = 0;
        if (names != null) {
            ArrayList items = names.i;
            while (index < items.size()) {
                i1_2 name;
                if (leftOver == null) {
                    name = (i1_2) b1_2.n(names.D(index));
                    index++;
                } else {
                    name = leftOver;
                    leftOver = null;
                }
                if (index >= items.size()) {
                    return name;
                }
                map.put(x0_2.d(null, name.e()), names.D(index));
                index++;
            }
        } else {
            // Without a names array, the kids under L0_2.v3 are walked in order, and each child's
            // unpaired name is passed into the next child. A dictionary with neither array adds
            // nothing.
            d0_2 kids = (d0_2) b1_2.n(dictionary.v(L0_2.v3));
            if (kids != null) {
                for (; index < kids.i.size(); index++) {
                    leftOver = collectEntries((p0_2) b1_2.n(kids.D(index)), map, leftOver);
                }
            }
        }
        return null;
    }

    /**
     * Picks the implementation by type.ordinal(). 0 gives a k_2 over provider. 1 gives a j with a
     * = provider and b = t_2.a, and 2 gives an x_2(0) with b = provider and c = t_2.a. Any other
     * ordinal throws C7.i_2(2).
     */
    public static Mc.d_2 createByType(Mc.e_2 type, ad.a_2 provider) {
        t_2 unit = t_2.a;
        int ordinal = type.ordinal();
        if (ordinal == 0) {
            return new k_2(provider);
        }
        if (ordinal == 1) {
            j safeLazy = new j();
            safeLazy.a = provider;
            safeLazy.b = unit;
            return safeLazy;
        }
        if (ordinal != 2) {
            throw new C7.i_2(2);
        }
        x_2 unsafeLazy = new x_2(0);
        unsafeLazy.b = provider;
        unsafeLazy.c = unit;
        return unsafeLazy;
    }

    /**
     * When context is Qc.i_2.a, element alone is returned; any other context is combined with
     * element through context.I with a new d_2(2).
     */
    public static h_2 mergeContext(f_2 element, h_2 context) {
        i_2.f(context, "context");
        if (context == Qc.i_2.a) {
            return element;
        }
        return (h_2) context.I(element, new d_2(2));
    }

    /**
     * Returns element only when its key equals key under i_2.a, and null otherwise.
     */
    public static f_2 getElement(f_2 element, Qc.g_2 key) {
        i_2.f(key, "key");
        if (i_2.a(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    /**
     * Removing element's own key yields Qc.i_2.a; any other key leaves element as the result.
     */
    public static h_2 minusKey(f_2 element, Qc.g_2 key) {
        i_2.f(key, "key");
        return i_2.a(element.getKey(), key) ? Qc.i_2.a : element;
    }

    /**
     * A null on either side returns the other drawable unchanged. Otherwise drawable2 is layered
     * over drawable, sized to the requested or intrinsic size but never larger than drawable.
     */
    public static Drawable layerDrawables(Drawable drawable, Drawable drawable2, int width, int height) {
        if (drawable == null) {
            return drawable2;
        }
        if (drawable2 == null) {
            return drawable;
        }
        int intrinsicWidth = width;
        // -1 means unset. The intrinsic value of drawable2 is used, then that of drawable when
        // drawable2 also reports -1.
        if (width == -1) {
            intrinsicWidth = drawable2.getIntrinsicWidth();
            if (intrinsicWidth == -1) {
                intrinsicWidth = drawable.getIntrinsicWidth();
            }
        }
        int intrinsicHeight = height;
        if (height == -1) {
            intrinsicHeight = drawable2.getIntrinsicHeight();
            if (intrinsicHeight == -1) {
                intrinsicHeight = drawable.getIntrinsicHeight();
            }
        }
        // If the target exceeds drawable in either axis, it shrinks to fit inside drawable while
        // keeping its ratio. With drawable 100x50, a target of 200x50 (ratio 4 ≥ 2) becomes
        // 100x25, and 80x80 (ratio 1 < 2) becomes 50x50.
        if (intrinsicWidth > drawable.getIntrinsicWidth() || intrinsicHeight > drawable.getIntrinsicHeight()) {
            float ratio = (float) intrinsicWidth / intrinsicHeight;
            if (ratio >= (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight()) {
                intrinsicWidth = drawable.getIntrinsicWidth();
                intrinsicHeight = (int) (intrinsicWidth / ratio);
            } else {
                intrinsicHeight = drawable.getIntrinsicHeight();
                intrinsicWidth = (int) (ratio * intrinsicHeight);
            }
        }
        // drawable is the bottom layer, and only layer 1, drawable2, gets the computed size and
        // gravity 17.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{drawable, drawable2});
        layerDrawable.setLayerSize(1, intrinsicWidth, intrinsicHeight);
        layerDrawable.setLayerGravity(1, 17);
        return layerDrawable;
    }

    /**
     * A null drawable gives null and a null colorStateList gives the drawable untouched. Otherwise
     * the drawable is mutated so its state stops being shared with other users of the same
     * resource, and mode is set on it only when mode is non-null.
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
        if (drawable == null) {
            return null;
        }
        if (colorStateList == null) {
            return drawable;
        }
        Drawable mutated = drawable.mutate();
        if (mode == null) {
            return mutated;
        }
        mutated.setTintMode(mode);
        return mutated;
    }

    /**
     * Checks level 3 for the tag built by logTag before touching message and arg; the format uses
     * arg as its single argument.
     */
    public static void logDebug(Object arg, String tag, String message) {
        if (Log.isLoggable(logTag(tag), 3)) {
            // The message is formatted but not written to the log
            String.format(message, arg);
        }
    }

    /**
     * Passes message and exception to Log.e only when Log.isLoggable allows level 6 for the tag
     * from logTag.
     */
    public static void logError(String tag, String message, Exception exception) {
        String logTag = logTag(tag);
        if (Log.isLoggable(logTag, 6)) {
            Log.e(logTag, message, exception);
        }
    }

    /**
     * Prefixes tag with "TRuntime.", which is 9 characters. Below API 26 the result is cut to 23
     * characters, so "SchedulerConfig" gives 24 characters and loses its last one.
     */
    public static String logTag(String tag) {
        if (Build.VERSION.SDK_INT < 26) {
            String prefixed = "TRuntime.".concat(tag);
            // Older releases limit log tags to 23 characters
            return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
        }
        return "TRuntime.".concat(tag);
    }

    /**
     * Wraps name and value in a y8.a_2 and builds a P7.b_2 for y8.a_2.class, with e set to 1 and f
     * set to an A.i_2 over that instance and 24.
     */
    public static P7.b_2 buildComponent(String name, String value) {
        y8.a_2 libraryVersion = new y8.a_2(name, value);
        P7.a_2 builder = P7.b_2.b(y8.a_2.class);
        builder.e = 1;
        builder.f = new A.i_2(libraryVersion, 24);
        return builder.b();
    }

    /**
     * Unlike buildComponent, it registers l_2.b(Context.class) through builder.a, and sets f to an
     * o_2 holding 6, name and extractor instead of creating a y8.a_2 here.
     */
    public static P7.b_2 buildContextComponent(String name, A.h_2 extractor) {
        P7.a_2 builder = P7.b_2.b(y8.a_2.class);
        builder.e = 1;
        builder.a(l_2.b(Context.class));
        builder.f = new o_2(6, name, extractor);
        return builder.b();
    }
}
