// Stand-in for Minecraft's command source under its Mojang name: feedback goes to the host's output.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public record CommandSourceStack(Consumer<String> output) {
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        output.accept(message.get().text());
    }
}
