// Stand-in for Minecraft's GuiGraphics: the texts drawn.
package net.minecraft.client.gui;

import java.util.*;

/**
 * Records drawn text instead of rendering it.
 */
public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();

    public void m_280653_(Font font, net.minecraft.network.chat.Component text, int x, int y, int color) { this.lines.add(text.text()); }
    public void m_280488_(Font font, String text, int x, int y, int color) { this.lines.add(text); }
}
