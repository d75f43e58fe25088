/*
 * Models one chord as a scale degree in a key and mode, with a length, an inversion, a list of
 * modifiers and an optional secondary degree. Mutators such as seventh, ninth, sixth,
 * set_as_secondary, set_inversion and set_voice_leading change the instance and return it so calls
 * can be chained. generateChordNotes asks the Mode for a triad, sixth, seventh or ninth chord,
 * then rotates the notes once per inversion step. A chord marked secondary is first rebuilt by
 * calculateAsSecondaryChord as a major-mode chord rooted on this chord's degree, and notes and
 * names come from that chord. getChordName joins a sharp-based root name, a quality read from the
 * intervals of the root-position notes, a 7 or 9 extension and, for inversions, a slash bass note.
 */
package haxe.root;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.Runtime;

public class ChordThing extends HxObject {
    public ChordThing(EmptyObject empty){}
    /**
     * length is an Object so that null can be passed; the constructor then uses 1.
     */
    public ChordThing(int key, Mode mode, int degree, Object length)
	{
		haxe.root.ChordThing.__hx_ctor__ChordThing(this, key, mode, degree, length);
	}
	protected static void __hx_ctor__ChordThing( ChordThing thing, int key, Mode mode, int  degree, Object length)
	{
		{
			int lengthValue;
			if (( length == null )){
				lengthValue = 1;
			}
            else{
                lengthValue = Runtime.toInt(length);
            }
            thing.key = key;
            thing.mode = mode;
            thing.degree = degree;
            thing.length = lengthValue;
            // Each instance starts with its own empty modifier list, no inversion and no secondary
            // degree.
            thing.modifiers = new Array<haxe.root.Modifier>(new haxe.root.Modifier[]{  });
            thing.inversion = 0;
            thing.secondary_degree = null;
        }
	}
    public int key;
	public int degree;
	public int length;
	public haxe.root.Mode mode;
	public Array<haxe.root.Modifier> modifiers;
	public int inversion;
	/**
	 * Stays null until set_as_secondary is called. The secondary path in generateChordNotes and
	 * getChordName needs both this value and the SECONDARY modifier.
	 */
	public Object secondary_degree;
    /**
     * Compares key, mode, degree, length, inversion and the modifiers in order by reference, so
     * the same modifiers in a different order are unequal. secondary_degree is not compared.
     */
    public boolean valueEquals(Object other)
	{
		if (! ( other instanceof ChordThing ))return false;
		ChordThing otherChord = (ChordThing) other;
		if (this.key != otherChord.key || !this.mode.valueEquals(otherChord.mode) || this.degree != otherChord.degree || this.length != otherChord.length || this.inversion != otherChord.inversion)
		{
			return false;
		}
		else
		{
			if (this.modifiers.length != otherChord.modifiers.length)
			{
				return false;
			}
			else
			{
				{
                    int index = 0;
                    int count = this.modifiers.length;
                    while (( index < count )){
                        int i = index++;
                        if (this.modifiers.__get(i) != otherChord.modifiers.__get(i)){
                            return false;
                        }
                    }
                }
                return true;
			}
		}
	}
    /**
     * Pushes SECONDARY on every call, so calling it twice lists the modifier twice; only the last
     * degree is kept.
     */
    public ChordThing set_as_secondary( int degree)
	{
		this.modifiers.push(Modifier.SECONDARY);
		this.secondary_degree = degree;
		return this;
	}
    /**
     * Any mode that is not value-equal to major becomes major, and major becomes minor.
     */
    public ChordThing swap_mode()
	{
		if (( this.mode.valueEquals(Mode.getMajorMode()) ))
		{
			this.mode = Mode.getMinorMode();
		}
		else
		{
			this.mode = Mode.getMajorMode();
		}
		return this;
	}
    /**
     * Only the first NINTH and the first SIXTH are removed. SEVENTH is appended even if already
     * present, so calling this twice leaves two SEVENTH entries; ninth and sixth follow the same
     * pattern.
     */
    public ChordThing seventh()
	{
		if (( ( this.modifiers.indexOf(haxe.root.Modifier.NINTH, null) != -1 ) ))
		{
			this.modifiers.spliceVoid(this.modifiers.indexOf(haxe.root.Modifier.NINTH, null), 1);
		}
		if (( ( this.modifiers.indexOf(haxe.root.Modifier.SIXTH, null) != -1 ) ))
		{
			this.modifiers.spliceVoid(this.modifiers.indexOf(haxe.root.Modifier.SIXTH, null), 1);
		}
		this.modifiers.push(Modifier.SEVENTH);
		return this;
	}
    public ChordThing ninth()
	{
		if (( ( this.modifiers.indexOf(haxe.root.Modifier.SEVENTH, null) != -1 ) ))
		{
			this.modifiers.spliceVoid(this.modifiers.indexOf(haxe.root.Modifier.SEVENTH, null), 1);
		}
		if (( ( this.modifiers.indexOf(haxe.root.Modifier.SIXTH, null) != -1 ) ))
		{
			this.modifiers.spliceVoid(this.modifiers.indexOf(haxe.root.Modifier.SIXTH, null), 1);
		}
		this.modifiers.push(Modifier.NINTH);
		return this;
	}
    public ChordThing sixth()
	{
		if (( ( this.modifiers.indexOf(haxe.root.Modifier.SEVENTH, null) != -1 ) ))
		{
			this.modifiers.spliceVoid(this.modifiers.indexOf(haxe.root.Modifier.SEVENTH, null), 1);
		}
		if (( ( this.modifiers.indexOf(haxe.root.Modifier.NINTH, null) != -1 ) ))
		{
			this.modifiers.spliceVoid(this.modifiers.indexOf(haxe.root.Modifier.NINTH, null), 1);
		}
		this.modifiers.push(Modifier.SIXTH);
		return this;
	}
    public ChordThing set_inversion(int inv)
	{
		this.inversion = inv;
		return this;
	}
    public ChordThing set_voice_leading()
	{
		this.modifiers.push(Modifier.VOICE_LEADING);
		return this;
	}
    @Override
	public String toString()
	{
        // Any mode other than major prints as MINOR. A secondary chord shows its degrees as
        // (secondary/degree), e.g. (5/5).
        String modeName = this.mode.valueEquals(Mode.getMajorMode()) ? "MAJOR" : "MINOR";
        String degreeText = ( this.modifiers.indexOf(haxe.root.Modifier.SECONDARY, null) != -1 ) ? "(" + haxe.lang.Runtime.toString(this.secondary_degree) + "/" + this.degree + ")" : haxe.lang.Runtime.toString(this.degree);
		return "ChordThing(" + this.key + "," + modeName + "," + degreeText + "," + this.inversion + "," + this.length + ") + " + this.modifiers.toString();
	}
    @Override
    public ChordThing clone()
	{
        // The constructor gives the copy a fresh empty list, which is replaced with a copy of this
        // chord's modifiers so later changes to one chord do not show in the other.
        ChordThing copy = new ChordThing(this.key, this.mode, this.degree, this.length);
        copy.modifiers = this.modifiers.copy();
        copy.inversion = this.inversion;
        copy.secondary_degree = this.secondary_degree;
		return copy;
	}
    /**
     * SIXTH does not count as an extension here, so determineExtension gives "" for sixth chords.
     */
    public boolean has_extensions()
	{
		if (( this.modifiers.indexOf(haxe.root.Modifier.SEVENTH, null) != -1 ))
		{
			return true;
		}
		return ( this.modifiers.indexOf(haxe.root.Modifier.NINTH, null) != -1 );
	}
    public Mode get_mode()
	{
		return this.mode;
	}
    /**
     * The new chord's key is the note that mode.nth_from returns for this chord's degree, and its
     * degree is secondary_degree, in major mode. Only SEVENTH, NINTH, the inversion and the length
     * carry over. Because SECONDARY is not carried, the recursive calls on the result stop after
     * one step. If both SEVENTH and NINTH are present, ninth() runs last and removes SEVENTH.
     */
    public ChordThing calculateAsSecondaryChord()
	{
        int root = this.mode.nth_from(this.key, this.degree);
        ChordThing secondary = new ChordThing(root, Mode.getMajorMode(), Runtime.toInt(this.secondary_degree), this.length);
		if (( this.modifiers.indexOf(haxe.root.Modifier.SEVENTH, null) != -1 ))
		{
			secondary.seventh();
		}
		if (( this.modifiers.indexOf(haxe.root.Modifier.NINTH, null) != -1 ))
		{
			secondary.ninth();
		}
		secondary.set_inversion(this.inversion);
		return secondary;
	}
    public Array<Object> generateChordNotes()
	{
		if (( ( ( this.modifiers.indexOf(haxe.root.Modifier.SECONDARY, null) != -1 ) && (! (haxe.lang.Runtime.eq(this.secondary_degree, null)) ) ) ))
		{
            ChordThing secondary = this.calculateAsSecondaryChord();
			return secondary.generateChordNotes();
		}
        Array<Object> notes = null;
		// When several extension modifiers are present, the first check that matches wins: ninth,
		// then seventh, then sixth, then a plain triad.
		if (( ( this.modifiers.indexOf(haxe.root.Modifier.NINTH, null) != -1 ) ))
		{
			notes = this.mode.make_ninth(this.key, this.degree);
		}
		else
		{
			if (( ( this.modifiers.indexOf(haxe.root.Modifier.SEVENTH, null) != -1 ) ))
			{
				notes = this.mode.make_seventh(this.key, this.degree);
			}
			else
			{
				if (( ( this.modifiers.indexOf(haxe.root.Modifier.SIXTH, null) != -1 ) ))
				{
					notes = this.mode.make_sixth(this.key, this.degree);
				}
				else
				{
					notes = this.mode.make_triad(this.key, this.degree);
				}
			}
		}
		{
			// each inversion moves the lowest note up an octave
            int shifted = 0;
            // Example: [60, 64, 67] with inversion 1 becomes [64, 67, 72], and with inversion 2
            // becomes [67, 72, 76]. An inversion of 3 or more keeps rotating, and an inversion of
            // 0 or less changes nothing.
            int count = this.inversion;
            while (( shifted < count )){
                shifted++;
                notes.push(Runtime.toInt(Runtime.plus(notes.shift(), 12)));
            }
        }
		return notes;
	}
    public String  midiToNoteName( int midi,  Object withOctave)
	{
         boolean showOctave = false;
		// A null withOctave means no octave is shown; any other value is cast to Boolean.
		if (! (haxe.lang.Runtime.eq(withOctave, null) )){
			showOctave = Runtime.toBool((Boolean) withOctave);
		}
        Array<String> noteNames = new Array<String>(new String[]{ "C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B" });
        // For non-negative midi, the pitch class selects one of the twelve sharp-based names, e.g.
        // 61 gives C#.
        int noteIndex = (midi % 12);
        String baseNoteName = noteNames.__get(noteIndex);
        if (( showOctave ))
		{
            // Octave numbering puts 60 in octave 4: floor(60 / 12.0) - 1 = 4, so 60 with octave
            // shown is C4.
            int octave = (int) Math.floor(midi / 12.0) - 1;
			return (baseNoteName + octave);
		}
        else
		{
			return baseNoteName;
		}
	}
    /**
     * The degree wraps into 1 to 7 before the lookup, so 8 is read as 1 and 9 as 2, while 1 to 7
     * stay as they are.
     */
    public int calculateRootNote()
	{
        // The root is taken from the chord's own mode, as generateChordNotes builds its notes.
        return this.mode.nth_from(this.key, ((this.degree - 1) % 7) + 1);
	}
    /**
     * The method uses calculateRootNote when there is no inversion. Otherwise it rebuilds the
     * notes in root position on a clone, leaving this chord's inversion alone, and takes the note
     * at the inversion index, clamped to the last note. For [60, 64, 67], inversion 1 gives 64 and
     * inversion 5 gives 67.
     */
    public int getBassNote()
	{
        ChordThing copy;
		if (( this.inversion == 0 ))
		{
			return this.calculateRootNote();
		}
		else
		{
			copy = this.clone();
			copy.inversion = 0;
            Array<Object> notes = copy.generateChordNotes();
            int bassIndex = Math.min(this.inversion, notes.length - 1);
			return Runtime.toInt(notes.__get(bassIndex));
		}
	}
    public String determineChordQuality()
	{
		{
             // The clone is reset to root position, so the lowest note is the chord root when the
             // intervals are measured.
             ChordThing copy = this.clone();
            copy.inversion = 0;
             Array<Object> notes = copy.generateChordNotes();
            if (( notes.length < 3 ))
            {
            return "";
            }
			else
			{
                int root = Runtime.toInt(notes.__get(0));
                int secondInterval = Runtime.toInt(notes.__get(1)) - root;
                int thirdInterval = Runtime.toInt(notes.__get(2)) - root;
				// Intervals are counted in semitones above the lowest note. Example: [60, 63, 67]
				// gives 3 and 7, which is "m". Shapes that match none of the four listed patterns
				// fall back to "" if the second interval is 4, and to "m" otherwise.
				if (( ( ( secondInterval == 4 ) && ( thirdInterval == 7 ) ) ))
				{
					return "";
				}
				else
				{
					if (( ( ( secondInterval == 3 ) && ( thirdInterval == 7 ) ) ))
					{
						return "m";
					}
					else
					{
						if (( ( ( secondInterval == 3 ) && ( thirdInterval == 6 ) ) ))
						{
							return "dim";
						}
						else
						{
							if (( ( ( secondInterval == 4 ) && ( thirdInterval == 8 ) ) ))
							{
								return "aug";
							}
							else
							{
								if (( secondInterval == 4 ))
								{
									return "";
								}
								else
								{
									return "m";
								}
							}
						}
					}
				}
			}
		}
	}
    /**
     * SEVENTH is checked before NINTH, so if the list holds both, the result is "7".
     */
    public String determineExtension()
	{
		if (! ( (this.has_extensions()) )){
            return "";
        }
		else
		{
			if (( ( this.modifiers.indexOf(haxe.root.Modifier.SEVENTH, null) != -1 ) ))
			{
				return "7";
			}
			else
			{
				if (( ( this.modifiers.indexOf(haxe.root.Modifier.NINTH, null) != -1 ) ))
				{
					return "9";
				}
				else
				{
					return "";
				}
			}
		}
	}
    
    /**
     * Example: root 60, intervals 3 and 7, a SEVENTH modifier and inversion 1 with bass 63 give
     * "Cm7/D#". Note names are built without octaves.
     */
    public String getChordName()
	{
		if (( ( ( this.modifiers.indexOf(haxe.root.Modifier.SECONDARY, null) != -1 ) && (! (haxe.lang.Runtime.eq(this.secondary_degree, null)) ) ) ))
		{
             ChordThing secondary = this.calculateAsSecondaryChord();
             return secondary.getChordName();
		}
		else
		{
             int rootNote = this.calculateRootNote();
             String root = this.midiToNoteName(rootNote, null);
             String quality = this.determineChordQuality();
             String extension = this.determineExtension();
             String name = root+quality+extension;
			if (( ( this.inversion > 0 ) ))
			{
				name = ((name + "/") + this.midiToNoteName(this.getBassNote(), null));
			}
			return name;
		}
	}
    public void  set_mode(haxe.root.Mode mode)
	{
		this.mode = mode;
	}
    /**
     * Numeric path: int fields take the double with its fraction dropped, while secondary_degree
     * keeps the boxed double itself, e.g. 5.0.
     */
    @Override
	public double __hx_setField_f(String field, double value, boolean handleProperties)
	{
			if ( field != null ){
                switch (field){
                    case "inversion":
                        this.inversion = ((int) (( value) ) );
                        return value;
                    case "degree":
                        this.degree = ((int) (( value) ) );
                        return value;
                    case "length":
                        this.length = ((int) (( value) ) );
                        return value;
                    case "key":
                        this.key = ((int) (( value) ) );
                        return value;
                    case "secondary_degree":
                        this.secondary_degree = value;
                        return value;
                    default:
                        break;
                }
			}
			return super.__hx_setField_f(field, value, handleProperties);
	}
    /**
     * The modifiers case stores the given array itself, so later pushes on that array change this
     * chord.
     */
    @Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
			if ( field != null ){
                switch (field){
                    case "inversion":
                        this.inversion = Runtime.toInt(value);
                        return value;
                    case "modifiers":
                        this.modifiers = ((Array<haxe.root.Modifier>) (value) );
                        return value;
                    case "degree":
                        this.degree = Runtime.toInt(value);
                        return value;
                    case "length":
                        this.length = Runtime.toInt(value);
                        return value;
                    case "key":
                        this.key = Runtime.toInt(value);
                        return value;
                    case "mode":
                        this.mode = ((haxe.root.Mode) (value) );
                        return value;
                    case "secondary_degree":
                        this.secondary_degree = value;
                        return value;
                    default:
                        break;
                }
            }
			return super.__hx_setField(field, value, handleProperties);
	}
    /**
     * Data fields return their values; method names return a Closure bound to this instance; other
     * names go to the superclass.
     */
    @Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
			if ( field != null){
				switch (field){
                    case "inversion":
                        return this.inversion;
                    case "modifiers":
                        return this.modifiers;
                    case "valueEquals":
                        return new Closure(this, "valueEquals");
                    case "toString":
                        return new Closure(this, "toString");
                    case "determineChordQuality":
                        return new Closure(this, "determineChordQuality");
                    case "set_voice_leading":
                        return new Closure(this, "set_voice_leading");
                    case "degree":
                        return this.degree;
                    case "swap_mode":
                        return new Closure(this, "swap_mode");
                    case "length":
                        return this.length;
                    case "calculateRootNote":
                        return new Closure(this, "calculateRootNote");
                    case "set_inversion":
                        return new Closure(this, "set_inversion");
                    case "midiToNoteName":
                        return new Closure(this, "midiToNoteName");
                    case "set_as_secondary":
                        return new Closure(this, "set_as_secondary");
                    case "generateChordNotes":
                        return new Closure(this, "generateChordNotes");
                    case "key":
                        return this.key;
                    case "mode":
                        return this.mode;
                    case "secondary_degree":
                        return this.secondary_degree;
                    case "clone":
                        return new Closure(this, "clone");
                    case "ninth":
                        return new Closure(this, "ninth");
                    case "sixth":
                        return new Closure(this, "sixth");
                    case "getBassNote":
                        return new Closure(this, "getBassNote");
                    case "determineExtension":
                        return new Closure(this, "determineExtension");
                    case "getChordName":
                        return new Closure(this, "getChordName");
                    case "set_mode":
                        return new Closure(this, "set_mode");
                    case "calculateAsSecondaryChord":
                        return new Closure(this, "calculateAsSecondaryChord");
                    case "has_extensions":
                        return new Closure(this, "has_extensions");
                    case "get_mode":
                        return new Closure(this, "get_mode");
                    case "seventh":
                        return new Closure(this, "seventh");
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
                    case "inversion":
                        return ((double) (this.inversion) );
                    case "degree":
                        return ((double) (this.degree) );
                    case "length":
                        return ((double) (this.length) );
                    case "key":
                        return ((double) (this.key) );
                    case "secondary_degree":
                        // secondary_degree is an Object, so it is converted by the runtime instead
                        // of cast.
                        return Runtime.toDouble(this.secondary_degree);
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
                    case "valueEquals":
                        return this.valueEquals(dynargs[0]);
                    case "toString":
                        return this.toString();
                    case "determineChordQuality":
                        return this.determineChordQuality();
                    case "set_voice_leading":
                        return this.set_voice_leading();
                    case "swap_mode":
                        return this.swap_mode();
                    case "calculateRootNote":
                        return this.calculateRootNote();
                    case "set_inversion":
                        return this.set_inversion(Runtime.toInt(dynargs[0]));
                    case "midiToNoteName":
                        // The second argument is optional here; with one argument withOctave is
                        // null and no octave is shown.
                        return this.midiToNoteName(Runtime.toInt(dynargs[0]), ( dynargs.length > 1 ) ? dynargs[1] : null);
                    case "set_as_secondary":
                        return this.set_as_secondary(Runtime.toInt(dynargs[0]));
                    case "generateChordNotes":
                        return this.generateChordNotes();
                    case "clone":
                        return this.clone();
                    case "ninth":
                        return this.ninth();
                    case "sixth":
                        return this.sixth();
                    case "getBassNote":
                        return this.getBassNote();
                    case "determineExtension":
                        return this.determineExtension();
                    case "getChordName":
                        return this.getChordName();
                    case "set_mode":
                        // set_mode returns nothing, so the call ends with a null result instead of
                        // reaching the superclass.
                        this.set_mode(((Mode) (dynargs[0]) ));
                        return null;
                    case "calculateAsSecondaryChord":
                        return this.calculateAsSecondaryChord();
                    case "has_extensions":
                        return this.has_extensions();
                    case "get_mode":
                        return this.get_mode();
                    case "seventh":
                        return this.seventh();
                    default:
                        break;
                }
            }
			return super.__hx_invokeField(field, dynargs);
	}
    @Override
	public void __hx_getFields(Array<String> baseArr)
	{
		// Lists the seven data fields, then lets the superclass append its own.
		baseArr.push("secondary_degree");
		baseArr.push("inversion");
		baseArr.push("modifiers");
		baseArr.push("length");
		baseArr.push("degree");
		baseArr.push("mode");
		baseArr.push("key");
		super.__hx_getFields(baseArr);
	}
}
