package net.minecraft;

/** Stand-in for Minecraft's Level: its day time in ticks. */
public class class_1937 {
    private long dayTime;

    public long method_8532() {
        return dayTime;
    }

    public void method_29199(long dayTime) {
        this.dayTime = dayTime;
    }
}
