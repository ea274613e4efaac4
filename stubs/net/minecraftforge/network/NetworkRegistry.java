// Stand-in for Forge 1.20.1's net.minecraftforge.network.NetworkRegistry: named channels whose versions both sides accept.
package net.minecraftforge.network;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    private static final Set<ResourceLocation> CHANNELS = new HashSet<>();

    public static class ChannelBuilder {
        private final ResourceLocation channelName;
        private Supplier<String> networkProtocolVersion;
        private Predicate<String> clientAcceptedVersions;
        private Predicate<String> serverAcceptedVersions;

        private ChannelBuilder(ResourceLocation channelName) {
            this.channelName = channelName;
        }

        public static ChannelBuilder named(ResourceLocation channelName) {
            return new ChannelBuilder(channelName);
        }

        public ChannelBuilder networkProtocolVersion(Supplier<String> version) {
            this.networkProtocolVersion = version;
            return this;
        }

        public ChannelBuilder clientAcceptedVersions(Predicate<String> accepted) {
            this.clientAcceptedVersions = accepted;
            return this;
        }

        public ChannelBuilder serverAcceptedVersions(Predicate<String> accepted) {
            this.serverAcceptedVersions = accepted;
            return this;
        }

        public SimpleChannel simpleChannel() {
            if (!CHANNELS.add(channelName)) throw new IllegalArgumentException("Network channel " + channelName + " already registered.");
            // client and server are this same build: each side must accept the other's (equal) version
            String version = networkProtocolVersion.get();
            // Forge tests accepted versions against the remote side when connecting, not here when
            // the channel is created.
            if (!clientAcceptedVersions.test(version) || !serverAcceptedVersions.test(version))
                throw new IllegalStateException("Channel " + channelName + " refuses its own version " + version);
            return new SimpleChannel(channelName);
        }
    }
}
