// Stand-in for Minecraft's EditBox.
package net.minecraft.client.gui.components;

public class EditBox {
    private String value = "";

    public EditBox(net.minecraft.client.gui.Font font, int x, int y, int width, int height, net.minecraft.network.chat.Component message) {}
    /**
     * No length limit or filter, unlike the game's box.
     */
    public void m_94144_(String value) { this.value = value; }
    public String m_94155_() { return this.value; }
    @Override
    public String toString() { return "[" + this.value + "]"; }
}
