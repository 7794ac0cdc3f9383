/*
 * Renders a mercenary through Epic Fight's patched pipeline: the constructor registers patched
 * replacements for the held-item and citizen armor layers, and getDefaultMesh supplies the body
 * mesh. The constructor's mesh argument reaches only the armor layer.
 */
package net.seldaro.epic_colonies.client.render.patched_renderer.regular.p_renderer;

import com.minecolonies.core.client.model.MercenaryModel;
import com.minecolonies.core.client.render.CitizenArmorLayer;
import com.minecolonies.core.client.render.mobs.RenderMercenary;

import net.seldaro.epic_colonies.client.meshes.EpicColoniesMesh;
import net.seldaro.epic_colonies.client.meshes.EpicColoniesMeshes;
import net.seldaro.epic_colonies.gameasset.patch.MercenaryPatch;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.client.model.Meshes;
import yesman.epicfight.client.renderer.patched.entity.PatchedLivingEntityRenderer;
import yesman.epicfight.client.renderer.patched.layer.PatchedItemInHandLayer;
import yesman.epicfight.client.renderer.patched.layer.WearableItemLayer;

public class PMercenaryRenderer extends PatchedLivingEntityRenderer<PathfinderMob, MercenaryPatch<PathfinderMob>, MercenaryModel, RenderMercenary, EpicColoniesMesh> {
    /**
     * The mesh parameter is used only by the wearable-item layer below, so it may differ from the
     * mercenary body mesh.
     */
    public PMercenaryRenderer(Meshes.MeshAccessor<EpicColoniesMesh> mesh, EntityRendererProvider.Context context, EntityType<?> entityType) {
        super(context, (EntityType) entityType);
        // Each registration keys a patched layer by the original renderer's layer class, standing
        // in for that layer.
        this.addPatchedLayer(ItemInHandLayer.class, new PatchedItemInHandLayer());
        this.addPatchedLayer(CitizenArmorLayer.class, new WearableItemLayer(mesh, false, context.getModelManager()));

    }

    /**
     * Ignores the constructor's mesh argument and always returns the mercenary mesh.
     */
    @Override
    public AssetAccessor<EpicColoniesMesh> getDefaultMesh() {
        return EpicColoniesMeshes.MERCENARY;
    }
}
