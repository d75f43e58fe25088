/*
 * Eight note-division sizes, declared from sixteenth up to whole.
 */
package haxe.root;

public enum DivisionValue
{
	SIXTEENTH,
	TWELFTH,
	EIGHTH,
	SIXTH,
	QUARTER,
	THIRD,
	HALF,
	WHOLE
}
