package com.ralvalix.immersivedaycounter.client.screen;

import java.math.BigDecimal;
import java.util.function.DoubleConsumer;

import net.minecraft.class_2561;
import net.minecraft.class_357;

/**
 * Slider over min..max whose value snaps to whole steps from min. The message shows the label and
 * the value, and every new value goes to the consumer.
 */
public final class DoubleSlider extends class_357 {
    private final class_2561 label;
    private final double min;
    private final double max;
    private final double step;
    private final DoubleConsumer onChange;

    public DoubleSlider(int x, int y, int width, int height, class_2561 label, double min, double max, double step,
                        double initialValue, DoubleConsumer onChange) {
        super(x, y, width, height, label, (initialValue - min) / (max - min));
        this.label = label;
        this.min = min;
        this.max = max;
        this.step = step;
        this.onChange = onChange;
        method_25346();
    }

    /**
     * Counted in BigDecimal so a value such as 3 steps of 0.1 stays 0.3 instead of
     * 0.30000000000000004.
     */
    private BigDecimal value() {
        long steps = Math.round(this.field_22753 * (this.max - this.min) / this.step);
        BigDecimal value = BigDecimal.valueOf(this.step).multiply(BigDecimal.valueOf(steps)).add(BigDecimal.valueOf(this.min));
        return value.min(BigDecimal.valueOf(this.max));
    }

    @Override
    protected void method_25346() {
        method_25355(class_2561.method_43469("idc.config.slider", this.label, value().stripTrailingZeros().toPlainString()));
    }

    @Override
    protected void method_25344() {
        this.onChange.accept(value().doubleValue());
    }
}
