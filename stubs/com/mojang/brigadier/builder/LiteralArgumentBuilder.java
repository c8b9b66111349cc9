// Stand-in for Brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;

import java.util.List;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    public LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    @Override
    protected boolean matches(String word, CommandContext<S> context) {
        return word.equals(literal);
    }

    @Override
    protected List<String> listSuggestions(String partial, CommandContext<S> context) {
        // This prefix test is case-sensitive, unlike Brigadier, which compares both in lower case.
        return literal.startsWith(partial) ? List.of(literal) : List.of();
    }
}
