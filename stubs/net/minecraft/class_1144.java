package net.minecraft;

/** Stand-in for Minecraft's SoundManager: a played sound is printed, as there is no speaker here. */
public class class_1144 {
    public void method_4873(class_1109 sound) {
        System.out.println("sound: " + sound.event().id() + " pitch " + sound.pitch());
    }
}
