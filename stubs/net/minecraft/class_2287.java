// Stand-in for Minecraft's item argument: the item must be registered.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2287 implements ArgumentType<class_2290> {
    public static class_2287 method_9776(class_7157 context) {
        // The context argument is ignored; Minecraft looks items up through it.
        return new class_2287();
    }

    public static class_2290 method_9777(CommandContext<class_2168> context, String name) {
        return context.getArgument(name, class_2290.class);
    }

    @Override
    public class_2290 parse(String word) throws CommandSyntaxException {
        class_2960 id = class_2960.parse(word);
        class_1792 item = class_7923.field_41178.method_10223(id);
        if (item == null) {
            throw new CommandSyntaxException("Unknown item '" + id + "'");
        }
        return new class_2290(item);
    }
}
