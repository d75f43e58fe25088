/*
 * Rebuilds serializable objects from a type code and a JSON string. `helpMake` parses the JSON
 * into a dynamic object and reads named fields from it. For "LineData" it calls itself on a nested
 * code and JSON pair to build the instrument context first, then builds the line. Any code other
 * than the two handled names throws. The dynamic field overrides expose `helpMake` by name so it
 * can be fetched as a closure or invoked with an argument array.
 */
package haxe.root;

import haxe.lang.HxObject;

public  class DeserializationHelper extends HxObject implements IDeserializationHelper
{
	public    DeserializationHelper(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public    DeserializationHelper()
	{
		haxe.root.DeserializationHelper.__hx_ctor__DeserializationHelper(this);
	}
	
	
	/**
	 * Nothing is set up, so every instance behaves the same and holds no state between calls.
	 */
	protected static void __hx_ctor__DeserializationHelper(haxe.root.DeserializationHelper __hx_this)
	{
	}
	
	
	@Override
	public   java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		if (field != null)
		{
			switch (field)
			{
				case "helpMake":
				{
					return new haxe.lang.Closure(this, "helpMake");
				}
				
				
				default:
				{
					break;
				}
				
			}
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	@Override
	public   java.lang.Object __hx_invokeField(java.lang.String field, java.lang.Object[] dynargs)
	{
		if (field != null)
		{
			switch (field)
			{
				case "helpMake":
				{
					// `dynargs[0]` is the type code and `dynargs[1]` the JSON text; an array
					// shorter than two elements throws `ArrayIndexOutOfBoundsException`.
					return this.helpMake(haxe.lang.Runtime.toString(dynargs[0]), haxe.lang.Runtime.toString(dynargs[1]));
				}
				
				
				default:
				{
					break;
				}
				
			}
		}
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	@Override
	public   haxe.root.ISerializable helpMake(java.lang.String code, java.lang.String json)
	{
		if (code != null)
		{
			// Codes are matched exactly and case-sensitively; a null code skips the switch and
			// reaches the throw below.
			switch (code)
			{
				case "LineData":
				{
					java.lang.Object instance = ( new haxe.format.JsonParser(json).doParse() );
					// The nested data is itself a JSON string, so it is parsed again in the
					// recursive call; nesting depth is bounded only by the call stack.
					java.lang.String unwrappedCode = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(instance, "instrumentContextCode", true));
					java.lang.String unwrappedJSON = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(instance, "instrumentContextData", true));
					// the nested instrument context is built before the pattern is read
					haxe.root.ISerializable context = this.helpMake(unwrappedCode, unwrappedJSON);
					// The nested code must name a type that implements `IInstrumentContext`,
					// otherwise this cast throws `ClassCastException`.
					return ( new haxe.root.LineData(haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(instance, "pattern", true)), ((haxe.root.IInstrumentContext) (context) )) );
				}
				
				
				case "MidiInstrumentContext":
				{
					java.lang.Object instance = ( new haxe.format.JsonParser(json).doParse() );
					// `getField_f` yields doubles; `chan`, `velocity` and `transpose` are
					// truncated by the int casts (for example, 100.9 becomes 100), while
					// `gateLength` stays fractional.
					return ( new haxe.root.MidiInstrumentContext(((int) (haxe.lang.Runtime.getField_f(instance, "chan", true)) ), ((int) (haxe.lang.Runtime.getField_f(instance, "velocity", true)) ), haxe.lang.Runtime.getField_f(instance, "gateLength", true), ((int) (haxe.lang.Runtime.getField_f(instance, "transpose", true)) )) );
				}
				
				
				default:
				{
					break;
				}
				
			}
		}
		
		// A null code produces the message "Unknown code: null".
		throw ((java.lang.RuntimeException) (haxe.Exception.thrown(("Unknown code: " + code))) );
	}
	
	
}
