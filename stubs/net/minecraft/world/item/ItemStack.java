// Stand-in for Minecraft's ItemStack (no tags).
package net.minecraft.world.item;

public class ItemStack {
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public Item m_41720_() { return this.item; }
    public int m_41613_() { return this.count; }
    public void m_41764_(int count) { this.count = count; }
    /**
     * Empty for a null item or a count below 1; the game also checks air.
     */
    public boolean m_41619_() { return this.item == null || this.count <= 0; }
    public ItemStack m_41777_() { return new ItemStack(this.item, this.count); }
    public int m_41741_() { return this.item.maxStackSize(); }
    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.item == b.item; }
    @Override
    public String toString() { return this.count + " " + this.item.name(); }
}
