/*
 * Models a musical mode as a list of seven semitone steps and turns scale degrees into pitch
 * numbers and chords. Static tables hold the step pattern of four base scales. The construct*Mode
 * helpers rotate a table to start on a given degree, and initializeModeMap builds all seven
 * rotations of three of those tables once into the shared modeMap. getMode and its named wrappers
 * read from that map, so repeated calls for the same scale and degree return the same Mode
 * instance. Instance methods walk the steps upward from a root pitch to find later degrees and
 * stack them into chords, while the __hx_ methods expose fields and methods by name to the
 * haxe.lang runtime.
 */
package haxe.root;

import _Mode.BaseScale;

public class Mode extends haxe.lang.HxObject
{
	/**
	 * Leaves intervals null, so nth_from, valueEquals and hashCode fail on this instance until
	 * intervals is set, for example through __hx_setField.
	 */
	public Mode(haxe.lang.EmptyObject empty)
	{
	}
	
	
	/**
	 * Stores the given array reference itself, so later changes to that array show through this
	 * mode.
	 */
	public Mode(haxe.root.Array<java.lang.Object> intervals)
	{
		haxe.root.Mode.__hx_ctor__Mode(this, intervals);
	}
	
	
	protected static void __hx_ctor__Mode(haxe.root.Mode __hx_this, haxe.root.Array<java.lang.Object> intervals)
	{
		__hx_this.intervals = intervals;
	}
	
	
	/**
	 * Each table lists seven steps in semitones that add up to 12, one octave, so a rotation of a
	 * table still spans one octave.
	 */
	public static haxe.root.Array<java.lang.Object> major_intervals = new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{2, 2, 1, 2, 2, 2, 1});
	
	public static haxe.root.Array<java.lang.Object> minor_intervals = new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{2, 1, 2, 2, 1, 2, 2});
	
	public static haxe.root.Array<java.lang.Object> harmonic_minor_intervals = new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{2, 1, 2, 2, 1, 3, 1});
	
	public static haxe.root.Array<java.lang.Object> melodic_minor_intervals = new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{2, 1, 2, 2, 2, 2, 1});
	
	/**
	 * Rotates major_intervals so that step number degree comes first, reading indices (k + degree
	 * - 1) % 7 for k from 0 to 6. degree is expected in 1..7, because Java's % keeps the sign and
	 * degree 0 or below would give a negative index. Example: degree 2 reads indices 1 through 6
	 * and then 0, which gives 2,1,2,2,2,1,2.
	 */
	public static haxe.root.Mode constructMajorMode(int degree)
	{
		haxe.root.Array<java.lang.Object> new_intervals = new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{});
		new_intervals.push(haxe.lang.Runtime.toInt(haxe.root.Mode.major_intervals.__get((degree - 1) % 7)));
		new_intervals.push(haxe.lang.Runtime.toInt(haxe.root.Mode.major_intervals.__get((1 + degree - 1) % 7)));
		new_intervals.push(haxe.lang.Runtime.toInt(haxe.root.Mode.major_intervals.__get((2 + degree - 1) % 7)));
		new_intervals.push(haxe.lang.Runtime.toInt(haxe.root.Mode.major_intervals.__get((3 + degree - 1) % 7)));
		new_intervals.push(haxe.lang.Runtime.toInt(haxe.root.Mode.major_intervals.__get((4 + degree - 1) % 7)));
		new_intervals.push(haxe.lang.Runtime.toInt(haxe.root.Mode.major_intervals.__get((5 + degree - 1) % 7)));
		new_intervals.push(haxe.lang.Runtime.toInt(haxe.root.Mode.major_intervals.__get((6 + degree - 1) % 7)));
		return new haxe.root.Mode(new_intervals);
	}
	
	
	/**
	 * Same rotation as constructMajorMode, applied to melodic_minor_intervals; degree 3 starts at
	 * index 2 and gives 2,2,2,2,1,2,1.
	 */
	public static haxe.root.Mode constructMelodicMinorMode(int degree)
	{
		haxe.root.Array<java.lang.Object> new_intervals = new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{});
		new_intervals.push(haxe.lang.Runtime.toInt(haxe.root.Mode.melodic_minor_intervals.__get((degree - 1) % 7)));
		new_intervals.push(haxe.lang.Runtime.toInt(haxe.root.Mode.melodic_minor_intervals.__get((1 + degree - 1) % 7)));
		new_intervals.push(haxe.lang.Runtime.toInt(haxe.root.Mode.melodic_minor_intervals.__get((2 + degree - 1) % 7)));
		new_intervals.push(haxe.lang.Runtime.toInt(haxe.root.Mode.melodic_minor_intervals.__get((3 + degree - 1) % 7)));
		new_intervals.push(haxe.lang.Runtime.toInt(haxe.root.Mode.melodic_minor_intervals.__get((4 + degree - 1) % 7)));
		new_intervals.push(haxe.lang.Runtime.toInt(haxe.root.Mode.melodic_minor_intervals.__get((5 + degree - 1) % 7)));
		new_intervals.push(haxe.lang.Runtime.toInt(haxe.root.Mode.melodic_minor_intervals.__get((6 + degree - 1) % 7)));
		return new haxe.root.Mode(new_intervals);
	}
	
	
	/**
	 * Same rotation, applied to harmonic_minor_intervals; degree 5 starts at index 4 and gives
	 * 1,3,1,2,1,2,2.
	 */
	public static haxe.root.Mode constructHarmonicMinorMode(int degree)
	{
		haxe.root.Array<java.lang.Object> new_intervals = new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{});
		new_intervals.push(haxe.lang.Runtime.toInt(haxe.root.Mode.harmonic_minor_intervals.__get((degree - 1) % 7)));
		new_intervals.push(haxe.lang.Runtime.toInt(haxe.root.Mode.harmonic_minor_intervals.__get((1 + degree - 1) % 7)));
		new_intervals.push(haxe.lang.Runtime.toInt(haxe.root.Mode.harmonic_minor_intervals.__get((2 + degree - 1) % 7)));
		new_intervals.push(haxe.lang.Runtime.toInt(haxe.root.Mode.harmonic_minor_intervals.__get((3 + degree - 1) % 7)));
		new_intervals.push(haxe.lang.Runtime.toInt(haxe.root.Mode.harmonic_minor_intervals.__get((4 + degree - 1) % 7)));
		new_intervals.push(haxe.lang.Runtime.toInt(haxe.root.Mode.harmonic_minor_intervals.__get((5 + degree - 1) % 7)));
		new_intervals.push(haxe.lang.Runtime.toInt(haxe.root.Mode.harmonic_minor_intervals.__get((6 + degree - 1) % 7)));
		return new haxe.root.Mode(new_intervals);
	}
	
	
	/**
	 * Maps each base scale to its seven modes, with index degree - 1 holding the mode that starts
	 * on that degree. It stays null until initializeModeMap first runs.
	 */
	public static haxe.ds.EnumValueMap<BaseScale, haxe.root.Array<haxe.root.Mode>> modeMap;
	
	/**
	 * The null check makes every call after the first return at once, so each accessor can call
	 * this before it reads modeMap. Only MAJOR, MELODIC_MINOR and HARMONIC_MINOR get entries.
	 */
	public static void initializeModeMap()
	{
		if (haxe.root.Mode.modeMap == null)
		{
			haxe.root.Mode.modeMap = new haxe.ds.EnumValueMap<BaseScale, haxe.root.Array<haxe.root.Mode>>();
			haxe.root.Array<haxe.root.Mode> major_modes = new haxe.root.Array<haxe.root.Mode>(new haxe.root.Mode[]{});
			major_modes.push(haxe.root.Mode.constructMajorMode(1));
			major_modes.push(haxe.root.Mode.constructMajorMode(2));
			major_modes.push(haxe.root.Mode.constructMajorMode(3));
			major_modes.push(haxe.root.Mode.constructMajorMode(4));
			major_modes.push(haxe.root.Mode.constructMajorMode(5));
			major_modes.push(haxe.root.Mode.constructMajorMode(6));
			major_modes.push(haxe.root.Mode.constructMajorMode(7));
			haxe.root.Mode.modeMap.set(BaseScale.MAJOR, major_modes);
			haxe.root.Array<haxe.root.Mode> melodic_minor_modes = new haxe.root.Array<haxe.root.Mode>(new haxe.root.Mode[]{});
			melodic_minor_modes.push(haxe.root.Mode.constructMelodicMinorMode(1));
			melodic_minor_modes.push(haxe.root.Mode.constructMelodicMinorMode(2));
			melodic_minor_modes.push(haxe.root.Mode.constructMelodicMinorMode(3));
			melodic_minor_modes.push(haxe.root.Mode.constructMelodicMinorMode(4));
			melodic_minor_modes.push(haxe.root.Mode.constructMelodicMinorMode(5));
			melodic_minor_modes.push(haxe.root.Mode.constructMelodicMinorMode(6));
			melodic_minor_modes.push(haxe.root.Mode.constructMelodicMinorMode(7));
			haxe.root.Mode.modeMap.set(BaseScale.MELODIC_MINOR, melodic_minor_modes);
			haxe.root.Array<haxe.root.Mode> harmonic_minor_modes = new haxe.root.Array<haxe.root.Mode>(new haxe.root.Mode[]{});
			harmonic_minor_modes.push(haxe.root.Mode.constructHarmonicMinorMode(1));
			harmonic_minor_modes.push(haxe.root.Mode.constructHarmonicMinorMode(2));
			harmonic_minor_modes.push(haxe.root.Mode.constructHarmonicMinorMode(3));
			harmonic_minor_modes.push(haxe.root.Mode.constructHarmonicMinorMode(4));
			harmonic_minor_modes.push(haxe.root.Mode.constructHarmonicMinorMode(5));
			harmonic_minor_modes.push(haxe.root.Mode.constructHarmonicMinorMode(6));
			harmonic_minor_modes.push(haxe.root.Mode.constructHarmonicMinorMode(7));
			haxe.root.Mode.modeMap.set(BaseScale.HARMONIC_MINOR, harmonic_minor_modes);
		}
		
	}
	
	
	/**
	 * Builds the map if needed, throws for degrees outside 1..7, then returns the stored entry at
	 * degree - 1. The result is the shared instance from modeMap, so changing its intervals
	 * changes what later calls return for that scale and degree.
	 */
	public static haxe.root.Mode getMode(BaseScale type, int degree)
	{
		haxe.root.Mode.initializeModeMap();
		if (degree < 1 || degree > 7)
		{
			throw ((java.lang.RuntimeException) (haxe.Exception.thrown("Mode number must be between 1 and 7")) );
		}
		
		return ((haxe.root.Array<haxe.root.Mode>) (haxe.root.Mode.modeMap.get(type)) ).__get(degree - 1);
	}
	
	
	/**
	 * Each named getter below picks a fixed scale and degree. getMinorMode and getAeolianMode both
	 * resolve to major degree 6, so they return the same object.
	 */
	public static haxe.root.Mode getMajorMode()
	{
		haxe.root.Mode.initializeModeMap();
		return haxe.root.Mode.getMode(BaseScale.MAJOR, 1);
	}
	
	
	public static haxe.root.Mode getMinorMode()
	{
		haxe.root.Mode.initializeModeMap();
		return haxe.root.Mode.getMode(BaseScale.MAJOR, 6);
	}
	
	
	public static haxe.root.Mode getHarmonicMinorMode()
	{
		haxe.root.Mode.initializeModeMap();
		return haxe.root.Mode.getMode(BaseScale.HARMONIC_MINOR, 1);
	}
	
	
	public static haxe.root.Mode getMelodicMinorMode()
	{
		haxe.root.Mode.initializeModeMap();
		return haxe.root.Mode.getMode(BaseScale.MELODIC_MINOR, 1);
	}
	
	
	public static haxe.root.Mode getDorianMode()
	{
		haxe.root.Mode.initializeModeMap();
		return haxe.root.Mode.getMode(BaseScale.MAJOR, 2);
	}
	
	
	public static haxe.root.Mode getPhrygianMode()
	{
		haxe.root.Mode.initializeModeMap();
		return haxe.root.Mode.getMode(BaseScale.MAJOR, 3);
	}
	
	
	public static haxe.root.Mode getLydianMode()
	{
		haxe.root.Mode.initializeModeMap();
		return haxe.root.Mode.getMode(BaseScale.MAJOR, 4);
	}
	
	
	public static haxe.root.Mode getMixolydianMode()
	{
		haxe.root.Mode.initializeModeMap();
		return haxe.root.Mode.getMode(BaseScale.MAJOR, 5);
	}
	
	
	public static haxe.root.Mode getAeolianMode()
	{
		haxe.root.Mode.initializeModeMap();
		return haxe.root.Mode.getMode(BaseScale.MAJOR, 6);
	}
	
	
	public static haxe.root.Mode getLocrianMode()
	{
		haxe.root.Mode.initializeModeMap();
		return haxe.root.Mode.getMode(BaseScale.MAJOR, 7);
	}
	
	
	/**
	 * The constructNth* methods return cached modes exactly as getMode does, so they yield shared
	 * objects rather than new ones, and they throw for degrees outside 1..7.
	 */
	public static haxe.root.Mode constructNthMajorMode(int degree)
	{
		haxe.root.Mode.initializeModeMap();
		return haxe.root.Mode.getMode(BaseScale.MAJOR, degree);
	}
	
	
	public static haxe.root.Mode constructNthHarmonicMinorMode(int degree)
	{
		haxe.root.Mode.initializeModeMap();
		return haxe.root.Mode.getMode(BaseScale.HARMONIC_MINOR, degree);
	}
	
	
	public static haxe.root.Mode constructNthMelodicMinorMode(int degree)
	{
		haxe.root.Mode.initializeModeMap();
		return haxe.root.Mode.getMode(BaseScale.MELODIC_MINOR, degree);
	}
	
	
	/**
	 * Degrees outside 1..7 are passed on unchanged so that getMode still raises its range error.
	 * Otherwise an input such as 8 would wrap to the valid degree 6.
	 */
	public static haxe.root.Mode constructNthMinorMode(int degree)
	{
		// Natural minor is the sixth mode of major, so minor's degree n is major's n + 5, wrapped at seven.
		return haxe.root.Mode.constructNthMajorMode(( degree < 1 || degree > 7 ) ? degree : ( degree + 4 ) % 7 + 1);
	}
	
	
	/**
	 * Semitone steps between consecutive degrees. nth_from reads them cyclically, so a seven-step
	 * list repeats in every octave.
	 */
	public haxe.root.Array<java.lang.Object> intervals;
	
	/**
	 * Returns the pitch reached by climbing further - 1 steps from note. note is treated as this
	 * mode's first degree, and intervals is read from index 0, wrapping with modulo. Example with
	 * steps 2,2,1,2,2,2,1 and note 60: further 5 adds 2+2+1+2 to give 67, and further 9 adds eight
	 * steps to give 74. A further of 1 or less returns note unchanged. An empty intervals list
	 * throws ArithmeticException from % 0 once further exceeds 1.
	 */
	public int nth_from(int note, int further)
	{
		if (further == 1)
		{
			return note;
		}
		
		further--;
		int n = note;
		{
			int index = 0;
			while (index < further)
			{
				int i = index++;
				n += haxe.lang.Runtime.toInt(this.intervals.__get(i % this.intervals.length));
			}
			
		}
		
		return n;
	}
	
	
	/**
	 * Builds one pitch per pattern entry p by asking nth_from for step nth + p - 1 above root. nth
	 * picks the degree the chord starts on, and pattern lists chord tones counted from that
	 * degree, where 1 is the degree itself. Example in major from 60 with nth 2 and pattern 1,3,5:
	 * steps 2, 4 and 6 give 62, 65 and 69. An empty pattern gives an empty array.
	 */
	public haxe.root.Array<java.lang.Object> make_chord_from_pattern(int root, int nth, haxe.root.Array<java.lang.Object> pattern)
	{
		// The array is sized up front and filled by index, so the result keeps the order of
		// pattern.
		haxe.root.Array<java.lang.Object> result = haxe.root.Array.alloc(pattern.length);
		{
			int index = 0;
			int count = pattern.length;
			while (index < count)
			{
				int i = index++;
				result.__set(i, this.nth_from(root, nth + haxe.lang.Runtime.toInt(pattern.__get(i)) - 1));
			}
			
		}
		
		return result;
	}
	
	
	/**
	 * Chord tones 1, 3 and 5 counted from degree nth.
	 */
	public haxe.root.Array<java.lang.Object> make_triad(int root, int nth)
	{
		return this.make_chord_from_pattern(root, nth, new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{1, 3, 5}));
	}
	
	
	public haxe.root.Array<java.lang.Object> make_sixth(int root, int nth)
	{
		return this.make_chord_from_pattern(root, nth, new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{1, 3, 5, 6}));
	}
	
	
	/**
	 * Adds tone 7 to the triad pattern.
	 */
	public haxe.root.Array<java.lang.Object> make_seventh(int root, int nth)
	{
		return this.make_chord_from_pattern(root, nth, new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{1, 3, 5, 7}));
	}
	
	
	/**
	 * Tone 9 lies beyond the seventh step, and nth_from wraps the interval index so that it lands
	 * in the next octave.
	 */
	public haxe.root.Array<java.lang.Object> make_ninth(int root, int nth)
	{
		return this.make_chord_from_pattern(root, nth, new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{1, 3, 5, 7, 9}));
	}
	
	
	/**
	 * Returns true when other is a Mode with the same number of steps and the same value at every
	 * position. A rotation of the same steps, such as the Dorian mode against major, is not equal.
	 * A null other fails the instanceof test and returns false.
	 */
	public boolean valueEquals(java.lang.Object other)
	{
		if (!((other instanceof haxe.root.Mode)))
		{
			return false;
		}
		
		haxe.root.Mode otherMode = ((haxe.root.Mode) (other) );
		if (otherMode == null)
		{
			return false;
		}
		
		// Checking the length first lets the loop below index both lists with the same i.
		if (this.intervals.length != otherMode.intervals.length)
		{
			return false;
		}
		
		{
			int index = 0;
			int count = this.intervals.length;
			while (index < count)
			{
				int i = index++;
				if (haxe.lang.Runtime.toInt(this.intervals.__get(i)) != haxe.lang.Runtime.toInt(otherMode.intervals.__get(i)))
				{
					return false;
				}
				
			}
			
		}
		
		return true;
	}
	
	
	/**
	 * Folds the steps in order as hash * 31 + step, starting from 17. Modes that valueEquals
	 * treats as equal therefore get equal hashes, and step order changes the result. Example:
	 * steps 2,1 give (17*31 + 2)*31 + 1 = 16400. Longer lists overflow int and wrap silently.
	 */
	@Override public int hashCode()
	{
		int hash = 17;
		{
			haxe.root.Array<java.lang.Object> intervals = this.intervals;
			int index = 0;
			while (index < intervals.length)
			{
				int step = haxe.lang.Runtime.toInt(intervals.__get(index));
				++index;
				hash = hash * 31 + step;
			}
			
		}
		
		return hash;
	}
	
	
	/**
	 * Writes a field by name. Only "intervals" is handled here, and value is cast to the array
	 * type; any other name, or a null name, goes to the superclass.
	 */
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean throwErrors)
	{
		if (field != null)
		{
			switch (field)
			{
				case "intervals":
				{
					this.intervals = ((haxe.root.Array<java.lang.Object>) (value) );
					return value;
				}
				
			}
		}
		
		return super.__hx_setField(field, value, throwErrors);
	}
	
	
	/**
	 * Reads a member by name. It returns the intervals array itself, or a Closure bound to this
	 * for each listed method so the caller can invoke it later. Any other name goes to the
	 * superclass.
	 */
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		if (field != null)
		{
			switch (field)
			{
				case "hashCode":
				{
					return new haxe.lang.Closure(this, "hashCode");
				}
				
				case "intervals":
				{
					return this.intervals;
				}
				
				case "make_chord_from_pattern":
				{
					return new haxe.lang.Closure(this, "make_chord_from_pattern");
				}
				
				case "make_ninth":
				{
					return new haxe.lang.Closure(this, "make_ninth");
				}
				
				case "make_seventh":
				{
					return new haxe.lang.Closure(this, "make_seventh");
				}
				
				case "make_sixth":
				{
					return new haxe.lang.Closure(this, "make_sixth");
				}
				
				case "make_triad":
				{
					return new haxe.lang.Closure(this, "make_triad");
				}
				
				case "nth_from":
				{
					return new haxe.lang.Closure(this, "nth_from");
				}
				
				case "valueEquals":
				{
					return new haxe.lang.Closure(this, "valueEquals");
				}
				
			}
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	/**
	 * Calls a method by name. It unpacks dynargs by position, converts numeric arguments with
	 * Runtime.toInt, and expects at least as many entries as the target method takes.
	 */
	@Override public java.lang.Object __hx_invokeField(java.lang.String field, java.lang.Object[] dynargs)
	{
		if (field != null)
		{
			switch (field)
			{
				case "hashCode":
				{
					return this.hashCode();
				}
				
				case "make_chord_from_pattern":
				{
					return this.make_chord_from_pattern(haxe.lang.Runtime.toInt(dynargs[0]), haxe.lang.Runtime.toInt(dynargs[1]), ((haxe.root.Array<java.lang.Object>) (dynargs[2]) ));
				}
				
				case "make_ninth":
				{
					return this.make_ninth(haxe.lang.Runtime.toInt(dynargs[0]), haxe.lang.Runtime.toInt(dynargs[1]));
				}
				
				case "make_seventh":
				{
					return this.make_seventh(haxe.lang.Runtime.toInt(dynargs[0]), haxe.lang.Runtime.toInt(dynargs[1]));
				}
				
				case "make_sixth":
				{
					return this.make_sixth(haxe.lang.Runtime.toInt(dynargs[0]), haxe.lang.Runtime.toInt(dynargs[1]));
				}
				
				case "make_triad":
				{
					return this.make_triad(haxe.lang.Runtime.toInt(dynargs[0]), haxe.lang.Runtime.toInt(dynargs[1]));
				}
				
				case "nth_from":
				{
					return this.nth_from(haxe.lang.Runtime.toInt(dynargs[0]), haxe.lang.Runtime.toInt(dynargs[1]));
				}
				
				case "valueEquals":
				{
					return this.valueEquals(dynargs[0]);
				}
				
			}
		}
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	/**
	 * Adds this class's one data field name before the superclass adds its own names.
	 */
	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("intervals");
		super.__hx_getFields(baseArr);
	}
	
	
}
