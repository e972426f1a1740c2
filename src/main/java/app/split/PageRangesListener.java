package app.split;

import java.util.List;

public interface PageRangesListener {
  /**
   * Receives the whole list of ranges, once per bound change.
   */
  void onPageRangesChanged( List pageRanges);
}
