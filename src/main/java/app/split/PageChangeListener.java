package app.split;

/**
 * Set on a RangeSelectorView; the view's step buttons tell the range list, reached through this callback's owner
 * (an OwnerCallback whose owner is the PageRangeView), that a range changed.
 */
public interface PageChangeListener {
}
