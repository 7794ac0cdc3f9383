// Stand-in for the mod loader's Mixin bootstrap (Forge/ModLauncher): applies mixins with the real Mixin library.
package standin.host;

import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;

public class MixinAgentLogger extends LoggerAdapterAbstract {
    public MixinAgentLogger(String name) { super(name); }

    @Override public String getType() { return "MixinAgent console logger"; }
    @Override public void catching(Level level, Throwable t) { log(Level.WARN, "Catching " + t, t); }
    @Override public <T extends Throwable> T throwing(T t) { log(Level.WARN, "Throwing " + t, t); return t; }

    @Override
    public void log(Level level, String message, Object... params) {
        FormattedMessage msg = new FormattedMessage(message, params);
        log(level, msg.getMessage(), msg.getThrowable());
    }

    @Override
    public void log(Level level, String message, Throwable t) {
        // Drops INFO, DEBUG and TRACE; Mixin's Log4j adapter leaves filtering to Log4j.
        if (level.ordinal() > Level.WARN.ordinal()) return;
        System.err.println("[" + getId() + "/" + level + "] " + message);
        if (t != null) t.printStackTrace();
        // ERROR and FATAL also go to MixinAgent.FAILURES.
        if (level == Level.ERROR || level == Level.FATAL) MixinAgent.FAILURES.add("mixin log " + level + ": " + message + (t != null ? " " + t : ""));
    }
}
