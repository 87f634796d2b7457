// Stand-in for Minecraft's chunk section position: x, y and z of a 16x16x16 section.
package net.minecraft;

public record class_4076(int method_10263, int method_10264, int method_10260) {
    /** The section holding a block position. */
    public static class_4076 method_18682(class_2338 pos) {
        return new class_4076(pos.method_10263() >> 4, pos.method_10264() >> 4, pos.method_10260() >> 4);
    }

    public static class_4076 method_18676(int x, int y, int z) {
        return new class_4076(x, y, z);
    }

    /** This position moved by the given number of sections. */
    public class_4076 method_34591(int dx, int dy, int dz) {
        return new class_4076(method_10263 + dx, method_10264 + dy, method_10260 + dz);
    }
}
