// Stand-in for Minecraft's command builders under their Mojang names.
package net.minecraft.commands;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

public class Commands {
    public static ArgumentBuilder<CommandSourceStack> literal(String literal) {
        return new ArgumentBuilder<>(literal, null);
    }

    /**
     * Accepts only IntegerArgumentType, unlike Minecraft's Commands.argument, which takes any
     * ArgumentType.
     */
    public static ArgumentBuilder<CommandSourceStack> argument(String name, IntegerArgumentType type) {
        return new ArgumentBuilder<>(name, type);
    }
}
