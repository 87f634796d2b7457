// Stand-in for Minecraft's nibble array: one light value (0-15) per block of a section.
package net.minecraft;

import java.util.Arrays;

public class class_2804 {
    private final byte[] values = new byte[4096];

    /** An array with every value set to the given default. */
    public class_2804(int defaultValue) {
        Arrays.fill(values, (byte) defaultValue);
    }

    public int method_12139(int x, int y, int z) {
        return values[y << 8 | z << 4 | x];
    }

    public void method_12145(int x, int y, int z, int value) {
        values[y << 8 | z << 4 | x] = (byte) (value & 15);
    }

    /** A separate array with the same values. */
    public class_2804 method_12144() {
        class_2804 copy = new class_2804(0);
        System.arraycopy(values, 0, copy.values, 0, values.length);
        return copy;
    }
}
