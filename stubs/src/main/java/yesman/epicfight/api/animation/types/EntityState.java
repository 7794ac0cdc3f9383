// Stand-in for Epic Fight (combat animation mod): entity state flags.
package yesman.epicfight.api.animation.types;

public class EntityState {
    public boolean attacking;
    public boolean hurt;
    public boolean knockDown;
    public boolean inaction;

    public boolean attacking() {
        return attacking;
    }

    public boolean hurt() {
        return hurt;
    }

    public boolean knockDown() {
        return knockDown;
    }

    public boolean inaction() {
        return inaction;
    }
}
