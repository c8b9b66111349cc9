// Stand-in for Minecraft's trade cost.
package net.minecraft;

public record class_9306(class_1799 comp_2427) {
}
