package net.seldaro.epic_colonies.api.helpers;

import com.minecolonies.api.entity.citizen.AbstractEntityCitizen;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Tabela ThreadLocal que liga o placement de blocos ao citizen que originou a acção.
 *
 * - {@link #begin} abre o contexto para um citizen e {@link #end} fecha-o, devolvendo
 *   a posição colocada durante a acção, ou {@code null} se nenhum bloco foi colocado.
 * - {@link #enterSetBlock}/{@link #exitSetBlock} envolvem as chamadas de {@code setBlock};
 *   só a chamada mais exterior bem-sucedida que deixa um bloco que não é ar nem líquido
 *   regista a posição.
 * - {@link #markPlaced} regista uma posição directamente.
 */
public final class CitizenActionContext {

    /**
     * One context per thread. begin, the setBlock calls and end must all run on the same thread,
     * or the placements are never linked to the citizen.
     */
    private static final ThreadLocal<Context> CURRENT = new ThreadLocal<>();

    private CitizenActionContext() {
    }

    private static final class Context {
        final AbstractEntityCitizen citizen;
        int setBlockDepth = 0;
        BlockPos placedPos = null;

        Context(AbstractEntityCitizen citizen) {
            this.citizen = citizen;
        }
    }

    /** Abre um contexto novo para o citizen, substituindo qualquer contexto anterior. */
    public static void begin(AbstractEntityCitizen citizen) {
        // Opening does not nest. A begin inside an open action discards the outer context, the
        // inner end then removes it, and the outer end returns null.
        Context ctx = new Context(citizen);
        CURRENT.set(ctx);
    }

    /**
     * Fecha o contexto. Devolve a posição registada entre {@link #begin} e {@link #end},
     * ou {@code null} se nenhum bloco foi efectivamente colocado.
     */
    @Nullable
    public static BlockPos end() {
        Context ctx = CURRENT.get();
        // Removed before returning so a reused thread never carries this citizen into later,
        // unrelated setBlock calls.
        CURRENT.remove();
        return ctx != null ? ctx.placedPos : null;
    }

    /** Citizen actualmente a colocar um bloco, ou {@code null} fora de uma acção de citizen. */
    @Nullable
    public static AbstractEntityCitizen currentCitizen() {
        Context ctx = CURRENT.get();
        return ctx != null ? ctx.citizen : null;
    }

    /** Entrada numa chamada de {@code setBlock}; conta o aninhamento. */
    public static void enterSetBlock() {
        Context ctx = CURRENT.get();
        if (ctx != null) {
            // Outside an action both enter and exit do nothing, so the depth only counts calls
            // made inside one.
            ctx.setBlockDepth++;
        }
    }

    /**
     * Saída de uma chamada de {@code setBlock}. Só a chamada mais exterior bem-sucedida
     * regista a posição, e apenas se o estado novo não for ar nem líquido.
     */
    public static void exitSetBlock(BlockPos pos, BlockState newState, boolean success) {
        Context ctx = CURRENT.get();
        if (ctx == null) return;
        // Each exit must pair with an enter. An unpaired exit leaves the depth off zero, and no
        // later placement in this action is recorded.
        ctx.setBlockDepth--;
        // setBlock calls nested inside another finish above depth zero and are ignored. If several
        // outermost calls succeed, the last one overwrites the earlier position.
        if (ctx.setBlockDepth == 0 && success) {
            if (!newState.m_60795_() && !(newState.m_60734_() instanceof LiquidBlock)) {
                ctx.placedPos = pos.m_7949_();
            }
        }
    }

    /** Regista a posição colocada durante uma acção de citizen. */
    public static void markPlaced(BlockPos pos) {
        Context ctx = CURRENT.get();
        if (ctx != null) {
            // Skips the depth count and the state filter, and overwrites any position already
            // recorded in this action.
            ctx.placedPos = pos.m_7949_();
        }
    }
}
