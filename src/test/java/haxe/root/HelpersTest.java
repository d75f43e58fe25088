/*
 * Checks small helpers: ArpIterator stepping, MenuHelper's parallel name and value lists,
 * UnitTester's pass and fail counting and float tolerance, Note transposition and struct form, and
 * Date's padded text. Each test builds its own objects, and no state is shared between tests.
 */
package haxe.root;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HelpersTest
{
	@Test
	void arpIteratorStepsAndWraps()
	{
		// With step 2 over three notes the index runs 0, 2, then wraps to 4 mod 3 = 1 and 6 mod 3
		// = 0, giving 60 67 64 60.
		ArpIterator arp = new ArpIterator(new Array<Object>(new Object[]{60, 64, 67}), 2);
		assertEquals("60 67 64 60", arp.next() + " " + arp.next() + " " + arp.next() + " " + arp.next());
		// A null step acts as 1 here: 60, 64, then back to 60.
		ArpIterator single = new ArpIterator(new Array<Object>(new Object[]{60, 64}), null);
		assertEquals("60 64 60", single.next() + " " + single.next() + " " + single.next());
		// Step -1 walks downward with wrap-around: index 0, then 2, 1, 0.
		ArpIterator down = new ArpIterator(new Array<Object>(new Object[]{60, 64, 67}), -1);
		assertEquals("60 67 64 60", down.next() + " " + down.next() + " " + down.next() + " " + down.next());
	}
	
	@Test
	void menuNamesAndValuesShareOneOrder()
	{
		// Index 4 names the quarter division "1/4", and the same index gives QUARTER, worth 0.25.
		assertEquals("1/4", MenuHelper.getDivisionNames().__get(4));
		assertEquals(DivisionValue.QUARTER, MenuHelper.getDivisionFor(4));
		assertEquals(0.25, MenuHelper.divisionValue2Numeric(DivisionValue.QUARTER));
		// Index 2 of the density lists is EIGHT, the third constant, with numeric value 1/8.
		assertEquals("8 patterns/chord", MenuHelper.getRhythmicDensityNames().__get(2));
		assertEquals(RhythmicDensity.EIGHT, MenuHelper.getRhythmicDensityFor(2));
		assertEquals(0.125, MenuHelper.rhythmicDensityToNumeric(RhythmicDensity.EIGHT));
	}
	
	@Test
	void unitTesterCountsPassesAndFailures()
	{
		UnitTester tester = new UnitTester();
		Note note = new Note(0, 60, 100, 0, 1);
		// Four checks run: the equal notes and 0.1 against 0.10005 pass, while the nested 1,2
		// against 1,3 and the length mismatch fail, so the error count is 2.
		tester.testit("notes", new Array<Object>(new Object[]{note}), new Array<Object>(new Object[]{note.transpose(0)}), null);
		tester.testit("nested", new Array<Object>(new Object[]{new Array<Object>(new Object[]{1, 2})}), new Array<Object>(new Object[]{new Array<Object>(new Object[]{1, 3})}), null);
		tester.testit("length", new Array<Object>(new Object[]{1}), new Array<Object>(new Object[]{1, 2}), "lengths differ");
		tester.testit("close", 0.1, 0.10005, null);
		assertEquals(4, tester.getTestCount());
		assertEquals(2, tester.getErrorCount());
		// With no tolerance given, 0.00005 counts as equal and 0.0001 does not, so the default
		// limit lies between them.
		assertTrue(tester.floatEqual(0, 0.00005, null));
		assertFalse(tester.floatEqual(0, 0.0001, null));
		// deepEquals treats null as unequal to a value.
		assertFalse(tester.deepEquals(null, 1));
	}
	
	@Test
	void noteTransposeAndStruct()
	{
		Note note = new Note(1, 60, 90, 2.5, 1);
		// transpose returns a new note, and the original keeps 60.
		assertEquals(72, note.transpose(12).getMidiNoteValue());
		assertEquals(60, note.getMidiNoteValue());
		// toStruct fields print in alphabetical order by name.
		assertEquals("{ chan : 1, length : 1, note : 60, startTime : 2.5, velocity : 90 }", Std.string(note.toStruct()));
	}
	
	@Test
	void dateToStringPadsEachPart()
	{
		assertEquals("2024-01-05 03:04:05", new Date(2024, 0, 5, 3, 4, 5).toString());
		// Months count from 0, so month 12 rolls into January of the next year.
		assertEquals("2025-01-01 00:00:00", new Date(2024, 12, 1, 0, 0, 0).toString());
	}
	
}
