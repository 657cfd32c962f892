/*
 * Integer constants that name two drawing effect modes: normal and lighten.
 */
package bradeto.engine.lib;

final public class EffectType {
	public static final int NORMAL    = 0;
	public static final int LIGHTEN   = 1;
}
