/*
 * Maps elapsed time t of total duration d onto 0..c, slowing near the end.
 */
package net.mivorio.dev265111.app247844;

/**
 * Cubic ease-out easing function.
 */
public final class Easing {
 	
	public static float interpolate(float t, float c, float d) {
		// At t = d/2 the shifted t is -0.5, giving c times 0.875.
		t = t / d - 1;
		return c * (t * t * t + 1) + 0.0f;
	}
}
