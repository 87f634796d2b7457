// Stand-in for Minecraft's light engine. In the game Mixin adds LightingProviderInvoker to it when
// it applies talriria.mixins.json; here it implements the interface directly. It keeps block light
// per section and spreads no light.
package net.minecraft;

import com.talriria.mixin.LightingProviderInvoker;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_3568 implements LightingProviderInvoker {
    private final class_3562 blockLight = new class_3562();
    private final Map<class_4076, class_2804> queued = new LinkedHashMap<>();
    private final class_638 world;

    public class_3568(class_638 world) {
        this.world = world;
    }

    /** Holds a section's data until the next doLightUpdates. */
    @Override
    public void invokeEnqueueSectionData(class_1944 lightType, class_4076 sectionPos, class_2804 nibbleArray) {
        queued.put(sectionPos, nibbleArray);
    }

    /** Applies the queued sections and returns how many it applied. */
    @Override
    public int invokeDoLightUpdates() {
        int applied = queued.size();
        blockLight.sections.putAll(queued);
        queued.clear();
        return applied;
    }

    /** Sets the position back to the light its own block emits. */
    @Override
    public void invokeCheckBlock(class_2338 pos) {
        BlockState state = world.method_8320(pos);
        blockLight.setLight(pos, state.method_26204() instanceof class_6089 ? state.level() : 0);
    }

    @Override
    public class_3562 invokeGet(class_1944 lightType) {
        return blockLight;
    }
}
