import haxe.root.Array;
import haxe.root.ChordProgression;
import haxe.root.INote;
import haxe.root.LineGenerator;
import haxe.root.MidiInstrumentContext;
import haxe.root.Mode;
import haxe.root.TimeManipulator;

/**
 * Prints a progression's chord names and chord notes, then the notes of a line played over it.
 * Run after the build: java -cp target/classes examples/Example.java "1,4,75,1" ">.<="
 */
public class Example
{
	public static void main(String[] args)
	{
		String progression = (args.length > 0) ? args[0] : "1,4,75,1";
		String rhythm = (args.length > 1) ? args[1] : ">.<=";
		ChordProgression chords = new ChordProgression(60, Mode.getMajorMode(), progression);
		System.out.println("Chord names: " + chords.getChordNames());
		System.out.println("Chord notes: " + chords.toNotes());
		LineGenerator line = LineGenerator.createFromPattern(new TimeManipulator(960, 4, 120), chords, rhythm, new MidiInstrumentContext(0, 100, 0.5, 0));
		Array<INote> notes = line.generateNotes(0);
		System.out.println("Line \"" + rhythm + "\":");
		for (int i = 0; i < notes.length; i++)
		{
			System.out.println("  " + notes.__get(i));
		}
	}
}
