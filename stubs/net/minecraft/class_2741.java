// Stand-in for Minecraft's block state properties: the light block's level.
package net.minecraft;

public class class_2741 {
    public static final String field_12538 = "level";
}
