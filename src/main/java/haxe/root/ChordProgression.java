/*
 * Parses a score string into a list of ChordThing objects through ChordParser, using the
 * progression's key and mode, and caches that list in chordThings. The parse runs at construction
 * and again on each recalc call. toNotes and getChordNames read only the cached list, so after
 * key, mode or scoreString change, recalc must run before either is called. toNotes carries the
 * previous chord's notes forward so that chords marked for voice leading are moved close to what
 * was just played. The __hx_ methods give name-based access to the same fields and methods through
 * the runtime.
 */
package haxe.root;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.Runtime;

public class ChordProgression extends HxObject implements IChordProgression{
    /**
     * Leaves every field at its default, so chordThings stays null until recalc runs or the field
     * is set by name.
     */
    public ChordProgression(EmptyObject empty){}
    public ChordProgression(int key, Mode mode, String scoreString)
	{
		haxe.root.ChordProgression.__hx_ctor__ChordProgression(this, key, mode, scoreString);
	}
    /**
     * The three fields must be assigned before recalc, because toChordThings builds its parser
     * from key and mode and then parses scoreString.
     */
    protected static void __hx_ctor__ChordProgression( ChordProgression progression, int key, Mode mode, String scoreString){
        progression.scoreString = scoreString;
		progression.key = key;
		progression.mode = mode;
		progression.recalc();
    }
    public int key;
	public haxe.root.Mode mode;
	/**
	 * Cached parse result, replaced as a whole on each recalc; it is not kept in step with later
	 * field changes on its own.
	 */
	public Array<haxe.root.ChordThing> chordThings;
	public String scoreString;
	public void recalc()
	{
		this.chordThings = this.toChordThings();
	}
    @Override
    public Array<haxe.root.ChordThing> toChordThings(){
        return new haxe.root.ChordParser(this.key, this.mode).parse(this.scoreString);
    }
    @Override
    public Array<Array<Object>> toNotes()
	{
		Array<Array<Object>> notes = new Array<Array<Object>>(new Array[]{  });
		Array<Object> playing = null;
		{
			Array<haxe.root.ChordThing> things = this.chordThings;
			int index = 0;
			// Produces exactly one note array per chord, in the same order as chordThings.
			while (( index <things.length ))
			{
				haxe.root.ChordThing ct = things.__get(index);
				index++;
				Array<Object> chordplay = ct.generateChordNotes();
				// The first chord is never voice-led, since nothing has played before it.
				if (( playing != null ))
				{
					// The modifier is checked on the incoming chord, not on the one before it.
					if (( ( ct.modifiers.indexOf(haxe.root.Modifier.VOICE_LEADING, null) != -1 ) ))
					{
						chordplay = this.voice_lead(playing, chordplay);
					}
				}
				notes.push(chordplay);
				// The voice-led result, not the raw chord, becomes the reference for the next
				// chord, so voicings chain from what was actually produced.
				playing = chordplay;
			}
		}
		return notes;
	}
	/**
	 * Moves each note by whole octaves to the pitch nearest to any note of lastPlaying, the lower
	 * one on a tie, and returns them in ascending order.
	 */
	public Array<Object> voice_lead( Array<Object> lastPlaying, Array<Object> notes)
	{
		int[] led = new int[notes.length];
		for (int i = 0; i < notes.length; i++)
		{
			int note = Runtime.toInt(notes.__get(i));
			int bestDistance = Integer.MAX_VALUE;
			for (int j = 0; j < lastPlaying.length; j++)
			{
				int target = Runtime.toInt(lastPlaying.__get(j));
				// The note's pitch at or below the target, and the one an octave above it.
				int below = target - Math.floorMod(target - note, 12);
				for (int candidate : new int[]{ below, below + 12 })
				{
					int distance = Math.abs(candidate - target);
					// On a tie the lower pitch wins. Note 66 and target 60 give candidates 54 and
					// 66, both 6 away, and 54 is kept. Across several targets, the overall nearest
					// candidate is kept.
					if (( distance < bestDistance ) || ( distance == bestDistance && candidate < led[i] ))
					{
						led[i] = candidate;
						bestDistance = distance;
					}
				}
			}
		}
		// Sorting puts the result in ascending order; two notes pulled onto the same pitch both
		// stay.
		java.util.Arrays.sort(led);
		Array<Object> result = new Array<Object>(new Object[]{  });
		for (int pitch : led)
		{
			result.push(pitch);
		}
		return result;
	}
    @Override
	public Array<String> getChordNames()
	{
		Array<String> chordNames = new Array<String>(new String[]{  });
		{
			Array<haxe.root.ChordThing> things = this.chordThings;
			int index = 0;
			// Each name comes from ChordThing.getChordName, so secondary chords are named after
			// the chord they resolve to.
			while (( index < things.length ))
			{
				haxe.root.ChordThing ct = things.__get(index);
				index++;
				chordNames.push(ct.getChordName());
			}
		}
		return chordNames;
	}
    @Override
	public double __hx_setField_f(String field, double value, boolean handleProperties)
	{
			// Numeric path for key; the double is cast, which drops any fraction, so 60.7 stores
			// 60.
			if ( field != null ){
				switch (field){
					case "key":
						this.key = ((int) (( value) ) );
						return value;
					default:
						break;
				}
			}
			return super.__hx_setField_f(field, value, handleProperties);
	}
    @Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
			if ( field != null ){
                switch (field){
                    case "chordThings":
                        this.chordThings = ((Array<haxe.root.ChordThing>) (value) );
                        return value;
                    case "key":
                        this.key = Runtime.toInt(value);
                        return value;
                    case "mode":
                        this.mode = ((haxe.root.Mode) (value) );
                        return value;
                    case "scoreString":
                        this.scoreString = Runtime.toString(value);
                        return value;
                    default:
                        break;
                }
			}
			return super.__hx_setField(field, value, handleProperties);
	}
    @Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
			if ( field != null){
				switch (field){
                    case "chordThings":
                        return this.chordThings;
                    case "voice_lead":
                        // Method names return a Closure bound to this instance rather than calling
                        // the method.
                        return new Closure(this, "voice_lead");
                    case "toNotes":
                        return new Closure(this, "toNotes");
                    case "recalc":
                        return new Closure(this, "recalc");
                    case "getChordNames":
                        return new Closure(this, "getChordNames");
                    case "key":
                        return this.key;
                    case "mode":
                        return this.mode;
                    case "scoreString":
                        return this.scoreString;
                    case "toChordThings":
                        return new Closure(this, "toChordThings");
                    default:
                        break;
                }
            }
			return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
    @Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
	{
			if ( field != null ){
				switch (field){
					case "key":
						return ((double) (this.key) );
					default:
						break;
				}
			}
			return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
    @Override
	public Object __hx_invokeField(String field, Object[] dynargs)
	{
			if ( field != null ){
                switch (field){
                    case "voice_lead":
                        return this.voice_lead(((Array) (dynargs[0]) ),((Array) (dynargs[1]) ));
                    case "toNotes":
                        return this.toNotes();
                    // recalc returns nothing, so the call ends with a null result instead of
                    // reaching the superclass.
                    case "recalc":
                        this.recalc();
                        return null;
                    case "getChordNames":
                        return this.getChordNames();
                    case "toChordThings":
                        return this.toChordThings();
                    default:
                        break;
                }
            }
			return super.__hx_invokeField(field, dynargs);
	}
    @Override
	public void __hx_getFields(Array<String> baseArr)
	{
		// Lists the four data fields, then lets the superclass append its own.
		baseArr.push("chordThings");
		baseArr.push("scoreString");
		baseArr.push("mode");
		baseArr.push("key");
		super.__hx_getFields(baseArr);
	}
}
