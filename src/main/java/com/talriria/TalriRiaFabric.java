/*
 * Registers two commands, torchlight and lanternlight, and the end-of-tick light handler. Each
 * command run with no argument reports the current level. Run with a level, it writes that level
 * into a static field of TalriRiaConfig. ClientEvents reads those fields again on every tick, so a
 * new level shows up on the next tick without a restart.
 */
package com.talriria;

import com.talriria.client.ClientEvents;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixins;

/**
 * Główna klasa inicjująca moda TalriRia na platformie Fabric.
 * Rejestruje komendy i eventy po stronie klienta.
 */
public class TalriRiaFabric implements ClientModInitializer {

    /**
     * The command lambda is only stored here and runs later, when the dispatcher is built. The
     * tick handler and the mixin configuration are registered straight away.
     */
    @Override
    public void onInitializeClient() {
        // Rejestracja komend torchlight oraz lanternlight
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // torchlight [level]
            dispatcher.register(
                class_2170.method_9247("torchlight")
                    .executes(ctx -> {
                        int current = TalriRiaConfig.torchLightLevel;
                        ctx.getSource().method_9226(() -> class_2561.method_43470(
                            "TorchLight: aktualny poziom światła dla pochodni: " + current
                        ), false);
                        // Brigadier treats the returned int as the command's result; 1 marks one
                        // successful execution.
                        return 1;
                    })
                    .then(class_2170.method_9244("level", IntegerArgumentType.integer(0, 15))
                        .executes(ctx -> {
                            // integer(0, 15) makes Brigadier reject out-of-range input, such as 16
                            // or -1, before this lambda runs, so lvl always fits the 0–15 light
                            // range.
                            int lvl = IntegerArgumentType.getInteger(ctx, "level");
                            TalriRiaConfig.torchLightLevel = lvl;
                            ctx.getSource().method_9226(() -> class_2561.method_43470(
                                "TorchLight: poziom światła dla pochodni ustawiony na " + lvl
                            ), false);
                            return 1;
                        })
                    )
            );

            // lanternlight [level]
            dispatcher.register(
                class_2170.method_9247("lanternlight")
                    .executes(ctx -> {
                        int current = TalriRiaConfig.lanternLightLevel;
                        ctx.getSource().method_9226(() -> class_2561.method_43470(
                            "LanternLight: aktualny poziom światła dla latarni: " + current
                        ), false);
                        return 1;
                    })
                    .then(class_2170.method_9244("level", IntegerArgumentType.integer(0, 15))
                        .executes(ctx -> {
                            int lvl = IntegerArgumentType.getInteger(ctx, "level");
                            // When both items are held, ClientEvents uses this lantern level
                            // rather than the torch level.
                            TalriRiaConfig.lanternLightLevel = lvl;
                            ctx.getSource().method_9226(() -> class_2561.method_43470(
                                "LanternLight: poziom światła dla latarni ustawiony na " + lvl
                            ), false);
                            return 1;
                        })
                    )
            );
        });

        // Rejestracja tick-eventu po stronie klienta
        ClientTickEvents.END_CLIENT_TICK.register(new ClientEvents());

        // Inicjalizacja Mixinów (konfiguracja pliku .mixins.json)
        initMixins();
    }

    /**
     * Inicjuje Mixiny, rejestrując konfigurację moda.
     */
    private void initMixins() {
        // ClientEvents and LightReflection cast engine objects to the mixin accessor and invoker
        // types, so those casts depend on this configuration being applied.
        Mixins.addConfiguration("talriria.mixins.json");
    }
}
