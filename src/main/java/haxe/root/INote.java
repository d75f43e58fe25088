package haxe.root;

/**
 * A timed note: its MIDI pitch, start and length.
 */
public interface INote extends haxe.lang.IHxObject
{
	int getMidiNoteValue();
	
	double getStartTime();
	
	double getLength();
	
}
