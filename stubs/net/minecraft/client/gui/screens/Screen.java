// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected final Font f_96547_ = new Font();
    protected int f_96543_;
    private final List<Object> widgets = new ArrayList<>();

    protected Screen(Component title) { this.f_96539_ = title; }
    public final void m_6575_(Minecraft mc, int width, int height) { this.f_96541_ = mc; this.f_96543_ = width; this.widgets.clear(); this.m_7856_(); }
    protected void m_7856_() {}
    protected <T> T m_142416_(T widget) { this.widgets.add(widget); return widget; }
    public List<Object> m_6702_() { return this.widgets; }
    /**
     * Writes each widget's text in order instead of drawing it, so widgets need a readable
     * toString.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { this.widgets.forEach(w -> graphics.m_280488_(this.f_96547_, w.toString(), 0, 0, 0)); }
    public void m_280273_(GuiGraphics graphics) {}
}
