// Stand-in for Forge 1.20.1's net.minecraftforge.network.NetworkHooks.openScreen: the server menu from the MenuProvider,
// the extra data sent along, and on the client the menu type's menu from that data and the screen MenuScreens registered.
package net.minecraftforge.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.m_9236_().f_46443_) return;
        int windowId = player.nextContainerCounter();
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(extraData);
        if (extraData.readableBytes() > 32600)
            throw new IllegalArgumentException("Invalid PacketBuffer for openGui, found " + extraData.readableBytes() + " bytes");
        AbstractContainerMenu menu = containerSupplier.m_7208_(windowId, player.m_150109_(), player);
        if (menu == null) return;
        // Unlike Forge, the previous menu is not closed first, and neither initMenu nor a
        // PlayerContainerEvent.Open post follows.
        player.f_36096_ = menu;
        // The client side runs at once within this call; Forge sends a packet instead.
        openClient(menu.m_6772_(), windowId, containerSupplier.m_5446_(), extraData);
    }

    // what the client does with the OpenContainer packet
    private static <T extends AbstractContainerMenu> void openClient(MenuType<T> type, int windowId, Component title, FriendlyByteBuf data) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;
        MenuScreens.getScreenFactory(type, mc, windowId, title).ifPresent(factory -> {
            T menu = type.create(windowId, player.m_150109_(), data);
            Screen screen = factory.m_96214_(menu, player.m_150109_(), title);
            player.f_36096_ = menu;
            mc.m_91152_(screen);
        });
    }
}
