/*
 * Holds one decoder's mutable progress (finish flag, table index, buffer start, bit and output
 * counters) plus a DecodeLists whose table list, decoded and pending-block vectors and seven-entry
 * lengthCounts array the constructor creates.
 */
package inflate;

import blocks.DecodeLists;

import java.util.ArrayList;
import java.util.Vector;

public final class DecoderState {
    public boolean finished;
    public int tableIndex;

    public int bufferStart;
    public int bitCount;
    public int outputCount;
    public final DecodeLists lists;

    public DecoderState() {
        this.lists = new DecodeLists();
        this.lists.tables = new ArrayList<>();
        this.lists.groupTables = new ArrayList<>();
        this.lists.decoded = new Vector<>();
        this.lists.pendingBlocks = new Vector<>();
        this.lists.lengthCounts = new int[7];
        this.lists.groupTables = null;
    }
}
