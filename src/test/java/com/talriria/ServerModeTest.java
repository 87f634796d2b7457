/*
 * In server mode only the main Fabric entrypoint runs, and /torchlight sets and reports the level
 * with English feedback.
 */
package com.talriria;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.Host;
import org.junit.jupiter.api.Test;

/** A dedicated server runs the main entrypoint alone. */
class ServerModeTest {
    @Test
    void torchlightSetsAndReportsTheLevel() throws Exception {
        Host host = new Host("server");
        assertEquals("Light level set to 7", host.run("/torchlight 7"));
        assertEquals("Current light level: 7", host.run("/torchlight"));
    }
}
