// Stand-in for FML's loading of one mod: makes its mod bus, constructs the @Mod class, registers the
// mod's @Mod.EventBusSubscriber classes for the side being loaded, then fires the registry events.
package net.minecraftforge.fml;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    public static void load(Class<?> modClass, Dist dist) throws Exception {
        // Vanilla and Forge fill their registries before any mod is constructed.
        for (Class<?> builtIn : List.of(Attributes.class, ForgeMod.class)) {
            Class.forName(builtIn.getName(), true, builtIn.getClassLoader());
        }
        String modId = modClass.getAnnotation(Mod.class).value();
        ModList.get().addLoaded("minecraft");
        ModList.get().addLoaded("forge");
        ModList.get().addLoaded(modId);

        IEventBus modBus = new EventBus();
        new FMLJavaModLoadingContext(modBus);
        ModLoadingContext.get().activeModId = modId;
        modClass.getDeclaredConstructor().newInstance();

        // Subscribers are found only by walking the mod class's package folder, so classes outside
        // that package are missed; FML reads annotations across the whole mod file.
        for (Class<?> type : classesOf(modClass)) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || !Arrays.asList(subscriber.value()).contains(dist)) continue;
            if (!subscriber.modid().isEmpty() && !subscriber.modid().equals(modId)) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }

        // Only these two registries get a RegisterEvent here; Forge fires one for every registry.
        modBus.post(new RegisterEvent(ForgeRegistries.ATTRIBUTES));
        modBus.post(new RegisterEvent(ForgeRegistries.ENCHANTMENTS));
    }

    /** The classes in the mod class's package and below, read from its classes folder. */
    private static List<Class<?>> classesOf(Class<?> modClass) throws Exception {
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        String packagePath = modClass.getPackageName().replace('.', '/');
        try (Stream<Path> files = Files.walk(root.resolve(packagePath))) {
            List<String> names = files.map(root::relativize).map(Path::toString)
                    .filter(name -> name.endsWith(".class"))
                    .map(name -> name.substring(0, name.length() - 6).replace('/', '.')).toList();
            List<Class<?>> classes = new ArrayList<>();
            for (String name : names) {
                classes.add(Class.forName(name, false, modClass.getClassLoader()));
            }
            return classes;
        }
    }
}
