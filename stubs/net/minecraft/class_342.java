package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for Minecraft's EditBox: a text value cut to its maximum length, reported on each change. */
public class class_342 extends class_339 {
    private int maxLength = 32;
    private String value = "";
    private Consumer<String> responder;

    public class_342(class_327 font, int width, int height, class_2561 narration) {
        super(0, width, narration);
    }

    /**
     * A value that is already longer is not cut here when the maximum shrinks, unlike the game's
     * edit box.
     */
    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public void method_1852(String value) {
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
        if (responder != null) responder.accept(this.value);
    }

    public void method_1863(Consumer<String> responder) {
        this.responder = responder;
    }

    public String method_1882() {
        return value;
    }
}
