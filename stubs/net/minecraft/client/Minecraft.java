// Stand-in for Minecraft 1.20.1's net.minecraft.client.Minecraft: the client's player, screen and renderers.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    public LocalPlayer f_91074_;
    public Screen screen;
    public final Font font = new Font();
    public final EntityModelSet entityModels = new EntityModelSet();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(this);
    /**
     * The GUI size is fixed here, while Minecraft takes it from the window's scaled size.
     */
    public int guiWidth = 427;
    public int guiHeight = 240;

    public static Minecraft m_91087_() {
        return instance;
    }

    public ItemRenderer m_91291_() {
        return itemRenderer;
    }

    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }

    /** What MultiPlayerGameMode.handleInventoryMouseClick does on the client: the menu takes the click for the client's player. */
    public void handleInventoryMouseClick(AbstractContainerMenu menu, int slotId, int button, ClickType type) {
        // Applies the click only to the local menu; Minecraft's game mode also sends the click to
        // the server.
        menu.m_150399_(slotId, button, type, this.f_91074_);
    }

    public void m_91152_(Screen newScreen) {
        if (this.screen != null) {
            this.screen.removed();
        }
        this.screen = newScreen;
        if (newScreen != null) {
            newScreen.init(this, guiWidth, guiHeight);
        }
    }
}
