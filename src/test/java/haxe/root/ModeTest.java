/*
 * Checks Mode's cached modes, each given as seven semitone steps, and scale-degree arithmetic from
 * a MIDI root.
 */
package haxe.root;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import _Mode.BaseScale;
import org.junit.jupiter.api.Test;

class ModeTest
{
	@Test
	void getModeRotatesTheBaseScale()
	{
		// Mode 2 starts major's steps 2,2,1,2,2,2,1 at the second entry, giving 2,1,2,2,2,1,2.
		assertEquals("[2,1,2,2,2,1,2]", Mode.getMode(BaseScale.MAJOR, 2).intervals.toString());
		assertEquals("[1,2,1,2,2,1,3]", Mode.getMode(BaseScale.HARMONIC_MINOR, 7).intervals.toString());
		assertEquals("[2,2,1,2,1,2,2]", Mode.getMode(BaseScale.MELODIC_MINOR, 5).intervals.toString());
		assertSame(Mode.getMinorMode(), Mode.constructNthMinorMode(1));
		// Mode numbers outside 1 to 7 throw.
		assertThrows(RuntimeException.class, () -> Mode.getMode(BaseScale.MAJOR, 8));
		assertThrows(RuntimeException.class, () -> Mode.getMode(BaseScale.MAJOR, 0));
	}
	
	@Test
	void nthFromWalksTheStepsIntoTheNextOctave()
	{
		Mode major = Mode.getMajorMode();
		assertEquals(60, major.nth_from(60, 1));
		assertEquals(67, major.nth_from(60, 5));
		// Degree 9 passes the octave: 60 + 12 + the first step of 2 gives 74.
		assertEquals(74, major.nth_from(60, 9));
		// make_ninth stacks degrees 1, 3, 5, 7 and 9 from the root.
		assertEquals("[60,64,67,71,74]", major.make_ninth(60, 1).toString());
	}
	
}
