/*
 * Exposes a parsed progression as chord objects, as note lists and as chord names.
 */
package haxe.root;

public interface IChordProgression extends haxe.lang.IHxObject
{
	haxe.root.Array<haxe.root.ChordThing> toChordThings();
	
	haxe.root.Array<haxe.root.Array<java.lang.Object>> toNotes();
	
	haxe.root.Array<java.lang.String> getChordNames();
	
}
