// Stand-in for Minecraft 1.20.1 (host game), client side; nothing is drawn or played: pose stack of translations.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<float[]> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.push(new float[3]);
    }

    public void m_85836_() {
        stack.push(stack.peek().clone());
    }

    public void m_252880_(float x, float y, float z) {
        float[] top = stack.peek();
        top[0] += x;
        top[1] += y;
        top[2] += z;
    }

    public void m_85849_() {
        stack.pop();
    }

    public float[] last() {
        return stack.peek().clone();
    }
}
