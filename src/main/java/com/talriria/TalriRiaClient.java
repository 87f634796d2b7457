/*
 * On every client tick, checks whether the player holds either of two items in either hand, and
 * while they do, keeps a block at the player's position whose state carries
 * TalriRiaConfig.torchLightLevel. The block follows the player: lastPos records where it was last
 * placed, so each move clears the old spot before placing at the new one. When neither item is
 * held, the last block is cleared and lastPos is reset to null. removeLight clears a position only
 * if its block is a class_6089.
 */
package com.talriria;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2741;
import net.minecraft.class_6089;
import net.minecraft.class_638;

@Environment(EnvType.CLIENT)
public class TalriRiaClient implements ClientModInitializer {
    /**
     * Position of the last placed block, or null when none is placed; shared across all tick
     * callbacks.
     */
    private class_2338 lastPos;
    private int tickCounter = 0;

    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(minecraftClient -> {
            tickCounter++;
            var player = minecraftClient.field_1724;
            var world = minecraftClient.field_1687;
            // With no player or world, nothing is done and lastPos is kept as it was.
            if (player == null || world == null) return;

            boolean holdingItem = player.method_6047().method_31574(class_1802.field_8810)
                    || player.method_6079().method_31574(class_1802.field_8810)
                    || player.method_6047().method_31574(class_1802.field_16539)
                    || player.method_6079().method_31574(class_1802.field_16539);
            if (holdingItem) {
                class_2338 pos = player.method_24515();
                // Work happens only on a change of position, so standing still writes no block
                // each tick.
                if (lastPos == null || !lastPos.equals(pos)) {
                    // The old block is cleared first, since placeLight never removes anything and
                    // a trail of blocks would otherwise remain.
                    if (lastPos != null) removeLight(lastPos, world);
                    placeLight(pos, world);
                    lastPos = pos;
                }
            } else if (lastPos != null) {
                removeLight(lastPos, world);
                lastPos = null;
                tickCounter = 0;
            }
        });
    }

    /**
     * Places a light block with the configured light level at the given position
     */
    private void placeLight(class_2338 pos, class_638 world) {
        world.method_8652(pos, class_2246.field_31037.method_9564().method_11657(class_2741.field_12538, TalriRiaConfig.torchLightLevel), 3);
    }

    /**
     * Removes the light block at the given position, if there is one
     */
    private void removeLight(class_2338 pos, class_638 world) {
        // The type check keeps any other block that has since taken that spot from being replaced.
        if (world.method_8320(pos).method_26204() instanceof class_6089) {
            world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        }
    }
}
