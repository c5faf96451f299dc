// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

/**
 * Prints as a record, with brackets; the game's BlockPos uses braces.
 */
public record BlockPos(int x, int y, int z) {
    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(this.x + dx, this.y + dy, this.z + dz); }
    public BlockPos m_7494_() { return m_7918_(0, 1, 0); }
}
