/*
 * Produces a line's timed notes from a start time, and reports its pitches and durations.
 */
package haxe.root;

public interface ILineGenerator extends haxe.lang.IHxObject
{
	haxe.root.Array<haxe.root.INote> generateNotes(double startTime);
	
	haxe.root.Array<java.lang.Object> getPitches();
	
	haxe.root.Array<java.lang.Object> getDurations();
	
}
