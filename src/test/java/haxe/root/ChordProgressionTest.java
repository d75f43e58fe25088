/*
 * Checks ChordProgression in C major from MIDI 60 by comparing the printed note lists and chord
 * names of short scores. Each helper call builds a new progression, so mode and key tokens never
 * carry over between assertions. Each test covers one feature of the score syntax: degrees, "!"
 * mode tokens, ">" and "<" transposition, "i" inversions, extension digits, "-" alternate mode,
 * bracketed chords, "&" voice leading and the items that must throw.
 */
package haxe.root;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ChordProgressionTest
{
	static String notes(String score)
	{
		return new ChordProgression(60, Mode.getMajorMode(), score).toNotes().toString();
	}
	
	static String names(String score)
	{
		return new ChordProgression(60, Mode.getMajorMode(), score).getChordNames().toString();
	}
	
	@Test
	void progressionGivesChordNotes()
	{
		// Degrees 1, 4 and 5 give triads rooted at 60, 65 and 67, built in thirds of the scale,
		// e.g. F as 65,69,72.
		assertEquals("[[60,64,67],[65,69,72],[67,71,74],[60,64,67]]", notes("1,4,5,1"));
	}
	
	@Test
	void modeTokensChangeTheScaleOfLaterItems()
	{
		assertEquals("[[60,63,67]]", notes("!m,1"));
		assertEquals("[[67,71,74]]", notes("!hm,5"));
		assertEquals("[[65,69,72]]", notes("!mm,4"));
		// A mode token affects only the items after it: the first 1 keeps the major third 64, the
		// second has the minor third 63.
		assertEquals("[[60,64,67],[60,63,67]]", notes("1|!m,1"));
	}
	
	@Test
	void transposeTokensMoveTheKey()
	{
		// Transposition accumulates: each >2 raises the key two semitones, so the second 1 is
		// rooted at 64.
		assertEquals("[[62,66,69],[64,68,71]]", notes(">2,1,>2,1"));
		assertEquals("[[58,62,65]]", notes("<2,1"));
	}
	
	@Test
	void eachInversionRaisesTheLowestNote()
	{
		// Each added "i" moves the lowest note up an octave once more: 64,67,72, then 67,72,76,
		// then 72,76,79.
		assertEquals("[[64,67,72],[67,72,76],[72,76,79]]", notes("1i,1ii,1iii"));
	}
	
	@Test
	void extensionsAndAlternateMode()
	{
		assertEquals("[[60,64,67,69],[60,64,67,71],[60,64,67,71,74]]", notes("61,71,91"));
		assertEquals("[[65,68,72]]", notes("-4"));
		assertEquals("[[65,69,72]]", notes("!m,-4"));
	}
	
	@Test
	void bracketsGiveSecondaryAndModalChords()
	{
		// (5/2) is built on the fifth of degree 2 (A at 69), here with a major third, 73.
		assertEquals("[[69,73,76]]", notes("(5/2)"));
		assertEquals("[[69,73,76,79]]", notes("7(5/2)"));
		assertEquals("[[65,69,72]]", notes("(4!2)"));
		assertEquals("[[65,68,72]]", notes("!m,(4!1)"));
		assertEquals("[[73,76,81]]", notes("(5/2)i"));
	}
	
	@Test
	void voiceLeadingMovesEachNoteToTheNearestOctave()
	{
		// With &, each note moves to the octave nearest the previous chord: after 60,64,67, F's
		// 65,69,72 becomes 60,65,69.
		assertEquals("[[60,64,67],[60,65,69],[59,62,67],[60,64,67]]", notes("1&4&5&1"));
		assertEquals("[C,F,G,C]", names("1&4&5&1"));
		assertEquals("[[60,64,67],[65,69,72],[64,67,72]]", notes("1,4&1"));
		ChordProgression progression = new ChordProgression(60, Mode.getMajorMode(), "1");
		// With 60 before it, 66 is six semitones away in either direction and comes out as 54,
		// while 61 is already nearest and stays.
		assertEquals("[54,61]", progression.voice_lead(new Array<Object>(new Object[]{60}), new Array<Object>(new Object[]{66, 61})).toString());
	}
	
	@Test
	void badItemsThrow()
	{
		// Unknown symbols, unknown or empty mode names and degree 8 all throw RuntimeException.
		assertThrows(RuntimeException.class, () -> notes("1,x"));
		assertThrows(RuntimeException.class, () -> notes("1,!q"));
		assertThrows(RuntimeException.class, () -> notes("8"));
		assertThrows(RuntimeException.class, () -> notes("!h,1"));
		assertThrows(RuntimeException.class, () -> notes("!,1"));
	}
	
	@Test
	void chordNames()
	{
		// A leading 7 adds a seventh to the named degree, so 75 is G7; the mode-switch test later
		// shows plain degree 7 naming Bdim.
		assertEquals("[C,F,G7,C]", names("1,4,75,1"));
		// An inverted chord names its lowest note after a slash: Fm in first inversion has G# at
		// the bottom.
		assertEquals("[C,Fm/G#,Am7]", names("1,!m,4i,>2,75"));
		assertEquals("[A7,C9,Bdim,C/G]", names("7(5/2),91,7,1ii"));
		assertEquals("[Cm,D#,Bdim,Adim,F#dim]", names("!m,1,3,!hm,7,!mm,6,!M,(4!4)"));
	}
	
}
