// Stand-in for Epic Fight (combat animation mod): player patch with skills.
package yesman.epicfight.world.capabilities.entitypatch.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.player.Player;

import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/**
 * Skills sit in a map; motion is only idle or death per m_6084_, ignoring movement.
 */
public class PlayerPatch<T extends Player> extends LivingEntityPatch<T> {
    public final Map<Skill, SkillContainer> skills = new HashMap<>();

    public SkillContainer getSkill(Skill skill) {
        return skills.get(skill);
    }

    @Override
    public void updateMotion(boolean considerInaction) {
        currentLivingMotion = original.m_6084_() ? LivingMotions.IDLE : LivingMotions.DEATH;
        currentCompositeMotion = currentLivingMotion;
    }
}
