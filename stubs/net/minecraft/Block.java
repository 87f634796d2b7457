// Stand-in for Minecraft's block: a named block whose default state has level 0.
package net.minecraft;

public class Block {
    private final String name;

    public Block(String name) {
        this.name = name;
    }

    public BlockState method_9564() {
        return new BlockState(this, 0);
    }

    @Override
    public String toString() {
        return name;
    }
}
