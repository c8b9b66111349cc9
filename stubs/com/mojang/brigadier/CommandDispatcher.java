// Stand-in for Brigadier's CommandDispatcher: runs and completes space-separated commands.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Arrays;
import java.util.List;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        Command<S> command = root.walk(words(input), context).getCommand();
        if (command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        return command.run(context);
    }

    /** The completions of the input's last word, which may be empty. */
    public List<String> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        // Brigadier's own method takes parse results and returns a future of Suggestions; this one
        // takes raw text and returns plain strings.
        int lastWord = input.lastIndexOf(' ') + 1;
        CommandContext<S> context = new CommandContext<>(source);
        return root.walk(words(input.substring(0, lastWord)), context).listChildSuggestions(input.substring(lastWord), context);
    }

    private static List<String> words(String input) {
        return input.isBlank() ? List.of() : Arrays.asList(input.trim().split("\\s+"));
    }
}
