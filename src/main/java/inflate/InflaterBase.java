/*
 * Decodes compressed block headers and symbols on top of BitReader's bit input and sliding window.
 * readBlockHeader reads flag bits and delta-coded code lengths, then fills either the group tables
 * or the literal, distance and distance-code tables through buildHuffmanTable. decodeSymbol maps
 * peeked bits to a symbol with such a table, and copyMatch replays a back-reference inside the
 * window. codeLengths links consecutive headers, because each block's lengths are read as deltas
 * on the previous block's lengths.
 */
package inflate;

import codec.InflateException;
import huffman.HuffmanCoder;
import huffman.HuffmanGroup;
import huffman.HuffmanTable;
import huffman.Table;

import java.io.IOException;
import java.util.Arrays;

public abstract class InflaterBase extends BitReader {
    /**
     * Each base is the previous base plus 2 to the previous extra-bit count, e.g. 14 + 2^1 = 16 at
     * index 12, so consecutive ranges meet without gaps; both tables have 28 entries, like the
     * table built from lengths 346 to 373.
     */
    public static final int[] LENGTH_BASE = {0, 1, 2, 3, 4, 5, 6, 7, 8, 10, 12, 14, 16, 20, 24, 28, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224};
    public static final byte[] LENGTH_EXTRA_BITS = {0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 4, 4, 4, 4, 5, 5, 5, 5};
    /**
     * Same rule over 48 entries, the size of the distance table; from index 35 on each step is
     * 2^16 = 65536.
     */
    public static final int[] DIST_BASE = {
            0, 1, 2, 3, 4, 6, 8, 12, 16, 24, 32, 48, 64, 96, 128, 192, 256, 384, 512, 768, 1024, 1536,
            2048, 3072, 4096, 6144, 8192, 12288, 16384, 24576, 32768, 49152, 65536, 98304, 131072,
            196608, 262144, 327680, 393216, 458752, 524288, 589824, 655360, 720896, 786432, 851968,
            917504, 983040
    };
    public static final int[] DIST_EXTRA_BITS = {0, 0, 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 10, 10, 11, 11, 12, 12, 13, 13, 14, 14, 15, 15, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16};
    public static final int[] CODE_LENGTH_BASE = {0, 4, 8, 16, 32, 64, 128, 192};
    public static final int[] CODE_LENGTH_EXTRA = {2, 2, 3, 4, 5, 6, 6, 6};

    public int lastGroup;
    /**
     * Previous block's lengths: each new delta is added to the entry at the same index, and
     * readBlockHeader overwrites the array with the new lengths at its end.
     */
    public byte[] codeLengths;
    /**
     * Nonzero when bit 15 of the first header peek selects groupCount tables of 257 symbols
     * instead of the three separate tables.
     */
    public int sharedTable;
    public int groupCount, groupIndex;
    public Table[] groups;
    public HuffmanGroup[] literalTables;
    public HuffmanCoder literalTable;
    public HuffmanCoder distanceTable;
    public HuffmanCoder lengthTable;
    public HuffmanCoder distanceCodeTable;
    public HuffmanCoder codeTable;

    public InflaterBase(int bufferSize) {
        super(bufferSize);
    }

    /**
     * Builds a canonical table from count lengths at lengthOffset: limits[n] is the exclusive
     * bound, left-aligned to 16 bits, of all codes of length n or less; offsets[n] is the first
     * slot of length-n symbols; symbols are ordered by length, then value. Example, lengths
     * {2,1,3,3}: limits[1..3] = 32768, 49152, 65535 (65536 capped), offsets[1..3] = 0, 1, 2,
     * symbols = {1,0,2,3}.
     */
    public static void buildHuffmanTable(byte[] lengths, int lengthOffset, HuffmanTable table, int count) {
        int[] blCount = new int[16];
        int[] nextCode = new int[16];
        Arrays.fill(blCount, 0);

        int[] symbols = table.symbols;
        int[] limits = table.limits;
        int[] offsets = table.offsets;
        Arrays.fill(symbols, 0);

        for (int i = 0; i < count; i++) {
            blCount[lengths[lengthOffset + i] & 0xf]++;
        }

        blCount[0] = 0;
        nextCode[0] = 0;
        offsets[0] = 0;
        limits[0] = 0;
        long code = 0;

        for (int bits = 1; bits < 16; bits++) {
            // Doubling (first code of this length + its count) gives the next length's first code;
            // shifted left by 15 - bits, it is this length's limit.
            code = (blCount[bits] + code) * 2;
            long val = code << (15 - bits);
            limits[bits] = (int) (val > 65535 ? 65535 : val);
            offsets[bits] = nextCode[bits] = (offsets[bits - 1]) + blCount[bits - 1];
        }
        for (int i = 0; i < count; i++) {
            int len = lengths[lengthOffset + i];
            if (len != 0) {
                table.symbols[nextCode[len & 0xf]++] = i;
            }
        }
        table.count = count;
    }

    /**
     * Copies length bytes from distance back, forward one byte at a time, so a distance shorter
     * than the length repeats recent output: distance 1 with length 4 writes the last byte four
     * times. The distance is also stored in a four-slot ring at repIndex & 3.
     */
    public final void copyMatch(int length, int distance) {
        int pos;
        this.repDistances[this.repIndex++ & 3] = distance;
        lastDistance = distance;
        lastLength = length;
        this.outputRemaining -= length;
        pos = windowPos;
        int src = pos - distance;

        // Fast path when neither source nor destination can wrap around the window
        if (src >= 0 && src < 4194004 && pos < 4194004) {
            // Two bytes are copied first; then a length L of at least 2 copies L - 2 more, e.g. 5
            // copies 2 + 3.
            byte[] window = this.window;
            pos = windowPos;
            windowPos = pos + 1;
            window[pos] = window[src];
            src = src + 1;
            windowPos = pos + 2;
            window[pos + 1] = window[src];
            src++;
            length++;
            while (true) {
                length--;
                if (length <= 2) {
                    return;
                }
                pos = windowPos;
                windowPos = pos + 1;
                window[pos] = window[src];
                src = src + 1;
            }
        }
        // Masking with 4194303 wraps the source and the next write index back to the window start;
        // length 0 copies nothing.
        while (true) {
            int remaining = length - 1;
            if (length == 0) {
                return;
            }
            byte[] window = this.window;
            int dest = windowPos;
            pos = src & 4194303;
            windowPos = (dest + 1) & 4194303;
            window[dest] = window[pos];
            src++;
            length = remaining;
        }
    }


    /**
     * Returns false when input runs short or when code 16 has no earlier length to repeat.
     */
    public final boolean readBlockHeader() throws IOException, InflateException {
        int alphabetSize;
        byte[] previousLengths = this.codeLengths;
        byte[] codeLengthCodes = new byte[19];
        byte[] combinedLengths = new byte[1028];

        // At least 25 buffered bytes, after one refill if needed, are required before the header
        // is read.
        if (inputPos <= inputEnd - 25 || fillInput()) {
            int bits = peekBits();
            sharedTable = 0x8000 & bits;

            // With bit 14 clear the old lengths are zeroed, so the deltas below decode as absolute
            // lengths.
            boolean keepPreviousHuffman = (bits & 0x4000) != 0;
            if (!keepPreviousHuffman) {
                Arrays.fill(previousLengths, (byte) 0);
            }

            skipBits(2);

            if (sharedTable != 0) {
                // Bits 13 and 12 of the same peek give 1 to 4 groups; groupIndex returns to 0 if
                // it lies beyond them.
                groupCount = ((bits >>> 12) & 0x3) + 1;
                if (groupIndex >= groupCount) {
                    groupIndex = 0;
                }
                skipBits(2);
                alphabetSize = groupCount * 257;
            } else {
                // 374 = 298 + 48 + 28, the sizes of the three tables built below.
                alphabetSize = 374;
            }

            // Nineteen 4-bit lengths, each taken from the top of a peek, define the code used to
            // read the lengths themselves.
            for (int i = 0; i < 19; i++) {
                codeLengthCodes[i] = (byte) (peekBits() >>> 12);
                this.skipBits(4);
            }

            buildHuffmanTable(codeLengthCodes, 0, this.codeTable, 19);

            int symbolIndex = 0;
            while (symbolIndex < alphabetSize) {
                if (inputPos > inputEnd - 5 && !fillInput()) {
                    return false;
                }

                int codeLengthSymbol = decodeSymbol(this.codeTable);
                if (codeLengthSymbol < 16) {
                    // Symbols below 16 are a delta to the previous length: (prevLen + symbol) % 16
                    int prevLength = previousLengths[symbolIndex];
                    // Example: previous length 14 with symbol 5 gives 19 & 15 = 3.
                    int newLength = (prevLength + codeLengthSymbol) & 0xF;
                    combinedLengths[symbolIndex++] = (byte) newLength;
                } else if (codeLengthSymbol == 16) {
                    if (symbolIndex == 0) {
                        return false;
                    }
                    // Code 16 repeats the previous new length 3 to 6 times, set by the two
                    // consumed bits, and stops at alphabetSize.
                    int repeatCount = (peekBits() >>> 14) + 3;
                    skipBits(2);
                    while (repeatCount-- > 0 && symbolIndex < alphabetSize) {
                        combinedLengths[symbolIndex] = combinedLengths[symbolIndex - 1]; // Repeat previous length
                        symbolIndex++;
                    }
                } else {
                    int repeatCount;
                    if (codeLengthSymbol == 17) {
                        // Code 17 writes 3 to 10 zeros from 3 bits; any higher code writes 11 to
                        // 138 zeros from 7 bits.
                        repeatCount = (peekBits() >>> 13) + 3;
                        skipBits(3);
                    } else {
                        repeatCount = (peekBits() >>> 9) + 11;
                        skipBits(7);
                    }
                    while (repeatCount-- > 0 && symbolIndex < alphabetSize) {
                        combinedLengths[symbolIndex++] = 0; // Fill with zeros
                    }
                }
            }
            if (this.inputPos > this.inputEnd) {
                return true;
            }
            // Group i uses the lengths starting at i * 257; otherwise the tables use lengths
            // 0-297, 298-345 and 346-373.
            if (sharedTable != 0) {
                for (int i = 0; i < groupCount; i++) {
                    Table group = this.groups[i];
                    buildHuffmanTable(combinedLengths, i * 257, group, 257);
                }
            } else {
                buildHuffmanTable(combinedLengths, 0, this.literalTable, 298);
                buildHuffmanTable(combinedLengths, 298, this.distanceTable, 48);
                buildHuffmanTable(combinedLengths, 346, this.distanceCodeTable, 28);
            }

            for (int i = 0; i < previousLengths.length; i++) {
                previousLengths[i] = combinedLengths[i];
            }
        } else {
            return false;
        }
        return true;
    }

    // The code length is the first bit count whose limit is above the peeked bits (15 at most)
    public final int decodeSymbol(HuffmanTable code) {
        int i;
        // Clearing bit 0 keeps bits at most 65534, below any limit capped at 65535.
        long bits = peekBits() & 65534;

        if (bits < code.limits[8]) {
            if (bits < code.limits[4]) {
                if (bits < code.limits[2]) {
                    i = bits < code.limits[1] ? 1 : 2;
                } else {
                    i = bits < code.limits[3] ? 3 : 4;
                }
            } else if (bits < code.limits[6]) {
                i = bits < code.limits[5] ? 5 : 6;
            } else {
                i = bits < code.limits[7] ? 7 : 8;
            }
        } else if (bits < code.limits[12]) {
            if (bits < code.limits[10]) {
                i = bits < code.limits[9] ? 9 : 10;
            } else {
                i = bits < code.limits[11] ? 11 : 12;
            }
        } else if (bits < code.limits[14]) {
            i = bits < code.limits[13] ? 13 : 14;
        } else {
            i = 15;
        }

        int codeLength = i;
        skipBits(codeLength);
        // With the {2,1,3,3} table, bits 49152 are not below limits[2] = 49152 but are below
        // limits[3], so length 3, rank (49152 - 49152) >>> 13 = 0, slot offsets[3] = 2, symbol 2.
        int position = (code.offsets[codeLength] + ((int) (bits - code.limits[codeLength - 1]) >>> (16 - codeLength)));
        int index = position < code.count ? position : 0;
        return code.symbols[index];
    }
}
