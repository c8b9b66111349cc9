// Stand-in for Brigadier's ArgumentBuilder; the builders are the command tree's nodes here.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    private Command<S> command;
    private Predicate<S> requirement = source -> true;

    public T then(ArgumentBuilder<S, ?> argument) {
        arguments.add(argument);
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    public Command<S> getCommand() {
        return command;
    }

    /** The node the words lead to, each word matched by a child that the source may use. */
    public ArgumentBuilder<S, ?> walk(List<String> words, CommandContext<S> context) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = this;
        next:
        for (String word : words) {
            // The first matching child in list order wins, whereas Brigadier tries a matching
            // literal before any argument; an argument added before a sibling literal hides that
            // literal here.
            for (ArgumentBuilder<S, ?> argument : node.arguments) {
                if (argument.requirement.test(context.getSource()) && argument.matches(word, context)) {
                    node = argument;
                    continue next;
                }
            }
            throw new CommandSyntaxException("Unknown or incomplete command at '" + word + "'");
        }
        return node;
    }

    /** The completions of a partly typed word among the children that the source may use. */
    public List<String> listChildSuggestions(String partial, CommandContext<S> context) {
        List<String> suggestions = new ArrayList<>();
        for (ArgumentBuilder<S, ?> argument : arguments) {
            if (argument.requirement.test(context.getSource())) {
                suggestions.addAll(argument.listSuggestions(partial, context));
            }
        }
        return suggestions;
    }

    /** Whether the word fits this node; an argument puts its parsed value in the context. */
    protected abstract boolean matches(String word, CommandContext<S> context) throws CommandSyntaxException;

    protected abstract List<String> listSuggestions(String partial, CommandContext<S> context);

    @SuppressWarnings("unchecked")
    private T getThis() {
        return (T) this;
    }
}
