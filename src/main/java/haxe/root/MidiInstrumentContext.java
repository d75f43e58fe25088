/*
 * Holds per-instrument MIDI settings and applies them when pitches become notes. makeNote keeps
 * the start time, adds the transpose offset to the pitch and scales the step length by gateLength.
 * A line generator's timing grid therefore stays fixed while notes may sound shorter or longer
 * than their step. The settings can also be read and written by name, printed, and written as
 * JSON.
 */
package haxe.root;

public class MidiInstrumentContext extends haxe.lang.HxObject implements haxe.root.IInstrumentContext
{
	/**
	 * Leaves every setting at zero, so until they are set, notes would go to channel 0 with
	 * velocity 0 and zero length.
	 */
	public    MidiInstrumentContext(haxe.lang.EmptyObject empty){
	}
	
	
	public    MidiInstrumentContext(int chan, int velocity, double gateLength, int transpose){
		haxe.root.MidiInstrumentContext.__hx_ctor__MidiInstrumentContext(this, chan, velocity, gateLength, transpose);
	}
	
	
	protected static void __hx_ctor__MidiInstrumentContext(haxe.root.MidiInstrumentContext context, int chan, int velocity, double gateLength, int transpose){
		context.chan = chan;
		context.velocity = velocity;
		context.gateLength = gateLength;
		context.transpose = transpose;
	}
	
	
	/**
	 * MIDI channel copied unchanged into each note.
	 */
	public  int chan;
	
	public  int velocity;
	
	/**
	 * Multiplier on step length: 0.5 halves each note, and 1.0 makes it fill its step.
	 */
	public  double gateLength;
	
	/**
	 * Semitone offset added to every pitch; negative values lower it.
	 */
	public  int transpose;
	
	public  int getChannel(){
		return this.chan;
	}
	
	
	/**
	 * With transpose 12 and gateLength 0.5, pitch 60 over a 12-tick step becomes pitch 72 lasting
	 * 6 ticks, at the same start.
	 */
	@Override public  haxe.root.INote makeNote(int midiNoteValue, double startTime, double length){
		return new haxe.root.Note(this.chan, midiNoteValue + this.transpose, this.velocity, startTime, length * this.gateLength);
	}
	
	
	@Override public  java.lang.String toString(){
		// Lists all four settings in a fixed order for logging.
		return (((((((("MidiInstrumentContext[chan: " + this.chan) + ", velocity: ") + this.velocity) + ", gateLength: ") + haxe.lang.Runtime.toString(this.gateLength)) + ", transpose: ") + this.transpose) + "]");
	}
	
	
	/**
	 * Writes the four settings as numbers under the keys chan, gateLength, transpose and velocity.
	 */
	@Override public  java.lang.String toJSON(){
		return haxe.format.JsonPrinter.print(new haxe.lang.DynamicObject(new java.lang.String[0], new java.lang.Object[0], new java.lang.String[]{"chan", "gateLength", "transpose", "velocity"}, new double[]{this.chan, this.gateLength, this.transpose, this.velocity}), null, null);
	}
	
	
	/**
	 * Returns a fixed type name, the same for every instance.
	 */
	@Override public  java.lang.String getCode(){
		return "MidiInstrumentContext";
	}
	
	
	/**
	 * Numeric setter by name; the double is truncated to int for chan, transpose and velocity,
	 * while gateLength keeps its fraction. Other names go to the superclass.
	 */
	@Override public  double __hx_setField_f(java.lang.String field, double value, boolean handleProperties){
		if (field != null)
		{
			switch (field)
			{
				case "gateLength":
				{
					this.gateLength = value;
					return value;
				}
				
				
				case "chan":
				{
					this.chan = ((int) (value) );
					return value;
				}
				
				
				case "transpose":
				{
					this.transpose = ((int) (value) );
					return value;
				}
				
				
				case "velocity":
				{
					this.velocity = ((int) (value) );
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
	 * Converts a dynamic value to each field's type before storing it; unknown names go to the
	 * superclass.
	 */
	@Override public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties){
		if (field != null)
		{
			switch (field)
			{
				case "gateLength":
				{
					this.gateLength = haxe.lang.Runtime.toDouble(value);
					return value;
				}
				
				
				case "chan":
				{
					this.chan = haxe.lang.Runtime.toInt(value);
					return value;
				}
				
				
				case "transpose":
				{
					this.transpose = haxe.lang.Runtime.toInt(value);
					return value;
				}
				
				
				case "velocity":
				{
					this.velocity = haxe.lang.Runtime.toInt(value);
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
	 * Returns field values by name, and Closures bound to this object for method names.
	 */
	@Override public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties){
		if (field != null)
		{
			switch (field)
			{
				case "toString":
				{
					return new haxe.lang.Closure(this, "toString");
				}
				
				
				case "toJSON":
				{
					return new haxe.lang.Closure(this, "toJSON");
				}
				
				
				case "gateLength":
				{
					return this.gateLength;
				}
				
				
				case "getCode":
				{
					return new haxe.lang.Closure(this, "getCode");
				}
				
				
				case "chan":
				{
					return this.chan;
				}
				
				
				case "makeNote":
				{
					return new haxe.lang.Closure(this, "makeNote");
				}
				
				
				case "transpose":
				{
					return this.transpose;
				}
				
				
				case "getChannel":
				{
					return new haxe.lang.Closure(this, "getChannel");
				}
				
				
				case "velocity":
				{
					return this.velocity;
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
				case "gateLength":
				{
					return this.gateLength;
				}
				
				
				case "chan":
				{
					return ( (double) (this.chan) );
				}
				
				
				case "transpose":
				{
					return ( (double) (this.transpose) );
				}
				
				
				case "velocity":
				{
					return ( (double) (this.velocity) );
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
	 * Calls a method by name; makeNote converts its three arguments to int, double and double in
	 * that order.
	 */
	@Override public  java.lang.Object __hx_invokeField(java.lang.String field, java.lang.Object[] dynargs){
		if (field != null)
		{
			switch (field)
			{
				case "toString":
				{
					return this.toString();
				}
				
				
				case "toJSON":
				{
					return this.toJSON();
				}
				
				
				case "getCode":
				{
					return this.getCode();
				}
				
				
				case "makeNote":
				{
					return this.makeNote(haxe.lang.Runtime.toInt(dynargs[0]), haxe.lang.Runtime.toDouble(dynargs[1]), haxe.lang.Runtime.toDouble(dynargs[2]));
				}
				
				
				case "getChannel":
				{
					return this.getChannel();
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
		baseArr.push("transpose");
		baseArr.push("gateLength");
		baseArr.push("velocity");
		baseArr.push("chan");
		super.__hx_getFields(baseArr);
	}
	
	
}
