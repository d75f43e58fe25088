/*
 * Names five chord modifiers; the enum carries no data or behaviour.
 */
package haxe.root;

public enum Modifier
	{
		SEVENTH, 
		NINTH, 
		SIXTH, 
		SECONDARY, 
		VOICE_LEADING
	}
