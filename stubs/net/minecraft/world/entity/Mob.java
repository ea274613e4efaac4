// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.Mob: a living entity holding two hand and four armor items.
package net.minecraft.world.entity;

import java.util.Arrays;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected int f_21364_;
    private final ItemStack[] handItems = {ItemStack.f_41583_, ItemStack.f_41583_};
    private final ItemStack[] armorItems = {ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_};

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot.m_20743_() == EquipmentSlot.Type.HAND ? handItems[slot.m_20749_()] : armorItems[slot.m_20749_()];
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot.m_20743_() == EquipmentSlot.Type.HAND) handItems[slot.m_20749_()] = stack;
        else armorItems[slot.m_20749_()] = stack;
    }

    @Override
    public Iterable<ItemStack> m_6167_() { return Arrays.asList(handItems); }

    @Override
    public Iterable<ItemStack> m_6168_() { return Arrays.asList(armorItems); }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Only health and the two item lists are written here; Minecraft's Mob also saves drop
        // chances, loot pickup, persistence, leash and more.
        super.m_7380_(tag);
        tag.m_128365_("HandItems", save(handItems));
        tag.m_128365_("ArmorItems", save(armorItems));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        load(tag.m_128437_("HandItems", 10), handItems);
        load(tag.m_128437_("ArmorItems", 10), armorItems);
    }

    private static ListTag save(ItemStack[] items) {
        ListTag list = new ListTag();
        for (ItemStack stack : items) list.add(stack.m_41739_(new CompoundTag()));
        return list;
    }

    private static void load(ListTag list, ItemStack[] items) {
        for (int i = 0; i < items.length && i < list.size(); i++) items[i] = ItemStack.m_41712_(list.m_128728_(i));
    }
}
