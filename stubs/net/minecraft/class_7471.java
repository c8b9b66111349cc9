// Stand-in for Minecraft's chat message.
package net.minecraft;

public record class_7471(String text) {
    public static class_7471 method_45041(String text) {
        return new class_7471(text);
    }
}
