// Stand-in for Minecraft's item list: the items the mod looks for.
package net.minecraft;

public class class_1802 {
    public static final Object field_8810 = "torch";
    public static final Object field_16539 = "lantern";
}
