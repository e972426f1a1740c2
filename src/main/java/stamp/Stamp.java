/*
 * Abstract base for an item placed on a canvas: it holds a Gson-exposed type, position and name,
 * an id from a static counter, several RectF fields and a Matrix. Subclasses supply position,
 * rotation, size and extent. The base clone copies fields shallowly, so its copies share the
 * RectF, Matrix and array objects; the subclasses shown override clone to build fresh instances
 * instead.
 */
package stamp;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public abstract class Stamp implements Cloneable {
    public final String getType() {
        return this.type;
    }

    /**
     * Set from the runtime class's simple name, so the serialized JSON records which subclass
     * wrote it.
     */
    @Expose
    @SerializedName("type")
    private final String type;

    /**
     * Pre-incremented before each id is assigned, so the first Stamp gets id 1.
     */
    public static int idCounter = 0;

    @Expose
    @SerializedName("position")
    private PointF position;

    @Expose
    @SerializedName("name")
    private String name;

    public int id;
    public boolean selected;

    public String getName() {
        return this.name;
    }

    public RectF bounds;

    public final Matrix matrix = new Matrix();
    /**
     * Scratch array that getScale fills through Matrix.getValues; it is reused on every call.
     */
    public final float[] matrixValues = new float[9];

    public RectF contentRect;
    public RectF frameRect;
    public RectF touchRect;

    public RectF dragRect;
    public RectF rotationRect;

    public boolean visible = true;

    /**
     * The id is taken before position and name are null-checked, so a rejected null argument still
     * uses up a counter value.
     */
    public Stamp(PointF position, String name) {
        this.selected = false;
        // result unused
        new RectF();
        this.bounds = new RectF();
        this.contentRect = new RectF();
        this.frameRect = new RectF();
        this.touchRect = new RectF();
        this.dragRect = new RectF();
        this.rotationRect = new RectF();
        this.type = this.getClass().getSimpleName();
        // Logs the new counter value; the next line reads that same value as this stamp's id.
        Log.e("TAG", "generateId: " + ++Stamp.idCounter);
        this.id = Stamp.idCounter;
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(name, "name");
        this.position = position;
        this.name = name;
    }

    /**
     * Object.clone copies every field as is, so the copy keeps the same id and shares all RectF,
     * Matrix and array references with the original.
     */
    @Override
    public Object clone() {
        try{
            return super.clone();
        }   catch (Throwable e){
            throw rethrow(e);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public abstract PointF getPosition();

    public abstract void setPosition(PointF pointF);

    public abstract float getRotation();

    public abstract int getSize();

    public abstract int getExtent();

    /**
     * Returns the length of the matrix's first column, sqrt(values[0]² + values[3]²), which gives
     * the x scale even when rotated: a 2x scale turned 90 degrees has values 0 and 2, giving 2.
     */
    public final float getScale(Matrix matrix) {
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        float[] values = this.matrixValues;
        matrix.getValues(values);
        double exponent = (double) 2;
        double x = Math.pow(values[0], exponent);
        matrix.getValues(values);
        return (float) Math.sqrt(x + Math.pow(values[3], exponent));
    }
}
