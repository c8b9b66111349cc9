// Stand-in for Minecraft's message type and its parameters.
package net.minecraft;

public final class class_2556 {
    public static final class_2556 field_39228 = new class_2556();

    public static class_2556 method_44833(class_2556 type, class_2168 source) {
        // Minecraft builds parameters from the source; this returns the type and ignores the
        // source.
        return type;
    }
}
