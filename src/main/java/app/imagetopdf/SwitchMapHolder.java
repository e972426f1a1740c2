/*
 * Builds static lookup tables sized by the enum value counts. The exposed PageSize table holds 1
 * at index 0 (Fit) and 0 for every other page size.
 */
package app.imagetopdf;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$app$imagetopdf$PageSize;

    static {
        int[] pageSizeMap = new int[PageSize.values().length];
        try {
            pageSizeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$imagetopdf$PageSize = pageSizeMap;
        int[] marginMap = new int[MarginOption.values().length];
        try {
            marginMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            marginMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            marginMap[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
