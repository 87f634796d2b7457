/*
 * Exposes four target methods, matched by the names given in each Invoker annotation, so callers
 * that cast the target instance to this interface can call them directly.
 */
package com.talriria.mixin;

import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_2804;
import net.minecraft.class_3562;
import net.minecraft.class_3568;
import net.minecraft.class_4076;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_3568.class)
public interface LightingProviderInvoker {
    /**
     * The light type, section position and nibble array are passed through unchanged to
     * enqueueSectionData.
     */
    @Invoker("enqueueSectionData")
    void invokeEnqueueSectionData(class_1944 lightType, class_4076 sectionPos, class_2804 nibbleArray);

    @Invoker("doLightUpdates")
    int invokeDoLightUpdates();

    @Invoker("checkBlock")
    void invokeCheckBlock(class_2338 pos);

    @Invoker("get")
    class_3562 invokeGet(class_1944 lightType);
}
