// Stand-in for Minecraft's block list: the blocks the mod uses.
package net.minecraft;

public class class_2246 {
    public static final class_6089 field_31037 = new class_6089();
    public static final Block field_10124 = new Block("air");
    public static final Block field_10382 = new Block("water");
}
