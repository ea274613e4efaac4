package net.Bellero.minfluence.guis.miGuis.creativeMiGui;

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
public class CreativeMiScreen extends AbstractContainerScreen<CreativeMiEntityMenu> implements MenuAccess<CreativeMiEntityMenu> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("minfluence","textures/gui/mi_gui.png");
	//Element textures
	private static final ResourceLocation GUITAB = new ResourceLocation("minfluence","textures/gui/gui_elements/guitab.png");
	private static final ResourceLocation HOVEREDTAB = new ResourceLocation("minfluence","textures/gui/gui_elements/hoveredtab.png");
	private static final ResourceLocation SELECTEDTAB= new ResourceLocation("minfluence","textures/gui/gui_elements/selectedguitab.png");
	//tab button textures, a small and a long version of each
	private static final ResourceLocation ARMORYIMG = new ResourceLocation("minfluence","textures/gui/gui_elements/gui_sprites/armoryimg.png");
	private static final ResourceLocation LOCKIMG = new ResourceLocation("minfluence","textures/gui/gui_elements/gui_sprites/lockimg.png");
	private static final ResourceLocation OFFICERIMG = new ResourceLocation("minfluence","textures/gui/gui_elements/gui_sprites/officerimg.png");
	private static final ResourceLocation ARMORYLONGIMG = new ResourceLocation("minfluence","textures/gui/gui_elements/gui_sprites/longarmory.png");
	private static final ResourceLocation LOCKLONGIMG = new ResourceLocation("minfluence","textures/gui/gui_elements/gui_sprites/longlock.png");
	private static final ResourceLocation OFFICERLONGIMG = new ResourceLocation("minfluence","textures/gui/gui_elements/gui_sprites/longofficer.png");

	private static final ResourceLocation SCROLLTESTBG = new ResourceLocation("minfluence","textures/gui/gui_elements/gui_sprites/scrollpanetestbg.png");
	private static final ResourceLocation SCROLLTESTELEMENT = new ResourceLocation("minfluence","textures/gui/gui_elements/gui_sprites/scrollpanetestelement.png");
	private static final ResourceLocation SCROLLTESTELEMENT2 = new ResourceLocation("minfluence","textures/gui/gui_elements/gui_sprites/scrollpanetestelement2.png");

	//The slot mapper
	public final IInventoryContainer container;
	public final CreativeMiEntityMenu entityContainer;
	//Data transmitted by the containers
	protected final byte screenID;
	protected final int entityID;
	protected final LivingEntity entity;
	protected int screenTab = 0;
	//tab element holder grids
	protected final AbstractModularGuiElementHolder tabs;
	protected final AbstractModularGuiElementHolder tabSelectors;
	//Officer data is used to check which tabs will be unlocked
	public boolean isOfficer;
	public ArrayList<EntityMi> team;
	public int officerLVL,officerEXP,officerCD;
	//the tabunlock button array will contain data to check for what tabs are unlocked
	//when unlocking a tab, update it accordingly
	protected boolean[] isLocked = {true,true,true};

	public CreativeMiScreen(CreativeMiEntityMenu screenContainer, Inventory inv, Component title) {
		super(screenContainer, inv, title);
		container = screenContainer.container;
		screenID = screenContainer.container.getScreenID();
		entityContainer = screenContainer;
		entityID = screenContainer.getEntityId();
		// The entity is looked up by id in the player's level. If that entity is not a
		// LivingEntity, the cast throws. A null result fails every instanceof EntityMi check
		// below.
		entity = ((LivingEntity)inv.f_35978_.m_9236_().m_6815_(entityID));
		isOfficer = screenContainer.isOfficer;
		// Non-officers get zeroed stats and an empty team list, so team is not null in that
		// branch.
		if(isOfficer) {
			officerLVL = screenContainer.officerLVL;
			officerEXP = screenContainer.officerEXP;
			officerCD = screenContainer.officerCD;
			team = screenContainer.team;
		}else {
			officerLVL = 0;
			officerEXP = 0;
			officerCD = 0;
			team = new ArrayList<EntityMi>();
		}
		f_97735_ = 0;
		f_97736_ = 0;
		tabs = GuiTabConstructor.start()
				.newTab()
				.newTab()
				.newTab()
				.build();
		//add the elements / tab selectors
        float maxTime = 0.2f;
        //unlock the main tab and the vanity page
        isLocked[0] = false;
        // Tab 2 is unlocked here, but its button below still uses the lock textures.
        isLocked[2] = false;
        //handle officer tab button
        //an officer mi gets the officer texture and an unlocked tab, anything else keeps the lock
        ResourceLocation[] officerTabUnlock = {
    			LOCKIMG,LOCKLONGIMG
    	};//the array will be adjusted accordingly
        // The officer tab unlocks only when the entity is an EntityMi and isOfficer is true.
        if(entity instanceof EntityMi mi) {
        	officerTabUnlock = isOfficer ? new ResourceLocation[]{OFFICERIMG,OFFICERLONGIMG}: new ResourceLocation[]{LOCKIMG,LOCKLONGIMG};
        	if(isOfficer) {
        		isLocked[1] = false;
        	}
        }
        // Button order must match the tab ids and isLocked indices: 0 main, 1 officer, 2 vanity.
        // Small buttons are 22 by 22 at x -22, stacked 22 pixels apart. The long versions are 44
        // wide at x -44.
        tabSelectors = GuiTabConstructor.start()
        		.newTab()
        		.addElement(new GuiImageButton(-22,2,22,22,-22*2,2,22*2,22, ARMORYIMG,ARMORYLONGIMG,SELECTEDTAB, "main menu",maxTime))
        		.addElement(new GuiImageButton(-22,24,22,22,-22*2,24,22*2,22,officerTabUnlock[0],officerTabUnlock[1],SELECTEDTAB, "Officer Info \n [REQ: MI MUST BE AN OFFICER]",maxTime))
        		.addElement(new GuiImageButton(-22,46,22,22,-22*2,46,22*2,22, LOCKIMG,LOCKLONGIMG,SELECTEDTAB, "vanity",maxTime))
        		.build();
	}

	@Override
	protected void m_7856_() {
		super.m_7856_();
	}

	@Override
	protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
		//we're rendering the labels using a drawstring method because others force a shadow
		//since we're not using the defaults, we got to write it ourselves
		if(screenTab == 0 && entity instanceof EntityMi mi) {
			//first scale
			graphics.m_280168_().m_85836_();
			// Text is drawn at 80% size. Coordinates are multiplied by the inverse, so 120 becomes
			// 150 in scaled space and lands back at 120 on screen. scalefactor must not be zero.
			float scalefactor = 0.8f;
			float inverseScale = 1f/scalefactor;
			graphics.m_280168_().m_85841_(scalefactor, scalefactor, scalefactor);
			//name
			graphics.m_280056_(this.f_96547_, "Name: "+mi.m_5446_().getString(),(int) (120*inverseScale),(int) (9*inverseScale),0xC23636,false);
			//owner
			if(mi.getOwner()!=null)graphics.m_280056_(this.f_96547_, "Owner: "+mi.getOwner().m_5446_().getString(),(int) (120*inverseScale),(int) (18*inverseScale),0xC23636,false);
				else graphics.m_280056_(this.f_96547_, "Owner: "+"none/not online",(int) (120*inverseScale),(int) (18*inverseScale),0xC23636,false);
			//hp
			graphics.m_280056_(this.f_96547_, "HP: "+mi.m_21223_()+"/"+mi.m_21233_(),(int) (120*inverseScale),(int) (27*inverseScale),0xC23636,false);
			//armor
			graphics.m_280056_(this.f_96547_, "Armor points: "+mi.m_21230_(),(int) (120*inverseScale),(int) (36*inverseScale),0xC23636,false);
			//objective
			if(mi.Objective!=null) {				
				graphics.m_280056_(this.f_96547_, "Current Objective: "+mi.Objective,(int) (120*inverseScale),(int) (45*inverseScale),0xC23636,false);
				if(mi.ObjectiveTarget != null)
					graphics.m_280056_(this.f_96547_, "Current Objective target: "+mi.ObjectiveTarget,(int) (120*inverseScale),(int) (54*inverseScale),0xC23636,false);
				else 
					graphics.m_280056_(this.f_96547_, "Current Objective target: "+"none",(int) (120*inverseScale),(int) (54*inverseScale),0xC23636,false);
			}
			else {
				graphics.m_280056_(this.f_96547_, "Current Objective: "+"none",(int) (120*inverseScale),(int) (45*inverseScale),0xC23636,false);
				graphics.m_280056_(this.f_96547_, "Current Objective target: "+"none",(int) (120*inverseScale),(int) (54*inverseScale),0xC23636,false);
			}
			String miArmor = "none";
			if(mi.MiridiumArmor)miArmor = "miridium";
			else if(mi.EndimiumArmor)miArmor = "endimium";
			else if(mi.InfermiumArmor)miArmor ="infermium";
			else if(mi.ForgottenArmor)miArmor ="forgotten";
			//mi armor
			graphics.m_280056_(this.f_96547_, "Mi Armor: "+miArmor,(int) (120*inverseScale),(int) (63*inverseScale),0xC23636,false);
			//mi weapon
			if(mi.Weapon!=null && !mi.Weapon.isBlank())graphics.m_280056_(this.f_96547_, "Mi Weapon: "+mi.Weapon,(int) (120*inverseScale),(int) (72*inverseScale),0xC23636,false);
			else graphics.m_280056_(this.f_96547_, "Mi Weapon: "+"none",(int) (120*inverseScale),(int) (72*inverseScale),0xC23636,false);
			//finally reset the pose stack
			graphics.m_280168_().m_85841_(inverseScale, inverseScale, inverseScale);
			// This pop restores the pose pushed above. The scale by inverseScale just before it
			// has no effect that outlasts the pop.
			graphics.m_280168_().m_85849_();
		}
	}

	@Override
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
		// Draw order matters: background first, then the container render, the current tab, the
		// selectors, and finally the tooltips on top.
		super.m_280273_(graphics);
		RenderSystem.setShaderTexture(0,TEXTURE);
		super.m_88315_(graphics, mouseX, mouseY, partialTicks);
		tabs.renderTab(screenTab,graphics,this,0,0);
		tabSelectors.renderTabWithSelectedButton(0, graphics, this, 0, 0, 2, mouseX, mouseY, screenTab);
		//don't render anything into the texture byte buffer after this line
		RenderSystem.setShader(GameRenderer::m_172817_);
		this.m_280072_(graphics,mouseX,mouseY);
	}
	
	@Override
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
		//render the tool tips of the current screen tab
		tabs.renderButtonToolTipsInATab(screenTab,graphics,this.f_96547_,this,mouseX,mouseY);
		//render the tool tips for tab selectors
		tabSelectors.renderButtonToolTipsInATab(0,graphics,this.f_96547_,this,mouseX,mouseY,true);
		// Tab and selector tooltips are drawn before the container's own tooltip.
		super.m_280072_(graphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShader(GameRenderer::m_172817_);
		RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.setShaderTexture(0, TEXTURE);
		// Centres the background image. For example, (400 - 176) / 2 = 112 on each side.
		int i = (this.f_96543_ - this.f_97726_) / 2;
		int j = (this.f_96544_ - this.f_97727_) / 2;
		graphics.m_280218_(TEXTURE, i, j, 0, 0, this.f_97726_, this.f_97727_);
		int smallx = this.f_97735_, smally = this.f_97736_;
		//render the mi model on the main and officer tabs
		if((screenTab==0||screenTab==1)) {
			// The model is drawn 42 right and 67 down from the stored origin at scale 18. The look
			// offsets are measured from the point 51 right and 25 down, so the model faces forward
			// when the mouse is there.
			renderEntityInInventoryFollowsMouse(graphics, smallx + 42, smally + 67, 18,  (float)(smallx + 51) - mouseX, (float)(smally + 75 - 50) - mouseY, entity);
		}
	}
	
	@Override
	public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
		
		// The button index doubles as the isLocked index and the screenTab id. isLocked has 3
		// entries, so a fourth selector button would throw ArrayIndexOutOfBoundsException.
		for(int i = 0; i < this.tabSelectors.getTabElements(0).size(); i++) {
			//check what tab was selected if at all, then do whatever page action needs to happen
			if(isLocked[i]==false) {
				if(this.tabSelectors.getButtonsInTab(0).get(i).inButton(this, (int)pMouseX, (int)pMouseY)) {
					//change screen tab using the id, they'll always share one
					screenTab = i;
					//hide/show mi slots if on a different tab
					if(screenTab ==0) {
						// Reads menu slots 0 to 7; a menu with fewer slots throws here. Slots that
						// are not Minfluence_Slot are skipped.
						for(int _i = 0; _i < 8; _i++) {//the menu will have 8 slots
						    if (this.entityContainer.f_38839_.get(_i) instanceof Minfluence_Slot slot) {
						        slot.setActive(true);
						    }
						}
				    }
					else {
						for(int _i = 0; _i < 8; _i++) {//the menu will have 8 slots
						    if (this.entityContainer.f_38839_.get(_i) instanceof Minfluence_Slot slot) {
						        slot.setActive(false);
						    }
						}
					}
					// Stops at the first button hit, so at most one tab change happens per click.
					break;
				}
				if((this.tabSelectors.getButtonsInTab(0).get(i).inButton(this, (int)pMouseX, (int)pMouseY))&&isLocked[i] == false) {
					//change screen tab using the id, they'll always share one
					screenTab = i;
					//hide/show mi slots if on a different tab
					if(screenTab ==0) {
						for(int _i = 0; _i < 8; _i++) {//the menu will have 8 slots
						    if (this.entityContainer.f_38839_.get(_i) instanceof Minfluence_Slot slot) {
						        slot.setActive(true);
						    }
						}
				    }
					else if(screenTab == 1) {
						for(int _i = 0; _i < 8; _i++) {//the menu will have 8 slots
						    if (this.entityContainer.f_38839_.get(_i) instanceof Minfluence_Slot slot) {
						        slot.setActive(false);
						    }
						}
					}
					else if(screenTab == 2) {
						for(int _i = 0; _i < 8; _i++) {//the menu will have 8 slots
						    if (this.entityContainer.f_38839_.get(_i) instanceof Minfluence_Slot slot) {
						        slot.setActive(false);
						    }
						}
					}
					break;
				}
			}
		}
		// The click is always passed on, so slot handling still runs after a tab change.
		return super.m_6375_(pMouseX, pMouseY, pButton);
	}
	@Override
	public boolean m_6050_(double mouseX, double mouseY, double scrollAmount) {
		return super.m_6050_(mouseX, mouseY, scrollAmount);
	}
	/*methods relating to moving an object within the screen*/	
	@Override
	public boolean m_6348_(double pMouseX, double pMouseY, int pButton) {
		return super.m_6348_(pMouseX, pMouseY, pButton);
	}
	@Override
	public boolean m_7979_(double pMouseX, double pMouseY, int pButton, double pDragX, double pDragY) {
		return super.m_7979_(pMouseX, pMouseY, pButton, pDragX, pDragY);
	}
	@Override
	protected void m_6597_(Slot pSlot, int pSlotId, int pButton, ClickType pType) {
		super.m_6597_(pSlot, pSlotId, pButton, pType);
	}
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		return super.m_7933_(keyCode, scanCode, modifiers);
	}
	
	/**Methods that render a mi model, directly from the entity minecraft's renderer renders*/
	public static void renderEntityInInventoryFollowsMouse(GuiGraphics pGuiGraphics, int pX, int pY, int pScale, float offsetX, float offsetY, LivingEntity pEntity) {
        // atan keeps each angle between -π/2 and π/2 however far the mouse is; an offset of 40
        // gives atan(1) = 0.785.
        float f = (float)Math.atan(offsetX / 40.0F);
        float f1 = (float)Math.atan(offsetY / 40.0F);
        renderEntityInInventoryFollowsAngle(pGuiGraphics, pX, pY, pScale, f, f1, pEntity);
    }
	/**
	 * Renders an entity in the screen, similar to the one that you find in the player inventory, at arbitrary
	 * coordinates and with arbitrary sizes.
	 * <p>
	 * The entity's rotation can be specified with the {@code angleXComponent} and {@code angleYComponent} parameters.
	 * The size of the entity can be specified by the {@code scale} parameter.
	 **/
	public static void renderEntityInInventoryFollowsAngle(GuiGraphics graphics,
			int x, int y,
			int scale,
			float angleXComponent, float angleYComponent,
			LivingEntity entity) {

		// The rotation about X is angleYComponent * 20 degrees turned into radians, so the
		// vertical tilt is at most about 31 degrees.
		Quaternionf quaternion = new Quaternionf().rotateZ((float)Math.PI);
		Quaternionf quaternion1 = new Quaternionf().rotateX(angleYComponent * 20.0F * ((float)Math.PI / 180F));
		quaternion.mul(quaternion1);
		// The body, yaw, pitch and both head rotations are saved here because the live entity is
		// rotated only for this draw; they must be restored after the render call.
		float f2 = entity.f_20883_;
		float f3 = entity.m_146908_();
		float f4 = entity.m_146909_();
		float f5 = entity.f_20886_;
		float f6 = entity.f_20885_;
		// For example, an angleXComponent of 0.785 gives a body rotation of 195.7 and a yaw of
		// 211.4 degrees.
		entity.f_20883_ = 180.0F + angleXComponent * 20.0F;
		entity.m_146922_(180.0F + angleXComponent * 40.0F);
		entity.m_146926_(-angleYComponent * 20.0F);
		// The head rotations copy the yaw just set, so the head faces the same way as the body
		// turn.
		entity.f_20885_ = entity.m_146908_();
		entity.f_20886_ = entity.m_146908_();
		renderEntityInInventory(graphics, x, y, scale, quaternion, quaternion1, entity);
		// Restoring must stay after the render call; restoring earlier would draw the entity in
		// its world pose.
		entity.f_20883_ = f2;
		entity.m_146922_(f3);
		entity.m_146926_(f4);
		entity.f_20886_ = f5;
		entity.f_20885_ = f6;
	}
	public static void renderEntityInInventory(GuiGraphics pGuiGraphics, int pX, int pY, int pScale, Quaternionf orientation, @Nullable Quaternionf pCameraOrientation, LivingEntity pEntity) {
        pGuiGraphics.m_280168_().m_85836_();
        pGuiGraphics.m_280168_().m_85837_(pX, pY, 50.0D);
        // The Z scale is negated while X and Y keep the plain scale.
        pGuiGraphics.m_280168_().m_252931_((new Matrix4f()).scaling(pScale, pScale, -pScale));
        pGuiGraphics.m_280168_().m_252781_(orientation);
        Lighting.m_166384_();
        EntityRenderDispatcher entityrenderdispatcher = Minecraft.m_91087_().m_91290_();
        if (pCameraOrientation != null) {
           // conjugate() changes the passed quaternion in place. It runs after that quaternion was
           // multiplied into orientation, so orientation keeps the original rotation.
           pCameraOrientation.conjugate();
           entityrenderdispatcher.m_252923_(pCameraOrientation);
        }

        // Shadows are switched off only for this draw and switched back on below. An exception in
        // between would leave them off.
        entityrenderdispatcher.m_114468_(false);
        RenderSystem.runAsFancy(() -> {
           entityrenderdispatcher.m_114384_(pEntity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, pGuiGraphics.m_280168_(), pGuiGraphics.m_280091_(), 15728880);
        });
        pGuiGraphics.m_280262_();
        entityrenderdispatcher.m_114468_(true);
        // Pops the push at the top of this method, so the translate, scale and rotation do not
        // leak into later drawing.
        pGuiGraphics.m_280168_().m_85849_();
        Lighting.m_84931_();
     }
}
