// Stand-in for Forge's mixin bootstrap (ModLauncher's Mixin service): a Java agent that boots the real Mixin library and
// hands every class that loads to Mixin's transformer, with the mixin configs of the mods on the class path.
package standin.agent;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.objectweb.asm.ClassReader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.MixinEnvironment.Side;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigSource;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.ISyntheticClassInfo;
import org.spongepowered.asm.service.ISyntheticClassRegistry;

public final class MixinAgent {
    // set by MixinService.offer when Mixin hands over its transformer factory
    static IMixinTransformer transformer;
    /** The mixin configs added, what they applied, and every error Mixin raised while transforming a class (the JVM would swallow them). */
    public static final Set<Config> CONFIGS = new LinkedHashSet<>();
    /** Mixin's audit trail: target class -> the mixins applied to it. */
    public static final Map<String, List<String>> APPLIED = new java.util.concurrent.ConcurrentHashMap<>();
    public static final List<Throwable> ERRORS = Collections.synchronizedList(new ArrayList<>());

    private static final String[] SKIPPED = {"standin/agent/", "org/spongepowered/", "org/objectweb/", "com/google/",
            "java/", "javax/", "jdk/", "sun/", "com/sun/", "org/junit/", "org/apache/maven/", "io/netty/", "org/joml/"};

    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        // one process plays both sides: the client's sided mixins apply too
        for (Phase phase : new Phase[] {Phase.PREINIT, Phase.INIT, Phase.DEFAULT})
            MixinEnvironment.getEnvironment(phase).setSide(Side.CLIENT);
        for (Map.Entry<String, String> e : configsOfMods().entrySet()) Mixins.addConfiguration(e.getKey(), new ModSource(e.getValue()));
        // Mixin forgets its pending configs once it selects them: keep them for the loader's report
        CONFIGS.addAll(Mixins.getConfigs());
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, Phase.INIT);
        gotoPhase.invoke(null, Phase.DEFAULT);
        // Mixin's synthetic classes (a mixin's anonymous classes copied into the target) are defined next to their target
        inst.redefineModule(Object.class.getModule(), Set.of(), Map.of(), Map.of("java.lang", Set.of(MixinAgent.class.getModule())),
                Set.of(), Map.of());
        defineClass = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class);
        defineClass.setAccessible(true);
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || redefined != null || transformer == null) return null;
                for (String prefix : SKIPPED) if (name.startsWith(prefix)) return null;
                String dotted = name.replace('/', '.');
                try {
                    byte[] out = transformer.transformClassBytes(dotted, dotted, bytes);
                    if (out != null && out != bytes) defineSynthetics(loader, out);
                    return out;
                } catch (Throwable t) {
                    ERRORS.add(t);
                    System.err.println("[standin] Mixin failed on " + dotted + ": " + t);
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }

    private static Method defineClass;
    private static final Set<String> DEFINED = java.util.concurrent.ConcurrentHashMap.newKeySet();

    // every class the transformed class refers to that Mixin made up is generated and defined in the same loader
    private static void defineSynthetics(ClassLoader loader, byte[] transformed) throws ReflectiveOperationException {
        ISyntheticClassRegistry registry = transformer.getExtensions().getSyntheticClassRegistry();
        ClassReader reader = new ClassReader(transformed);
        char[] buf = new char[reader.getMaxStringLength()];
        for (int i = 1; i < reader.getItemCount(); i++) {
            int offset = reader.getItem(i);
            if (offset <= 0 || transformed[offset - 1] != 7) continue; // CONSTANT_Class
            String name = reader.readUTF8(offset, buf);
            ISyntheticClassInfo info = registry.findSyntheticClass(name);
            if (info == null || info.isLoaded() || !DEFINED.add(name)) continue;
            String dotted = name.replace('/', '.');
            byte[] bytes = transformer.transformClassBytes(dotted, dotted, null);
            if (bytes != null) defineClass.invoke(loader, dotted, bytes, 0, bytes.length);
        }
    }

    private record ModSource(String getId) implements IMixinConfigSource {
        @Override
        public String getDescription() {
            return "mod file " + getId;
        }
    }

    /** As Forge: the mixin configs named in the `MixinConfigs` attribute of each manifest on the class path -> where that manifest is. */
    static Map<String, String> configsOfMods() throws IOException {
        Map<String, String> configs = new LinkedHashMap<>();
        Enumeration<URL> urls = ClassLoader.getSystemClassLoader().getResources("META-INF/MANIFEST.MF");
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            String names;
            try (InputStream in = url.openStream()) {
                names = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
            }
            if (names == null) continue;
            for (String config : names.split(",")) if (!config.isBlank()) configs.put(config.trim(), url.toString());
        }
        return configs;
    }

    private static final Pattern SECTION = Pattern.compile("^\\s*\\[\\[\\s*([\\w.]+)\\s*]]");
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"");

    /** Every mods.toml on the class path: mod id -> the mod ids under its [[dependencies.<id>]]. */
    public static Map<String, List<String>> modsTomls(ClassLoader cl) throws IOException {
        Map<String, List<String>> mods = new LinkedHashMap<>();
        Enumeration<URL> urls = cl.getResources("META-INF/mods.toml");
        while (urls.hasMoreElements()) {
            String text;
            try (InputStream in = urls.nextElement().openStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String section = "";
            for (String line : text.split("\\R")) {
                Matcher s = SECTION.matcher(line);
                if (s.find()) {
                    section = s.group(1);
                    continue;
                }
                Matcher m = MOD_ID.matcher(line);
                if (!m.find()) continue;
                // This is a line-by-line match, not a TOML parser. Only a modId = "..." on its own
                // line counts, and inline tables and every other key, such as ordering or
                // mandatory, are ignored.
                if (section.equals("mods")) mods.computeIfAbsent(m.group(1), k -> new ArrayList<>());
                else if (section.startsWith("dependencies."))
                    mods.computeIfAbsent(section.substring("dependencies.".length()), k -> new ArrayList<>()).add(m.group(1));
            }
        }
        return mods;
    }
}
