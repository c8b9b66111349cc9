// Stand-in for Minecraft's villager profession; the registry gives its key.
package net.minecraft;

public final class class_3852 {
}
