// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    public Screen f_91080_;

    /**
     * Null stays null here; the game shows its title screen when no world is loaded.
     */
    public void m_91152_(Screen screen) { this.f_91080_ = screen; if (screen != null) screen.m_6575_(this, 320, 240); }
}
