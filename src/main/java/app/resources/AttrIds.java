/*
 * Holds arrays of attribute resource ids in the styleable form passed to obtainStyledAttributes,
 * so views can read their XML attributes by position. A reader takes an attribute's index within
 * its array, so the order in each array must match the indexes its users read. The literal arrays
 * hold fixed values and are each in ascending order, while the aliased ones follow whatever
 * R.styleable defines.
 */
package app.resources;

public abstract class AttrIds {

    /**
     * Single-entry array, so its one attribute is at index 0; the same id is also the last entry
     * of attrIdsO.
     */
    public static final int[] attrIdsA = {2130970443};
    public static final int[] attrIdsB = {2130969073, 2130969075, 2130969082};
    public static final int[] attrIdsC = {2130969071, 2130969072, 2130969073, 2130969083};
    /**
     * Seventeen ids, so index 16 is the last valid position for a reader of this array.
     */
    public static final int[] attrIdsD = {2130968639, 2130968703, 2130968705, 2130968706, 2130968723, 2130968950, 2130968995, 2130969048, 2130969162, 2130969459, 2130969758, 2130970227, 2130970232, 2130970247, 2130970453, 2130970454, 2130970457};
    public static final int[] attrIdsE = {2130969436, 2130970375};
    /**
     * Seventeen consecutive ids, so index n holds 2130969195 + n; for example, index 4 holds
     * 2130969199.
     */
    public static final int[] attrIdsF = {2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211};
    public static final int[] attrIdsG = {2130968757, 2130970226, 2130970230, 2130970236, 2130970241, 2130970243, 2130970244, 2130970245};
    public static final int[] attrIdsH = {2130968679, 2130968680, 2130969425, 2130969426, 2130969522, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540};
    public static final int[] attrIdsI = {2130969061, 2130969062, 2130969317, 2130969944, 2130969948, 2130969975, 2130969976, 2130970173, 2130970595, 2130970596, 2130970597};
    public static final int[] attrIdsJ = {2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130970078, 2130970080, 2130970312, 2130970313};
    public static final int[] attrIdsK = {2130968733, 2130968734, 2130968758, 2130970231, 2130970235};
    public static final int[] attrIdsL = {2130970424, 2130970425, 2130970441, 2130970442};
    /**
     * Aliases the generated ToggleSwitch styleable instead of copying values, so it follows that
     * resource's definition.
     */
    public static final int[] attrIdsM = com.ixnetro.signaturemakerpros.R.styleable.ToggleSwitch;
    public static final int[] attrIdsN = {2130968674, 2130969042, 2130969547, 2130969548, 2130969554, 2130970034, 2130970035, 2130970036, 2130970037, 2130970176, 2130970177, 2130970178, 2130970179};
    public static final int[] attrIdsO = {2130968628, 2130968734, 2130969048, 2130969225, 2130969228, 2130969379, 2130969416, 2130970079, 2130970191, 2130970287, 2130970421, 2130970439, 2130970443};
    /**
     * All three ids also occur in attrIdsO, at indexes 4, 5 and 9 there rather than 0, 1 and 2, so
     * an index is only meaningful within its own array.
     */
    public static final int[] attrIdsP = {2130969228, 2130969379, 2130970287};
    public static final int[] attrIdsQ = {2130969226, 2130969985, 2130969986, 2130970253};
    public static final int[] attrIdsR = {2130969014, 2130969164, 2130969243, 2130969662};
    /** StrokedTextView's attributes (res/values/attrs_blk_anim.xml): 2 stroke colour, 3 stroke width. */
    public static final int[] strokedTextViewAttrs = com.ixnetro.signaturemakerpros.R.styleable.StrokedTextView;
    /** The ImranEditor EditorView's flags (res/values/attrs_imran.xml), in the index order EditorView reads. */
    public static final int[] editorView = com.ixnetro.signaturemakerpros.R.styleable.EditorView;
}
