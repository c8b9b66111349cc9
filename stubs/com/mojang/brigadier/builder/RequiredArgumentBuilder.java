// Stand-in for Brigadier's RequiredArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<T> type;
    private BiFunction<CommandContext<S>, SuggestionsBuilder, CompletableFuture<Suggestions>> suggestionsProvider;

    public RequiredArgumentBuilder(String name, ArgumentType<T> type) {
        this.name = name;
        this.type = type;
    }

    public RequiredArgumentBuilder<S, T> suggests(BiFunction<CommandContext<S>, SuggestionsBuilder, CompletableFuture<Suggestions>> provider) {
        this.suggestionsProvider = provider;
        return this;
    }

    @Override
    protected boolean matches(String word, CommandContext<S> context) throws CommandSyntaxException {
        // A failed parse throws here; Brigadier records the failure and tries the other children.
        context.putArgument(name, type.parse(word));
        return true;
    }

    @Override
    protected List<String> listSuggestions(String partial, CommandContext<S> context) {
        if (suggestionsProvider == null) {
            return List.of();
        }
        // The builder carries no typed text for the provider to filter on.
        return suggestionsProvider.apply(context, new SuggestionsBuilder()).join().list();
    }
}
