// Stand-in for Weapons of Minecraft (weapon add-on for Epic Fight): skills.
package reascer.wom.gameasset;

import yesman.epicfight.skill.Skill;

public class WOMSkills {
    public static final Skill REGIERUNG = new Skill("wom:regierung");
}
