// Stand-in for Minecraft's block state: a block and its level property.
package net.minecraft;

public record BlockState(Block method_26204, int level) {
    /** This state with the given property set. */
    public BlockState method_11657(Object property, int value) {
        return new BlockState(method_26204, value);
    }
}
