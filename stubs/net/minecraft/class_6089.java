// Stand-in for Minecraft's light block: an invisible block that emits its level.
package net.minecraft;

public class class_6089 extends Block {
    public class_6089() {
        super("light");
    }
}
