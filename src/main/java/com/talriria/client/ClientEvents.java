package com.talriria.client;

import com.talriria.TalriRiaConfig;
import com.talriria.mixin.ClientChunkManagerAccessor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1802;
import net.minecraft.class_1944;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2804;
import net.minecraft.class_310;
import net.minecraft.class_3568;
import net.minecraft.class_4076;
import net.minecraft.class_638;
import net.minecraft.class_746;

/**
 * Obsługa dynamicznego światła wokół gracza trzymającego pochodnię lub latarnię.
 */
public class ClientEvents implements ClientTickEvents.EndTick {

    /** Sekcje zmodyfikowane w poprzednim tyku. */
    private static final Set<class_4076> prevTickSections = new HashSet<>();

    /** Sekcje zmodyfikowane w bieżącym tyku. */
    private static final Set<class_4076> currTickSections = new HashSet<>();

    /** Bloki oświetlone w poprzednim tyku. */
    private static final Set<class_2338> prevTickBlocks = new HashSet<>();

    /** Bloki podświetlane w bieżącym tyku. */
    private static final Set<class_2338> currTickBlocks = new HashSet<>();

    /**
     * Przechowuje „oryginalne” wartości Block Light (0–15) per sekcja.
     * Hash‐map: klucz = pozycja sekcji, wartość = tablica 4096 wartości.
     */
    private static final Map<class_4076, class_2804> originalSectionData = new HashMap<>();

    /** Dane sekcji ostatnio wrzucone przez ten mod do kolejki silnika światła. */
    private static final Map<class_4076, class_2804> enqueuedSectionData = new HashMap<>();

    /**
     * Runs at the end of every client tick. While a light item is held, every section in the box
     * is rebuilt and enqueued each tick, so the cost grows with radius and height.
     */
    @Override
    public void onEndTick(class_310 mc) {
        class_746 player = mc.field_1724;
        class_638 world = mc.field_1687;
        // Clearing here means no saved originals or tracked positions carry over to the next time
        // a player and world are both present.
        if (player == null || world == null) {
            // Nie ma gracza/świata → czyścimy wszystko
            prevTickSections.clear();
            currTickSections.clear();
            prevTickBlocks.clear();
            currTickBlocks.clear();
            originalSectionData.clear();
            enqueuedSectionData.clear();
            return;
        }

        // Czy gracz trzyma pochodnię lub latarnię?
        boolean holdingTorch   = (player.method_6047().method_7909() == class_1802.field_8810)
                                || (player.method_6079().method_7909() == class_1802.field_8810);
        boolean holdingLantern = (player.method_6047().method_7909() == class_1802.field_16539)
                                || (player.method_6079().method_7909() == class_1802.field_16539);
        boolean holding = holdingTorch || holdingLantern;

        // Math.floor before the cast keeps negative coordinates in the right block. For example,
        // -0.5 becomes -1, where a plain cast would give 0.
        int px = (int) Math.floor(player.method_23317());
        int py = (int) Math.floor(player.method_23320());
        int pz = (int) Math.floor(player.method_23321());
        class_2338 eyePos = new class_2338(px, py, pz);

        // The lantern level wins when both items are held.
        int baseLight = holdingLantern
                 ? TalriRiaConfig.lanternLightLevel
                 : TalriRiaConfig.torchLightLevel;
        int radius = TalriRiaConfig.lightRadius;

        // Definicja pionowego słupa wokół gracza
        int height = TalriRiaConfig.lightHeight + 1; 
        // With lightHeight 8: height 9 and halfH 4, so the box spans py-4 to py+4, nine block
        // layers.
        int halfH  = height / 2;
        class_3568 lightingProvider = ((ClientChunkManagerAccessor) world.method_2935()).getLightingProvider();

        if (holding) {
            // ---- GRACZ TRZYMA POCHODNIĘ/LATARNIĘ ----

            // Obliczamy zakres bloków: cały prostopadłościan wokół gracza
            int minX = px - radius;
            int maxX = px + radius;
            // The vertical extent uses halfH, while X and Z use the full radius.
            int minY = py - halfH;
            int maxY = py + halfH;
            int minZ = pz - radius;
            int maxZ = pz + radius;

            // Zamiana zakresu na pozycje sekcji
            class_4076 secMin = class_4076.method_18682(new class_2338(minX, minY, minZ));
            // The box is widened to whole sections. A 31-block span in X or Z touches two or three
            // 16-block sections, and every block of those sections is visited below.
            class_4076 secMax = class_4076.method_18682(new class_2338(maxX, maxY, maxZ));

            // “Odklejanie” starych sekcji spoza bieżącego zakresu o szerszy margines 2 sekcji
            int sectionMargin = 2;
            Set<class_4076> toRemoveExpanded = new HashSet<>();
            for (class_4076 prevSec : prevTickSections) {
                if (prevSec.method_10263() < secMin.method_10263() || prevSec.method_10263() > secMax.method_10263()
                        || prevSec.method_10264() < secMin.method_10264() || prevSec.method_10264() > secMax.method_10264()
                        || prevSec.method_10260() < secMin.method_10260() || prevSec.method_10260() > secMax.method_10260()) {
                    // Dodajemy sąsiadów w promieniu 2 sekcji (16×sectionMargin bloków)
                    for (int dx = -sectionMargin; dx <= sectionMargin; dx++) {
                        for (int dy = -sectionMargin; dy <= sectionMargin; dy++) {
                            for (int dz = -sectionMargin; dz <= sectionMargin; dz++) {
                                toRemoveExpanded.add(prevSec.method_34591(dx, dy, dz));
                            }
                        }
                    }
                }
            }
            if (!toRemoveExpanded.isEmpty()) {
                // „Odklejamy” stare sekcje oryginalnymi danymi światła
                for (class_4076 sect : toRemoveExpanded) {
                    class_2804 origCopy = originalSectionData.get(sect);
                    if (origCopy != null) {
                        keepLightChanges(world, sect, origCopy);
                        LightReflection.enqueueSection(lightingProvider, class_1944.field_9282, sect, origCopy);
                        enqueuedSectionData.put(sect, origCopy.method_12144());
                    }
                }
                LightReflection.runUpdates(lightingProvider);
                // Wymuszamy ponowne przeliczenie narożnika każdej „odklejonej” sekcji
                for (class_4076 sect : toRemoveExpanded) {
                    int cornerX = sect.method_10263() << 4;
                    int cornerY = sect.method_10264() << 4;
                    int cornerZ = sect.method_10260() << 4;
                    class_2338 corner = new class_2338(cornerX, cornerY, cornerZ);
                    LightReflection.doCheckBlock(lightingProvider, corner);
                }
                // Nie usuwamy z originalSectionData – używamy ich ponownie.
            }

            // Resetujemy listy bieżącego tyku
            currTickSections.clear();
            // The current-tick sets are refilled from scratch below, so only this tick's sections
            // and raised blocks remain in them.
            currTickBlocks.clear();

            // Dla każdej sekcji w prostopadłościanie:
            for (int sx = secMin.method_10263(); sx <= secMax.method_10263(); sx++) {
                for (int sy = secMin.method_10264(); sy <= secMax.method_10264(); sy++) {
                    for (int sz = secMin.method_10260(); sz <= secMax.method_10260(); sz++) {
                        class_4076 sect = class_4076.method_18676(sx, sy, sz);

                        // Pobieramy lub tworzymy „Oryginalne dane” dla tej sekcji
                        class_2804 origCopy = originalSectionData.get(sect);
                        // Originals are captured once per section and reused on later ticks. This
                        // keeps the base values from before any dynamic light, and the mod's own
                        // merged output is never read back as an original; only blocks whose light
                        // changed since the last enqueue are taken in.
                        if (origCopy == null) {
                            class_2804 rawOrig = LightReflection.getSectionData(lightingProvider, class_1944.field_9282, sect);
                            boolean hasNonZero = false;
                            // The inner break only leaves the z loop; the !hasNonZero conditions
                            // stop the outer loops.
                            for (int xSec = 0; xSec < 16 && !hasNonZero; xSec++) {
                                for (int ySec = 0; ySec < 16 && !hasNonZero; ySec++) {
                                    for (int zSec = 0; zSec < 16; zSec++) {
                                        if (rawOrig.method_12139(xSec, ySec, zSec) > 0) {
                                            hasNonZero = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            // A separate copy means later writes into merged never change the
                            // saved original.
                            class_2804 deepCopy = new class_2804(0);
                            if (hasNonZero) {
                                for (int xSec = 0; xSec < 16; xSec++) {
                                    for (int ySec = 0; ySec < 16; ySec++) {
                                        for (int zSec = 0; zSec < 16; zSec++) {
                                            int val = rawOrig.method_12139(xSec, ySec, zSec);
                                            deepCopy.method_12145(xSec, ySec, zSec, val);
                                        }
                                    }
                                }
                            } else {
                                // Brak danych sekcji → odczytujemy światło bloków ze świata
                                int originX = sect.method_10263() << 4;
                                int originY = sect.method_10264() << 4;
                                int originZ = sect.method_10260() << 4;
                                for (int xSec = 0; xSec < 16; xSec++) {
                                    for (int ySec = 0; ySec < 16; ySec++) {
                                        for (int zSec = 0; zSec < 16; zSec++) {
                                            int globalX = originX + xSec;
                                            int globalY = originY + ySec;
                                            int globalZ = originZ + zSec;
                                            int blockLight = world.method_8314(
                                                class_1944.field_9282,
                                                new class_2338(globalX, globalY, globalZ)
                                            );
                                            deepCopy.method_12145(xSec, ySec, zSec, blockLight);
                                        }
                                    }
                                }
                            }
                            // The entry stays until the player stops holding the item or the world
                            // or player is gone.
                            originalSectionData.put(sect, deepCopy);
                            origCopy = deepCopy;
                        } else {
                            keepLightChanges(world, sect, origCopy);
                        }

                        // Tworzymy nową tablicę „merged” i kopiujemy w niej oryginalne wartości
                        class_2804 merged = new class_2804(0);
                        for (int xSec = 0; xSec < 16; xSec++) {
                            for (int ySec = 0; ySec < 16; ySec++) {
                                for (int zSec = 0; zSec < 16; zSec++) {
                                    int val = origCopy.method_12139(xSec, ySec, zSec);
                                    merged.method_12145(xSec, ySec, zSec, val);
                                }
                            }
                        }

                        // Dla każdego bloku w sekcji sprawdzamy odległość do gracza
                        for (int xSec = 0; xSec < 16; xSec++) {
                            for (int ySec = 0; ySec < 16; ySec++) {
                                for (int zSec = 0; zSec < 16; zSec++) {
                                    int globalX = (sect.method_10263() << 4) + xSec;
                                    int globalY = (sect.method_10264() << 4) + ySec;
                                    int globalZ = (sect.method_10260() << 4) + zSec;
                                    double dx = globalX - px;
                                    double dy = globalY - py;
                                    double dz = globalZ - pz;
                                    double dist = Math.sqrt(dx*dx + dy*dy + dz*dz);
                                    if (dist <= radius) {
                                        // Example: baseLight 14 at distance 3.6 gives 14 - 3 = 11.
                                        // From a distance equal to baseLight outward the value is
                                        // zero or negative, so it never beats a stored 0–15 value.
                                        int dynamicLight = baseLight - (int) Math.floor(dist);
                                        // The cap only matters if the level fields are set above
                                        // 15 other than through the commands.
                                        if (dynamicLight > 15) dynamicLight = 15;
                                        int current = merged.method_12139(xSec, ySec, zSec);
                                        // Light is only ever raised, never lowered. Blocks already
                                        // brighter keep their original value, and only raised
                                        // blocks are recorded for the later recheck.
                                        if (dynamicLight > current) {
                                            merged.method_12145(xSec, ySec, zSec, dynamicLight);
                                            currTickBlocks.add(new class_2338(globalX, globalY, globalZ));
                                        }
                                    }
                                }
                            }
                        }

                        // Wrzucamy tę „połączoną” tablicę do kolejki silnika światła
                        LightReflection.enqueueSection(lightingProvider, class_1944.field_9282, sect, merged);
                        enqueuedSectionData.put(sect, merged.method_12144());
                        // Every section in the box is enqueued and tracked, even one where no
                        // block was raised.
                        currTickSections.add(sect);
                    }
                }
            }

            // Wywołujemy doLightUpdates(), żeby faktycznie przeliczyć światło dla nowych sekcji
            LightReflection.runUpdates(lightingProvider);

            // Wymuszamy ponowne przeliczenie narożników nowo oświetlanych sekcji
            for (class_4076 sect : currTickSections) {
                int cornerX = sect.method_10263() << 4;
                int cornerY = sect.method_10264() << 4;
                int cornerZ = sect.method_10260() << 4;
                class_2338 corner = new class_2338(cornerX, cornerY, cornerZ);
                LightReflection.doCheckBlock(lightingProvider, corner);
            }
            // Dodatkowo dla pozycji oczu gracza
            LightReflection.doCheckBlock(lightingProvider, eyePos);

            // Aktualizujemy listy do bieżącego tyku
            prevTickSections.clear();
            // The snapshot is taken after the loops, so it holds exactly the sections enqueued
            // this tick.
            prevTickSections.addAll(currTickSections);

            prevTickBlocks.clear();
            prevTickBlocks.addAll(currTickBlocks);

        } else {
            // ---- GRACZ NIE TRZYMA POCHODNI/LATARNI ----

            // Dla każdego poprzednio podświetlanego bloku (z pominięciem bloków field_10382)
            // wymuszamy ponowne sprawdzenie, żeby silnik światła wyliczył natywne światło.
            for (class_2338 b : prevTickBlocks) {
                if (world.method_8320(b).method_26204() == class_2246.field_10382) continue;
                // Each block raised in the last lit tick is rechecked so the light engine can
                // recompute its own value there.
                LightReflection.doCheckBlock(lightingProvider, b);
            }

            // Dla każdej poprzednio modyfikowanej sekcji – wymuszamy ponowne sprawdzenie jej narożnika.
            for (class_4076 sect : prevTickSections) {
                int cornerX = sect.method_10263() << 4;
                int cornerY = sect.method_10264() << 4;
                int cornerZ = sect.method_10260() << 4;
                class_2338 corner = new class_2338(cornerX, cornerY, cornerZ);
                LightReflection.doCheckBlock(lightingProvider, corner);
            }

            // Czyścimy listy, gdyż nie potrzebujemy ich więcej
            prevTickSections.clear();
            currTickSections.clear();
            prevTickBlocks.clear();
            currTickBlocks.clear();
            originalSectionData.clear();
            enqueuedSectionData.clear();
        }
    }

    /**
     * Przepisuje do oryginału światło bloków, które zmieniło się od ostatniego wrzucenia sekcji do
     * kolejki (np. postawione lub zniszczone źródło światła).
     */
    private static void keepLightChanges(class_638 world, class_4076 sect, class_2804 origCopy) {
        class_2804 enqueued = enqueuedSectionData.get(sect);
        for (int xSec = 0; xSec < 16; xSec++) {
            for (int ySec = 0; ySec < 16; ySec++) {
                for (int zSec = 0; zSec < 16; zSec++) {
                    int blockLight = world.method_8314(class_1944.field_9282, new class_2338(
                        (sect.method_10263() << 4) + xSec, (sect.method_10264() << 4) + ySec, (sect.method_10260() << 4) + zSec));
                    if (blockLight != enqueued.method_12139(xSec, ySec, zSec)) {
                        origCopy.method_12145(xSec, ySec, zSec, blockLight);
                    }
                }
            }
        }
    }
}
