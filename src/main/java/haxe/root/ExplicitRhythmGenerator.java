/*
 * Hands out a fixed list of selector steps, one per `next` call, over and over without end. A
 * single index is shared by `next` and `reset`. It wraps at `totalSteps`, the list length times
 * the density, while the step itself is picked by the index modulo the list length. Because
 * `totalSteps` is a multiple of the length, the output simply cycles the list, and `hasNext` never
 * reports an end. The dynamic field overrides give name-based access to the four fields and to
 * each interface method.
 */
package haxe.root;

import haxe.lang.HxObject;

/**
 * An implementation of IRhythmGenerator which yields a repeating sequence of steps
 */
public  class ExplicitRhythmGenerator extends HxObject implements IRhythmGenerator
{
	public    ExplicitRhythmGenerator(haxe.lang.EmptyObject empty)
	{
	}
    
    
    /**
     * The array reference is stored as given, so later changes to the caller's array show through
     * `next` and `getSteps`.
     */
    public    ExplicitRhythmGenerator(Array< haxe.root.SelectorType > steps, int density)
    {
        haxe.root.ExplicitRhythmGenerator.__hx_ctor__ExplicitRhythmGenerator(this, steps, density);
    }
    
    
    protected static void __hx_ctor__ExplicitRhythmGenerator(haxe.root.ExplicitRhythmGenerator __hx_this, Array< haxe.root.SelectorType > steps, int density)
    {
        __hx_this.steps = steps;
        __hx_this.index = 0;
        __hx_this.density = density;
        // `totalSteps` is computed only here; setting `steps` or `density` later through the field
        // setters does not update it. An empty list or a density of 0 makes it 0, and the modulo
        // in `next` then throws `ArithmeticException`.
        __hx_this.totalSteps = __hx_this.steps.length * density;
    }
    
    
    /**
	 * The list of steps
	 */
	public  Array< haxe.root.SelectorType > steps;
	
	/**
	 * Index tracking our position within the step list
	 */
	public  int index;
	
	/**
	 * The density of the pattern
	 */
	public  int density;
	
	/**
	 * Total number of steps in the pattern, i.e. the list length multiplied by the density
	 */
	public  int totalSteps;
	
	@Override
	public   boolean hasNext()
	{
		// The sequence is endless, so callers must decide themselves when to stop pulling steps.
		return true;
	}
	
	
	@Override
	public   haxe.root.SelectorType next()
	{
		// Example: with 3 steps and density 2, `totalSteps` is 6; index 0 to 5 yields steps
		// 0,1,2,0,1,2, then the index wraps back to 0.
		haxe.root.SelectorType step = this.steps.__get(this.index % this.steps.length);
		this.index = (this.index + 1) % this.totalSteps;
		return step;
	}
	
	
	@Override
	public   void reset()
	{
		// The next call to `next` returns the first step again.
		this.index = 0;
	}
	
	
	@Override
	public   int getPatternLength()
	{
		// This is the raw list length, not `totalSteps`; with 3 steps and density 2 it returns 3.
		return this.steps.length;
	}
	
	
	@Override
	public   int getTotalSteps()
	{
		return this.totalSteps;
	}
	
	
	@Override
	public   boolean parseFailed()
	{
		// No parsing takes place in this generator, so there is nothing that can fail.
		return false;
	}
	
	
	@Override
	public   Array< haxe.root.SelectorType > getSteps()
	{
		// Returns the stored array itself, so changes made by the caller affect later `next`
		// calls.
		return this.steps;
	}
	
	
	@Override
	public   double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		if (field != null)
		{
			switch (field)
			{
				case "totalSteps":
				{
					// Numeric setter path: the double is truncated by the cast, so 2.7 becomes 2.
					this.totalSteps = ((int) (value) );
					return value;
				}
				
				
				case "index":
				{
					this.index = ((int) (value) );
					return value;
				}
				
				
				case "density":
				{
					// Changing density here leaves `totalSteps` at its old value.
					this.density = ((int) (value) );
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
	
	
	@Override
	public   java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		if (field != null)
		{
			switch (field)
			{
				case "totalSteps":
				{
					this.totalSteps = haxe.lang.Runtime.toInt(value);
					return value;
				}
				
				
				case "index":
				{
					this.index = haxe.lang.Runtime.toInt(value);
					return value;
				}
				
				
				case "steps":
				{
					// `steps` appears only in the object setter because it is not numeric.
					this.steps = ((Array< haxe.root.SelectorType >) (value) );
					return value;
				}
				
				
				case "density":
				{
					this.density = haxe.lang.Runtime.toInt(value);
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
	
	
	@Override
	public   java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		if (field != null)
		{
			switch (field)
			{
				case "totalSteps":
				{
					// Int fields come back boxed; method names instead return closures bound to
					// this instance.
					return this.totalSteps;
				}
				
				
				case "next":
				{
					return new haxe.lang.Closure(this, "next");
				}
				
				
				case "index":
				{
					return this.index;
				}
				
				
				case "reset":
				{
					return new haxe.lang.Closure(this, "reset");
				}
				
				
				case "steps":
				{
					return this.steps;
				}
				
				
				case "hasNext":
				{
					return new haxe.lang.Closure(this, "hasNext");
				}
				
				
				case "getPatternLength":
				{
					return new haxe.lang.Closure(this, "getPatternLength");
				}
				
				
				case "density":
				{
					return this.density;
				}
				
				
				case "parseFailed":
				{
					return new haxe.lang.Closure(this, "parseFailed");
				}
				
				
				case "getSteps":
				{
					return new haxe.lang.Closure(this, "getSteps");
				}
				
				
				case "getTotalSteps":
				{
					return new haxe.lang.Closure(this, "getTotalSteps");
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
	public   double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean isCheck)
	{
		if (field != null)
		{
			switch (field)
			{
				case "totalSteps":
				{
					// Each int field is widened to double; `steps` is absent because it has no
					// numeric form.
					return ( (double)(this.totalSteps) );
				}
				
				
				case "index":
				{
					return ( (double)(this.index) );
				}
				
				
				case "density":
				{
					return ( (double)(this.density) );
				}
				
				
				default:
				{
					break;
				}
				
			}
		}
		
		return super.__hx_getField_f(field, throwErrors, isCheck);
	}
	
	
	@Override
	public   java.lang.Object __hx_invokeField(java.lang.String field, java.lang.Object[] dynargs)
	{
		if (field != null)
		{
			switch (field)
			{
				case "next":
				{
					return this.next();
				}
				
				
				case "reset":
				{
					this.reset();
					// `reset` returns void, so the dynamic call reports null.
					return null;
				}
				
				
				case "hasNext":
				{
					return this.hasNext();
				}
				
				
				case "getPatternLength":
				{
					return this.getPatternLength();
				}
				
				
				case "parseFailed":
				{
					return this.parseFailed();
				}
				
				
				case "getSteps":
				{
					return this.getSteps();
				}
				
				
				case "getTotalSteps":
				{
					return this.getTotalSteps();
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
	public   void __hx_getFields(Array< java.lang.String > baseArr)
	{
		// These names are pushed before the superclass appends its own.
		baseArr.push("totalSteps");
		baseArr.push("density");
		baseArr.push("index");
		baseArr.push("steps");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
}
