package com.mojang.brigadier.exceptions;

/** Stand-in for Brigadier's CommandSyntaxException: input the command system refuses. */
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
