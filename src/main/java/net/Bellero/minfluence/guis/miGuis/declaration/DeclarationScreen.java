/*
 * Client screen that lists each player from the menu as a row in a scroll pane: a head icon, then
 * image buttons for peace, neutrality and war. The constructor takes the menu's collections,
 * builds the rows through generateList and addPlayerRow, and sizes the scroll pane from the list
 * length. Mouse click, scroll, release and drag events go to the scroll pane first and then to the
 * superclass. When the screen closes, the scroll pane's aggression map is sent to the server as an
 * AggressionListClientToServer message.
 */
package net.Bellero.minfluence.guis.miGuis.declaration;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import net.Bellero.minfluence.guis.guiTools.ScrollPaneConstructor;
import net.Bellero.minfluence.guis.guiWidgets.AbstractDrawableObject;
import net.Bellero.minfluence.guis.guiWidgets.CustomScrollPaneSystemSingleDirectionDeclaration;
import net.Bellero.minfluence.guis.guiWidgets.GuiImageButtonDeclaration;
import net.Bellero.minfluence.guis.guiWidgets.GuiImagePlayerHead;
import net.Bellero.minfluence.guis.guiWidgets.IInventoryContainer;
import net.Bellero.minfluence.networking.AggressionListClientToServer;
import net.Bellero.minfluence.registries.Minfluence_Messages;
import net.Bellero.minfluence.savedData.Aggression;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DeclarationScreen extends AbstractContainerScreen<DeclarationMenu> implements MenuAccess<DeclarationMenu> {

    /**
     * Background image, drawn centred by m_7286_ and also bound before the superclass render call.
     */
    private static final ResourceLocation TEXTURE= new ResourceLocation("minfluence", "textures/gui/declarationgui/declarationscrollbg.png");

    private static final ResourceLocation SCROLLERBACKGROUNDREPEAT = new ResourceLocation("minfluence", "textures/gui/declarationgui/declarationscrollbackgroundrepeat.png");
    private static final ResourceLocation DEFAULTPLAYERHEAD = new ResourceLocation("minfluence", "textures/gui/declarationgui/defaultplayerhead.png");
    private static final ResourceLocation MIWAR = new ResourceLocation("minfluence", "textures/gui/declarationgui/miwar.png");
    private static final ResourceLocation MINEUTRAL = new ResourceLocation("minfluence", "textures/gui/declarationgui/mineutral.png");
    private static final ResourceLocation MIPEACE = new ResourceLocation("minfluence", "textures/gui/declarationgui/mipeace.png");
    private static final ResourceLocation SELECTEDMIWAR = new ResourceLocation("minfluence", "textures/gui/declarationgui/selectedmiwar.png");
    private static final ResourceLocation SELECTEDMINEUTRAL = new ResourceLocation("minfluence", "textures/gui/declarationgui/selectedmineutral.png");
    private static final ResourceLocation SELECTEDMIPEACE = new ResourceLocation("minfluence", "textures/gui/declarationgui/selectedmipeace.png");


    public final IInventoryContainer container;
    public final DeclarationMenu entityContainer;
    protected final byte screenID;
    /**
     * These fields point at the menu's own collections, so they are null whenever the menu was
     * built with nulls.
     */
    public final ArrayList<UUID> playerList;
    public final ArrayList<String> playerNameList;
    public final HashMap<UUID, Aggression> playerAggressionList;
    // The reference to the scroll pane implementation
    protected final CustomScrollPaneSystemSingleDirectionDeclaration scrollPane;
    // Adds one player row: head, then peace, neutral and war buttons
    ScrollPaneConstructor addPlayerRow(int i, ScrollPaneConstructor constructor, int listSize, int elementWidth, int elementHeight, int initalXposition, int initalYposition, int xOffsetPerElement, int yOffsetPerElement){
        // Requires playerNameList to have an entry at every index used in playerList, since both
        // are read with the same i.
        UUID playeruuid = playerList.get(i);
        String playerName = playerNameList.get(i);
        // Falls back to the bundled head texture when the player has no PlayerInfo entry; when
        // f_91074_ is null, no head element is added at all and only the three buttons appear.
        ResourceLocation playerSkin = DEFAULTPLAYERHEAD;
        if(Minecraft.m_91087_().f_91074_!=null) {
            PlayerInfo info = Minecraft.m_91087_().f_91074_.f_108617_.m_104949_(playeruuid);
            if (info != null) {
                playerSkin = info.m_105337_();
            }
            // Row elements share the y position initalYposition + yOffsetPerElement*i; with the
            // constructor's values (x 10, y 5, offsets 0 and 30), row 2 sits at y = 65, the head
            // at x = 10 and the buttons at x = 40, 65 and 90.
            constructor.addElement(new GuiImagePlayerHead(initalXposition+xOffsetPerElement*i+0, initalYposition+yOffsetPerElement*i, 20, playerSkin));
        }
        //assumption that width == height and every image is the same size
        constructor.addElement(new GuiImageButtonDeclaration(initalXposition+xOffsetPerElement*i+30, initalYposition+yOffsetPerElement*i, elementWidth, elementHeight, MIPEACE, SELECTEDMIPEACE, "Declare peace with |"+playerName+"|", playeruuid,playerName, Aggression.PEACE));
        constructor.addElement(new GuiImageButtonDeclaration(initalXposition+xOffsetPerElement*i+55, initalYposition+yOffsetPerElement*i, elementWidth, elementHeight, MINEUTRAL, SELECTEDMINEUTRAL, "Announce neutrality with |"+playerName+"|", playeruuid,playerName, Aggression.NEUTRAL));
        constructor.addElement(new GuiImageButtonDeclaration(initalXposition+xOffsetPerElement*i+80, initalYposition+yOffsetPerElement*i, elementWidth, elementHeight, MIWAR, SELECTEDMIWAR,"Declare war on |"+playerName+"|", playeruuid,playerName, Aggression.WAR));

        // Returns the same constructor it was given, so rows accumulate in one builder;
        // generateList ignores the return value.
        return constructor;
    }
    // Builds the scroll pane elements, one row per player
    private ArrayList<AbstractDrawableObject> generateList(int listSize, int elementWidth, int elementHeight, int initalXposition, int initalYposition, int xOffsetPerElement, int yOffsetPerElement){
        // Each row adds its elements to this single builder, and build() returns the flat list of
        // every row's elements for the scroll pane.
        ScrollPaneConstructor constructor = ScrollPaneConstructor.start();
        for (int i =0; i < listSize; i++){
            addPlayerRow(i, constructor,listSize, elementWidth, elementHeight, initalXposition, initalYposition, xOffsetPerElement, yOffsetPerElement);
        }
        //justification for the 50: 20 (ide per-element height) + 30 (per-element increment(y))

        return constructor.build();
    }
    /**
     * Content height as 20 plus heightPerElement per player; the constructor passes 50 and then
     * adds 20, so with 3 players the pane gets 20 + 150 + 20 = 190.
     */
    private int getMaxScrollY(int heightPerElement, int listSize){
        return 20+heightPerElement*listSize;
    }
    public DeclarationScreen(DeclarationMenu screenContainer, Inventory inventory, Component component)
    {
        super(screenContainer, inventory, component);
        this.container = screenContainer.container;
        // The screen id comes from the container the menu holds, which on the client is the
        // DeclarationGui rebuilt from the packet.
        this.screenID = screenContainer.container.getScreenID();
        this.entityContainer = screenContainer;
        this.playerList = entityContainer.getPlayerList();
        this.playerAggressionList = entityContainer.getAggressionList();
        this.playerNameList = entityContainer.getPlayerNameList();
        // The scroll pane implementation
        this.scrollPane = new CustomScrollPaneSystemSingleDirectionDeclaration(4, 4, 120, 184, 120, getMaxScrollY(50, playerList.size()) + 20, 1, 10.0f, false,
                SCROLLERBACKGROUNDREPEAT, generateList(playerList.size(), 20, 20,10, 5, 0, 30), playerList, playerAggressionList);
        // The 128 by 192 size set here is what m_7286_ uses to centre the background; for example,
        // on a 480 by 270 window it is drawn at x = 176, y = 39.
        this.f_97735_ = 0;
        this.f_97736_ = 0;
        this.f_97726_ = 128;
        this.f_97727_ = 192;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
    }

    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // Don't draw labels
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks)
    {
        // Order matters: m_280273_ draws first, the superclass draws the container, the scroll
        // pane draws over it, and tooltips come last so they appear on top.
        m_280273_(graphics);
        RenderSystem.setShaderTexture(0, TEXTURE);
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);

        // Render the scroll pane
        this.scrollPane.draw(graphics, this,0,0 );
        // The shader is reset after the scroll pane draws, before the tooltip pass.
        RenderSystem.setShader(GameRenderer::m_172817_);
        this.m_280072_(graphics, mouseX, mouseY);
    }

    @Override
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
        // Scroll pane tooltips render only while the mouse is over it; the superclass tooltip pass
        // runs in every case.
        if (this.scrollPane.isMouseOver(this,mouseX, mouseY))
        {
            this.scrollPane.renderToolTips(graphics, this.f_96547_, mouseX, mouseY, this);
        }
        super.m_280072_(graphics, mouseX, mouseY);
    }
    /**
     * Draws the background layer of this container (behind the items).
     */
    protected void m_7286_(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        // Centres the fixed-size background: the leftover width and height are split evenly on
        // both sides.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        graphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
    }

    @Override
    public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
        // The scroll pane sees every click before the superclass; its own result is ignored and
        // the superclass result is returned.
        this.scrollPane.mouseClicked(this,pMouseX, pMouseY);
        return super.m_6375_(pMouseX, pMouseY, pButton);
    }

    @Override
    public boolean m_6050_(double pMouseX, double pMouseY, double pDelta) {
        // Scroll, release and drag follow the same pattern: the scroll pane always receives the
        // event first, and the superclass decides the return value.
        this.scrollPane.mouseScrolled(pMouseX, pMouseY, pDelta);
        return super.m_6050_(pMouseX, pMouseY, pDelta);
    }

    @Override
    public boolean m_6348_(double pMouseX, double pMouseY, int pButton) {
        this.scrollPane.mouseReleased(this,pMouseX, pMouseY);
        return super.m_6348_(pMouseX, pMouseY, pButton);
    }

    @Override
    public boolean m_7979_(double pMouseX, double pMouseY, int pButton, double pDragX,
                           double pDragY) {
        this.scrollPane.mouseDragged(pMouseX, pMouseY, pButton, pDragX, pDragY);
        return super.m_7979_(pMouseX, pMouseY, pButton, pDragX, pDragY);
    }

    @Override
    protected void m_6597_(Slot slot, int slotId, int button, ClickType type) {
        super.m_6597_(slot, slotId, button, type);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return super.m_7933_(keyCode, scanCode, modifiers);
    }
    @Override
    public void m_7379_() {
        // The current aggression map is sent on every close, whether or not any button changed it,
        // before the superclass closes the screen.
        Minfluence_Messages.sendToServer(new AggressionListClientToServer(this.scrollPane.getPlayeraggressionList()));
        super.m_7379_();
    }
}
