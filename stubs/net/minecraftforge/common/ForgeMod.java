// Stand-in for Forge's ForgeMod: the reach attributes Forge registers.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers at class load; Forge registers these through a deferred register during the registry
 * event.
 */
public class ForgeMod {
    public static final RegistryObject<Attribute> BLOCK_REACH = register("block_reach", 4.5);
    public static final RegistryObject<Attribute> ENTITY_REACH = register("entity_reach", 3.0);

    private static RegistryObject<Attribute> register(String id, double defaultValue) {
        ResourceLocation name = new ResourceLocation("forge", id);
        ForgeRegistries.ATTRIBUTES.register(name, new RangedAttribute("forge." + id, defaultValue, 0.0, 1024.0).m_22084_(true));
        return RegistryObject.create(name, ForgeRegistries.ATTRIBUTES);
    }
}
