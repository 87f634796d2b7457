/*
 * Drives the mod through a client-mode Host: commands set the torch and lantern levels, then hold,
 * move and tick inputs make the mod light around the player, and light reads back the block and
 * its block light. One Host serves every test, so levels, blocks and stored light carry over, and
 * each lighting test ends by emptying the hands and ticking so the mod can take its light away.
 * The stub light engine spreads no light, so block light on an air block can only come from
 * section data the mod queued.
 */
package com.talriria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2741;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.Mixins;

/** The Fabric client: both entrypoints, the commands, the dynamic light and the light block. */
class ClientModeTest {
    static Host host;

    @BeforeAll
    static void start() throws Exception {
        host = new Host("client");
    }

    @Test
    void commandsSetAndQueryLevelsAndRefuseBadValues() {
        assertEquals("TorchLight: poziom światła dla pochodni ustawiony na 7", host.run("/torchlight 7"));
        assertEquals("TorchLight: aktualny poziom światła dla pochodni: 7", host.run("/torchlight"));
        // 16 is above the accepted range, so the host prints an Error line and the level stays 7,
        // as the next check shows.
        assertTrue(host.run("/torchlight 16").startsWith("Error"));
        assertEquals("TorchLight: aktualny poziom światła dla pochodni: 7", host.run("/torchlight"));
        assertEquals("LanternLight: poziom światła dla latarni ustawiony na 3", host.run("/lanternlight 3"));
        assertEquals("LanternLight: aktualny poziom światła dla latarni: 3", host.run("/lanternlight"));
    }

    @Test
    void dynamicLightFollowsTheHeldItemAndFallsBack() {
        // The mod's Mixin config must already be registered once the client has started.
        assertTrue(Mixins.getConfigs().stream().anyMatch(c -> c.getName().equals("talriria.mixins.json")));
        host.run("/torchlight 14");
        host.run("/lanternlight 15");
        host.run("move 8.5 64 8.5");
        host.run("hold torch");
        host.run("tick");
        assertEquals("air level=0 block light=12", host.run("light 10 65 8"));
        host.run("hold torch lantern");
        host.run("tick");
        // With both items held the expected light rises from 12 to 13, the one level that the
        // lantern's 15 has over the torch's 14.
        assertEquals("air level=0 block light=13", host.run("light 10 65 8"));
        host.run("hold none");
        host.run("tick");
        assertEquals("air level=0 block light=0", host.run("light 10 65 8"));
    }

    @Test
    void sectionsLeftBehindAreRestored() {
        host.run("/torchlight 14");
        host.run("move 8.5 64 8.5");
        host.run("hold torch");
        host.run("tick");
        // Block x 48 is in section x 3 (48 >> 4), while the lit block at x 10 is in section 0, so
        // the light left there must be cleared.
        host.run("move 48.5 64 8.5");
        host.run("tick");
        assertEquals("air level=0 block light=0", host.run("light 10 65 8"));
        host.run("hold none");
        host.run("tick");
    }

    @Test
    void lightPlacedWhileHoldingIsKept() {
        host.run("/torchlight 10");
        host.run("move 8.5 64 8.5");
        host.run("hold torch");
        host.run("tick 2");
        assertEquals("light level=10 block light=10", host.run("light 8 64 8"));
        class_2338 lamp = new class_2338(12, 64, 8);
        // A level 15 light block placed by the test rather than the mod; it must survive the mod's
        // cleanup after the move.
        host.client.field_1687.method_8652(lamp, class_2246.field_31037.method_9564().method_11657(class_2741.field_12538, 15), 3);
        host.run("move 48.5 64 8.5");
        host.run("tick");
        assertEquals("light level=15 block light=15", host.run("light 12 64 8"));
        // Back to air so the shared world carries no extra light into later tests.
        host.client.field_1687.method_8652(lamp, class_2246.field_10124.method_9564(), 3);
        host.run("hold none");
        host.run("tick");
    }

    @Test
    void lightBlockFollowsThePlayerAndLeavesOtherBlocks() {
        host.run("/torchlight 14");
        host.run("move 8.5 64 8.5");
        host.run("hold none torch");
        host.run("tick");
        // The torch in the off hand alone is enough to get a light block at the feet.
        assertTrue(host.run("light 8 64 8").startsWith("light level=14"));
        host.run("move 20.5 64 8.5");
        host.run("tick");
        assertTrue(host.run("light 20 64 8").startsWith("light level=14"));
        assertEquals("air level=0 block light=0", host.run("light 8 64 8"));
        host.run("hold none");
        host.run("tick");
        assertEquals("air level=0 block light=0", host.run("light 20 64 8"));

        host.run("hold torch");
        host.run("tick");
        // Water replaces the mod's light block, and taking the light away afterwards must leave it
        // in place.
        host.client.field_1687.method_8652(new class_2338(20, 64, 8), class_2246.field_10382.method_9564(), 3);
        host.run("hold none");
        host.run("tick");
        assertTrue(host.run("light 20 64 8").startsWith("water"));
    }
}
