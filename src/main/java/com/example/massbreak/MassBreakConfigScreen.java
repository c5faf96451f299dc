/*
 * Edit screen for the MassBreak settings. It has three text boxes for range, maximum blocks and
 * maximum entities, two toggle buttons for entity killing and fluid removal, and Save and Cancel
 * buttons. The toggles change only the screen's own copy of the two booleans, which the
 * constructor seeds from MassBreakConfig. Nothing reaches the config until Save parses the boxes,
 * passes every value to MassBreakConfig.save and returns to the parent screen. Cancel returns
 * without writing anything, so toggle changes are discarded.
 */
package com.example.massbreak;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class MassBreakConfigScreen extends Screen {
    private final Screen parent;
    private EditBox rangeBox;
    private EditBox maxBlocksBox;
    private EditBox maxEntitiesBox;
    /**
     * These two flags are set only in the constructor. The widget-building override below refills
     * the text boxes from MassBreakConfig each time it runs, but it leaves these working copies as
     * they are.
     */
    private boolean killEntities;
    private boolean removeFluids;

    public MassBreakConfigScreen(Screen parent) {
        super(Component.m_237113_("MassBreak Configuration"));
        this.parent = parent;
        this.killEntities = MassBreakConfig.killEntities;
        this.removeFluids = MassBreakConfig.removeFluids;
    }

    @Override
    protected void m_7856_() {
        int centerX = this.f_96543_ / 2;
        
        this.rangeBox = new EditBox(this.f_96547_, centerX - 100, 50, 200, 20, Component.m_237113_("Range"));
        this.rangeBox.m_94144_(String.valueOf(MassBreakConfig.range));
        this.m_142416_(this.rangeBox);

        this.maxBlocksBox = new EditBox(this.f_96547_, centerX - 100, 90, 200, 20, Component.m_237113_("Maximum Blocks"));
        this.maxBlocksBox.m_94144_(String.valueOf(MassBreakConfig.maxBlocks));
        this.m_142416_(this.maxBlocksBox);

        // Each click flips the screen's flag and relabels the same button from it, so the label
        // always shows the value that Save will store.
        this.m_142416_(Button.m_253074_(getToggleText("Kill Entities", this.killEntities), button -> {
            this.killEntities = !this.killEntities;
            button.m_93666_(getToggleText("Kill Entities", this.killEntities));
        }).m_252987_(centerX - 100, 130, 200, 20).m_253136_());

        this.maxEntitiesBox = new EditBox(this.f_96547_, centerX - 100, 170, 200, 20, Component.m_237113_("Maximum Entities"));
        this.maxEntitiesBox.m_94144_(String.valueOf(MassBreakConfig.maxEntities));
        this.m_142416_(this.maxEntitiesBox);

        this.m_142416_(Button.m_253074_(getToggleText("Remove Water/Lava", this.removeFluids), button -> {
            this.removeFluids = !this.removeFluids;
            button.m_93666_(getToggleText("Remove Water/Lava", this.removeFluids));
        }).m_252987_(centerX - 100, 210, 200, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("Save"), button -> saveAndClose())
            .m_252987_(centerX - 100, 250, 95, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("Cancel"), button -> closeScreen())
            .m_252987_(centerX + 5, 250, 95, 20).m_253136_());
    }

    private Component getToggleText(String name, boolean enabled) {
        return Component.m_237113_(name + ": " + (enabled ? "ON" : "OFF"));
    }

    private void saveAndClose() {
        // Text that is not a whole number, such as "abc" or an empty box, falls back to the
        // currently stored value. A parsed value outside the allowed range, such as "-5", passes
        // through here and is clamped to 1 by MassBreakConfig.save.
        int range = parseInt(this.rangeBox.m_94155_(), MassBreakConfig.range);
        int maxBlocks = parseInt(this.maxBlocksBox.m_94155_(), MassBreakConfig.maxBlocks);
        int maxEntities = parseInt(this.maxEntitiesBox.m_94155_(), MassBreakConfig.maxEntities);
        
        MassBreakConfig.save(range, maxBlocks, this.removeFluids, this.killEntities, maxEntities);
        closeScreen();
    }

    private int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException exception) {
            return fallback;
        }
    }

    /**
     * When f_96541_ is null this does nothing, and the screen stays as it is.
     */
    private void closeScreen() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(this.parent);
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 20, 0xFFFFFF);
        // The label y positions 35, 75 and 155 sit 15 pixels above the boxes at 50, 90 and 170.
        // All labels are left-aligned with the boxes at centerX - 100.
        graphics.m_280488_(this.f_96547_, "Range", this.f_96543_ / 2 - 100, 35, 0xFFFFFF);
        graphics.m_280488_(this.f_96547_, "Maximum Blocks", this.f_96543_ / 2 - 100, 75, 0xFFFFFF);
        graphics.m_280488_(this.f_96547_, "Maximum Entities", this.f_96543_ / 2 - 100, 155, 0xFFFFFF);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
}
