/*
 * Checks in Forge mode, where the host builds the mod and posts command registration without
 * Fabric entrypoints or Mixin, that /torchlight and /lanternlight set and report their levels with
 * Polish feedback and that 16 is refused without changing the stored 9.
 */
package com.talriria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import org.junit.jupiter.api.Test;

/** Forge: the mod's constructor registers it on the event bus, which brings both commands. */
class ForgeModeTest {
    @Test
    void bothCommandsSetAndReportTheirLevels() throws Exception {
        Host host = new Host("forge");
        assertEquals("TorchLight: poziom światła dla pochodni ustawiony na 9", host.run("/torchlight 9"));
        assertEquals("TorchLight: aktualny poziom światła dla pochodni: 9", host.run("/torchlight"));
        assertEquals("LanternLight: poziom światła dla latarni ustawiony na 3", host.run("/lanternlight 3"));
        assertEquals("LanternLight: aktualny poziom światła dla latarni: 3", host.run("/lanternlight"));
        assertTrue(host.run("/torchlight 16").startsWith("Error"));
        assertEquals("TorchLight: aktualny poziom światła dla pochodni: 9", host.run("/torchlight"));
    }
}
