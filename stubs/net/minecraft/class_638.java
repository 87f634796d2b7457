// Stand-in for Minecraft's client world: the blocks set in it (air elsewhere) and its light engine.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_638 {
    private final Map<class_2338, BlockState> blocks = new HashMap<>();
    private final class_631 chunkManager = new class_631(new class_3568(this));

    /** Stores the state and has the light engine check that position. */
    public boolean method_8652(class_2338 pos, BlockState state, int flags) {
        blocks.put(pos, state);
        chunkManager.getLightingProvider().invokeCheckBlock(pos);
        return true;
    }

    public BlockState method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /** The light engine's light of the given type at a position. */
    public int method_8314(class_1944 type, class_2338 pos) {
        return chunkManager.getLightingProvider().invokeGet(type).getLight(pos);
    }

    public class_631 method_2935() {
        return chunkManager;
    }
}
