// Stand-in for Minecraft's light view of one light type: the stored light per section.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3562 {
    final Map<class_4076, class_2804> sections = new HashMap<>();

    /** The stored light at a block, 0 where no section is stored. */
    public int getLight(class_2338 pos) {
        class_2804 data = sections.get(class_4076.method_18682(pos));
        return data == null ? 0 : data.method_12139(pos.method_10263() & 15, pos.method_10264() & 15, pos.method_10260() & 15);
    }

    void setLight(class_2338 pos, int value) {
        sections.computeIfAbsent(class_4076.method_18682(pos), s -> new class_2804(0))
                .method_12145(pos.method_10263() & 15, pos.method_10264() & 15, pos.method_10260() & 15, value);
    }
}
