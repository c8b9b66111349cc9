// Stand-in for Minecraft's player list: a broadcast is shown on the server's output.
package net.minecraft;

public class class_3324 {
    public void method_44166(class_7471 message, class_2168 source, class_2556 type) {
        System.out.println(message.text());
    }
}
