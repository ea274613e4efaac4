/*
 * Renders combinemi items through GeckoLib, using a fresh combinemimodel for the geometry, texture
 * and animation lookups.
 */
package net.Bellero.minfluence.item.custom.client.combineMi;

import net.Bellero.minfluence.item.custom.vanityItems.combinemi;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class combinemirenderer extends GeoItemRenderer<combinemi> {
    public combinemirenderer() {
        super(new combinemimodel());
    }
}
