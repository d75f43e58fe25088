/*
 * Checks MidiInstrumentContext note making and JSON, a LineData round trip through
 * DeserializationHelper, and the error for an unknown code.
 */
package haxe.root;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class SerializationTest
{
	@Test
	void midiContextMakesNotesAndJson()
	{
		MidiInstrumentContext context = new MidiInstrumentContext(2, 100, 0.5, 12);
		// Transpose 12 takes 60 to 72 and the 0.5 gate halves length 120 to 60, while the start
		// stays 10.
		assertEquals("Note[chan: 2, note: 72, vel: 100, startTime: 10, length: 60]", context.makeNote(60, 10, 120).toString());
		// Keys come out in sorted order.
		assertEquals("{\"chan\":2,\"gateLength\":0.5,\"transpose\":12,\"velocity\":100}", context.toJSON());
	}
	
	@Test
	void lineDataRoundTrip()
	{
		MidiInstrumentContext context = new MidiInstrumentContext(3, 90, 0.75, -5);
		LineData data = new LineData("3/8 > %2", context);
		// helpMake chooses the type by its code, "LineData", and the nested context is rebuilt
		// from its own code and JSON.
		LineData back = (LineData) new DeserializationHelper().helpMake(data.getCode(), data.toJSON());
		assertEquals("3/8 > %2", back.pattern);
		assertEquals(context.toString(), back.instrumentContext.toString());
		assertEquals(context.toString(), new DeserializationHelper().helpMake(context.getCode(), context.toJSON()).toString());
	}
	
	@Test
	void unknownCodeThrows()
	{
		// An unrecognized code throws, naming the code in the message.
		RuntimeException thrown = assertThrows(RuntimeException.class, () -> new DeserializationHelper().helpMake("X", "{}"));
		assertEquals("Unknown code: X", thrown.getMessage());
	}
	
}
