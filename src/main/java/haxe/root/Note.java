/*
 * Holds one timed note event: a channel, a pitch number, a velocity, a start time and a length,
 * with the INote getters exposing pitch, start and length. transpose returns a shifted copy and
 * leaves this note unchanged, and toStruct copies the five values into a dynamic structure.
 * valueEquals compares all five fields. The __hx_ methods let the haxe.lang runtime read, write
 * and call members by name, and their _f variants pass numeric values as double.
 */
package haxe.root;

public class Note extends haxe.lang.HxObject implements haxe.root.INote
{
	/**
	 * Leaves every field at Java's default of zero.
	 */
	public Note(haxe.lang.EmptyObject empty)
	{
	}
	
	
	/**
	 * Arguments are taken in the order chan, note, vel, start, length and stored with no range
	 * checks.
	 */
	public Note(int chan, int note, int vel, double start, double length)
	{
		haxe.root.Note.__hx_ctor__Note(this, chan, note, vel, start, length);
	}
	
	
	protected static void __hx_ctor__Note(haxe.root.Note __hx_this, int chan, int note, int vel, double start, double length)
	{
		__hx_this.chan = chan;
		__hx_this.note = note;
		__hx_this.startTime = start;
		__hx_this.length = length;
		__hx_this.velocity = vel;
	}
	
	
	public int chan;
	
	public int note;
	
	public int velocity;
	
	public double startTime;
	
	public double length;
	
	@Override public java.lang.String toString()
	{
		return "Note[chan: " + this.chan + ", note: " + this.note + ", vel: " + this.velocity + ", startTime: " + haxe.lang.Runtime.toString(java.lang.Double.valueOf(this.startTime)) + ", length: " + haxe.lang.Runtime.toString(java.lang.Double.valueOf(this.length)) + "]";
	}
	
	
	/**
	 * Names and values are paired by position, so both arrays must keep the same order. The three
	 * int fields are widened and stored as doubles.
	 */
	public java.lang.Object toStruct()
	{
		return new haxe.lang.DynamicObject(new java.lang.String[]{}, new java.lang.Object[]{}, new java.lang.String[]{"chan", "length", "note", "startTime", "velocity"}, new double[]{this.chan, this.length, this.note, this.startTime, this.velocity});
	}
	
	
	/**
	 * Uses exact == on the double fields, so start times computed as 0.1 + 0.2 and written as 0.3
	 * differ, and a NaN startTime or length never matches. A null other fails the instanceof test
	 * and returns false.
	 */
	public boolean valueEquals(java.lang.Object other)
	{
		if (!((other instanceof haxe.root.Note)))
		{
			return false;
		}
		
		haxe.root.Note otherNote = ((haxe.root.Note) (other) );
		return (this.chan == otherNote.chan && this.note == otherNote.note && this.velocity == otherNote.velocity && this.startTime == otherNote.startTime && this.length == otherNote.length);
	}
	
	
	/**
	 * Returns a new Note with the pitch moved by steps and the other four fields copied. Nothing
	 * clamps the result, so note 126 transposed by 5 gives 131, and negative pitches are kept.
	 */
	public haxe.root.Note transpose(int steps)
	{
		return new haxe.root.Note(this.chan, this.note + steps, this.velocity, this.startTime, this.length);
	}
	
	
	public int getMidiNoteValue()
	{
		return this.note;
	}
	
	
	public double getStartTime()
	{
		return this.startTime;
	}
	
	
	public double getLength()
	{
		return this.length;
	}
	
	
	/**
	 * Numeric write path: the int fields take (int) value, which truncates toward zero, so 64.9
	 * sets 64 and -1.5 sets -1. The double passed in is returned unchanged.
	 */
	@Override public double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		if (field != null)
		{
			switch (field)
			{
				case "chan":
				{
					this.chan = ((int) (value) );
					return value;
				}
				
				case "length":
				{
					return this.length = value;
				}
				
				case "note":
				{
					this.note = ((int) (value) );
					return value;
				}
				
				case "startTime":
				{
					return this.startTime = value;
				}
				
				case "velocity":
				{
					this.velocity = ((int) (value) );
					return value;
				}
				
			}
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean throwErrors)
	{
		if (field != null)
		{
			switch (field)
			{
				case "chan":
				{
					this.chan = haxe.lang.Runtime.toInt(value);
					return value;
				}
				
				case "length":
				{
					this.length = ((double) (haxe.lang.Runtime.toDouble(value)) );
					return value;
				}
				
				case "note":
				{
					this.note = haxe.lang.Runtime.toInt(value);
					return value;
				}
				
				case "startTime":
				{
					this.startTime = ((double) (haxe.lang.Runtime.toDouble(value)) );
					return value;
				}
				
				case "velocity":
				{
					this.velocity = haxe.lang.Runtime.toInt(value);
					return value;
				}
				
			}
		}
		
		return super.__hx_setField(field, value, throwErrors);
	}
	
	
	/**
	 * Returns field values boxed, or for a method name a Closure bound to this; unknown names go
	 * to the superclass.
	 */
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		if (field != null)
		{
			switch (field)
			{
				case "chan":
				{
					return this.chan;
				}
				
				case "getLength":
				{
					return new haxe.lang.Closure(this, "getLength");
				}
				
				case "getMidiNoteValue":
				{
					return new haxe.lang.Closure(this, "getMidiNoteValue");
				}
				
				case "getStartTime":
				{
					return new haxe.lang.Closure(this, "getStartTime");
				}
				
				case "length":
				{
					return this.length;
				}
				
				case "note":
				{
					return this.note;
				}
				
				case "startTime":
				{
					return this.startTime;
				}
				
				case "toString":
				{
					return new haxe.lang.Closure(this, "toString");
				}
				
				case "toStruct":
				{
					return new haxe.lang.Closure(this, "toStruct");
				}
				
				case "transpose":
				{
					return new haxe.lang.Closure(this, "transpose");
				}
				
				case "valueEquals":
				{
					return new haxe.lang.Closure(this, "valueEquals");
				}
				
				case "velocity":
				{
					return this.velocity;
				}
				
			}
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	/**
	 * The int fields are widened to double on this path.
	 */
	@Override public double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		if (field != null)
		{
			switch (field)
			{
				case "chan":
				{
					return this.chan;
				}
				
				case "length":
				{
					return this.length;
				}
				
				case "note":
				{
					return this.note;
				}
				
				case "startTime":
				{
					return this.startTime;
				}
				
				case "velocity":
				{
					return this.velocity;
				}
				
			}
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	/**
	 * Only transpose and valueEquals read dynargs, each taking dynargs[0]; the other listed
	 * methods take no arguments.
	 */
	@Override public java.lang.Object __hx_invokeField(java.lang.String field, java.lang.Object[] dynargs)
	{
		if (field != null)
		{
			switch (field)
			{
				case "getLength":
				{
					return this.getLength();
				}
				
				case "getMidiNoteValue":
				{
					return this.getMidiNoteValue();
				}
				
				case "getStartTime":
				{
					return this.getStartTime();
				}
				
				case "toString":
				{
					return this.toString();
				}
				
				case "toStruct":
				{
					return this.toStruct();
				}
				
				case "transpose":
				{
					return this.transpose(haxe.lang.Runtime.toInt(dynargs[0]));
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
	 * Lists only the five data fields; method names are left out.
	 */
	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("velocity");
		baseArr.push("length");
		baseArr.push("startTime");
		baseArr.push("note");
		baseArr.push("chan");
		super.__hx_getFields(baseArr);
	}
	
	
}
