// Stand-in for Minecraft's Level: the entities in a world, by id.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class Level {
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();

    public void addFreshEntity(Entity entity) {
        entities.put(entity.m_19879_(), entity);
    }

    public Entity m_6815_(int id) {
        return entities.get(id);
    }

    /** The entities other than {@code except} whose bounding boxes meet {@code box} and pass the filter. */
    public List<Entity> getEntities(Entity except, AABB box, Predicate<Entity> filter) {
        return entities.values().stream()
                .filter(e -> e != except && e.m_20191_().intersects(box) && filter.test(e)).toList();
    }
}
