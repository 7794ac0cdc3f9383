// Stand-in for the mod loader's Mixin bootstrap (Forge/ModLauncher): applies mixins with the real Mixin library.
package standin.host;

import java.util.Collection;
import java.util.List;
import org.spongepowered.asm.launch.platform.IMixinPlatformServiceAgent;
import org.spongepowered.asm.launch.platform.MixinPlatformAgentAbstract;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.util.Constants;

public class MixinAgentPlatform extends MixinPlatformAgentAbstract implements IMixinPlatformServiceAgent {
    @Override public void init() {}
    @Override public String getSideName() { return Constants.SIDE_CLIENT; }
    @Override public Collection<IContainerHandle> getMixinContainers() { return List.of(); }
}
