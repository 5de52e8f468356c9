/*
 * Encodes a string as a QR code and renders it into a Bitmap. createQrCode turns the content into
 * UTF-8 bytes and scales the matrix from encode to pixels. encode picks the smallest version from
 * 1 to 10 that fits and builds the bit stream. It then adds Reed–Solomon codewords per block and
 * interleaves them, draws the fixed patterns and places the codewords in a zigzag. Finally it
 * tries all eight masks and keeps the one with the lowest penalty. The modules and function arrays
 * are shared by these steps. function marks cells that placement and masking must skip, so
 * drawFunctionPatterns must run before placeCodewords and applyMask.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.StandardCharsets;

/**
 * 二维码生成：字节模式、纠错等级 M、版本 1~10（UTF-8 内容最多 213 字节）
 */
public class QrCodeGenerator {

    /**
     * 纠错等级 M 的分块：每块纠错码数，第一组块数，第一组每块数据码数，第二组块数（每块多一个数据码）
     */
    private static final int[][] BLOCKS_M = {
            {10, 1, 16, 0}, {16, 1, 28, 0}, {26, 1, 44, 0}, {18, 2, 32, 0}, {24, 2, 43, 0},
            {16, 4, 27, 0}, {18, 4, 31, 0}, {22, 2, 38, 2}, {22, 3, 36, 2}, {26, 4, 43, 1}};
    /**
     * Width in modules of the white border drawn on each side; it is counted in the scaling.
     */
    private static final int QUIET_ZONE = 2;

    /**
     * 生成 width x height 的二维码图片，内容过长时返回 null
     */
    public static Bitmap createQrCode(String content, int width, int height) {
        // Encoding happens before the size check, so an over-long string returns null whatever the
        // size.
        boolean[][] modules = encode(content.getBytes(StandardCharsets.UTF_8));
        if (modules == null || width <= 0 || height <= 0) return null;
        int size = modules.length;
        int total = size + QUIET_ZONE * 2;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Nearest-module scaling. Version 1 has 21 modules, or 25 with the border. At 250 px
            // each module is 10 px wide: x = 25 maps to 25*25/250 - 2 = 0, the first module, and x
            // = 19 maps to -1, the border.
            int my = y * total / height - QUIET_ZONE;
            for (int x = 0; x < width; x++) {
                int mx = x * total / width - QUIET_ZONE;
                // Any index outside the matrix lies in the quiet zone and is drawn white.
                boolean dark = mx >= 0 && my >= 0 && mx < size && my < size && modules[my][mx];
                pixels[y * width + x] = dark ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * 返回 [行][列] 的模块矩阵，true 为黑
     */
    public static boolean[][] encode(byte[] data) {
        int version = 1;
        while (version <= 10 && dataCapacity(version) * 8 < 4 + (version < 10 ? 8 : 16) + data.length * 8) version++;
        // Version 10 holds 216 bytes, and 4 + 16 + 8n must not exceed 1728 bits, so at most 213
        // bytes fit.
        if (version > 10) return null;
        int capacity = dataCapacity(version);
        // 模式 0100、长度、数据，再补终止符、补齐字节和填充字节
        BitBuffer bits = new BitBuffer(capacity);
        bits.append(4, 4);
        bits.append(data.length, version < 10 ? 8 : 16);
        for (byte b : data) bits.append(b & 0xFF, 8);
        // The terminator is up to four zero bits, cut short when less room remains.
        bits.append(0, Math.min(4, capacity * 8 - bits.length));
        // Pads with zero bits to the next multiple of 8.
        bits.append(0, (8 - bits.length % 8) % 8);
        // The XOR toggles pad between 0xEC and 0x11: 0xEC ^ 0xEC ^ 0x11 = 0x11, and back again.
        for (int pad = 0xEC; bits.length < capacity * 8; pad ^= 0xEC ^ 0x11) bits.append(pad, 8);
        byte[] codewords = addEccAndInterleave(bits.bytes, version);

        // Side length grows by 4 per version: 21 for version 1, 57 for version 10.
        int size = version * 4 + 17;
        boolean[][] modules = new boolean[size][size];
        boolean[][] function = new boolean[size][size];
        drawFunctionPatterns(modules, function, version);
        placeCodewords(modules, function, codewords);
        int bestMask = 0;
        int minPenalty = Integer.MAX_VALUE;
        // applyMask inverts cells, so applying the same mask twice restores the matrix. Each mask
        // is applied, its format bits drawn and the result scored, then the mask is undone before
        // the next one is tried.
        for (int mask = 0; mask < 8; mask++) {
            applyMask(modules, function, mask);
            drawFormatBits(modules, function, mask);
            int penalty = penalty(modules);
            if (penalty < minPenalty) {
                bestMask = mask;
                minPenalty = penalty;
            }
            applyMask(modules, function, mask);
        }
        // The winning mask is applied once more, and its format bits replace those left by the
        // last trial.
        applyMask(modules, function, bestMask);
        drawFormatBits(modules, function, bestMask);
        return modules;
    }

    private static int dataCapacity(int version) {
        int[] b = BLOCKS_M[version - 1];
        // Example for version 8, {22, 2, 38, 2}: 2*38 + 2*39 = 154 data bytes.
        return b[1] * b[2] + b[3] * (b[2] + 1);
    }

    private static byte[] addEccAndInterleave(byte[] data, int version) {
        int[] b = BLOCKS_M[version - 1];
        int eccLen = b[0];
        int numBlocks = b[1] + b[3];
        byte[][] blocks = new byte[numBlocks][];
        byte[][] eccs = new byte[numBlocks][];
        byte[] divisor = rsGenerator(eccLen);
        for (int i = 0, k = 0; i < numBlocks; i++) {
            // Blocks in the second group are one byte longer, matching dataCapacity.
            int len = b[2] + (i < b[1] ? 0 : 1);
            blocks[i] = new byte[len];
            System.arraycopy(data, k, blocks[i], 0, len);
            k += len;
            eccs[i] = rsRemainder(blocks[i], divisor);
        }
        byte[] result = new byte[data.length + eccLen * numBlocks];
        int k = 0;
        // The loop runs to b[2] inclusive so the extra last byte of the longer blocks is taken;
        // shorter blocks are skipped at that index. For version 8 the output is 154 + 22*4 = 242
        // bytes.
        for (int i = 0; i <= b[2]; i++) {
            for (byte[] block : blocks) {
                if (i < block.length) result[k++] = block[i];
            }
        }
        for (int i = 0; i < eccLen; i++) {
            for (byte[] ecc : eccs) result[k++] = ecc[i];
        }
        return result;
    }

    /**
     * Builds the generator polynomial with the leading 1 omitted, highest degree first. Each round
     * multiplies by a factor with root 1, 2, 4 and so on, doubling in GF(256).
     */
    private static byte[] rsGenerator(int degree) {
        byte[] result = new byte[degree];
        // Starts from the constant polynomial 1.
        result[degree - 1] = 1;
        int root = 1;
        for (int i = 0; i < degree; i++) {
            for (int j = 0; j < degree; j++) {
                result[j] = (byte) gfMultiply(result[j] & 0xFF, root);
                if (j + 1 < degree) result[j] ^= result[j + 1];
            }
            root = gfMultiply(root, 0x02);
        }
        return result;
    }

    private static byte[] rsRemainder(byte[] data, byte[] divisor) {
        byte[] result = new byte[divisor.length];
        for (byte b : data) {
            // Long division run as a shift register: each data byte combined with the leading
            // remainder term gives the factor, and the remainder shifts and absorbs factor times
            // the divisor. The result is the error-correction codewords.
            int factor = (b ^ result[0]) & 0xFF;
            System.arraycopy(result, 1, result, 0, result.length - 1);
            result[result.length - 1] = 0;
            for (int i = 0; i < result.length; i++) result[i] ^= (byte) gfMultiply(divisor[i] & 0xFF, factor);
        }
        return result;
    }

    /**
     * Multiplies in GF(256) bit by bit from the high bit of y. After each left shift, z >>> 7 is 1
     * exactly when bit 8 was set, and XOR with 0x11D reduces it. Example: gfMultiply(0x80, 2) =
     * 0x100 ^ 0x11D = 0x1D.
     */
    private static int gfMultiply(int x, int y) {
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> i) & 1) * x;
        }
        return z;
    }

    /**
     * Marking the cell as function keeps placeCodewords and applyMask from touching it.
     */
    private static void set(boolean[][] modules, boolean[][] function, int x, int y, boolean dark) {
        modules[y][x] = dark;
        function[y][x] = true;
    }

    private static void drawFunctionPatterns(boolean[][] modules, boolean[][] function, int version) {
        int size = modules.length;
        // Timing patterns on row 6 and column 6, dark at even indices. The finders drawn next
        // overwrite the overlapping ends.
        for (int i = 0; i < size; i++) {
            set(modules, function, 6, i, i % 2 == 0);
            set(modules, function, i, 6, i % 2 == 0);
        }
        // Finder centres for the top-left, top-right and bottom-left corners; each covers a 9x9
        // area clipped to the grid.
        int[][] finders = {{3, 3}, {size - 4, 3}, {3, size - 4}};
        for (int[] f : finders) {
            for (int dy = -4; dy <= 4; dy++) {
                for (int dx = -4; dx <= 4; dx++) {
                    int x = f[0] + dx, y = f[1] + dy;
                    int dist = Math.max(Math.abs(dx), Math.abs(dy));
                    // Chebyshev distance from the centre: 0 to 1 is the dark core, 2 a light ring,
                    // 3 a dark ring and 4 the light separator.
                    if (x >= 0 && x < size && y >= 0 && y < size) set(modules, function, x, y, dist != 2 && dist != 4);
                }
            }
        }
        if (version > 1) {
            // Two alignment coordinates for versions 2 to 6 and three for versions 7 to 10.
            int num = version / 7 + 2;
            // The first coordinate is 6, the last is size - 7, and the others step back from the
            // last. Version 2 gives {6, 18}; version 7 gives step 70/8*2 = 16 and {6, 22, 38}.
            int step = (version * 8 + num * 3 + 5) / (num * 4 - 4) * 2;
            int[] pos = new int[num];
            pos[0] = 6;
            for (int i = num - 1, p = size - 7; i >= 1; i--, p -= step) pos[i] = p;
            for (int i = 0; i < num; i++) {
                for (int j = 0; j < num; j++) {
                    // Skips the three positions that would overlap the finder patterns.
                    if (i == 0 && j == 0 || i == 0 && j == num - 1 || i == num - 1 && j == 0) continue;
                    for (int dy = -2; dy <= 2; dy++) {
                        for (int dx = -2; dx <= 2; dx++) {
                            set(modules, function, pos[i] + dx, pos[j] + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                        }
                    }
                }
            }
        }
        // 先占住格式信息的位置，掩码选定后再写入
        drawFormatBits(modules, function, 0);
        // Version information: 6 version bits and a 12-bit remainder of division by 0x1F25. The 18
        // bits fill a 3x6 block near the top right and the same block mirrored near the bottom
        // left.
        if (version >= 7) {
            int rem = version;
            for (int i = 0; i < 12; i++) rem = (rem << 1) ^ ((rem >>> 11) * 0x1F25);
            int bits = version << 12 | rem;
            for (int i = 0; i < 18; i++) {
                boolean bit = ((bits >>> i) & 1) != 0;
                int a = size - 11 + i % 3, b = i / 3;
                set(modules, function, a, b, bit);
                set(modules, function, b, a, bit);
            }
        }
    }

    private static void drawFormatBits(boolean[][] modules, boolean[][] function, int mask) {
        int size = modules.length;
        // 纠错等级 M 的格式位为 00
        int data = mask;
        int rem = data;
        // A 10-bit remainder of division by 0x537 is appended to the 5 data bits, and the 15 bits
        // are XORed with 0x5412. For mask 0 the data and remainder are 0, so the bits are 0x5412.
        for (int i = 0; i < 10; i++) rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
        int bits = (data << 10 | rem) ^ 0x5412;
        // The first copy runs down column 8 beside the top-left finder, skipping row 6 for the
        // timing pattern.
        for (int i = 0; i <= 5; i++) set(modules, function, 8, i, bit(bits, i));
        set(modules, function, 8, 7, bit(bits, 6));
        set(modules, function, 8, 8, bit(bits, 7));
        set(modules, function, 7, 8, bit(bits, 8));
        // It continues along row 8, going left from column 5 to 0, again skipping column 6.
        for (int i = 9; i < 15; i++) set(modules, function, 14 - i, 8, bit(bits, i));
        // The second copy is split between row 8 at the right edge and column 8 at the bottom
        // edge.
        for (int i = 0; i < 8; i++) set(modules, function, size - 1 - i, 8, bit(bits, i));
        for (int i = 8; i < 15; i++) set(modules, function, 8, size - 15 + i, bit(bits, i));
        set(modules, function, 8, size - 8, true);
    }

    /**
     * Bit i counted from the least significant bit.
     */
    private static boolean bit(int value, int i) {
        return ((value >>> i) & 1) != 0;
    }

    private static void placeCodewords(boolean[][] modules, boolean[][] function, byte[] codewords) {
        int size = modules.length;
        int i = 0;
        // Two-column strips move from right to left; column 6 holds the timing pattern, so that
        // strip shifts to columns 5 and 4.
        for (int right = size - 1; right >= 1; right -= 2) {
            if (right == 6) right = 5;
            for (int vert = 0; vert < size; vert++) {
                for (int j = 0; j < 2; j++) {
                    int x = right - j;
                    // Direction alternates per strip. For version 1 the first strip is right = 20,
                    // and 21 & 2 is 0, so it goes upward from the bottom.
                    boolean upward = ((right + 1) & 2) == 0;
                    int y = upward ? size - 1 - vert : vert;
                    // Function cells are skipped. Cells left over after the last bit keep false
                    // and stay light.
                    if (!function[y][x] && i < codewords.length * 8) {
                        // Bits are taken from each codeword's most significant bit first.
                        modules[y][x] = bit(codewords[i >>> 3] & 0xFF, 7 - (i & 7));
                        i++;
                    }
                }
            }
        }
    }

    private static void applyMask(boolean[][] modules, boolean[][] function, int mask) {
        int size = modules.length;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                boolean invert;
                switch (mask) {
                    case 0: invert = (x + y) % 2 == 0; break;
                    case 1: invert = y % 2 == 0; break;
                    case 2: invert = x % 3 == 0; break;
                    case 3: invert = (x + y) % 3 == 0; break;
                    case 4: invert = (x / 3 + y / 2) % 2 == 0; break;
                    case 5: invert = x * y % 2 + x * y % 3 == 0; break;
                    case 6: invert = (x * y % 2 + x * y % 3) % 2 == 0; break;
                    default: invert = ((x + y) % 2 + x * y % 3) % 2 == 0; break;
                }
                // Only data cells where the mask formula holds are inverted; repeating the call
                // undoes it.
                if (!function[y][x] && invert) modules[y][x] = !modules[y][x];
            }
        }
    }

    /**
     * 按标准的四条规则计算掩码罚分，取最小者
     */
    private static int penalty(boolean[][] m) {
        int size = m.length;
        int result = 0;
        int dark = 0;
        for (int a = 0; a < size; a++) {
            for (int dir = 0; dir < 2; dir++) {
                int run = 0;
                boolean last = false;
                for (int b = 0; b < size; b++) {
                    boolean c = dir == 0 ? m[a][b] : m[b][a];
                    // The b > 0 test starts a new run at each line start, since last begins as
                    // false.
                    if (b > 0 && c == last) {
                        run++;
                    } else {
                        run = 1;
                        last = c;
                    }
                    // A run of 5 adds 3, and each further cell of the same run adds 1 more.
                    if (run == 5) result += 3;
                    else if (run > 5) result++;
                    if (b + 10 < size && isFinderLike(m, a, b, dir)) result += 40;
                }
            }
            for (int b = 0; b < size; b++) {
                if (m[a][b]) dark++;
                // Each 2x2 block of one colour adds 3, and overlapping blocks count separately.
                if (a + 1 < size && b + 1 < size && m[a][b] == m[a][b + 1] && m[a][b] == m[a + 1][b] && m[a][b] == m[a + 1][b + 1]) result += 3;
            }
        }
        int total = size * size;
        // Adds 10 per full 5% that the dark share strays from 50%. Example: 265 dark of 441 gives
        // |5300 - 4410| = 890, then (890 + 440)/441 = 3, then (3 - 1)*10 = 20.
        result += ((Math.abs(dark * 20 - total * 10) + total - 1) / total - 1) * 10;
        return result;
    }

    private static boolean isFinderLike(boolean[][] m, int a, int b, int dir) {
        // Dark-light-dark-dark-dark-light-dark followed by four light cells; match2 checks the
        // same sequence reversed.
        boolean[] p1 = {true, false, true, true, true, false, true, false, false, false, false};
        boolean match1 = true, match2 = true;
        for (int i = 0; i < 11; i++) {
            boolean c = dir == 0 ? m[a][b + i] : m[b + i][a];
            if (c != p1[i]) match1 = false;
            if (c != p1[10 - i]) match2 = false;
        }
        return match1 || match2;
    }

    /**
     * Packs bits most significant first into a fixed-size array; length counts bits written.
     * encode chooses the version so that appends never go past capacity.
     */
    private static class BitBuffer {
        byte[] bytes;
        int length;

        BitBuffer(int capacityBytes) {
            bytes = new byte[capacityBytes];
        }

        void append(int value, int count) {
            for (int i = count - 1; i >= 0; i--, length++) {
                // Only 1 bits are written, since the array starts zeroed.
                if (((value >>> i) & 1) != 0) bytes[length >>> 3] |= (byte) (0x80 >>> (length & 7));
            }
        }
    }
}
