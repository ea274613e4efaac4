/*
 * Holds the shared state and per-tick behaviour of patrol blocks: a destination position and the
 * UUID of the player who placed the block. Both values are written to and read from NBT and
 * included in the client update tag and packet. Each tick with a destination, it gathers EntityMi
 * entities in a cube around the block and drops turrets and blacklisted types. For each remaining
 * unit owned by the placer and targeting this block, it sets Objective to "Guard" and retargets it
 * to the destination, so a unit reaching one block is sent on to the next. On the client it also
 * draws a particle line to the destination every 20 ticks while the placer holds a
 * PatrolPointLinker.
 */
package net.Bellero.minfluence.block.blockentity;

import com.mialliance.entities.EntityMi;
import com.mialliance.entities.EntityTonkTurret;
import com.mialliance.entities.ModEntities;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.Bellero.minfluence.MinfluenceConfigs;
import net.Bellero.minfluence.registries.Minfluence_Items;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractPatrolBlockEntity extends BlockEntity {

    /**
     * Entity types that tick never redirects; the array is filled once at class initialisation, so
     * these ModEntities suppliers must already resolve by then.
     */
    protected static final EntityType<?>[] blackListedEntities = {
            ModEntities.BILLOO.get(),
            ModEntities.PLANE.get(),
            ModEntities.SUBMIRINE.get(),
            ModEntities.CORVETTE.get(),
            ModEntities.BOMBIMI.get()
    };

    /**
     * Null means unlinked: tick redirects nothing and draws no line, and saving and the update tag
     * omit the TargetX/Y/Z keys.
     */
    protected BlockPos destinationPos;
    /**
     * Matched against EntityMi owner UUIDs and the local player's UUID; it stays null until set at
     * placement or loaded from NBT.
     */
    public UUID playerPlacer;

    public AbstractPatrolBlockEntity(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState) {
        super(pType, pPos, pBlockState);
    }

    public void setDestination(BlockPos pos){
        this.destinationPos = pos;
        this.m_6596_();
    }

    /**
     * Unlike the one-argument overload, this also passes the current state as both old and new
     * state to the level with flags 3, announcing the change without altering the block.
     */
    public void setDestination(BlockPos pos, Level pLevel){
        this.destinationPos = pos;
        this.m_6596_();
        pLevel.m_7260_(this.m_58899_(), this.m_58900_(), this.m_58900_(), 3);
    }

    public BlockPos getDestination(){
        return this.destinationPos;
    }

    /**
     * Read from the config on every call, so a changed radius takes effect on the next tick.
     */
    public double getRadius(){
        return MinfluenceConfigs.PATROLBLOCK_SEARCH_RADIUS.get();
    }

    /**
     * Builds a cube of side 2 × radius around a centre point; the ONTOP setting takes that point
     * from m_7494_ of the block position instead of the position itself. With radius 8 and centre
     * (10.5, 65.5, 10.5), the box spans (2.5, 57.5, 2.5) to (18.5, 73.5, 18.5).
     */
    public AABB getSearchAABB(){
        double radiusOffset = getRadius();
        if (MinfluenceConfigs.PATROLBLOCK_SEARCH_ONTOP.get()){
            Vec3 myPos = this.m_58899_().m_7494_().m_252807_();
            return new AABB(myPos.m_82520_(radiusOffset, radiusOffset, radiusOffset), myPos.m_82492_(radiusOffset, radiusOffset, radiusOffset));
        }
        else {
            Vec3 myPos = this.m_58899_().m_252807_();
            return new AABB(myPos.m_82520_(radiusOffset, radiusOffset, radiusOffset), myPos.m_82492_(radiusOffset, radiusOffset, radiusOffset));
        }
    }

    public UUID getPlayerPlacer(){
        return this.playerPlacer;
    }

    public void setPlayerPlacer(UUID input){
        this.playerPlacer = input;
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        // The three coordinates are written together or not at all, matching the all-three check
        // on load.
        if (this.destinationPos != null) {
            tag.m_128405_("TargetX", this.destinationPos.m_123341_());
            tag.m_128405_("TargetY", this.destinationPos.m_123342_());
            tag.m_128405_("TargetZ", this.destinationPos.m_123343_());
        }
        if (this.getPlayerPlacer() != null)
            tag.m_128362_("PlayerPlacer", this.getPlayerPlacer());
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // If any coordinate key is missing, the destination is cleared rather than kept stale. The
        // one-argument setDestination is used because no level is needed here.
        if (nbt.m_128441_("TargetX") && nbt.m_128441_("TargetY") && nbt.m_128441_("TargetZ"))
            this.setDestination(new BlockPos(nbt.m_128451_("TargetX"), nbt.m_128451_("TargetY"), nbt.m_128451_("TargetZ")));
        else
            this.destinationPos = null;

        if (nbt.m_128403_("PlayerPlacer"))
            this.setPlayerPlacer(nbt.m_128342_("PlayerPlacer"));
    }

    @Override
    public void onLoad() {
        super.onLoad();
    }

    /**
     * Carries the same keys as saving so the client knows the destination and placer that particle
     * relies on; the packet below is built from this block entity's data.
     */
    public CompoundTag m_5995_() {
        CompoundTag tag = super.m_5995_();
        if (this.destinationPos != null) {
            tag.m_128405_("TargetX", this.destinationPos.m_123341_());
            tag.m_128405_("TargetY", this.destinationPos.m_123342_());
            tag.m_128405_("TargetZ", this.destinationPos.m_123343_());
        }

        if (this.getPlayerPlacer() != null)
            tag.m_128362_("PlayerPlacer", this.getPlayerPlacer());

        return tag;
    }
    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    public static void tick(Level pLevel, BlockPos pPos, BlockState pState, AbstractPatrolBlockEntity pBlockEntity) {
        // particle is client-only, so it runs only on this branch; the redirection below is not
        // gated by side.
        if (pLevel.m_5776_()) {
            particle(pLevel, pPos, pState, pBlockEntity);
        }
        if (pBlockEntity.destinationPos != null) {
            List<EntityMi> nearbyEntities = pLevel.m_45976_(EntityMi.class, pBlockEntity.getSearchAABB());
            // Turrets and every type in blackListedEntities are removed before the loop, so they
            // keep their objectives.
            nearbyEntities = nearbyEntities.stream().filter(ent ->
                !(ent instanceof EntityTonkTurret) &&
                    !Arrays.asList(blackListedEntities).contains(ent.m_6095_()))
                    .toList();

            for (EntityMi entity : nearbyEntities) {
                // Units without a target, owner or objective are skipped, which also keeps the
                // equals calls below off null receivers.
                if (entity.ObjectiveTarget != null && entity.getOwnerUUID() != null && entity.Objective != null)
                {
                    if (entity.getOwnerUUID().equals(pBlockEntity.getPlayerPlacer())){
                        // Only units aimed at this very block are redirected; once retargeted
                        // their ObjectiveTarget no longer matches, so each unit is moved on once
                        // per block it reaches.
                        if (entity.ObjectiveTarget.equals(pBlockEntity.m_58899_())) {
                            if (!entity.Objective.equals("Guard"))
                                entity.Objective = "Guard";
                            entity.ObjectiveTarget = pBlockEntity.destinationPos;
                        }
                    }
                }
            }

            //Set a Tnk's objective guard.
            //set his objective target at the destination.
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static void particle(Level pLevel, BlockPos pPos, BlockState pState, AbstractPatrolBlockEntity pBlockEntity){
        // Runs only when m_46467_ is a multiple of 20, for the player who placed the block,
        // holding the linker in either hand.
        if (pLevel.m_46467_() % 20 == 0) {
            BlockPos destination = pBlockEntity.getDestination();
            if (pLevel.m_5776_() && Minecraft.m_91087_().f_91074_ != null &&
                    Minecraft.m_91087_().f_91074_.m_20148_().equals(pBlockEntity.playerPlacer)) {
                Player player = Minecraft.m_91087_().f_91074_;


                if ((player.m_21205_().m_41720_().equals(Minfluence_Items.PatrolPointLinker.get()) || player.m_21206_().m_41720_().equals(Minfluence_Items.PatrolPointLinker.get())) && destination != null) {
                    Vec3 target = Vec3.m_82512_(destination);
                    Vec3 self = Vec3.m_82512_(pBlockEntity.m_58899_());
                    // A unit vector from the destination towards this block; the loop walks along
                    // it starting at the destination.
                    Vec3 direction = self.m_82546_(target).m_82541_();
                    // Example: block at (0,64,0), destination (3,64,4) gives distance 5, so
                    // particles sit at i = 0, 0.5 … 4.5, ten in all. The three with i + 1.5 ≥ 5
                    // (3.5, 4, 4.5) use f_123745_, the rest f_123797_, and each is raised 1 above
                    // the line.
                    double distance = pBlockEntity.distanceTo(destination);

                    // draw a line of particles from the destination back to this block
                    for (double i = 0; i < distance; i += 0.5) {
                        // Scales each component of the unit direction by i, giving the point i
                        // blocks from the destination's centre.
                        Vec3 currentPos = target.m_82549_(direction.m_82559_(new Vec3(i, i, i)));
                        if (i + 1.5 >= distance)
                            pLevel.m_6493_(ParticleTypes.f_123745_, false, currentPos.f_82479_, currentPos.f_82480_ + 1, currentPos.f_82481_, 0, 0, 0);
                        else {
                            pLevel.m_6493_(ParticleTypes.f_123797_, false, currentPos.f_82479_, currentPos.f_82480_ + 1, currentPos.f_82481_, 0, 0, 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Measured from this block's centre to the given point.
     */
    public final double distanceTo(Vec3 position) {
        return this.distanceTo(position.f_82479_, position.f_82480_, position.f_82481_);
    }

    public final double distanceTo(BlockPos position) {
        // Both positions are block corners, so this equals the centre-to-centre distance; particle
        // uses it as the length of its line.
        double x = this.m_58899_().m_123341_() - position.m_123341_();
        double y = this.m_58899_().m_123342_() - position.m_123342_();
        double z = this.m_58899_().m_123343_() - position.m_123343_();

        return Math.sqrt(x * x + y * y + z * z);
    }

    public final double distanceTo(double x, double y, double z) {
        // Adding 0.5 on each axis measures from the block's centre rather than its corner.
        double d0 = this.m_58899_().m_123341_() + 0.5 - x;
        double d1 = this.m_58899_().m_123342_() + 0.5 - y;
        double d2 = this.m_58899_().m_123343_() + 0.5 - z;
        return Math.sqrt(d0 * d0 + d1 * d1 + d2 * d2);
    }

}
