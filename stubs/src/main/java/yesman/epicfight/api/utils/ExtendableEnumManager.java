// Stand-in for Epic Fight (combat animation mod): registry of enum constants that other mods extend, with one id each.
package yesman.epicfight.api.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExtendableEnumManager<T> {
    private final List<T> values = new ArrayList<>();
    public final Map<String, List<Class<? extends T>>> enumClasses = new LinkedHashMap<>();

    public int assign(T value) {
        values.add(value);
        return values.size() - 1;
    }

    public void registerEnumCls(String modid, Class<? extends T> cls) {
        enumClasses.computeIfAbsent(modid, k -> new ArrayList<>()).add(cls);
        cls.getEnumConstants();
    }
}
