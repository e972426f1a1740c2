/*
 * Holds five constant int arrays shared across the app. The class is abstract and has only static
 * members, so it is used without an instance. Within each array the values are in ascending order,
 * and an entry's position is its index.
 */
package app.styleable;

public abstract class Styleables {

    public static final int[] primaryAttrs =
            new int[] {
                    16843173,
                    16843551,
                    16844359,
                    2130968638,
                    2130969545
            };
    /**
     * The eight entries are consecutive values, each one greater than the last.
     */
    public static final int[] secondaryAttrs =
            new int[] {
                    2130969355,
                    2130969356,
                    2130969357,
                    2130969358,
                    2130969359,
                    2130969360,
                    2130969361,
                    2130969362
            };
    public static final int[] shapeAttrs =
            new int[] {
                    16844082,
                    16844083,
                    16844095,
                    16844143,
                    16844144,
                    2130969352,
                    2130969363,
                    2130969364,
                    2130969365,
                    2130970537
            };
    public static final int[] colorAttrs =
            new int[] {
                    16843165,
                    16843166,
                    16843169,
                    16843170,
                    16843171,
                    16843172,
                    16843265,
                    16843275,
                    16844048,
                    16844049,
                    16844050,
                    16844051
            };
    /**
     * Its first entry is the same value that opens primaryAttrs.
     */
    public static final int[] tintAttrs =
            new int[] {
                    16843173,
                    16844052
            };

}
