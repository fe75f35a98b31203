package net.minecraft;

import java.util.List;
import java.util.function.Function;

/** Stand-in for Minecraft's CycleButton: each press moves to the next value and reports it. */
public class class_5676<T> extends class_339 {
    private final class_2561 label;
    private final List<T> values;
    private final Function<T, class_2561> valueText;
    private final class_5679<T> onValueChange;
    private int index;

    private class_5676(int x, int width, class_2561 label, class_5677<T> builder, class_5679<T> onValueChange) {
        super(x, width, label);
        this.label = label;
        this.values = builder.values;
        this.valueText = builder.valueText;
        this.onValueChange = onValueChange;
        this.index = Math.max(0, values.indexOf(builder.initial));
        showValue();
    }

    public static class_5677<Boolean> method_32614(boolean initial) {
        return new class_5677<Boolean>(value -> class_2561.method_43470(value ? "ON" : "OFF"), initial)
                .method_32624(true, false);
    }

    public static <T> class_5677<T> method_32606(Function<T, class_2561> valueText, T initial) {
        return new class_5677<>(valueText, initial);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        // Each press always steps forward here, whereas the game's button steps back when Shift is
        // held.
        index = (index + 1) % values.size();
        showValue();
        onValueChange.onValueChange(this, values.get(index));
    }

    private void showValue() {
        method_25355(class_2561.method_43470(label.getString() + ": " + valueText.apply(values.get(index)).getString()));
    }

    /** OnValueChange. */
    public interface class_5679<T> {
        void onValueChange(class_5676<T> button, T value);
    }

    /** Builder. */
    public static final class class_5677<T> {
        private final Function<T, class_2561> valueText;
        private final T initial;
        private List<T> values = List.of();

        private class_5677(Function<T, class_2561> valueText, T initial) {
            this.valueText = valueText;
            this.initial = initial;
        }

        @SafeVarargs
        public final class_5677<T> method_32624(T... values) {
            this.values = List.of(values);
            return this;
        }

        /**
         * The y and height are ignored here; only x and width are kept.
         */
        public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 label, class_5679<T> onValueChange) {
            return new class_5676<>(x, width, label, this, onValueChange);
        }
    }
}
