package net.minecraft;

/** Stand-in for Minecraft's Button. */
public class class_4185 extends class_339 {
    private final class_4241 onPress;

    private class_4185(int width, class_2561 message, class_4241 onPress) {
        // Every button gets x 0 here; Minecraft's builder also sets position and height, default
        // 20.
        super(0, width, message);
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        onPress.onPress(this);
    }

    /** OnPress. */
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    /** Builder. */
    public static final class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int width = 150;

        private class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46432(int width) {
            this.width = width;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(width, message, onPress);
        }
    }
}
