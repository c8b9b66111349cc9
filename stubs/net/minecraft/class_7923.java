// Stand-in for Minecraft's built-in registries, holding the vanilla professions and some items.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

public final class class_7923 {
    public static final Registry<class_3852> field_41195 = new Registry<>(class_3852::new, "none", "armorer", "butcher",
            "cartographer", "cleric", "farmer", "fisherman", "fletcher", "leatherworker", "librarian", "mason", "nitwit",
            "shepherd", "toolsmith", "weaponsmith");
    /**
     * Only these items exist here, so any other key is unknown.
     */
    public static final Registry<class_1792> field_41178 = new Registry<>(class_1792::new, "air", "apple", "bell",
            "bread", "compass", "emerald", "paper", "wheat", "archer_pottery_sherd");

    public static final class Registry<T> {
        private final Map<class_2960, T> entries = new LinkedHashMap<>();
        private final Map<T, class_2960> keys = new HashMap<>();

        Registry(Supplier<T> factory, String... paths) {
            for (String path : paths) {
                T entry = factory.get();
                class_2960 id = class_2960.method_43902("minecraft", path);
                entries.put(id, entry);
                keys.put(entry, id);
            }
        }

        public Stream<T> method_10220() {
            return entries.values().stream();
        }

        public T method_10223(class_2960 id) {
            // An unknown id gives null, unlike Minecraft's defaulted registries, which give their
            // default entry.
            return entries.get(id);
        }

        public class_2960 method_10221(T entry) {
            return keys.get(entry);
        }
    }
}
