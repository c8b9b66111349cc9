// Stand-in for Minecraft's item; the registry gives its key.
package net.minecraft;

public final class class_1792 {
}
