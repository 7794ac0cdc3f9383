// Stand-in for Epic Fight (combat animation mod): asset accessor.
package yesman.epicfight.api.asset;

public interface AssetAccessor<O> {
    O get();
}
