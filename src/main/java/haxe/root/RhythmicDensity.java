package haxe.root;

/**
 * How many times a pattern plays in one chord, declared from the most to the fewest; MenuHelper
 * lists them in this order.
 */
public enum RhythmicDensity
{
	SIXTEEN,
	TWELVE,
	EIGHT,
	SIX,
	FOUR,
	THREE,
	TWO,
	ONE
}
