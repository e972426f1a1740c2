package app.stamp.style;

/**
 * 文字阴影样式属性
 */
public final class ShadowStyle {

    /**
     * 颜色，默认不透明黑色
     */
    public int color = 0xFF000000;

    /**
     * 阴影x轴偏移量
     */
    public float dx = 0f;

    /**
     * 阴影y轴偏移量
     */
    public float dy = 0f;

    /**
     * 阴影半径，默认0，无阴影
     */
    public float radius = 0f;

}
