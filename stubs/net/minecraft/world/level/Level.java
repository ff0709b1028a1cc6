// Stand-in for Minecraft's Level: the entities in a world, by id, and its solid blocks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Level {
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final List<AABB> solidBlocks = new ArrayList<>();

    /** The host's setter: a full solid block at x, y, z. */
    public void placeSolidBlock(int x, int y, int z) {
        solidBlocks.add(new AABB(x, y, z, x + 1, y + 1, z + 1));
    }

    /** Where the ray first meets a solid block, or a miss at its end. */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 nearest = null;
        double nearestSq = Double.MAX_VALUE;
        for (AABB block : solidBlocks) {
            Optional<Vec3> hit = block.clip(context.from, context.to);
            if (hit.isPresent() && context.from.m_82557_(hit.get()) < nearestSq) {
                nearestSq = context.from.m_82557_(hit.get());
                nearest = hit.get();
            }
        }
        return nearest == null ? new BlockHitResult(context.to, true) : new BlockHitResult(nearest, false);
    }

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
