// Stand-in for Minecraft's text component under its Mojang name: a plain string.
package net.minecraft.network.chat;

public record Component(String text) {
    public static Component literal(String text) {
        return new Component(text);
    }
}
