// Stand-in for Minecraft's light type; only block light is used here.
package net.minecraft;

public enum class_1944 {
    field_9282
}
