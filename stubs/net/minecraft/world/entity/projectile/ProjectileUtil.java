// Stand-in for Minecraft's ProjectileUtil.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    /** The nearest entity in {@code box} passing {@code filter} whose box the segment crosses, with where it does, or null. */
    public static EntityHitResult m_37304_(Level level, Entity shooter, Vec3 from, Vec3 to, AABB box,
            Predicate<Entity> filter) {
        Entity nearest = null;
        Vec3 nearestHit = null;
        double nearestSq = Double.MAX_VALUE;
        for (Entity entity : level.getEntities(shooter, box, filter)) {
            Optional<Vec3> hit = entity.m_20191_().clip(from, to);
            if (hit.isPresent() && from.m_82557_(hit.get()) < nearestSq) {
                nearestSq = from.m_82557_(hit.get());
                nearest = entity;
                nearestHit = hit.get();
            }
        }
        return nearest == null ? null : new EntityHitResult(nearest, nearestHit);
    }
}
