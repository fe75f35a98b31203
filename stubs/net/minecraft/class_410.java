package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for Minecraft's ConfirmScreen: a message and two buttons that answer true or false. */
public class class_410 extends class_437 {
    private final Consumer<Boolean> callback;
    private final class_2561 message;
    private final class_2561 yes;
    private final class_2561 no;

    public class_410(Consumer<Boolean> callback, class_2561 title, class_2561 message, class_2561 yes, class_2561 no) {
        super(title);
        this.callback = callback;
        this.message = message;
        this.yes = yes;
        this.no = no;
    }

    @Override
    protected void method_25426() {
        method_37063(new class_7842(field_22789, 20, message, field_22793));
        // Both buttons sit at x 0; Minecraft places them side by side.
        method_37063(class_4185.method_46430(yes, button -> callback.accept(true)).method_46431());
        method_37063(class_4185.method_46430(no, button -> callback.accept(false)).method_46431());
    }
}
