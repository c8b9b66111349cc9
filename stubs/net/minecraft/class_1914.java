// Stand-in for Minecraft's merchant offer.
package net.minecraft;

import java.util.Optional;

/**
 * Holds no use counts, price or experience.
 */
public record class_1914(class_1799 result, class_9306 firstCost, Optional<class_9306> secondCost) {
    public class_1799 method_8250() {
        return result;
    }

    public class_9306 method_57556() {
        return firstCost;
    }

    public Optional<class_9306> method_57557() {
        return secondCost;
    }
}
