/*
 * Produces an endless arpeggio. A cursor walks a chord array by a fixed step and wraps around, and
 * next returns the note under the cursor before moving it. The constructor fills chord, noteIndex
 * and step, which next then reads and updates. The dynamic field methods let untyped callers read,
 * write and invoke these same members by name, and they fall back to the superclass for any other
 * name.
 */
package haxe.root;

public class ArpIterator extends haxe.lang.HxObject
{
	/**
	 * Leaves chord null and step and noteIndex at zero until they are set through __hx_setField.
	 */
	public    ArpIterator(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public    ArpIterator(haxe.root.Array<java.lang.Object> chord, java.lang.Object step)
	{
		haxe.root.ArpIterator.__hx_ctor__ArpIterator(this, chord, step);
	}
	
	
	/**
	 * A null step defaults to 1, and the cursor always starts at the chord's first note.
	 */
	protected static   void __hx_ctor__ArpIterator(haxe.root.ArpIterator __hx_this, haxe.root.Array<java.lang.Object> chord, java.lang.Object step)
	{
		if (haxe.lang.Runtime.eq(step, null))
		{
			step = 1;
		}
		
		__hx_this.chord = chord;
		__hx_this.noteIndex = 0;
		__hx_this.step = haxe.lang.Runtime.toInt(step);
	}
	
	
	public  haxe.root.Array<java.lang.Object> chord;
	
	public  int noteIndex;
	
	public  int step;
	
	
	// The arpeggio never runs out; it keeps cycling through the chord.
	public   boolean hasNext()
	{
		return true;
	}
	
	
	/**
	 * With chord [60, 64, 67] and step 2, calls return 60, 67, 64, 60 while noteIndex goes 0, 2,
	 * 1, 0. A step of -1 moves from index 0 to floorMod(-1, 3) = 2. An empty chord makes floorMod
	 * throw ArithmeticException.
	 */
	public   int next()
	{
		// The index is reduced here as well because noteIndex can be set from outside through the
		// field setters to a value outside the chord. floorMod keeps a negative index or step
		// inside the chord.
		int note = haxe.lang.Runtime.toInt(this.chord.__get(java.lang.Math.floorMod(this.noteIndex, this.chord.length)));
		this.noteIndex = java.lang.Math.floorMod(this.noteIndex + this.step, this.chord.length);
		return note;
	}
	
	
	public   double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		if (field != null)
		{
			// Each case label is the hash code of the name tested inside it, and the equals check
			// stops a different name with the same hash from matching.
			switch (field.hashCode())
			{
				case 3540684:
				{
					if (field.equals("step"))
					{
						// The cast truncates toward zero, yet the untruncated value is returned,
						// so setting 2.7 stores 2 but returns 2.7. chord is absent here because it
						// is not numeric, so it goes to the superclass.
						this.step = ((int) (value) );
						return value;
					}
					
					break;
				}
				
				
				case 1760473088:
				{
					if (field.equals("noteIndex"))
					{
						this.noteIndex = ((int) (value) );
						return value;
					}
					
					break;
				}
				
				
				default:
				{
					break;
				}
				
			}
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	public   java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		if (field != null)
		{
			switch (field.hashCode())
			{
				case 3540684:
				{
					if (field.equals("step"))
					{
						this.step = haxe.lang.Runtime.toInt(value);
						return value;
					}
					
					break;
				}
				
				
				case 94637148:
				{
					if (field.equals("chord"))
					{
						// A value that is not an Array throws ClassCastException here. Element
						// types are not checked at this point, and next converts each note with
						// toInt only when it reads it.
						this.chord = ((haxe.root.Array<java.lang.Object>) (value) );
						return value;
					}
					
					break;
				}
				
				
				case 1760473088:
				{
					if (field.equals("noteIndex"))
					{
						this.noteIndex = haxe.lang.Runtime.toInt(value);
						return value;
					}
					
					break;
				}
				
				
				default:
				{
					break;
				}
				
			}
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	public   java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		if (field != null)
		{
			switch (field.hashCode())
			{
				case 3377907:
				{
					if (field.equals("next"))
					{
						// Builds a new closure bound to this instance on each lookup, so invoking
						// it later advances this same cursor.
						return ((haxe.lang.Function) ((new haxe.lang.Closure(this, "next"))) );
					}
					
					break;
				}
				
				
				case 3540684:
				{
					if (field.equals("step"))
					{
						return this.step;
					}
					
					break;
				}
				
				
				case 94637148:
				{
					if (field.equals("chord"))
					{
						return this.chord;
					}
					
					break;
				}
				
				
				case 696759469:
				{
					if (field.equals("hasNext"))
					{
						return ((haxe.lang.Function) ((new haxe.lang.Closure(this, "hasNext"))) );
					}
					
					break;
				}
				
				
				case 1760473088:
				{
					if (field.equals("noteIndex"))
					{
						return this.noteIndex;
					}
					
					break;
				}
				
				
				default:
				{
					break;
				}
				
			}
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	public   double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		if (field != null)
		{
			switch (field.hashCode())
			{
				case 3540684:
				{
					if (field.equals("step"))
					{
						return ((double) (this.step) );
					}
					
					break;
				}
				
				
				case 1760473088:
				{
					if (field.equals("noteIndex"))
					{
						return ((double) (this.noteIndex) );
					}
					
					break;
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
	 * dynargs is ignored because both methods take no arguments, and their results come back
	 * boxed.
	 */
	public   java.lang.Object __hx_invokeField(java.lang.String field, java.lang.Object[] dynargs)
	{
		if (field != null)
		{
			switch (field.hashCode())
			{
				case 3377907:
				{
					if (field.equals("next"))
					{
						return this.next();
					}
					
					break;
				}
				
				
				case 696759469:
				{
					if (field.equals("hasNext"))
					{
						return this.hasNext();
					}
					
					break;
				}
				
				
				default:
				{
					break;
				}
				
			}
		}
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	public   void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		// Lists only the three data fields and then passes the array to the superclass; next and
		// hasNext are not included.
		baseArr.push("step");
		baseArr.push("noteIndex");
		baseArr.push("chord");
		super.__hx_getFields(baseArr);
	}
	
	
}
