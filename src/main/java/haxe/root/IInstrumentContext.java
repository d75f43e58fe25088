package haxe.root;

/**
 * Turns a pitch, a start time and a length into the note an instrument plays.
 */
public interface IInstrumentContext extends haxe.root.ISerializable
{
	haxe.root.INote makeNote(int midiNoteValue, double startTime, double length);
	
}
