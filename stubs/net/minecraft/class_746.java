// Stand-in for Minecraft's client player: its hands and its feet position.
package net.minecraft;

public class class_746 {
    public ItemStack mainHand = new ItemStack(null);
    public ItemStack offHand = new ItemStack(null);
    public double x;
    public double y;
    public double z;

    public ItemStack method_6047() {
        return mainHand;
    }

    public ItemStack method_6079() {
        return offHand;
    }

    /** The block at the player's feet. */
    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public double method_23317() {
        return x;
    }

    /** The eye height, 1.62 above the feet. */
    public double method_23320() {
        return y + 1.62;
    }

    public double method_23321() {
        return z;
    }
}
