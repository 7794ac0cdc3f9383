// Stand-in for the mod loader's Mixin bootstrap (Forge/ModLauncher): applies mixins with the real Mixin library.
package standin.host;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    public static final List<String> FAILURES = new CopyOnWriteArrayList<>();
    public static final List<Config> CONFIGS = new CopyOnWriteArrayList<>();
    static final String[] PREFIXES = {"net/minecraft/", "net/minecraftforge/", "com/mojang/", "com/minecolonies/",
            "yesman/epicfight/", "reascer/wom/", "com/hm/efn/", "net/seldaro/epic_colonies/"};
    static final String MIXIN_PACKAGE = "net/seldaro/epic_colonies/mixins/";

    /**
     * Unlike Forge, which applies mixins through ModLauncher as classes load, this adds a Java
     * agent transformer and applies them only to classes under PREFIXES that lie outside
     * MIXIN_PACKAGE.
     */
    public static void premain(String args, Instrumentation inst) throws Exception {
        if (System.getProperty("mixin.service") == null) System.setProperty("mixin.service", MixinAgentService.class.getName());
        MixinBootstrap.init();
        for (String name : (args == null ? "" : args).split(",")) {
            if (!name.isBlank()) Mixins.addConfiguration(name.trim());
        }
        CONFIGS.addAll(Mixins.getConfigs());
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = MixinAgentService.factory().createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (className == null || !handles(className)) return null;
                String name = className.replace('/', '.');
                ClassLoader previous = MixinAgentService.LOADER.get();
                MixinAgentService.LOADER.set(loader);
                try {
                    byte[] out = transformer.transformClassBytes(name, name, bytes);
                    return out == bytes ? null : out;
                } catch (Throwable t) {
                    fail(name, t);
                    return null;
                } finally {
                    MixinAgentService.LOADER.set(previous);
                }
            }
        });
    }

    static boolean handles(String internalName) {
        if (internalName.startsWith(MIXIN_PACKAGE)) return false;
        for (String prefix : PREFIXES) {
            if (internalName.startsWith(prefix)) return true;
        }
        return false;
    }

    static void fail(String what, Throwable t) {
        System.err.println("[MixinAgent] FAILED " + what + ": " + t);
        t.printStackTrace();
        StringWriter trace = new StringWriter();
        t.printStackTrace(new PrintWriter(trace));
        FAILURES.add(what + ": " + trace);
    }
}
