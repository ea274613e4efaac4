// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.attributes.AttributeInstance: an entity's base value
// of one attribute (modifiers are not stood in).
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(Attribute attribute) { this.baseValue = attribute.m_22082_(); }

    public void m_22100_(double value) { baseValue = value; }

    public double m_22135_() { return baseValue; }
}
