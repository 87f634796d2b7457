/*
 * Registers two server commands, torchlight and lanternlight, that read or set the static fields
 * torchLightLevel and lanternLightLevel on TalriRiaConfig. Forge builds the mod class, which
 * subscribes itself to the event bus so its command hook runs when commands are registered. Each
 * command takes an optional integer level: given one, it stores the value and confirms; without
 * one, it reports the stored value.
 */
package com.talriria;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod("talriria")
public class TalriRiaForge {
    public TalriRiaForge() {
        // Registering the instance rather than the class is what lets the non-static
        // @SubscribeEvent method receive events; without this line, neither command would exist.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // torchlight
        dispatcher.register(
                Commands.literal("torchlight")
                        .then(Commands.argument("level", IntegerArgumentType.integer(0, 15))
                                .executes(ctx -> {
                                    // Brigadier rejects values outside 0 to 15 before this lambda
                                    // runs, so lvl is always within that range; for example,
                                    // /torchlight 16 fails to parse.
                                    int lvl = IntegerArgumentType.getInteger(ctx, "level");
                                    TalriRiaConfig.torchLightLevel = lvl;
                                    // Passing false keeps the confirmation from being broadcast to
                                    // server operators.
                                    ctx.getSource().sendSuccess(
                                            () -> Component.literal("TorchLight: poziom światła dla pochodni ustawiony na " + lvl),
                                            false);
                                    // Returning 1 reports a single success to Brigadier.
                                    return 1;
                                })
                        )
                        .executes(ctx -> {
                            // This branch runs only when the command has no argument, and the
                            // field is read into a local so the message shows this snapshot.
                            int current = TalriRiaConfig.torchLightLevel;
                            ctx.getSource().sendSuccess(
                                    () -> Component.literal("TorchLight: aktualny poziom światła dla pochodni: " + current),
                                    false);
                            return 1;
                        })
        );

        // lanternlight
        dispatcher.register(
                Commands.literal("lanternlight")
                        .then(Commands.argument("level", IntegerArgumentType.integer(0, 15))
                                .executes(ctx -> {
                                    int lvl = IntegerArgumentType.getInteger(ctx, "level");
                                    // The 0 to 15 bound is the same as for torchlight, so the
                                    // lantern field stays in that range too.
                                    TalriRiaConfig.lanternLightLevel = lvl;
                                    ctx.getSource().sendSuccess(
                                            () -> Component.literal("LanternLight: poziom światła dla latarni ustawiony na " + lvl),
                                            false);
                                    return 1;
                                })
                        )
                        .executes(ctx -> {
                            // This is the same no-argument path as torchlight, reading the lantern
                            // field instead.
                            int current = TalriRiaConfig.lanternLightLevel;
                            ctx.getSource().sendSuccess(
                                    () -> Component.literal("LanternLight: aktualny poziom światła dla latarni: " + current),
                                    false);
                            return 1;
                        })
        );
    }
}
