// Stand-in for Minecraft 1.20.1's net.minecraft.core.particles.ParticleTypes: only the types Minfluence shows.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = new SimpleParticleType(false); // FLAME
    public static final SimpleParticleType f_123745_ = new SimpleParticleType(false); // SOUL_FIRE_FLAME
    public static final SimpleParticleType f_123748_ = new SimpleParticleType(false); // HAPPY_VILLAGER
    public static final SimpleParticleType f_123797_ = new SimpleParticleType(false); // CRIT
    public static final SimpleParticleType f_235902_ = new SimpleParticleType(true); // SONIC_BOOM
}
