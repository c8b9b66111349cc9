// Stand-in for Minecraft's villager.
package net.minecraft;

public class class_1646 extends class_3988 {
    /**
     * Final here, though Minecraft's can change.
     */
    private final class_3850 data;

    public class_1646(class_3852 profession) {
        data = new class_3850(profession);
    }

    public class_3850 method_7231() {
        return data;
    }
}
