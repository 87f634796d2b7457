// Stand-in for Minecraft's client: its player and world, each null until the host sets it.
package net.minecraft;

public class class_310 {
    public class_746 field_1724;
    public class_638 field_1687;
}
