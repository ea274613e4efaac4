// Stand-in for Forge's mod loader (FML): finds the @Mod classes on the class path, constructs them, reads their COMMON
// configs from config/, fires the registry events and the setup events in Forge's order; `main` (the README's start
// command) also prints what was loaded.
package standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.transformer.Config;
import standin.agent.MixinAgent;

public final class Launcher {
    private static final String MOD_DESC = "Lnet/minecraftforge/fml/common/Mod;";
    /** mod id -> the constructed @Mod object, in construction order. */
    public static final Map<String, Object> MODS = new LinkedHashMap<>();
    private static boolean loaded;

    private Launcher() {
    }

    /** Loads every mod once, as Forge does: construct, registry events, common setup, client setup. */
    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        try {
            ClassLoader cl = Launcher.class.getClassLoader();
            Map<String, String> found = findMods();
            Map<String, List<String>> deps = MixinAgent.modsTomls(cl);
            List<String> order = new ArrayList<>();
            for (String id : found.keySet()) visit(id, found, deps, order, new LinkedHashSet<>());
            for (String id : order) {
                ModLoadingContext.activeModId = id;
                FMLJavaModLoadingContext.get().getModEventBus();
                MODS.put(id, Class.forName(found.get(id), true, cl).getConstructor().newInstance());
            }
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("mod loading failed", e);
        } finally {
            ModLoadingContext.activeModId = "minecraft";
        }
        loadConfigs(Path.of("config"));
        for (ForgeRegistry<?> registry : new ArrayList<>(ForgeRegistries.ALL)) postToMods(new RegisterEvent(registry));
        // Only common and client setup fire, both in one process and one mod after another; FML
        // posts these parallel events concurrently across mods, fires client setup only on a
        // client, and goes on to inter-mod and load-complete events that never fire here.
        for (ParallelDispatchEvent event : new ParallelDispatchEvent[] {new FMLCommonSetupEvent(), new FMLClientSetupEvent()}) {
            postToMods(event);
            event.runEnqueuedWork();
        }
    }

    // as Forge's config tracker once the mods are constructed: each COMMON config from <game folder>/config/<file name>, when it is there
    private static void loadConfigs(Path dir) {
        for (ModConfig config : ModLoadingContext.CONFIGS) {
            Path file = dir.resolve(config.getFileName());
            // Only COMMON configs whose file already exists are read; Forge also writes a missing
            // file with its defaults and loads CLIENT and SERVER configs, which are skipped here.
            if (config.getType() != ModConfig.Type.COMMON || !Files.isRegularFile(file)) continue;
            try (CommentedFileConfig data = CommentedFileConfig.of(file, TomlFormat.instance())) {
                data.load();
                config.getSpec().acceptConfig(data);
            }
        }
    }

    private static void postToMods(Event event) {
        for (IEventBus bus : FMLJavaModLoadingContext.MOD_BUSES.values()) bus.post(event);
    }

    // dependencies (from mods.toml) first
    private static void visit(String id, Map<String, String> found, Map<String, List<String>> deps, List<String> order, Set<String> path) {
        // Unlike FML's mod sorter, which reports a dependency cycle as a loading error, this stops
        // silently when an id is met again on the current path, so a cycle loads in whatever order
        // the walk reaches it.
        if (order.contains(id) || !path.add(id)) return;
        // A dependency that no @Mod class on the class path provides is skipped here, where FML
        // would report a missing required dependency.
        for (String dep : deps.getOrDefault(id, List.of())) if (found.containsKey(dep)) visit(dep, found, deps, order, path);
        order.add(id);
    }

    /** mod id -> class name of every class annotated @Mod in the class path's directories (the build's classes). */
    static Map<String, String> findMods() throws IOException {
        Map<String, String> mods = new TreeMap<>();
        for (File root : classPath()) {
            // Only directories are scanned, so @Mod classes packed in jars are never found,
            // whereas FML scans mod jars; a jar counts here only for the Class-Path of its
            // manifest.
            if (!root.isDirectory()) continue;
            try (Stream<Path> files = Files.walk(root.toPath())) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator)
                    modOf(Files.readAllBytes(p), mods);
            }
        }
        return mods;
    }

    private static void modOf(byte[] bytes, Map<String, String> mods) {
        if (!new String(bytes, StandardCharsets.ISO_8859_1).contains(MOD_DESC)) return;
        ClassReader reader = new ClassReader(bytes);
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                if (!descriptor.equals(MOD_DESC)) return null;
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visit(String name, Object value) {
                        // When two classes declare the same mod id, the first one scanned keeps it
                        // and the other is dropped without an error, where FML rejects duplicate
                        // mod ids.
                        if (name.equals("value")) mods.putIfAbsent((String) value, reader.getClassName().replace('/', '.'));
                    }
                };
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
    }

    // java.class.path, and the Class-Path of manifest-only jars (Surefire's booter)
    private static List<File> classPath() throws IOException {
        List<File> roots = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            if (entry.isEmpty()) continue;
            File f = new File(entry).getAbsoluteFile();
            roots.add(f);
            if (!f.isFile() || !f.getName().endsWith(".jar")) continue;
            try (JarFile jar = new JarFile(f)) {
                Manifest mf = jar.getManifest();
                String cp = mf == null ? null : mf.getMainAttributes().getValue("Class-Path");
                if (cp == null) continue;
                for (String rel : cp.trim().split("\\s+")) {
                    try {
                        roots.add(new File(f.toURI().resolve(rel)));
                    } catch (IllegalArgumentException e) {
                        roots.add(new File(rel));
                    }
                }
            }
        }
        return roots;
    }

    public static void main(String[] args) {
        load();
        System.out.println("== Mods");
        MODS.forEach((id, mod) -> System.out.println("  " + id + " -> " + mod.getClass().getName()));
        System.out.println("== Registered");
        for (ForgeRegistry<?> registry : ForgeRegistries.ALL) {
            List<ResourceLocation> ids = new ArrayList<>();
            for (ResourceLocation id : registry.getKeys()) if (MODS.containsKey(id.m_135827_())) ids.add(id);
            System.out.println("  " + registry.getRegistryName() + " (" + ids.size() + ")");
            for (ResourceLocation id : ids) System.out.println("    " + id);
        }
        System.out.println("== Creative tabs");
        IForgeRegistry<CreativeModeTab> tabs = ForgeRegistries.byKey(Registries.f_279569_);
        for (ResourceLocation id : tabs.getKeys()) {
            if (!MODS.containsKey(id.m_135827_())) continue;
            CreativeModeTab tab = tabs.getValue(id);
            List<ItemStack> entries = tab.getDisplayItems();
            System.out.println("  " + id + " \"" + tab.getDisplayName().getString() + "\" (" + entries.size() + " entries)");
            for (ItemStack stack : entries) System.out.println("    " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
        }
        System.out.println("== Configs");
        for (ModConfig config : ModLoadingContext.CONFIGS) {
            System.out.println("  " + config.getModId() + " " + config.getType() + " " + config.getFileName());
            for (ForgeConfigSpec.ConfigValue<?> value : config.getSpec().values())
                System.out.println("    " + String.join(".", value.getPath()) + " = " + value.get());
        }
        System.out.println("== Mixins");
        int failures = printMixins();
        if (failures > 0) {
            System.out.println(failures + " mixin problem(s)");
            System.exit(1);
        }
    }

    // from Mixin's own record (its audit trail): each config's targets, loaded as the game would, and the mixins applied
    private static int printMixins() {
        if (MixinAgent.CONFIGS.isEmpty()) {
            System.out.println("  no mixin configs: run with -javaagent:target/standin-agent.jar");
            return 1;
        }
        int failures = 0;
        for (Config config : MixinAgent.CONFIGS) {
            System.out.println("  " + config.getName());
            for (String target : new TreeSet<>(config.getConfig().getTargets())) {
                String name = target.replace('/', '.');
                try {
                    Class.forName(name, false, Launcher.class.getClassLoader());
                } catch (ClassNotFoundException | LinkageError e) {
                    System.out.println("    " + name + ": cannot load (" + e + ")");
                    failures++;
                    continue;
                }
                Set<String> applied = new TreeSet<>(MixinAgent.APPLIED.getOrDefault(name, List.of()));
                if (applied.isEmpty()) failures++;
                System.out.println("    " + name + " <- " + (applied.isEmpty() ? "NONE" : String.join(", ", applied)));
            }
        }
        failures += MixinAgent.ERRORS.size();
        return failures;
    }
}
