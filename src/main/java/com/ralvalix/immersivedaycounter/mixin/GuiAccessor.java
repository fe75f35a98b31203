package com.ralvalix.immersivedaycounter.mixin;

import net.minecraft.class_329;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Exposes the overlay message timer for the HUD overlay. */
@Mixin(class_329.class)
public interface GuiAccessor {
    /**
     * This string must match the target field name exactly, or the mixin fails to apply.
     */
    @Accessor("field_2041")
    int idc$getOverlayMessageTime();
}
