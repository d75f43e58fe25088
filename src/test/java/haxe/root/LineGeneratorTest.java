/*
 * Checks LineGenerator built by createFromPattern at 960 PPQ, 4 beats per chord and 120 BPM over C
 * major progressions, with a MIDI context on channel 0, velocity 100, gate 0.5 and no transpose.
 * The tests read back pitches, start ticks, durations, selector output, the seconds conversion and
 * the error for a bad pattern.
 */
package haxe.root;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class LineGeneratorTest
{
	static LineGenerator line(String score, String pattern)
	{
		return LineGenerator.createFromPattern(new TimeManipulator(960, 4, 120), new ChordProgression(60, Mode.getMajorMode(), score), pattern, new MidiInstrumentContext(0, 100, 0.5, 0));
	}
	
	@Test
	void progressionAndPatternGiveALine()
	{
		LineGenerator generator = line("1,4,5", ">.<=");
		Array<INote> notes = generator.generateNotes(0);
		StringBuilder starts = new StringBuilder();
		for (int i = 0; i < notes.length; i++)
		{
			starts.append((int) notes.__get(i).getStartTime()).append(' ');
		}
		
		// Each chord plays >.<= : the rest gives no pitch, < takes the top note and = repeats it,
		// so each chord gives its root, then its top twice.
		assertEquals("[60,67,67,65,72,72,67,74,74]", generator.getPitches().toString());
		// A chord lasts 3840 ticks and each of its four steps 960, so each chord's notes start at
		// 0, 1920 and 2880 past the chord's start.
		assertEquals("0 1920 2880 3840 5760 6720 7680 9600 10560 ", starts.toString());
		// The first note of each chord also covers the rest after it: 960 + 960 = 1920.
		assertEquals("[1920,960,960,1920,960,960,1920,960,480]", generator.getDurations().toString());
		// A second call with another start time returns the same array.
		assertSame(notes, generator.generateNotes(100));
	}
	
	@Test
	void selectorsPickFromTheChord()
	{
		// > and < walk the triad up and down with wrap-around; c adds all three notes, t the top,
		// 2 the second tone and 9 the top, 67.
		assertEquals("[60,64,67,60,67,64,60,67,60,64,67,67,64,67]", pitches(line("1", ">>>><<<<ct29")));
		// d2, d3 and d7 take scale degrees above the root (62, 64, 71), and = repeats the last
		// pitch, here the root first.
		assertEquals("[60,60,62,62,64,71]", pitches(line("1", "==d2=d3d7")));
	}
	
	static String pitches(LineGenerator generator)
	{
		generator.generateNotes(0);
		return generator.getPitches().toString();
	}
	
	@Test
	void notesInSecondsChangesOnlyTheTimes()
	{
		LineGenerator generator = LineGenerator.createFromPattern(new TimeManipulator(960, 4, 120), new ChordProgression(60, Mode.getMajorMode(), "1,4"), ">", new MidiInstrumentContext(3, 100, 0.5, 12));
		// The context's transpose of 12 raises 60 to 72, and the length 1920 is half the 3840-tick
		// chord.
		assertEquals("Note[chan: 3, note: 72, vel: 100, startTime: 0, length: 1920]", generator.generateNotes(0).__get(0).toString());
		Array<INote> seconds = generator.notesInSeconds(0);
		// At 120 BPM a beat lasts half a second, so 1920 ticks are 1 second and the second chord's
		// start at 3840 ticks is 2 seconds.
		assertEquals("Note[chan: 3, note: 72, vel: 100, startTime: 0, length: 1]", seconds.__get(0).toString());
		assertEquals("Note[chan: 3, note: 77, vel: 100, startTime: 2, length: 1]", seconds.__get(1).toString());
	}
	
	@Test
	void badPatternThrows()
	{
		// createFromPattern throws with the pattern quoted in the message when parsing fails.
		RuntimeException thrown = assertThrows(RuntimeException.class, () -> line("1", ">x"));
		assertEquals("Invalid rhythm pattern: \">x\"", thrown.getMessage());
	}
	
}
