/*
 * Turns a chord progression and a rhythm pattern into a list of notes. generateNotes builds the
 * list once through generateCachedNotes and caches it, and getPitches, getDurations and
 * notesInSeconds all read that cached list, so generateNotes must run before the first two. For
 * each chord the rhythm generator is reset and stepped a fixed number of times, and each non-rest
 * step picks pitches through selectNotesFromChord, which keeps the last chosen index and value in
 * fields so that successive steps can walk up, walk down or repeat. The instrument context turns
 * each pitch into a note timed in ticks, and notesInSeconds rescales those times using tempo and
 * resolution.
 */
package haxe.root;

public class LineGenerator extends haxe.lang.HxObject implements haxe.root.ILineGenerator
{
	/**
	 * Leaves all fields at Java defaults, so lastNoteIndex and lastNoteValue are 0 rather than the
	 * -1 sentinel and cachedNotes is null.
	 */
	public    LineGenerator(haxe.lang.EmptyObject empty){
	}
	
	
	public    LineGenerator(haxe.root.TimeManipulator timeManipulator, haxe.root.IChordProgression seq, haxe.root.IRhythmGenerator rhythmGenerator, haxe.root.IInstrumentContext instrumentContext){
		haxe.root.LineGenerator.__hx_ctor__LineGenerator(this, timeManipulator, seq, rhythmGenerator, instrumentContext);
	}
	
	
	/**
	 * Shared initialiser for the public constructor; starting the walk state at -1 and the cache
	 * at null means the first generateNotes call builds the notes.
	 */
	protected static void __hx_ctor__LineGenerator(haxe.root.LineGenerator generator, haxe.root.TimeManipulator timeManipulator, haxe.root.IChordProgression seq, haxe.root.IRhythmGenerator rhythmGenerator, haxe.root.IInstrumentContext instrumentContext){
		generator.timeManipulator = timeManipulator;
		generator.seq = seq;
		generator.rhythmGenerator = rhythmGenerator;
		generator.instrumentContext = instrumentContext;
		generator.cachedNotes = null;
		generator.lastNoteIndex = - 1;
		generator.lastNoteValue = - 1;
	}
	
	
	public static haxe.root.LineGenerator create(haxe.root.TimeManipulator timeManipulator, haxe.root.IChordProgression seq, haxe.root.IRhythmGenerator rhythmGenerator, haxe.root.IInstrumentContext instrumentContext){
		return new haxe.root.LineGenerator(timeManipulator, seq, rhythmGenerator, instrumentContext);
	}
	
	
	/**
	 * Parses the pattern into a rhythm generator and refuses to build a line from a pattern the
	 * parser rejected, so a bad pattern fails here with a RuntimeException naming the pattern
	 * rather than later during note generation.
	 */
	public static haxe.root.LineGenerator createFromPattern(haxe.root.TimeManipulator timeManipulator, haxe.root.IChordProgression seq, java.lang.String rhythmPattern, haxe.root.IInstrumentContext instrumentContext){
		haxe.root.IRhythmGenerator rhythmGenerator = haxe.root.RhythmLanguage.makeRhythmGenerator(rhythmPattern);
		if (rhythmGenerator.parseFailed())
		{
			throw (java.lang.RuntimeException) haxe.Exception.thrown((("Invalid rhythm pattern: \"" + rhythmPattern) + "\""));
		}
		
		return haxe.root.LineGenerator.create(timeManipulator, seq, rhythmGenerator, instrumentContext);
	}
	
	
	/**
	 * Supplies chordTicks for step timing, and the BPM and PPQ used by notesInSeconds.
	 */
	public  haxe.root.TimeManipulator timeManipulator;
	
	public  haxe.root.IChordProgression seq;
	
	public  haxe.root.IRhythmGenerator rhythmGenerator;
	
	public  haxe.root.IInstrumentContext instrumentContext;
	
	/**
	 * Null until generateNotes fills it; once set it is returned as is on every later call, so
	 * changing seq or rhythmGenerator afterwards has no effect unless this is set back to null.
	 */
	public  haxe.root.Array<haxe.root.INote> cachedNotes;
	
	/**
	 * Index into the current chord's tone list of the last pick, or -1 when nothing has been
	 * chosen in this chord yet; the up and down walks continue from it.
	 */
	public  int lastNoteIndex;
	
	/**
	 * Pitch of the last pick, or -1 before the first; the repeat selector returns it.
	 */
	public  int lastNoteValue;
	
	/**
	 * Maps one rhythm step's selector to zero or more pitches from the chord and updates the walk
	 * state. Single-tone cases return a one-element array, while the whole-chord case returns
	 * every tone, which the caller turns into notes with the same start time.
	 */
	public  haxe.root.Array<java.lang.Object> selectNotesFromChord(haxe.root.SelectorType selectorType, haxe.root.ChordThing chord){
		switch (selectorType.index)
		{
			case 0:
			{
				// next chord tone upwards, wrapping around
				haxe.root.Array<java.lang.Object> array = chord.generateChordNotes();
				// The first pick starts at the bottom, and after that the index wraps: with three
				// tones, index 2 goes to (2 + 1) % 3 = 0.
				this.lastNoteIndex = (this.lastNoteIndex == - 1) ? 0 : ((this.lastNoteIndex + 1) % array.length);
				this.lastNoteValue = haxe.lang.Runtime.toInt(array.__get(this.lastNoteIndex));
				return new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{this.lastNoteValue});
			}
			
			
			case 1:
			{
				// next chord tone downwards, wrapping around
				haxe.root.Array<java.lang.Object> array = chord.generateChordNotes();
				// Adding array.length keeps the left operand non-negative, since Java's % keeps
				// the sign of the dividend: with three tones, index 0 gives (0 - 1 + 3) % 3 = 2.
				this.lastNoteIndex = (this.lastNoteIndex == - 1) ? (array.length - 1) : ((this.lastNoteIndex - 1 + array.length) % array.length);
				this.lastNoteValue = haxe.lang.Runtime.toInt(array.__get(this.lastNoteIndex));
				return new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{this.lastNoteValue});
			}
			
			
			case 2:
			{
				// repeat the previous note, starting from the first chord tone
				if (this.lastNoteValue == - 1)
				{
					haxe.root.Array<java.lang.Object> array = chord.generateChordNotes();
					this.lastNoteIndex = 0;
					this.lastNoteValue = haxe.lang.Runtime.toInt(array.__get(0));
				}
				
				return new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{this.lastNoteValue});
			}
			
			
			case 3:
			{
				// whole chord
				return chord.generateChordNotes();
			}
			
			
			case 4:
			{
				// random chord tone
				haxe.root.Array<java.lang.Object> array = chord.generateChordNotes();
				// random() lies in [0, 1), so the floor lies in 0..length-1; for example, 0.7 with
				// four tones gives index 2.
				this.lastNoteIndex = (int) java.lang.Math.floor(java.lang.Math.random() * array.length);
				this.lastNoteValue = haxe.lang.Runtime.toInt(array.__get(this.lastNoteIndex));
				return new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{this.lastNoteValue});
			}
			
			
			case 5:
			{
				// random scale degree of the chord's mode
				haxe.root.Mode mode = chord.get_mode();
				// Gives a degree from 1 to 7. lastNoteIndex is left unchanged, so a later up or
				// down walk continues from the previous chord-tone index, not from this pitch.
				int degree = (int) java.lang.Math.floor(java.lang.Math.random() * 7.0) + 1;
				this.lastNoteValue = mode.nth_from(chord.key, degree);
				return new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{this.lastNoteValue});
			}
			
			
			case 6:
			{
				// n-th chord tone, clamped to the top of the chord
				int n = haxe.lang.Runtime.toInt(selectorType.params[0]);
				haxe.root.Array<java.lang.Object> array = chord.generateChordNotes();
				// Asking for a tone beyond the chord picks the top one: n = 5 on a three-tone
				// chord gives min(4, 2) = 2.
				this.lastNoteIndex = java.lang.Math.min(n - 1, array.length - 1);
				this.lastNoteValue = haxe.lang.Runtime.toInt(array.__get(this.lastNoteIndex));
				return new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{this.lastNoteValue});
			}
			
			
			case 7:
			{
				// Returns no pitches and leaves the walk state alone, so the caller only advances
				// time.
				return new haxe.root.Array<java.lang.Object>(new java.lang.Object[0]);
			}
			
			
			case 8:
			{
				// top chord tone
				haxe.root.Array<java.lang.Object> array = chord.generateChordNotes();
				this.lastNoteIndex = array.length - 1;
				this.lastNoteValue = haxe.lang.Runtime.toInt(array.__get(this.lastNoteIndex));
				return new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{this.lastNoteValue});
			}
			
			
			case 9:
			{
				// given scale degree (1..7) of the chord's mode
				int degree = haxe.lang.Runtime.toInt(selectorType.params[0]);
				// Degrees outside 1..7 yield no pitches instead of a note.
				if (degree >= 1 && degree <= 7)
				{
					this.lastNoteValue = chord.get_mode().nth_from(chord.key, degree);
					return new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{this.lastNoteValue});
				}
				
				return new haxe.root.Array<java.lang.Object>(new java.lang.Object[0]);
			}
			
			
			default:
			{
				return null;
			}
			
		}
		
	}
	
	
	/**
	 * Builds the full note list in ticks with evenly spaced steps, each chord spanning chordTicks
	 * split into getTotalSteps() steps. For example, 96 ticks over 8 steps gives 12 ticks per
	 * step, and because startTime carries across chords, the second chord starts at tick 96.
	 */
	public  haxe.root.Array<haxe.root.INote> generateCachedNotes(){
		haxe.root.Array<haxe.root.INote> notes = new haxe.root.Array<haxe.root.INote>();
		double startTime = 0.0;
		int stepsPerChord = this.rhythmGenerator.getTotalSteps();
		double timePerStep = ( this.timeManipulator.chordTicks / stepsPerChord );
		int chordIndex = 0;
		haxe.root.Array<?> chords = this.seq.toChordThings();
		while (chordIndex < chords.length)
		{
			haxe.root.ChordThing chord = ( (haxe.root.ChordThing) (chords.__get(chordIndex)) );
			++ chordIndex;
			// Resetting the walk state and the rhythm generator per chord makes each chord start
			// the pattern from its first step, and its walks from the first or last tone,
			// independent of the previous chord.
			this.lastNoteIndex = - 1;
			this.lastNoteValue = - 1;
			this.rhythmGenerator.reset();
			{
				int step = 0;
				while (step < stepsPerChord)
				{
					step++;
					haxe.root.SelectorType selectorType = this.rhythmGenerator.next();
					if (selectorType != haxe.root.SelectorType.Rest)
					{
						// Every returned pitch gets the same startTime and the full step length;
						// the instrument context may change the stored length.
						haxe.root.Array<java.lang.Object> noteValues = this.selectNotesFromChord(selectorType, chord);
						{
							int valueIndex = 0;
							while (valueIndex < noteValues.length)
							{
								int value = haxe.lang.Runtime.toInt(noteValues.__get(valueIndex));
								++ valueIndex;
								haxe.root.INote note = this.instrumentContext.makeNote(value, startTime, timePerStep);
								notes.push(note);
							}
							
						}
						
					}
					
					// Advances on rests too, so rests keep their slot in the timeline.
					startTime += timePerStep;
				}
				
			}
			
		}
		
		return notes;
	}
	
	
	/**
	 * Reads cachedNotes, so generateNotes must have run first; returns the MIDI pitch of each note
	 * in list order.
	 */
	@Override public  haxe.root.Array<java.lang.Object> getPitches(){
		haxe.root.Array<java.lang.Object> pitches = new haxe.root.Array<java.lang.Object>();
		int index = 0;
		haxe.root.Array<haxe.root.INote> notes = this.cachedNotes;
		while (index < notes.length)
		{
			haxe.root.INote note = notes.__get(index);
			++ index;
			pitches.push(note.getMidiNoteValue());
		}
		
		return pitches;
	}
	
	
	/**
	 * Gives each note the gap to the next note's start, and the last note its own stored length.
	 * Notes from one whole-chord step share a start, so with starts 0, 12, 12 and a last length of
	 * 6 the result is 12, 0, 6. Like getPitches, it needs cachedNotes to be filled.
	 */
	@Override public  haxe.root.Array<java.lang.Object> getDurations(){
		haxe.root.Array<java.lang.Object> durations = new haxe.root.Array<java.lang.Object>();
		if (this.cachedNotes.length == 0)
		{
			return durations;
		}
		
		{
			int index = 0;
			int lastIndex = this.cachedNotes.length - 1;
			while (index < lastIndex)
			{
				int i = index++;
				haxe.root.INote note = this.cachedNotes.__get(i);
				haxe.root.INote nextNote = this.cachedNotes.__get(i + 1);
				double noteDuration = nextNote.getStartTime() - note.getStartTime();
				durations.push(noteDuration);
			}
			
		}
		
		double lastNoteDuration = this.cachedNotes.__get(this.cachedNotes.length - 1).getLength();
		durations.push(lastNoteDuration);
		return durations;
	}
	
	
	/**
	 * Builds notes on the first call only; every later call returns the same cached array.
	 */
	@Override public  haxe.root.Array<haxe.root.INote> generateNotes(double startTime){
		if (this.cachedNotes == null)
		{
			this.cachedNotes = this.generateCachedNotes();
		}
		
		return this.cachedNotes;
	}
	
	
	/**
	 * Converts tick times to seconds at 60 / (BPM × PPQ) seconds per tick, so at 120 BPM and 96
	 * PPQ a note at tick 96 starts at 0.5 s. Each cached note must be a Note instance for the cast
	 * below, and new notes are returned, leaving the cached tick-based list unchanged.
	 */
	public  haxe.root.Array<haxe.root.INote> notesInSeconds(double startTime){
		haxe.root.Array<haxe.root.INote> notes = this.generateNotes(startTime);
		double secondsPerTick = 60.0 / (this.timeManipulator.getBPM() * this.timeManipulator.getPPQ());
		haxe.root.Array<haxe.root.INote> outNotes = new haxe.root.Array<haxe.root.INote>();
		int index = 0;
		while (index < notes.length)
		{
			haxe.root.Note note = ( (haxe.root.Note) (notes.__get(index)) );
			++ index;
			// Only the times change: the instrument context was applied when the note was made.
			haxe.root.INote outNote = new haxe.root.Note(note.chan, note.note, note.velocity, note.startTime * secondsPerTick, note.length * secondsPerTick);
			outNotes.push(outNote);
		}
		
		return outNotes;
	}
	
	
	/**
	 * Numeric setter by field name; the double is truncated to int for the two walk-state fields,
	 * and any other name goes to the superclass.
	 */
	@Override public  double __hx_setField_f(java.lang.String field, double value, boolean handleProperties){
		if (field != null)
		{
			switch (field)
			{
				case "lastNoteIndex":
				{
					this.lastNoteIndex = ((int) (value) );
					return value;
				}
				
				
				case "lastNoteValue":
				{
					this.lastNoteValue = ((int) (value) );
					return value;
				}
				
				
				default:
				{
					break;
				}
				
			}
			
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	/**
	 * Sets a field by name with a cast to its declared type; unknown names go to the superclass.
	 */
	@Override public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties){
		if (field != null)
		{
			switch (field)
			{
				case "timeManipulator":
				{
					this.timeManipulator = ( (haxe.root.TimeManipulator) (value) );
					return value;
				}
				
				
				case "instrumentContext":
				{
					this.instrumentContext = ( (haxe.root.IInstrumentContext) (value) );
					return value;
				}
				
				
				case "lastNoteIndex":
				{
					this.lastNoteIndex = haxe.lang.Runtime.toInt(value);
					return value;
				}
				
				
				case "lastNoteValue":
				{
					this.lastNoteValue = haxe.lang.Runtime.toInt(value);
					return value;
				}
				
				
				case "seq":
				{
					this.seq = ( (haxe.root.IChordProgression) (value) );
					return value;
				}
				
				
				case "rhythmGenerator":
				{
					this.rhythmGenerator = ( (haxe.root.IRhythmGenerator) (value) );
					return value;
				}
				
				
				case "cachedNotes":
				{
					this.cachedNotes = ( (haxe.root.Array<haxe.root.INote>) (value) );
					return value;
				}
				
				
				default:
				{
					break;
				}
				
			}
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Field names return the value, and method names return a Closure bound to this object so it
	 * can be called later; anything else falls through to the superclass.
	 */
	@Override public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties){
		if (field != null)
		{
			switch (field)
			{
				case "timeManipulator":
				{
					return this.timeManipulator;
				}
				
				
				case "selectNotesFromChord":
				{
					return new haxe.lang.Closure(this, "selectNotesFromChord");
				}
				
				
				case "instrumentContext":
				{
					return this.instrumentContext;
				}
				
				
				case "getDurations":
				{
					return new haxe.lang.Closure(this, "getDurations");
				}
				
				
				case "lastNoteIndex":
				{
					return this.lastNoteIndex;
				}
				
				
				case "lastNoteValue":
				{
					return this.lastNoteValue;
				}
				
				
				case "seq":
				{
					return this.seq;
				}
				
				
				case "rhythmGenerator":
				{
					return this.rhythmGenerator;
				}
				
				
				case "getPitches":
				{
					return new haxe.lang.Closure(this, "getPitches");
				}
				
				
				case "notesInSeconds":
				{
					return new haxe.lang.Closure(this, "notesInSeconds");
				}
				
				
				case "cachedNotes":
				{
					return this.cachedNotes;
				}
				
				
				case "generateCachedNotes":
				{
					return new haxe.lang.Closure(this, "generateCachedNotes");
				}
				
				
				case "generateNotes":
				{
					return new haxe.lang.Closure(this, "generateNotes");
				}
				
				
				default:
				{
					break;
				}
				
			}
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	@Override public  double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties){
		if (field != null)
		{
			switch (field)
			{
				case "lastNoteIndex":
				{
					return ( (double) (this.lastNoteIndex) );
				}
				
				
				case "lastNoteValue":
				{
					return ( (double) (this.lastNoteValue) );
				}
				
				
				default:
				{
					break;
				}
				
			}
			
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	/**
	 * Calls a method by name, converting positional arguments to the parameter types.
	 */
	@Override public  java.lang.Object __hx_invokeField(java.lang.String field, java.lang.Object[] dynargs){
		if (field != null)
		{
			switch (field)
			{
				case "selectNotesFromChord":
				{
					return this.selectNotesFromChord(( (haxe.root.SelectorType) (dynargs[0]) ), ( (haxe.root.ChordThing) (dynargs[1]) ));
				}
				
				
				case "getDurations":
				{
					return this.getDurations();
				}
				
				
				case "getPitches":
				{
					return this.getPitches();
				}
				
				
				case "notesInSeconds":
				{
					return this.notesInSeconds(haxe.lang.Runtime.toDouble(dynargs[0]));
				}
				
				
				case "generateCachedNotes":
				{
					return this.generateCachedNotes();
				}
				
				
				case "generateNotes":
				{
					return this.generateNotes(haxe.lang.Runtime.toDouble(dynargs[0]));
				}
				
				
				default:
				{
					break;
				}
				
			}
			
		}
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	/**
	 * Adds this class's field names before the superclass adds its own.
	 */
	@Override public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr){
		baseArr.push("lastNoteValue");
		baseArr.push("lastNoteIndex");
		baseArr.push("cachedNotes");
		baseArr.push("instrumentContext");
		baseArr.push("rhythmGenerator");
		baseArr.push("seq");
		baseArr.push("timeManipulator");
		super.__hx_getFields(baseArr);
	}
	
	
}
