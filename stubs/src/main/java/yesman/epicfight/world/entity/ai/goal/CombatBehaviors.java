// Stand-in for Epic Fight (combat animation mod): combat behaviour series with weighted random choice.
package yesman.epicfight.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

import yesman.epicfight.world.capabilities.entitypatch.MobPatch;

/**
 * Weighted choice: dart = m_188501_ times summed weights, minus each selectable weight in order
 * until negative. Weights 1,3, draw 0.5: dart 2, then 1, then -2, so index 1. canBeSelected always
 * true here; empty list gives -1.
 */
public class CombatBehaviors<T extends MobPatch<?>> {
    private final T mobpatch;
    private final List<BehaviorSeries<T>> behaviorSeriesList = new ArrayList<>();
    public int currentBehaviorPointer = -1;

    private CombatBehaviors(Builder<T> builder, T mobpatch) {
        this.mobpatch = mobpatch;
        builder.seriesBuilders.forEach(seriesBuilder -> behaviorSeriesList.add(new BehaviorSeries<>(seriesBuilder)));
    }

    public static <T extends MobPatch<?>> Builder<T> builder() {
        return new Builder<>();
    }

    public int selectRandomBehaviorSeries() {
        currentBehaviorPointer = getRandomCombatBehaviorSeries();
        return currentBehaviorPointer;
    }

    private int getRandomCombatBehaviorSeries() {
        float total = 0.0F;
        int last = -1;
        for (int i = 0; i < behaviorSeriesList.size(); i++) {
            if (behaviorSeriesList.get(i).canBeSelected(mobpatch)) {
                total += behaviorSeriesList.get(i).weight;
                last = i;
            }
        }
        float dart = mobpatch.getOriginal().m_217043_().m_188501_() * total;
        for (int i = 0; i < behaviorSeriesList.size(); i++) {
            BehaviorSeries<T> series = behaviorSeriesList.get(i);
            if (series.canBeSelected(mobpatch)) {
                dart -= series.weight;
                if (dart < 0.0F) {
                    return i;
                }
            }
        }
        return last;
    }

    public static class Builder<T extends MobPatch<?>> {
        private final List<BehaviorSeries.Builder<T>> seriesBuilders = new ArrayList<>();

        public Builder<T> newBehaviorSeries(BehaviorSeries.Builder<T> builder) {
            seriesBuilders.add(builder);
            return this;
        }

        public CombatBehaviors<T> build(T mobpatch) {
            return new CombatBehaviors<>(this, mobpatch);
        }
    }

    public static class BehaviorSeries<T extends MobPatch<?>> {
        private final float weight;

        private BehaviorSeries(Builder<T> builder) {
            this.weight = builder.weight;
        }

        public boolean canBeSelected(T mobpatch) {
            return true;
        }

        public static <T extends MobPatch<?>> Builder<T> builder() {
            return new Builder<>();
        }

        public static class Builder<T extends MobPatch<?>> {
            private float weight;

            public Builder<T> weight(float weight) {
                this.weight = weight;
                return this;
            }
        }
    }
}
