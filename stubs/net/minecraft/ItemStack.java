// Stand-in for Minecraft's item stack: the item held, or null for an empty hand.
package net.minecraft;

public record ItemStack(Object method_7909) {
    public boolean method_31574(Object item) {
        return method_7909 == item;
    }
}
