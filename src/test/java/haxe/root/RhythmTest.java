/*
 * Checks RhythmLanguage parsing through the printed step list and total step count, then
 * ExplicitRhythmGenerator's playback order. The steps helper fails the test if parsing failed, so
 * every expected string is checked on a pattern that parsed.
 */
package haxe.root;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RhythmTest
{
	static String steps(String pattern)
	{
		IRhythmGenerator generator = RhythmLanguage.makeRhythmGenerator(pattern);
		assertFalse(generator.parseFailed(), pattern);
		return generator.getSteps() + " x" + generator.getTotalSteps();
	}
	
	@Test
	void explicitPatterns()
	{
		assertEquals("[Ascending,Rest,Descending,Repeat] x4", steps(">.<="));
		assertEquals("[FullChord,Random,RandomFromScale,TopNote,SpecificNote(1),SpecificNote(9),ScaleDegree(7)] x7", steps("c r s t 1 9 d7"));
		// Density 3 keeps the two listed steps but makes six steps per chord.
		assertEquals("[Ascending,Rest] x6", steps("> . %3"));
	}
	
	@Test
	void euclideanPatterns()
	{
		// Three hits over eight steps land at steps 0, 3 and 6.
		assertEquals("[Ascending,Rest,Rest,Ascending,Rest,Rest,Ascending,Rest] x8", steps("3/8 >"));
		// +2 rotates the 5-in-8 pattern right by two steps.
		assertEquals("[FullChord,Rest,FullChord,Rest,FullChord,FullChord,Rest,FullChord] x8", steps("5/8+2 c"));
		// Rotation wraps at the pattern length, so +10 gives the same list as +2.
		assertEquals(steps("5/8+2 c"), steps("5/8+10 c"));
		// With %2 the four listed steps make 8 steps per chord.
		assertEquals("[ScaleDegree(2),Rest,ScaleDegree(2),Rest] x8", steps("2/4 d2 %2"));
		// Zero hits give all rests, and more hits than steps fill every step, so 4/2 gives two.
		assertEquals("[Rest,Rest,Rest] x3", steps("0/3 >"));
		assertEquals("[Repeat,Repeat] x2", steps("4/2 ="));
	}
	
	@Test
	void unreadablePatternsFail()
	{
		// Empty text, stray symbols, out-of-range or bare degrees, a density alone or of 0, and
		// Euclidean forms missing a number or step, or with two steps, all fail.
		for (String pattern : new String[]{"", " ", "x", ">x", "d8", "d", "%2", ">%0", ">%", "3/ >", "3/8", "/8 >", "3/8+ >", "3/8 > %0", "3/8 >>"})
		{
			assertTrue(RhythmLanguage.makeRhythmGenerator(pattern).parseFailed(), pattern);
		}
		
	}
	
	@Test
	void explicitDensityRepeatsThePatternThenWraps()
	{
		// Density 2 over two steps makes four steps per chord, so the fifth call wraps back to the
		// first.
		IRhythmGenerator generator = new ExplicitRhythmGenerator(new Array<SelectorType>(new SelectorType[]{SelectorType.Ascending, SelectorType.Rest}), 2);
		StringBuilder played = new StringBuilder();
		for (int i = 0; i < 5; i++)
		{
			played.append(generator.next()).append(' ');
		}
		
		generator.next();
		// reset returns to the first step from wherever playback had reached.
		generator.reset();
		played.append(generator.next());
		assertEquals(2, generator.getPatternLength());
		assertEquals("Ascending Rest Ascending Rest Ascending Ascending", played.toString());
	}
	
}
