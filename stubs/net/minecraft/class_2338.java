// Stand-in for Minecraft's block position (the game is not served here): a block's x, y and z.
package net.minecraft;

public record class_2338(int method_10263, int method_10264, int method_10260) {
}
