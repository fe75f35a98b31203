package net.minecraft;

/** Stand-in for Minecraft's SoundEvents: the sounds the mod can play. */
public final class class_3417 {
    public static final class_3414 field_15057 = event("entity.creeper.primed");
    public static final class_3414 field_14627 = event("entity.experience_orb.pickup");
    public static final class_3414 field_14709 = event("entity.player.levelup");
    public static final class_3414 field_15197 = event("entity.item.pickup");
    public static final class_6880.class_6883<class_3414> field_14793 = new class_6880.class_6883<>(event("block.note_block.bell"));
    public static final class_6880.class_6883<class_3414> field_14622 = new class_6880.class_6883<>(event("block.note_block.pling"));
    public static final class_6880.class_6883<class_3414> field_15015 = new class_6880.class_6883<>(event("ui.button.click"));

    private class_3417() {
    }

    /**
     * Minecraft registers each sound event; here it is only built from its id.
     */
    private static class_3414 event(String path) {
        return new class_3414(class_2960.method_60655("minecraft", path));
    }
}
