package net.minecraft;

/** Stand-in for Minecraft's SavedData: marked dirty when it must be written on the next save. */
public abstract class class_18 {
    private boolean dirty;

    public void method_80() {
        dirty = true;
    }

    public boolean method_79() {
        return dirty;
    }

    void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
