/*
 * Client-side container screen for a MiEntityMenu. It shows one of three content tabs, a column of
 * three tab-selector buttons, and a model of the menu's entity that turns to follow the mouse. The
 * screenTab index ties these together: rendering reads it to choose which tab, selector highlight
 * and tooltips to draw, and mouse clicks change it. Clicks only change it for selectors whose
 * isLocked entry is false. Switching tabs also turns the first eight menu slots on (tab 0) or off
 * (other tabs), and the click is then always passed on to the superclass. On tab 0 the EntityMi's
 * name, owner, health, armor, objective and weapon are written as scaled text.
 */
package net.Bellero.minfluence.guis.miGuis;

import com.mialliance.entities.EntityMi;
import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.Bellero.minfluence.guis.guiTools.AbstractModularGuiElementHolder;
import net.Bellero.minfluence.guis.guiTools.GuiTabConstructor;
import net.Bellero.minfluence.guis.guiWidgets.GuiImageButton;
import net.Bellero.minfluence.guis.guiWidgets.IInventoryContainer;
import net.Bellero.minfluence.guis.slotTypes.Minfluence_Slot;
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
public class MiScreen extends AbstractContainerScreen<MiEntityMenu> implements MenuAccess<MiEntityMenu>
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("minfluence", "textures/gui/mi_gui.png");

    private static final ResourceLocation GUITAB = new ResourceLocation("minfluence", "textures/gui/gui_elements/guitab.png");
    private static final ResourceLocation HOVEREDTAB = new ResourceLocation("minfluence", "textures/gui/gui_elements/hoveredtab.png");
    private static final ResourceLocation SELECTEDTAB = new ResourceLocation("minfluence", "textures/gui/gui_elements/selectedguitab.png");
    private static final ResourceLocation ARMORYIMG = new ResourceLocation("minfluence", "textures/gui/gui_elements/gui_sprites/armoryimg.png");
    private static final ResourceLocation LOCKIMG = new ResourceLocation("minfluence", "textures/gui/gui_elements/gui_sprites/lockimg.png");
    private static final ResourceLocation OFFICERIMG = new ResourceLocation("minfluence", "textures/gui/gui_elements/gui_sprites/officerimg.png");

    private static final ResourceLocation ARMORYLONGIMG = new ResourceLocation("minfluence", "textures/gui/gui_elements/gui_sprites/longarmory.png");
    private static final ResourceLocation LOCKLONGIMG = new ResourceLocation("minfluence", "textures/gui/gui_elements/gui_sprites/longlock.png");
    private static final ResourceLocation OFFICERLONGIMG = new ResourceLocation("minfluence", "textures/gui/gui_elements/gui_sprites/longofficer.png");

    private static final ResourceLocation SCROLLTESTBG = new ResourceLocation("minfluence", "textures/gui/gui_elements/gui_sprites/scrollpanetestbg.png");
    private static final ResourceLocation SCROLLTESTELEMENT = new ResourceLocation("minfluence", "textures/gui/gui_elements/gui_sprites/scrollpanetestelement.png");
    private static final ResourceLocation SCROLLTESTELEMENT2 = new ResourceLocation("minfluence", "textures/gui/gui_elements/gui_sprites/scrollpanetestelement2.png");


    /**
     * Both point at data owned by the menu; this screen only reads it, apart from toggling its
     * slots.
     */
    public final IInventoryContainer container;
    public final MiEntityMenu entityContainer;

    /**
     * Read from the menu's container once at construction; kept as a byte.
     */
    protected final byte screenID;
    protected final int entityID;
    protected final LivingEntity entity;

    /**
     * Index into both tabs and the selector buttons, so it must stay within 0..2; it starts on the
     * main tab.
     */
    protected int screenTab = 0;

    /**
     * Three content tabs, one per selector button, drawn by index screenTab.
     */
    protected final AbstractModularGuiElementHolder tabs;

    /**
     * A single tab (index 0) holding the three selector buttons; button i switches to content tab
     * i.
     */
    protected final AbstractModularGuiElementHolder tabSelectors;

    /**
     * Copied from the menu; when isOfficer is false the numbers are zeroed and team is a new empty
     * list rather than the menu's list.
     */
    public boolean isOfficer;
    public ArrayList<EntityMi> team;
    public int officerLVL;
    public int officerEXP;
    public int officerCD;

    /**
     * One flag per selector button, so the click loop needs exactly as many entries as selector
     * buttons; all start locked and the constructor unlocks them.
     */
    protected boolean[] isLocked = new boolean[]{true, true, true};

    public MiScreen(MiEntityMenu screenContainer, Inventory inventory, Component component)
    {
        super(screenContainer, inventory, component);

        this.container = screenContainer.container;
        this.screenID = screenContainer.container.getScreenID();
        this.entityContainer = screenContainer;
        this.entityID = screenContainer.getEntityId();
        // The entity is resolved by id at construction; the cast throws ClassCastException if the
        // id names a non-living entity, while a null lookup result is stored as null.
        this.entity = (LivingEntity) inventory.f_35978_.m_9236_().m_6815_(entityID);

        this.isOfficer = screenContainer.isOfficer;
        if(isOfficer)
        {
            this.officerLVL = screenContainer.officerLVL;
            this.officerEXP = screenContainer.officerEXP;
            this.officerCD = screenContainer.officerCD;
            this.team = screenContainer.team;
        }
        else
        {
            this.officerLVL = 0;
            this.officerEXP = 0;
            this.officerCD = 0;
            this.team = new ArrayList<>();
        }

        this.f_97735_ = 0;
        this.f_97736_ = 0;

        tabs = GuiTabConstructor.start()
                .newTab()
                .newTab()
                .newTab()
                .build();

        float maxTime = 0.20F;

        // Tabs 0 and 2 are always selectable; tab 1 stays locked unless the entity is an EntityMi
        // flagged as an officer.
        isLocked[0] = false;
        isLocked[2] = false;

        // Pair of images for the second selector: index 0 for the small button and index 1 for the
        // wide one; the lock images stay unless the officer check below replaces them.
        ResourceLocation[] officerTabUnlock = new ResourceLocation[] {LOCKIMG, LOCKLONGIMG};
        if(entity instanceof EntityMi mi)
        {
            officerTabUnlock = isOfficer ? new ResourceLocation[] {OFFICERIMG, OFFICERLONGIMG} : new ResourceLocation[] {LOCKIMG, LOCKLONGIMG};
            if(isOfficer)
            {
                this.isLocked[1] = false;
            }
        }

        // Buttons are stacked 22 units apart (y = 2, 24, 46) at negative x, each with a 22-wide
        // and a 44-wide variant, in the same order as the content tabs and isLocked.
        tabSelectors = GuiTabConstructor.start()
                .newTab()
                .addElement(new GuiImageButton(-22, 2, 22, 22,
                        -44, 2, 44, 22,
                        ARMORYIMG, ARMORYLONGIMG, SELECTEDTAB,
                        "main menu", maxTime))
                .addElement(new GuiImageButton(-22, 24, 22, 22,
                        -44, 24, 44, 22,
                        officerTabUnlock[0], officerTabUnlock[1], SELECTEDTAB,
                        "Officer Info \n [REQ: MI MUST BE AN OFFICER]", maxTime))
                .addElement(new GuiImageButton(-22, 46, 22, 22,
                        -44, 46, 44, 22,
                        LOCKIMG, LOCKLONGIMG, SELECTEDTAB,
                        "vanity", maxTime))
                .build();
    }

    @Override
    protected void m_7856_()
    {
        super.m_7856_();
    }

    /**
     * Drawn only for the main tab and only when the entity really is an EntityMi; other tabs get
     * no text here.
     */
    protected void m_280003_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY)
    {
        //Write the mi's info at a reduced scale on the main tab
        if(screenTab == 0 && entity instanceof EntityMi mi)
        {
            pGuiGraphics.m_280168_().m_85836_();
            // Text is drawn under a 0.8 scale, so every coordinate is multiplied by 1.25 first: x
            // = 120 becomes 150 in scaled space and lands back at 120 on screen; rows step by 9
            // units from y = 9.
            float scalefactor = 0.8F;
            float inverseScale = 1F/scalefactor;

            pGuiGraphics.m_280168_().m_85841_(scalefactor, scalefactor, scalefactor);

            pGuiGraphics.m_280056_(this.f_96547_, "Name: " + mi.m_5446_().getString(), (int) (120F * inverseScale), (int) (9F * inverseScale), 12727862, false);
            if(mi.getOwner() != null)
            {
                pGuiGraphics.m_280056_(this.f_96547_, "Owner: " + mi.getOwner().m_5446_().getString(), (int) (120F * inverseScale), (int) (18F * inverseScale), 12727862, false);
            }
            else
            {
                pGuiGraphics.m_280056_(this.f_96547_, "Owner: none/not online", (int) (120F * inverseScale), (int) (18F * inverseScale), 12727862, false);
            }
            pGuiGraphics.m_280056_(this.f_96547_, "HP: " + mi.m_21223_() + "/" + mi.m_21233_(), (int) (120F * inverseScale), (int) (27F * inverseScale), 12727862, false);
            pGuiGraphics.m_280056_(this.f_96547_, "Armor points: " + mi.m_21230_(), (int) (120F * inverseScale), (int) (36F * inverseScale), 12727862, false);

            // The objective target row is only printed from the field when an objective exists;
            // otherwise both rows read none.
            if(mi.Objective != null)
            {
                pGuiGraphics.m_280056_(this.f_96547_, "Current Objective: " + mi.Objective, (int) (120F * inverseScale), (int) (45F * inverseScale), 12727862, false);
                if(mi.ObjectiveTarget != null)
                {
                    pGuiGraphics.m_280056_(this.f_96547_, "Current Objective target: " + mi.ObjectiveTarget, (int) (120F * inverseScale), (int) (54F * inverseScale), 12727862, false);
                }
                else
                {
                    pGuiGraphics.m_280056_(this.f_96547_, "Current Objective target: none", (int) (120F * inverseScale), (int) (54F * inverseScale), 12727862, false);
                }
            }
            else
            {
                pGuiGraphics.m_280056_(this.f_96547_, "Current Objective: none", (int) (120F * inverseScale), (int) (45F * inverseScale), 12727862, false);
                pGuiGraphics.m_280056_(this.f_96547_, "Current Objective target: none", (int) (120F * inverseScale), (int) (54F * inverseScale), 12727862, false);
            }
            // The first true flag wins in the order miridium, endimium, infermium, forgotten; with
            // none set the label stays none.
            String miArmor = "none";
            if(mi.MiridiumArmor)
            {
                miArmor = "miridium";
            }
            else if(mi.EndimiumArmor)
            {
                miArmor = "endimium";
            }
            else if(mi.InfermiumArmor)
            {
                miArmor = "infermium";
            }
            else if(mi.ForgottenArmor)
            {
                miArmor = "forgotten";
            }
            pGuiGraphics.m_280056_(this.f_96547_, "Mi Armor: " + miArmor, (int) (120F * inverseScale), (int) (63F * inverseScale), 12727862, false);

            // A null or whitespace-only weapon string is shown as none.
            if(mi.Weapon == null || mi.Weapon.isBlank())
            {
                pGuiGraphics.m_280056_(this.f_96547_, "Mi Weapon: none", (int) (120F * inverseScale), (int) (72F * inverseScale), 12727862, false);
            }
            else
            {
                pGuiGraphics.m_280056_(this.f_96547_, "Mi Weapon: " + mi.Weapon, (int) (120F * inverseScale), (int) (72F * inverseScale), 12727862, false);
            }

            pGuiGraphics.m_280168_().m_85841_(inverseScale, inverseScale, inverseScale);
            // Pops the pose pushed at the start of this block, so the 0.8 scale cannot leak into
            // later drawing.
            pGuiGraphics.m_280168_().m_85849_();
        }
    }

    @Override
    public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick)
    {
        // The order matters: this call and the superclass render come before the tabs, so the
        // tabs, selectors and tooltips are drawn over the background and slots.
        this.m_280273_(pGuiGraphics);
        RenderSystem.setShaderTexture(0,TEXTURE);
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);

        tabs.renderTab(screenTab, pGuiGraphics, this, 0, 0);
        // Draws selector tab 0 and passes screenTab so the button of the open tab is shown as
        // selected.
        tabSelectors.renderTabWithSelectedButton(0,pGuiGraphics,this,0,0,2,pMouseX,pMouseY,screenTab);

        RenderSystem.setShader(GameRenderer::m_172817_);
        this.m_280072_(pGuiGraphics, pMouseX, pMouseY);
    }

    @Override
    protected void m_280072_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY)
    {
        // Tooltips for the open content tab first, then for the selector buttons, then the
        // superclass's own.
        tabs.renderButtonToolTipsInATab(screenTab, pGuiGraphics, this.f_96547_, this, pMouseX, pMouseY);
        tabSelectors.renderButtonToolTipsInATab(0, pGuiGraphics, this.f_96547_, this, pMouseX, pMouseY, true);

        super.m_280072_(pGuiGraphics, pMouseX, pMouseY);
    }

    //renderBg
    @Override
    protected void m_7286_(GuiGraphics pGuiGraphics, float partialTicks, int pMouseX, int pMouseY)
    {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F,1.0F,1.0F,1.0F);
        RenderSystem.setShaderTexture(0,TEXTURE);

        // x and y are half the difference between the two pairs of sizes, so the texture region of
        // size f_97726_ by f_97727_ sits midway.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        pGuiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
        int i = this.f_97735_;
        int j = this.f_97736_;

        // The entity model is only drawn on tabs 0 and 1; tab 2 shows just the background.
        if(screenTab == 0 || screenTab == 1)
        {
            // The mouse offsets are measured from (i + 51, j + 25), so the model looks straight
            // ahead when the mouse sits there and turns as it moves away.
            renderEntityInInventoryFollowsMouse(pGuiGraphics, i + 42, j + 57+10, 18, (float)(i + 51) - pMouseX, (float)(j + 75 - 50) - pMouseY, entity);
        }
    }

    @Override
    public boolean m_6375_(double pMouseX, double pMouseY, int pButton)
    {
        //Switch to a clicked unlocked tab; the first eight slots are only active on the main tab
        for(int i = 0; i < tabSelectors.getTabElements(0).size(); i++)
        {
            if(!isLocked[i])
            {
                if(tabSelectors.getButtonsInTab(0).get(i).inButton(this, (int) pMouseX, (int) pMouseY))
                {
                    screenTab = i;
                    // Tab 0 activates the first eight menu slots that are Minfluence_Slot; every
                    // other tab deactivates them, and other slot types are left alone.
                    if (screenTab == 0)
                    {
                        for (int j = 0; j < 8; j++)
                        {
                            if (this.entityContainer.f_38839_.get(j) instanceof Minfluence_Slot slot)
                            {
                                slot.setActive(true);
                            }
                        }
                    }
                    else
                    {
                        for (int j = 0; j < 8; j++)
                        {
                            if (this.entityContainer.f_38839_.get(j) instanceof Minfluence_Slot slot)
                            {
                                slot.setActive(false);
                            }
                        }
                    }
                    // Only the first matching unlocked button is acted on.
                    break;
                }

                if(tabSelectors.getButtonsInTab(0).get(i).inButton(this, (int) pMouseX, (int) pMouseY))
                {
                    if(isLocked[i]) continue;
                    screenTab = i;
                    // Tabs 1 and 2 both deactivate the same eight slots, as in the branch above.
                    if (screenTab == 0)
                    {
                        for (int j = 0; j < 8; j++)
                        {
                            if (this.entityContainer.f_38839_.get(j) instanceof Minfluence_Slot slot)
                            {
                                slot.setActive(true);
                            }
                        }
                    }
                    else if(screenTab == 1)
                    {
                        for (int j = 0; j < 8; j++)
                        {
                            if (this.entityContainer.f_38839_.get(j) instanceof Minfluence_Slot slot)
                            {
                                slot.setActive(false);
                            }
                        }
                    }
                    else if(screenTab == 2)
                    {
                        for (int j = 0; j < 8; j++)
                        {
                            if (this.entityContainer.f_38839_.get(j) instanceof Minfluence_Slot slot)
                            {
                                slot.setActive(false);
                            }
                        }
                    }
                    break;
                }

            }

        }

        // The superclass still receives every click, whether or not it changed the tab, so slot
        // clicks keep working.
        return super.m_6375_(pMouseX, pMouseY, pButton);
    }

    @Override
    public boolean m_6050_(double pMouseX, double pMouseY, double pDelta)
    {
        return super.m_6050_(pMouseX, pMouseY, pDelta);
    }

    @Override
    public boolean m_6348_(double pMouseX, double pMouseY, int pButton)
    {
        return super.m_6348_(pMouseX, pMouseY, pButton);
    }

    @Override
    public boolean m_7979_(double pMouseX, double pMouseY, int pButton, double pDragX, double pDragY)
    {
        return super.m_7979_(pMouseX, pMouseY, pButton, pDragX, pDragY);
    }

    @Override
    protected void m_6597_(Slot pSlot, int pSlotId, int pButton, ClickType pType)
    {
        super.m_6597_(pSlot, pSlotId, pButton, pType);
    }

    @Override
    public boolean m_7933_(int pKeyCode, int pScanCode, int pModifiers)
    {
        return super.m_7933_(pKeyCode, pScanCode, pModifiers);
    }

    /**
     * atan squeezes any pixel offset into (-π/2, π/2); an offset of 40 gives atan(1) ≈ 0.785, so
     * far-off mouse positions cannot spin the model past that limit.
     */
    public static void renderEntityInInventoryFollowsMouse(GuiGraphics pGuiGraphics, int pX, int pY, int pScale, float mouseX, float mouseY, LivingEntity pEntity) {
        float f = (float)Math.atan(mouseX / 40.0F);
        float f1 = (float)Math.atan(mouseY / 40.0F);
        renderEntityInInventoryFollowsAngle(pGuiGraphics, pX, pY, pScale, f, f1, pEntity);
    }

    /**
     * The five rotation values are saved first, overwritten for the draw, and written back
     * afterwards, so the live entity keeps its real orientation. With angleXComponent = 0.785,
     * f_20883_ becomes 180 + 15.7 = 195.7, the rotation set by m_146922_ becomes 180 + 31.4 =
     * 211.4, and the head values copy that 211.4.
     */
    public static void renderEntityInInventoryFollowsAngle(GuiGraphics pGuiGraphics, int pX, int pY, int pScale, float angleXComponent, float angleYComponent, LivingEntity pEntity) {
        Quaternionf quaternionf = (new Quaternionf()).rotateZ((float)Math.PI);
        // The vertical angle is scaled by 20 and converted to radians; it is multiplied into the
        // flipped orientation before renderEntityInInventory conjugates it in place, so the
        // model's orientation keeps the unconjugated value.
        Quaternionf quaternionf1 = (new Quaternionf()).rotateX(angleYComponent * 20.0F * ((float)Math.PI / 180F));
        quaternionf.mul(quaternionf1);
        float f2 = pEntity.f_20883_;
        float f3 = pEntity.m_146908_();
        float f4 = pEntity.m_146909_();
        float f5 = pEntity.f_20886_;
        float f6 = pEntity.f_20885_;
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

    /**
     * Push and pop bracket all pose changes so the caller's transform is unchanged afterwards. The
     * model is moved to (pX, pY, 50) and scaled by pScale with the z axis negated.
     * pCameraOrientation is conjugated in place when present, so a caller must not reuse it
     * expecting the original value.
     */
    public static void renderEntityInInventory(GuiGraphics pGuiGraphics, int pX, int pY, int pScale, Quaternionf orientation, @Nullable Quaternionf pCameraOrientation, LivingEntity pEntity) {
        pGuiGraphics.m_280168_().m_85836_();
        pGuiGraphics.m_280168_().m_85837_(pX, pY, 50.0D);
                pGuiGraphics.m_280168_().m_252931_((new Matrix4f()).scaling(pScale, pScale, -pScale));
        pGuiGraphics.m_280168_().m_252781_(orientation);
        Lighting.m_166384_();
        EntityRenderDispatcher entityrenderdispatcher = Minecraft.m_91087_().m_91290_();
        if (pCameraOrientation != null) {
            pCameraOrientation.conjugate();
            entityrenderdispatcher.m_252923_(pCameraOrientation);
        }

        // The flag is turned off only for this draw and set back to true once the buffers have
        // been handled.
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
