// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.attributes.Attributes: the attributes the host uses.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute("attribute.name.generic.max_health", 20.0); // MAX_HEALTH
    public static final Attribute f_22284_ = new Attribute("attribute.name.generic.armor", 0.0); // ARMOR
}
