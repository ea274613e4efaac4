/*
 * Gives EntityMi a six-slot item handler, mirrors each slot in its own synced entity data entry,
 * and applies several config switches to Mi behaviour. Items enter through setItemInSlot, which
 * updates the handler and then the matching synced entry. getItemBySlot and UpdateRenderer copy
 * handler contents into the synced entries, while getSyncedItem reads from those entries rather
 * than the handler. Only the handler is saved to NBT under "inventory", so loading is followed by
 * UpdateRenderer. The remaining injections shut off mining, building, colony or build missions and
 * two damage types when their switches are off.
 */
package net.Bellero.minfluence.mixins.vanitySlotsMixin;

import com.mialliance.entities.EntityMi;
import com.mialliance.entities.EntityPatrollus;
import com.mialliance.item.ModItems;

import java.util.Objects;

import net.Bellero.minfluence.MinfluenceConfigs;
import net.Bellero.minfluence.mixinInterfaces.MiVanityInterface;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntityMi.class)
public abstract class MiVanitySlotsMixin extends EntityPatrollus implements RangedAttackMob, MiVanityInterface {

    protected MiVanitySlotsMixin(EntityType<? extends EntityPatrollus> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Six keys are registered on EntityMi.class with the same ItemStack serializer;
     * DATA_ID_INVENTORY through DATA_ID_INVENTORY6 stand for handler slots 0 to 5, in that order.
     */
    @Unique private static final EntityDataAccessor<ItemStack> DATA_ID_INVENTORY = SynchedEntityData.m_135353_(EntityMi.class, EntityDataSerializers.f_135033_);
    @Unique  private static final EntityDataAccessor<ItemStack> DATA_ID_INVENTORY2 = SynchedEntityData.m_135353_(EntityMi.class, EntityDataSerializers.f_135033_);
    @Unique  private static final EntityDataAccessor<ItemStack> DATA_ID_INVENTORY3 = SynchedEntityData.m_135353_(EntityMi.class, EntityDataSerializers.f_135033_);
    @Unique  private static final EntityDataAccessor<ItemStack> DATA_ID_INVENTORY4 = SynchedEntityData.m_135353_(EntityMi.class, EntityDataSerializers.f_135033_);
    @Unique  private static final EntityDataAccessor<ItemStack> DATA_ID_INVENTORY5 = SynchedEntityData.m_135353_(EntityMi.class, EntityDataSerializers.f_135033_);
    @Unique  private static final EntityDataAccessor<ItemStack> DATA_ID_INVENTORY6 = SynchedEntityData.m_135353_(EntityMi.class, EntityDataSerializers.f_135033_);


    // One slot per synced data entry above.
    @Unique
    public final ItemStackHandler inventory = new ItemStackHandler(6) {
        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            // Every slot index reaches the default branch, so each slot accepts exactly what
            // ItemStackHandler's own isItemValid accepts.
            switch (slot) {
                default:
                    return super.isItemValid(slot, stack);
            }
        }
    };


    /**
     * For indices 0 to 5, it refreshes the matching synced entry from the handler before returning
     * the handler stack, so each read also resyncs that slot. Any other index ignores the handler
     * and returns super.m_6844_(slot) for the given EquipmentSlot. Example: input 2 copies slot 2
     * into DATA_ID_INVENTORY3.
     */
    @Override
    @Unique
    public ItemStack getItemBySlot(EquipmentSlot slot, int input) {
        switch(input){
            case 0:
                this.f_19804_.m_135381_(DATA_ID_INVENTORY, inventory.getStackInSlot(0));
                return inventory.getStackInSlot(0);
            case 1:
                this.f_19804_.m_135381_(DATA_ID_INVENTORY2, inventory.getStackInSlot(1));
                return inventory.getStackInSlot(1);
            case 2:
                this.f_19804_.m_135381_(DATA_ID_INVENTORY3, inventory.getStackInSlot(2));
                return inventory.getStackInSlot(2);
            case 3:
                this.f_19804_.m_135381_(DATA_ID_INVENTORY4, inventory.getStackInSlot(3));
                return inventory.getStackInSlot(3);
            case 4:
                this.f_19804_.m_135381_(DATA_ID_INVENTORY5, inventory.getStackInSlot(4));
                return inventory.getStackInSlot(4);
            case 5:
                this.f_19804_.m_135381_(DATA_ID_INVENTORY6, inventory.getStackInSlot(5));
                return inventory.getStackInSlot(5);
            default:
                return super.m_6844_(slot);
        }


    }

    /**
     * Touches only the synced entries and never the handler, so the handler and the saved NBT keep
     * their old contents. Any index outside 0 to 5, such as 7 or -1, lands in DATA_ID_INVENTORY6,
     * the same entry as slot 5.
     */
    @Override
    @Unique
    public void setInventory(ItemStack stack, int inputSlot)
    {

        switch(inputSlot)
        {
            case 0:
                this.f_19804_.m_135381_(DATA_ID_INVENTORY, stack);
                break;
            case 1:
                this.f_19804_.m_135381_(DATA_ID_INVENTORY2, stack);
                break;
            case 2:
                this.f_19804_.m_135381_(DATA_ID_INVENTORY3, stack);
                break;
            case 3:
                this.f_19804_.m_135381_(DATA_ID_INVENTORY4, stack);
                break;
            case 4:
                this.f_19804_.m_135381_(DATA_ID_INVENTORY5, stack);
                break;
            case 5:
                this.f_19804_.m_135381_(DATA_ID_INVENTORY6, stack);
                break;
            default:
                this.f_19804_.m_135381_(DATA_ID_INVENTORY6, stack);
        }
    }

    /**
     * Copies all six handler slots into their synced entries. readingAdditionalSaveDataInventory
     * relies on this, because deserializing fills only the handler.
     */
    @Override
    @Unique
    public void UpdateRenderer(){
        this.f_19804_.m_135381_(DATA_ID_INVENTORY, inventory.getStackInSlot(0));
        this.f_19804_.m_135381_(DATA_ID_INVENTORY2, inventory.getStackInSlot(1));
        this.f_19804_.m_135381_(DATA_ID_INVENTORY3, inventory.getStackInSlot(2));
        this.f_19804_.m_135381_(DATA_ID_INVENTORY4, inventory.getStackInSlot(3));
        this.f_19804_.m_135381_(DATA_ID_INVENTORY5, inventory.getStackInSlot(4));
        this.f_19804_.m_135381_(DATA_ID_INVENTORY6, inventory.getStackInSlot(5));
    }

    @Override
    @Unique
    public void display()
    {
        // Prints one line per slot to standard output: the stack followed by its index, for
        // example the slot 0 stack then " |SLOT (0)".
        for(int i = 0; i < inventory.getSlots(); i++)
        {
            System.out.println(inventory.getStackInSlot(i) + " |SLOT (" + i + ")");
        }
    }

    /**
     * Reads the synced entries rather than the handler. It returns whatever setInventory,
     * getItemBySlot or UpdateRenderer last pushed, or the f_41583_ start value from
     * defineSynchedData if nothing has been pushed yet.
     */
    @Override
    @Unique
    public ItemStack getSyncedItem(int i)
    {
        switch(i)
        {
            case 0:
                return this.f_19804_.m_135370_(DATA_ID_INVENTORY);
            case 1:
                return this.f_19804_.m_135370_(DATA_ID_INVENTORY2);
            case 2:
                return this.f_19804_.m_135370_(DATA_ID_INVENTORY3);
            case 3:
                return this.f_19804_.m_135370_(DATA_ID_INVENTORY4);
            case 4:
                return this.f_19804_.m_135370_(DATA_ID_INVENTORY5);
            case 5:
                return this.f_19804_.m_135370_(DATA_ID_INVENTORY6);
            // A new stack is built on each call for any index outside 0 to 5.
            default:
                //Out-of-range slot: return a placeholder transceiver
                return new ItemStack((ItemLike) ModItems.AIRSTRIKE_TRANSCEIVER.get());
        }
    }
    /**
     * Updates the handler first and then the synced entry for the same index, keeping both in
     * step; this is the path that changes what gets saved.
     */
    @Override
    @Unique
    public void setItemInSlot(ItemStack itemStack, int slotNum)
    {
        this.inventory.setStackInSlot(slotNum, itemStack);
        this.setInventory(itemStack, slotNum);
    }



    //Synced data and NBT Storage

    @Inject(method = "defineSynchedData", at = @At("RETURN"))
    public void defineSynchedData(CallbackInfo ci){
        // Runs at the end of EntityMi's own defineSynchedData and gives all six entries
        // ItemStack.f_41583_ as a start value. It must happen before setInventory, getItemBySlot
        // or UpdateRenderer use any of these keys.
        this.f_19804_.m_135372_(DATA_ID_INVENTORY, ItemStack.f_41583_);
        this.f_19804_.m_135372_(DATA_ID_INVENTORY2, ItemStack.f_41583_);
        this.f_19804_.m_135372_(DATA_ID_INVENTORY3, ItemStack.f_41583_);
        this.f_19804_.m_135372_(DATA_ID_INVENTORY4, ItemStack.f_41583_);
        this.f_19804_.m_135372_(DATA_ID_INVENTORY5, ItemStack.f_41583_);
        this.f_19804_.m_135372_(DATA_ID_INVENTORY6, ItemStack.f_41583_);
    }

    @Inject(method = "addAdditionalSaveData", at = @At("RETURN"))
    public void addingAdditionalSaveDataInventory(CompoundTag nbt, CallbackInfo ci){
        // Only the handler is serialized, under "inventory", after EntityMi's own data; the synced
        // entries are rebuilt from it on load.
        nbt.m_128365_("inventory", inventory.serializeNBT());
    }
    @Inject(method = "readAdditionalSaveData", at = @At("RETURN"))
    public void readingAdditionalSaveDataInventory(CompoundTag nbt, CallbackInfo ci){
        // Without the UpdateRenderer call, the synced entries would keep their start values after
        // a reload until getItemBySlot touched each slot.
        inventory.deserializeNBT(nbt.m_128469_("inventory"));
        UpdateRenderer();
    }

    //Config Stuff



    @Inject(method = "canBeMined", at = @At(value = "INVOKE"), remap = false, cancellable = true)
    public void canBeMined(BlockState block, CallbackInfoReturnable<Boolean> ci)
    {
        // Forces canBeMined to return false while MI_BLOCKBREAKING is off; while it is on, the
        // original result stands.
        if (!MinfluenceConfigs.MI_BLOCKBREAKING.get()) {
            ci.setReturnValue(false);
        }
    }

    @Inject(method = "tick", at = @At(value = "INVOKE"))
    public void tick(CallbackInfo ci)
    {
        // With colonies disabled, each tick switches a Mi whose Objective is "Colony", or whose
        // MissionType is "Build", to a null Objective and a "Hunt" mission. For example,
        // MissionType "Build" with any Objective ends as null and "Hunt".
        if(!MinfluenceConfigs.ALLIANCE_COLONIES.get())
        {
            if(Objects.equals(Objective, "Colony"))
            {
                Objective = null;
                MissionType = "Hunt";
            }
            if(Objects.equals(MissionType, "Build"))
            {
                Objective = null;
                MissionType = "Hunt";
            }
        }
    }

    @Inject(method = "BuilderMi", at = @At(value = "INVOKE"), remap = false, cancellable = true)
    public void BuilderMi(CallbackInfo ci)
    {
        // Cancelling stops the rest of BuilderMi from running while building is off; isBuilder
        // below also answers false, so both are shut off together.
        if (!MinfluenceConfigs.MI_BUILDING.get()) {
            ci.cancel();
        }
    }

    @Inject(method = "isBuilder", at = @At(value = "HEAD"), remap = false, cancellable = true)
    public void isMiBuilder(CallbackInfoReturnable<Boolean> ci)
    {
        if (!MinfluenceConfigs.MI_BUILDING.get()) {
            ci.setReturnValue(false);
        }
    }

    @Inject(method = "hurt", at = @At(value = "HEAD"), cancellable = true)
    public void hurtFix(DamageSource damageSource, float dmg, CallbackInfoReturnable<Boolean> ci)
    {
        // Injected at HEAD, a false return here skips the original hurt entirely. The damage type
        // checked under MI_SUFFOCATION (DamageTypes.f_268612_) or under MI_FALLDAMAGE (f_268671_)
        // is ignored while its switch is off, and every other source goes on to the normal hurt.
        if (!MinfluenceConfigs.MI_SUFFOCATION.get()) {
            if (damageSource.m_276093_(DamageTypes.f_268612_)) {
                ci.setReturnValue(false);
            }
        }
        if (!MinfluenceConfigs.MI_FALLDAMAGE.get()) {
            if (damageSource.m_276093_(DamageTypes.f_268671_)) {
                ci.setReturnValue(false);
            }
        }
    }
}
