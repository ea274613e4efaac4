/*
 * Client-side screen for AbstractMenu that draws the mi_gui.png texture centred as its background,
 * plus seven text labels at 60% scale. The constructor copies the menu's container and screen ID
 * into fields and zeroes two inherited fields. Several overrides only forward to the superclass,
 * so clicks and keys follow AbstractContainerScreen unchanged.
 */
package net.Bellero.minfluence.guis.guiTools.regularGui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.Bellero.minfluence.guis.guiWidgets.IInventoryContainer;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AbstractScreen extends AbstractContainerScreen<AbstractMenu> implements MenuAccess<AbstractMenu> {



    /**
     * Set as shader texture 0 in the render method and drawn by m_7286_.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("minfluence", "textures/gui/mi_gui.png");
    public final IInventoryContainer container;
    public final AbstractMenu entityContainer;
    private final byte screenID;


    public AbstractScreen(AbstractMenu screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);

        // Cached from the menu, so the screen reads the same container and screen ID the menu was
        // built with.
        this.container = screenContainer.container;
        this.screenID = screenContainer.container.getScreenID();
        this.entityContainer = screenContainer;

        // Both inherited fields start at zero.
        this.f_97735_ = 0;
        this.f_97736_ = 0;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int x, int y) {
        // scale coordinates
        guiGraphics.m_280168_().m_85836_();
        // Labels are drawn in a space scaled by 0.6, so coordinates are first multiplied by 1/0.6.
        // For example, y 16 becomes about 26.67, is truncated to 26, and the 0.6 scale then puts
        // it at 15.6.
        float scalefactor = 0.6F;
        float inverseScale = 1/scalefactor;
        guiGraphics.m_280168_().m_85841_(scalefactor, scalefactor, scalefactor);
        // Seven identical labels are spaced 8 units apart, from 16 to 64 before scaling, all near
        // 120 on screen horizontally.
        guiGraphics.m_280488_( this.f_96547_, "mibeans", (int) (120*inverseScale), (int)(16 *inverseScale), 0xc23636);
        guiGraphics.m_280488_( this.f_96547_, "mibeans", (int) (120*inverseScale), (int)(24 *inverseScale), 0xc23636);
        guiGraphics.m_280488_( this.f_96547_, "mibeans", (int) (120*inverseScale), (int)(32 *inverseScale), 0xc23636);
        guiGraphics.m_280488_( this.f_96547_, "mibeans", (int) (120*inverseScale), (int)(40 *inverseScale), 0xc23636);
        guiGraphics.m_280488_( this.f_96547_, "mibeans", (int) (120*inverseScale), (int)(48 *inverseScale), 0xc23636);
        guiGraphics.m_280488_( this.f_96547_, "mibeans", (int) (120*inverseScale), (int)(56 *inverseScale), 0xc23636);
        guiGraphics.m_280488_( this.f_96547_, "mibeans", (int) (120*inverseScale), (int)(64 *inverseScale), 0xc23636);
        // Undoes the scale and pops the pose pushed above, so nothing drawn after this text
        // inherits the 0.6 factor.
        guiGraphics.m_280168_().m_85841_(inverseScale, inverseScale, inverseScale);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // Order matters here. m_280273_ draws first, and TEXTURE is bound before the superclass
        // renders. Shader and colour are then reset to opaque white, and m_280072_ runs last so
        // its output lies on top.
        this.m_280273_(guiGraphics);

        RenderSystem.setShaderTexture(0, TEXTURE);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_280072_(GuiGraphics guiGraphics, int x, int y) {
        super.m_280072_(guiGraphics,  x, y);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int x, int y) {
        // Centres the image: if f_96543_ is 400 and f_97726_ is 176, i is (400-176)/2 = 112.
        // Integer division drops the half pixel when the difference is odd.
        int i = (this.f_96543_ - this.f_97726_) / 2;
        int j = (this.f_96544_ - this.f_97727_) / 2;
        // Copies the region starting at the texture's origin, with the same width and height as
        // the drawn area.
        guiGraphics.m_280218_(TEXTURE, i, j, 0, 0, this.f_97726_, this.f_97727_);
    }

    /**
     * Pure forwarding, as are m_6597_ and m_7933_ below; the result is whatever the superclass
     * returns.
     */
    @Override
    public boolean m_6348_(double pMouseX, double pMouseY, int pButton) {
        return super.m_6348_( pMouseX, pMouseY, pButton);
    }

    @Override
    protected void m_6597_(Slot slot, int slotId, int button, ClickType type) {
        super.m_6597_(slot, slotId, button, type);
    }

    /**
     * Key presses get the superclass handling unchanged.
     */
    @Override
    public boolean m_7933_(int pKeyCode, int pScanCode, int pModifiers) {
        return super.m_7933_(pKeyCode, pScanCode, pModifiers);
    }
}
