// Stand-in for Minecraft's client chunk manager. In the game Mixin adds ClientChunkManagerAccessor
// to it when it applies talriria.mixins.json; here it implements the interface directly.
package net.minecraft;

import com.talriria.mixin.ClientChunkManagerAccessor;

public class class_631 implements ClientChunkManagerAccessor {
    private final class_3568 lightingProvider;

    public class_631(class_3568 lightingProvider) {
        this.lightingProvider = lightingProvider;
    }

    @Override
    public class_3568 getLightingProvider() {
        return lightingProvider;
    }
}
