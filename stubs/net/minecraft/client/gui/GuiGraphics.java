// Stand-in for Minecraft 1.20.1's net.minecraft.client.gui.GuiGraphics: records every draw call in public lists.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;

public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth, int textureHeight, Matrix4f pose) {}
    public record Text(String text, int x, int y, int color, boolean shadow, Matrix4f pose) {}
    public record Tooltip(String text, int x, int y) {}
    public record Fill(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {}
    public record Item(ItemStack stack, int x, int y, Matrix4f pose) {}

    public final List<Blit> blits = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();
    public final List<Tooltip> tooltips = new ArrayList<>();
    public final List<Fill> fills = new ArrayList<>();
    public final List<Item> items = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();

    public List<String> texts() {
        return texts.stream().map(Text::text).toList();
    }

    public PoseStack m_280168_() {
        return pose;
    }

    public MultiBufferSource.BufferSource m_280091_() {
        return bufferSource;
    }

    /**
     * Does nothing, unlike Minecraft, where flush draws the buffered vertices.
     */
    public void m_280262_() {
    }

    private Matrix4f poseNow() {
        return new Matrix4f(pose.last().pose());
    }

    public int m_280488_(Font font, String text, int x, int y, int color) {
        return m_280056_(font, text, x, y, color, true);
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        if (text == null) {
            return 0;
        }
        texts.add(new Text(text, x, y, color, dropShadow, poseNow()));
        return x + font.width(text) + (dropShadow ? 1 : 0);
    }

    public void m_280218_(ResourceLocation atlas, int x, int y, int u, int v, int width, int height) {
        m_280411_(atlas, x, y, width, height, u, v, width, height, 256, 256);
    }

    public void m_280163_(ResourceLocation atlas, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        m_280411_(atlas, x, y, width, height, u, v, width, height, textureWidth, textureHeight);
    }

    public void m_280411_(ResourceLocation atlas, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth, int textureHeight) {
        blits.add(new Blit(atlas, x, y, width, height, u, v, uWidth, vHeight, textureWidth, textureHeight, poseNow()));
    }

    public void m_280557_(Font font, Component text, int mouseX, int mouseY) {
        tooltips.add(new Tooltip(text.getString(), mouseX, mouseY));
    }

    public void fillGradient(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
        fills.add(new Fill(x1, y1, x2, y2, colorFrom, colorTo));
    }

    /**
     * Only records the stack and position; Minecraft draws the item model and its decorations.
     */
    public void renderItem(ItemStack stack, int x, int y) {
        items.add(new Item(stack, x, y, poseNow()));
    }
}
