/*
 * Renders up to six synced vanity items on the head of an EntityMi as a render layer. For each
 * slot index from 0 to 5 it reads the item through MiVanityInterface and forces its count to 1. If
 * the item is not empty, its drawing is wrapped in a push and pop of the pose stack, so each
 * slot's transforms stay local to that slot. Skull block items go through the vanilla skull
 * renderer, using the skull models built in the constructor. Head-slot armour is skipped, and
 * every other item goes through the item renderer in the HEAD display context after
 * per-entity-type offsets.
 */
package net.Bellero.minfluence.renderStuff_RENAME_LATER_PLEASE;

import com.mialliance.entities.EntityBilloo;
import com.mialliance.entities.EntityCarrymi;
import com.mialliance.entities.EntityCorvette;
import com.mialliance.entities.EntityDestroyer;
import com.mialliance.entities.EntityMi;
import com.mialliance.entities.EntityPlane;
import com.mialliance.entities.EntitySubmirine;
import com.mialliance.entities.EntityTonk;
import com.mialliance.entities.EntityTonkTurret;
import com.mialliance.entities.EntityWarptrooper;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.Map;

import net.Bellero.minfluence.item.custom.geoVanity;
import net.Bellero.minfluence.item.shiftVanity;
import net.Bellero.minfluence.mixinInterfaces.MiVanityInterface;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.SkullModelBase;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.SkullBlockRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BannerItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.AbstractSkullBlock;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ModelMiVanityHead<T extends EntityMi, M extends EntityModel<T>> extends RenderLayer<T, M>
{
    private final float scaleX;
    private final float scaleY;
    private final float scaleZ;
    /**
     * Skull models keyed by skull type, built once from the model set and looked up on each render
     * by the held skull block's type.
     */
    private final Map<SkullBlock.Type, SkullModelBase> skullModels;

    public ModelMiVanityHead(RenderLayerParent<T, M> renderer, EntityModelSet modelSet)
    {
        this(renderer, modelSet, 1.0F, 1.0F, 1.0F);
    }

    public ModelMiVanityHead(RenderLayerParent<T, M> renderer, EntityModelSet modelSet, float scaleX, float scaleY, float scaleZ)
    {
        super(renderer);
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.scaleZ = scaleZ;
        this.skullModels = SkullBlockRenderer.m_173661_(modelSet);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch)
    {
        MiVanityInterface vanity = (MiVanityInterface)entity;
        ItemStack itemstack;
        Item item;

        //MULTISLOT
        for (int i = 0; i < 6; i++) {
            // Slots are read in index order, and the index also feeds the small scale bump applied
            // just before drawing.
            itemstack = vanity.getSyncedItem(i);
        // The count is set to 1 before the emptiness check, so the stack is drawn as a single item
        // whatever its stored count.
        itemstack.m_41764_(1);
        if (!itemstack.m_41619_())
        {
            item = itemstack.m_41720_();
            poseStack.m_85836_();

            poseStack.m_85841_(1.0f, 1.0F, 1.0f);
            // These flags pick the per-entity branch below; warp is tested only after every
            // vehicle type, so an entity matching both takes the vehicle branch.
            boolean tonk = ((Object)entity instanceof EntityTonkTurret);
            boolean tonkhull = ((Object)entity instanceof EntityTonk);
            boolean corvette = ((Object)entity instanceof EntityCorvette);
            boolean billoo = ((Object)entity instanceof EntityBilloo);
            boolean sub = ((Object)entity instanceof EntitySubmirine);
            boolean plane = ((Object)entity instanceof EntityPlane);
            boolean carrymi = ((Object)entity instanceof EntityCarrymi);
            boolean warp = ((Object)entity instanceof EntityWarptrooper);

            boolean destroyer = ((Object)entity instanceof EntityDestroyer);
            // Skull items are block items wrapping an AbstractSkullBlock, whose type selects both
            // the model and the render type.
            if (item instanceof BlockItem && ((BlockItem)item).m_40614_() instanceof AbstractSkullBlock)
            {
                // Scales by 1.1875 and negates Y and Z, flipping the skull model into the entity's
                // head space.
                poseStack.m_85841_(1.1875F, -1.1875F, -1.1875F);
                // The profile stays null unless the stack has a compound SkullOwner tag; when read
                // from that tag, it lets a player head use its owner's skin.
                GameProfile gameprofile = null;
                if (itemstack.m_41782_()) {
                    CompoundTag compoundtag = itemstack.m_41783_();
                    // 10 is the compound tag type id
                    if (compoundtag.m_128425_("SkullOwner", 10)) {
                        gameprofile = NbtUtils.m_129228_(compoundtag.m_128469_("SkullOwner"));
                    }
                }
                // Shifts half a block on X and Z so the skull model sits centred over the head.
                poseStack.m_85837_(-0.5D, 0.0D, -0.5D);
                SkullModelBase skullmodelbase = this.skullModels.get(((AbstractSkullBlock)((BlockItem)item).m_40614_()).m_48754_());
                RenderType rendertype = SkullBlockRenderer.m_112523_(((AbstractSkullBlock)((BlockItem)item).m_40614_()).m_48754_(), gameprofile);
                // Draws with no facing direction, a 180 degree rotation, and limbSwing as the
                // skull's animation value.
                SkullBlockRenderer.m_173663_(null, 180.0F, limbSwing, poseStack, bufferSource, packedLight, skullmodelbase, rendertype);
            }
            else if (!(item instanceof ArmorItem) || ((ArmorItem)item).m_40402_() != EquipmentSlot.HEAD)
            {
                // Raises the item 1.30 units and turns it 180 degrees, then scales by 0.315 and by
                // 1.2, for a net 0.378 with Y and Z negated.
                poseStack.m_85837_(0.0D, 1.30D, 0.0D);

                poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));

                poseStack.m_85841_(0.3150F, -0.3150F, -0.3150F);
                poseStack.m_85841_(1.2F, 1.2F, 1.2F);
                // Banners skip the per-entity adjustments and keep only the base transform.
                if (!(item instanceof BannerItem))
                {
                    // For these vehicle types the scale is zero on every axis, so the item is
                    // drawn with no size and cannot be seen.
                    if (tonk || tonkhull || corvette || billoo || sub || plane || carrymi || destroyer) {
                        poseStack.m_85841_(0.0F, 0.0F, 0.0F);
                    } else if (warp) {
                        poseStack.m_85841_(1.4F, 1.4F, 1.4F);
                        poseStack.m_85837_(0.0D, 0.1D, 0.0D);

                        if (item instanceof geoVanity) {
                            poseStack.m_85837_(0.0D, -0.5D, 0.0D);
                        }
                        else if (item instanceof shiftVanity) {
                            double[] offset = ((shiftVanity) item).getOffset();
                            poseStack.m_85837_(offset[0], offset[1], offset[2]);
                        }
                    } else {
                        poseStack.m_85841_(1.4F, 1.4F, 1.4F);
                        poseStack.m_85837_(0.0D, 0.1D, 0.0D);

                        if (item instanceof geoVanity) {
                            poseStack.m_85837_(0.0D, -0.5D, 0.0D);
                        }
                        else if (item instanceof shiftVanity) {
                            double[] offset = ((shiftVanity) item).getOffset();
                            poseStack.m_85837_(offset[0], offset[1], offset[2]);
                        }
                    }
                }
                // Each slot is scaled by 1 + 0.001 × index, so slot 5 becomes 1.005; this keeps
                // items drawn in the same place by different slots from sharing exactly the same
                // surfaces.
                poseStack.m_85841_((float)(1.00+(0.001*i)), (float)(1.00+(0.001*i)), (float)(1.00+(0.001*i)));
                // Draws in the HEAD display context as a right-hand item, using the entity's
                // level, its packed light, no overlay and the entity id as the seed.
                Minecraft.m_91087_().m_91291_().m_269491_(entity, itemstack, ItemDisplayContext.HEAD, false, poseStack, bufferSource, entity.m_9236_(), packedLight, OverlayTexture.f_118083_, entity.m_19879_());
            }

            // Pops the pose pushed for this slot, so the next slot starts again from the layer's
            // incoming transform.
            poseStack.m_85849_();
        }
        }
    }

    public static void translateToHead(PoseStack matrixStack) {
    }
}
