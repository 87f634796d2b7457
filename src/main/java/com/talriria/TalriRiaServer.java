/*
 * Registers a torchlight command with two forms. Given an integer level, which Brigadier limits to
 * 0 through 15, it stores the value in TalriRiaConfig.torchLightLevel and reports it. Given no
 * argument, it reports the current value. Both branches return 1.
 */
package com.talriria;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class TalriRiaServer implements ModInitializer {
    @Override
    public void onInitialize() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, env) ->
                dispatcher.register(class_2170.method_9247("torchlight")
                        .then(class_2170.method_9244("level", IntegerArgumentType.integer(0, 15))
                                .executes(ctx -> {
                                    int lvl = IntegerArgumentType.getInteger(ctx, "level");
                                    // The client reads this static field only when it places a
                                    // block, so a block already placed keeps its old level until
                                    // the player moves.
                                    TalriRiaConfig.torchLightLevel = lvl;
                                    ctx.getSource().method_9226(() -> class_2561.method_43470("Light level set to " + lvl), false);
                                    return 1;
                                }))
                        .executes(ctx -> {
                            int current = TalriRiaConfig.torchLightLevel;
                            ctx.getSource().method_9226(
                                    () -> class_2561.method_43470("Current light level: " + current), false);
                            return 1;
                        })));
    }
}
