// Stand-in for Minecraft's Button, its own builder.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
    public interface OnPress { void onPress(Button button); }

    private final OnPress onPress;
    private Component message;

    private Button(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }
    public static Button m_253074_(Component message, OnPress onPress) { return new Button(message, onPress); }
    /**
     * Ignores position and size; the game's builder is a separate Button.Builder.
     */
    public Button m_252987_(int x, int y, int width, int height) { return this; }
    public Button m_253136_() { return this; }
    public void m_93666_(Component message) { this.message = message; }
    public void m_5691_() { this.onPress.onPress(this); }
    @Override
    public String toString() { return "<" + this.message.text() + ">"; }
}
