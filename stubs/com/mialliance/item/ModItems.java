// Stand-in for MI Alliance's com.mialliance.item.ModItems: its items (recruits, orders, materials, block items).
package com.mialliance.item;

import com.mialliance.MiAlliance;
import com.mialliance.block.ModBlocks;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MiAlliance.MODID);

    public static final RegistryObject<Item> MEMORY = reg("memory", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MISTRUM_INGOT = reg("mistrum_ingot", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> AIRSTRIKE_TRANSCEIVER = reg("airstrike_transceiver", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> RECRUIT_OFFICER = reg("recruit_officer", () -> new ItemRecruitOfficer("Makes your mi an officer", new Item.Properties()));
    public static final RegistryObject<Item> RECRUIT_ARMOR = reg("recruit_armor", () -> new ItemRecruitArmor(0, new Item.Properties()));
    public static final RegistryObject<Item> RECRUIT_FORGOTTEN_ARMOR = reg("recruit_forgotten_armor", () -> new ItemRecruitArmor(1, new Item.Properties()));
    public static final RegistryObject<Item> RECRUIT_INFERMIUM_ARMOR = reg("recruit_infermium_armor", () -> new ItemRecruitArmor(2, new Item.Properties()));
    public static final RegistryObject<Item> RECRUIT_CHOSEN = reg("recruit_chosen", () -> new ItemRecruitArmor(4, new Item.Properties()));
    public static final RegistryObject<Item> RECRUIT_FLAMETHROWER = reg("recruit_flamethrower", () -> new ItemRecruitWeapon("Flamethrower", new Item.Properties()));
    public static final RegistryObject<Item> RECRUIT_BAZOOKA = reg("recruit_bazooka", () -> new ItemRecruitWeapon("Bazooka", new Item.Properties()));
    public static final RegistryObject<Item> UPGRADE_AVIATION = reg("upgrade_aviation", () -> new ItemRecruitSpecialUpgrade("Aviation", new Item.Properties()));
    public static final RegistryObject<Item> UPGRADE_TONKS = reg("upgrade_tonks", () -> new ItemRecruitSpecialUpgrade("Tonks", new Item.Properties()));
    public static final RegistryObject<Item> UPGRADE_TONKTURRET = reg("upgrade_tonkturret", () -> new ItemRecruitSpecialUpgrade("TonkTurret", new Item.Properties()));
    public static final RegistryObject<Item> UPGRADE_NAVAL = reg("upgrade_naval", () -> new ItemRecruitSpecialUpgrade("Naval", new Item.Properties()));
    public static final RegistryObject<Item> ORDER_FOLLOW = reg("order_follow", () -> new ItemOrderMi("Follow", new Item.Properties()));
    public static final RegistryObject<Item> ORDER_GUARD = reg("order_guard", () -> new ItemOrderMi("Guard", new Item.Properties()));
    public static final RegistryObject<Item> ENDIMIUM_PLATING = reg("endimium_plating", () -> new BlockItem(ModBlocks.ENDIMIUM_PLATING.get(), new Item.Properties()));

    private static RegistryObject<Item> reg(String name, Supplier<Item> item) {
        return ITEMS.register(name, item);
    }
}
