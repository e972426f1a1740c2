package premium;

/** One plan page of the premium screen: its title, title colour and background art. */
public final class PlanItem {
    public final String title;
    public final int colorRes;
    /** The page's background drawable (also shown as its icon). */
    public final Integer icon;

    public PlanItem(String title, int colorRes, int drawableRes) {
        this.title = title;
        this.colorRes = colorRes;
        this.icon = drawableRes;
    }
}
