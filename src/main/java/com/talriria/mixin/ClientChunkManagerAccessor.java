/*
 * Mixin accessor that lets callers read the target's lightingProvider field by casting an instance
 * to this interface.
 */
package com.talriria.mixin;

import net.minecraft.class_3568;
import net.minecraft.class_631;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_631.class)
public interface ClientChunkManagerAccessor {
    @Accessor("lightingProvider")
    class_3568 getLightingProvider();
}
