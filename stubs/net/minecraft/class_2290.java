// Stand-in for Minecraft's parsed item argument.
package net.minecraft;

public record class_2290(class_1792 item) {
    public class_1792 method_9785() {
        return item;
    }
}
