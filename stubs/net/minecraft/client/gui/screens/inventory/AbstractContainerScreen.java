// Stand-in for Minecraft 1.20.1's net.minecraft.client.gui.screens.inventory.AbstractContainerScreen (with Forge's getGuiLeft/Top).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected final T menu;
    protected int f_97735_;
    protected int f_97736_;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.menu = menu;
    }

    @Override
    protected void m_7856_() {
        this.f_97735_ = (this.f_96543_ - this.f_97726_) / 2;
        this.f_97736_ = (this.f_96544_ - this.f_97727_) / 2;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_85837_(this.f_97735_, this.f_97736_, 0.0D);
        // Draws only active, non-empty slots; Minecraft also highlights the hovered slot and draws
        // the carried stack.
        for (Slot slot : this.menu.f_38839_) {
            if (slot.m_6659_() && !slot.m_7993_().m_41619_()) {
                graphics.renderItem(slot.m_7993_(), slot.f_40220_, slot.f_40221_);
            }
        }
        this.m_280003_(graphics, mouseX, mouseY);
        graphics.m_280168_().m_85849_();
    }

    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // Only the title is drawn; Minecraft also draws the player inventory's label.
        graphics.m_280056_(this.f_96547_, this.title.getString(), 8, 6, 4210752, false);
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
    }

    private Slot findSlot(double mouseX, double mouseY) {
        for (Slot slot : this.menu.f_38839_) {
            double x = mouseX - this.f_97735_ - slot.f_40220_, y = mouseY - this.f_97736_ - slot.f_40221_;
            if (slot.m_6659_() && x >= -1 && x < 17 && y >= -1 && y < 17) {
                return slot;
            }
        }
        return null;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (super.m_6375_(mouseX, mouseY, button)) {
            return true;
        }
        Slot slot = findSlot(mouseX, mouseY);
        // Only slot clicks reach the menu; Minecraft also handles clicks outside the window, drags
        // and double-clicks.
        if (slot != null) {
            this.m_6597_(slot, slot.f_40219_, button, Screen.m_96638_() ? ClickType.QUICK_MOVE : ClickType.PICKUP);
        }
        return true;
    }

    protected void m_6597_(Slot slot, int slotId, int button, ClickType type) {
        if (slot != null) {
            slotId = slot.f_40219_;
        }
        this.minecraft.handleInventoryMouseClick(this.menu, slotId, button, type);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (super.m_7933_(keyCode, scanCode, modifiers)) {
            return true;
        }
        // Checks a fixed key code, while Minecraft checks the inventory key binding.
        if (keyCode == 69) {
            this.m_7379_();
            return true;
        }
        return false;
    }

    public T getMenu() {
        return this.menu;
    }

    public int getGuiLeft() {
        return this.f_97735_;
    }

    public int getGuiTop() {
        return this.f_97736_;
    }
}
