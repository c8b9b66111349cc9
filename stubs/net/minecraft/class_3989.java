// Stand-in for Minecraft's wandering trader: a merchant that is no villager.
package net.minecraft;

public class class_3989 extends class_3988 {
}
