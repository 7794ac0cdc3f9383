/*
 * Builds the pirate chief's patched renderer by handing the humanoid raider mesh, with the render
 * context and entity type, to the parent renderer's constructor.
 */
package net.seldaro.epic_colonies.client.render.patched_renderer;

import net.seldaro.epic_colonies.client.meshes.EpicColoniesMeshes;
import net.seldaro.epic_colonies.client.render.patched_renderer.regular.p_renderer.PChiefPirateRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;

public class PirateChiefPatchRenderer extends PChiefPirateRenderer {
    public PirateChiefPatchRenderer(EntityRendererProvider.Context context, EntityType<?> entityType) {
        super(EpicColoniesMeshes.HUMANOID_RAIDER, context, entityType);
    }
}
