package com.mojang.brigadier.builder;

import java.util.Map;

/** Stand-in for Brigadier's LiteralArgumentBuilder: a node that takes one fixed word. */
public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    protected LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    @Override
    protected LiteralArgumentBuilder<S> getThis() {
        return this;
    }

    /**
     * Brigadier builders have no accepts method; there, the built command nodes do the matching.
     */
    @Override
    public boolean accepts(String word, Map<String, Object> parsed) {
        return literal.equals(word);
    }
}
