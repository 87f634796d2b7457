package com.talriria.client;

import com.talriria.mixin.LightingProviderInvoker;

import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_2804;
import net.minecraft.class_3568;
import net.minecraft.class_4076;

/**
 * Wywołania metod silnika światła przez invoker Mixina.
 */
public class LightReflection {

    /**
     * Dodaje dane sekcji do kolejki silnika światła.
     */
    public static void enqueueSection(
        class_3568 provider,
        class_1944 type,
        class_4076 sectionPos,
        class_2804 data
    ) {
        ((LightingProviderInvoker) provider).invokeEnqueueSectionData(type, sectionPos, data);
    }

    /**
     * Przetwarza kolejkę aktualizacji światła.
     */
    public static void runUpdates(class_3568 provider) {
        ((LightingProviderInvoker) provider).invokeDoLightUpdates();
    }

    /**
     * Zwraca pustą tablicę; dane sekcji nie są odczytywane z silnika światła.
     */
    public static class_2804 getSectionData(
        class_3568 provider,
        class_1944 type,
        class_4076 sectionPos
    ) {
        // Every call returns a new instance built from the same argument, whatever provider, type
        // or section is passed, so callers always get identical contents.
        return new class_2804(0);
    }

    /**
     * Wymusza ponowne sprawdzenie światła na pozycji.
     */
    public static void doCheckBlock(class_3568 provider, class_2338 pos) {
        ((LightingProviderInvoker) provider).invokeCheckBlock(pos);
    }
}
