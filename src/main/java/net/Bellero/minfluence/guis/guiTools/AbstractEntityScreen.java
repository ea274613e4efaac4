/*
 * Client-side screen for AbstractEntityMenu. It draws the GUI texture, the menu slots, an HP line
 * with fixed text labels, and a live model of the entity that turns toward the mouse. The entity
 * is looked up once in the constructor, from the client level, by the id the menu carries.
 * renderEntityInInventoryFollowsMouse turns a mouse offset into angles, and
 * renderEntityInInventoryFollowsAngle temporarily rotates the entity by them.
 * renderEntityInInventory then draws the entity with its own pose and lighting, after which its
 * rotation is restored.
 */
package net.Bellero.minfluence.guis.guiTools;

import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.systems.RenderSystem;

import javax.annotation.Nullable;

import net.Bellero.minfluence.guis.guiWidgets.IInventoryContainer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

@OnlyIn(Dist.CLIENT)
public class AbstractEntityScreen extends AbstractContainerScreen<AbstractEntityMenu> implements MenuAccess<AbstractEntityMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("minfluence", "textures/gui/mi_gui.png");
    public final IInventoryContainer container;
    public final AbstractEntityMenu entityContainer;
    private final byte screenID;
    private final int entityID;
    private final LivingEntity entity;

    public AbstractEntityScreen(AbstractEntityMenu screenContainer, Inventory inventory, Component component) {
        super(screenContainer, inventory, component);
        this.container = screenContainer.container;
        this.screenID = screenContainer.container.getScreenID();
        this.entityContainer = screenContainer;
        this.entityID = screenContainer.getEntityId();
        // The cast requires a LivingEntity. Because the lookup happens only here, the same object
        // supplies health and the drawn model every frame.
        this.entity = (LivingEntity)inventory.f_35978_.m_9236_().m_6815_(entityID);

        this.f_97735_ = 0;
        this.f_97736_ = 0;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280168_().m_85836_();
        // Text is drawn at 0.6 scale, and positions are multiplied by the inverse so they still
        // land near x 120 and y 6 to 64 in unscaled GUI units. The push here and the pop at the
        // end keep the scale from leaking into later drawing.
        float scalefactor = 0.6f;
        float inverseScale = 1.0f / scalefactor;
        graphics.m_280168_().m_85841_(scalefactor,scalefactor,scalefactor);     
        
        // Shows current and maximum health as floats.
        graphics.m_280488_(this.f_96547_, "HP: " + entity.m_21223_() + "/" + entity.m_21233_(), (int)(120*inverseScale), (int)(6*inverseScale), 0xC23636);

        graphics.m_280488_(this.f_96547_,"mibeans",(int)(120*inverseScale),(int)(16*inverseScale),0xC23636);
        graphics.m_280488_(this.f_96547_,"mibeans",(int)(120*inverseScale),(int)(24*inverseScale),0xC23636);
        graphics.m_280488_(this.f_96547_,"mibeans",(int)(120*inverseScale),(int)(32*inverseScale),0xC23636);
        graphics.m_280488_(this.f_96547_,"mibeans",(int)(120*inverseScale),(int)(40*inverseScale),0xC23636);
        graphics.m_280488_(this.f_96547_,"mibeans",(int)(120*inverseScale),(int)(48*inverseScale),0xC23636);
        graphics.m_280488_(this.f_96547_,"mibeans",(int)(120*inverseScale),(int)(56*inverseScale),0xC23636);
        graphics.m_280488_(this.f_96547_,"mibeans",(int)(120*inverseScale),(int)(64*inverseScale),0xC23636);
        
        graphics.m_280168_().m_85841_(inverseScale,inverseScale,inverseScale);
        graphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // The background is drawn first, then the texture is bound and the superclass draws the
        // rest. Tooltips come last so they appear on top.
        this.m_280273_(graphics);
        RenderSystem.setShaderTexture(0, TEXTURE);
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1F,1F,1F,1F);
        this.m_280072_(graphics, mouseX, mouseY);
    }

    @Override
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
        super.m_280072_(graphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
    	// Centers the texture in the window using the image width and height.
    	int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        graphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
        int i = this.f_97735_;
        int j = this.f_97736_;
        // The model is placed at (i+42, j+67) at scale 18. The mouse offset is measured from
        // (i+51, j+25), so the angles are zero when the cursor is at that point.
        renderEntityInInventoryFollowsMouse(graphics, i + 42, j + 67, 18, (float)(i + 51) - (float)mouseX, (float)(j + 75 - 50) - (float)mouseY, this.entity);
    }

    @Override
    public boolean m_6348_(double pMouseX, double pMouseY, int pButton) {
        return super.m_6348_(pMouseX, pMouseY, pButton);
    }

    @Override
    protected void m_6597_(Slot slot, int slotId, int button, ClickType type) {
        super.m_6597_(slot, slotId, button, type);
    }

    @Override
    public boolean m_7933_(int pKeyCode, int pScanCode, int pModifiers) {
        return super.m_7933_(pKeyCode, pScanCode, pModifiers);
    }
    
    public static void renderEntityInInventoryFollowsMouse(GuiGraphics pGuiGraphics, int pX, int pY, int pScale, float mouseX, float mouseY, LivingEntity pEntity) {
        // atan keeps each angle below π/2 in magnitude; for example, a horizontal offset of 40
        // gives atan(1) ≈ 0.785.
        float f = (float)Math.atan(mouseX / 40.0F);
        float f1 = (float)Math.atan(mouseY / 40.0F);
        renderEntityInInventoryFollowsAngle(pGuiGraphics, pX, pY, pScale, f, f1, pEntity);
     }

     public static void renderEntityInInventoryFollowsAngle(GuiGraphics pGuiGraphics, int pX, int pY, int pScale, float angleXComponent, float angleYComponent, LivingEntity pEntity) {
        // The base orientation is a half turn about Z followed by a tilt about X of
        // angleYComponent*20 degrees. The tilt alone is also passed on as the camera orientation.
        Quaternionf quaternionf = (new Quaternionf()).rotateZ((float)Math.PI);
        Quaternionf quaternionf1 = (new Quaternionf()).rotateX(angleYComponent * 20.0F * ((float)Math.PI / 180F));
        quaternionf.mul(quaternionf1);
        float f2 = pEntity.f_20883_;
        float f3 = pEntity.m_146908_();
        float f4 = pEntity.m_146909_();
        float f5 = pEntity.f_20886_;
        float f6 = pEntity.f_20885_;
        // With angleXComponent 0.785, the body yaw becomes 180+15.7=195.7 and the yaw becomes
        // 180+31.4=211.4, and both head yaw values are set to match the yaw. The five saved values
        // are written back after drawing, so the live entity's rotation is unchanged.
        pEntity.f_20883_ = 180.0F + angleXComponent * 20.0F;
        pEntity.m_146922_(180.0F + angleXComponent * 40.0F);
        pEntity.m_146926_(-angleYComponent * 20.0F);
        pEntity.f_20885_ = pEntity.m_146908_();
        pEntity.f_20886_ = pEntity.m_146908_();
        renderEntityInInventory(pGuiGraphics, pX, pY, pScale, quaternionf, quaternionf1, pEntity);
        pEntity.f_20883_ = f2;
        pEntity.m_146922_(f3);
        pEntity.m_146926_(f4);
        pEntity.f_20886_ = f5;
        pEntity.f_20885_ = f6;
     }

     public static void renderEntityInInventory(GuiGraphics pGuiGraphics, int pX, int pY, int pScale, Quaternionf orientation, @Nullable Quaternionf pCameraOrientation, LivingEntity pEntity) {
        pGuiGraphics.m_280168_().m_85836_();
        // Moves the model to the given point at depth 50 and scales it by pScale, with Z negated.
        pGuiGraphics.m_280168_().m_85837_(pX, pY, 50.0D);
        pGuiGraphics.m_280168_().m_252931_((new Matrix4f()).scaling(pScale, pScale, -pScale));
        pGuiGraphics.m_280168_().m_252781_(orientation);
        Lighting.m_166384_();
        EntityRenderDispatcher entityrenderdispatcher = Minecraft.m_91087_().m_91290_();
        if (pCameraOrientation != null) {
           // conjugate() inverts the passed quaternion in place, so the caller's tilt quaternion
           // is changed; the dispatcher's camera orientation is then set to that inverse.
           pCameraOrientation.conjugate();
           entityrenderdispatcher.m_252923_(pCameraOrientation);
        }

        // Shadows are switched off for the draw and back on afterwards. The buffers are flushed
        // before the pose is popped, so the entity is drawn with this pose.
        entityrenderdispatcher.m_114468_(false);
        RenderSystem.runAsFancy(() -> {
           entityrenderdispatcher.m_114384_(pEntity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, pGuiGraphics.m_280168_(), pGuiGraphics.m_280091_(), 15728880);
        });
        pGuiGraphics.m_280262_();
        entityrenderdispatcher.m_114468_(true);
        pGuiGraphics.m_280168_().m_85849_();
        Lighting.m_84931_();
     }
}
