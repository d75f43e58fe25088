/*
 * Counts and reports test checks. testit compares a value with its expected value through
 * deepEquals, updates the shared testCount and errorCount, and traces an OK line or an ERROR
 * block; on failure compareDetails adds detail. deepEquals walks Arrays element by element, hands
 * Note, ChordThing and Mode values to their own valueEquals, treats numbers within a small
 * tolerance as equal, and otherwise compares the string forms of both values. The counters add up
 * over every testit call until reset, and printSummary reports them. The remaining overrides let
 * dynamic code read, set and call these members by name.
 */
package haxe.root;

public class UnitTester extends haxe.lang.HxObject
{
	
	/**
	 * Leaves both counters at the Java default of 0 without running the init routine, so the
	 * result starts in the same state as the no-argument constructor.
	 */
	public UnitTester(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public UnitTester()
	{
		haxe.root.UnitTester.__hx_ctor__UnitTester(this);
	}
	
	
	/**
	 * Shared init routine: zeroes both counters. It performs the same reset as reset() but runs at
	 * construction time.
	 */
	protected static void __hx_ctor__UnitTester(haxe.root.UnitTester tester)
	{
		tester.errorCount = 0;
		tester.testCount = 0;
	}
	
	
	/**
	 * Number of testit calls since construction or the last reset, passing and failing alike.
	 */
	public  int testCount;
	
	/**
	 * Number of testit calls whose value failed deepEquals. It never exceeds testCount, because
	 * both are only incremented together in testit.
	 */
	public  int errorCount;
	
	
	/**
	 * Records one check. testCount rises before the comparison, so a failing check still counts as
	 * a test. Only a failure raises errorCount and prints the message, the expected value, the
	 * actual value and then compareDetails output. For example, two calls with one failure leave
	 * testCount 2 and errorCount 1.
	 */
	public <T> void  testit(java.lang.String testName, T value, T expected, java.lang.String diffMessage)
	{
		this.testCount++;
		if ( ! ( deepEquals(value, expected) )) 
		{
			this.errorCount++;
			// A null diffMessage falls back to a generic text. Dynamic calls that omit the fourth
			// argument reach this case.
			java.lang.String message = ( ( diffMessage != null ) ? (diffMessage) : ("Test failed") );
			haxe.Log.trace.__hx_invoke2_o(0.0, (("ERROR: " + testName) + " - ") + message, 0.0, new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"UnitTester", "src/goldenpond/UnitTester.hx", "testit"}, new java.lang.String[]{"lineNumber"}, new double[]{46.0}));
			haxe.Log.trace.__hx_invoke2_o(0.0, "  Expected: " + haxe.root.Std.string(expected), 0.0, new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"UnitTester", "src/goldenpond/UnitTester.hx", "testit"}, new java.lang.String[]{"lineNumber"}, new double[]{47.0}));
			haxe.Log.trace.__hx_invoke2_o(0.0, "  Got: " + haxe.root.Std.string(value), 0.0, new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"UnitTester", "src/goldenpond/UnitTester.hx", "testit"}, new java.lang.String[]{"lineNumber"}, new double[]{48.0}));
			// Argument order is swapped here on purpose to match compareDetails(wanted, got):
			// expected is passed first, the actual value second.
			this.compareDetails(expected, value);
		}
		 else 
		{
			haxe.Log.trace.__hx_invoke2_o(0.0, "OK: " + testName, 0.0, new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"UnitTester", "src/goldenpond/UnitTester.hx", "testit"}, new java.lang.String[]{"lineNumber"}, new double[]{51.0}));
		}
		
	}
	
	
	public int  getTestCount()
	{
		return this.testCount;
	}
	
	
	public int  getErrorCount()
	{
		return this.errorCount;
	}
	
	
	/**
	 * Zeroes both counters so the next printSummary covers only later checks.
	 */
	public void  reset()
	{
		this.testCount = 0;
		this.errorCount = 0;
	}
	
	
	/**
	 * Only traces the current counters. It does not change them and does not signal failure to the
	 * caller.
	 */
	public void  printSummary()
	{
		haxe.Log.trace.__hx_invoke2_o(0.0, "-------------------------", 0.0, new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"UnitTester", "src/goldenpond/UnitTester.hx", "printSummary"}, new java.lang.String[]{"lineNumber"}, new double[]{81.0}));
		haxe.Log.trace.__hx_invoke2_o(0.0, "Test Summary:", 0.0, new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"UnitTester", "src/goldenpond/UnitTester.hx", "printSummary"}, new java.lang.String[]{"lineNumber"}, new double[]{82.0}));
		haxe.Log.trace.__hx_invoke2_o(0.0, "  Total Tests: " + this.testCount, 0.0, new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"UnitTester", "src/goldenpond/UnitTester.hx", "printSummary"}, new java.lang.String[]{"lineNumber"}, new double[]{83.0}));
		haxe.Log.trace.__hx_invoke2_o(0.0, "  Errors: " + this.errorCount, 0.0, new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"UnitTester", "src/goldenpond/UnitTester.hx", "printSummary"}, new java.lang.String[]{"lineNumber"}, new double[]{84.0}));
		haxe.Log.trace.__hx_invoke2_o(0.0, "-------------------------", 0.0, new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"UnitTester", "src/goldenpond/UnitTester.hx", "printSummary"}, new java.lang.String[]{"lineNumber"}, new double[]{85.0}));
	}
	
	
	/**
	 * The checks run in a fixed order and the first one that matches decides the result. The order
	 * is: null, runtime equality, Array pair, model types, number pair, then string forms. Two
	 * nulls are equal; a null a never equals a non-null b.
	 */
	public boolean  deepEquals(java.lang.Object a, java.lang.Object b)
	{
		if ( a == null ) 
		{
			if ( b == null ) 
			{
				return true;
			}
			
			return false;
		}
		
		if ( haxe.lang.Runtime.eq(a, b) ) 
		{
			return true;
		}
		
		// Both sides must be Arrays of equal length. Each index is then compared, and the loop
		// stops at the first mismatch. Empty arrays of equal length fall through to true.
		if ( ( a instanceof haxe.root.Array ) && ( b instanceof haxe.root.Array ) ) 
		{
			haxe.root.Array<java.lang.Object> arrA = ((haxe.root.Array<java.lang.Object>) (a) );
			haxe.root.Array<java.lang.Object> arrB = ((haxe.root.Array<java.lang.Object>) (b) );
			if ( arrA.length != arrB.length ) 
			{
				return false;
			}
			
			{
				int next = 0;
				int len = arrA.length;
				while (( next < len )){
					int i = next++;
					// Only the element from arrA is checked for type. When it is a Note,
					// ChordThing or Mode, its valueEquals is called dynamically with the element
					// from arrB and must return a Boolean. Any other element recurses into
					// deepEquals, so nested arrays are compared to any depth.
					if ( ( ( ( arrA.__get(i) instanceof haxe.root.Note ) ) || ( ( arrA.__get(i) instanceof haxe.root.ChordThing ) ) ) || ( ( arrA.__get(i) instanceof haxe.root.Mode ) ) ) 
					{
						if ( ! ( haxe.lang.Runtime.toBool((java.lang.Boolean) haxe.lang.Runtime.callField(arrA.__get(i), "valueEquals", new java.lang.Object[]{arrB.__get(i)})) ) ) 
						{
							return false;
						}
						
					}
					 else 
					{
						if ( ! ( deepEquals(arrA.__get(i), arrB.__get(i)) ) ) 
						{
							return false;
						}
						
					}
					
				}
				
			}
			
			return true;
		}
		
		// Applies the same delegation to top-level values. Only the type of a is checked, and b is
		// passed to a.valueEquals as it is.
		if ( ( ( ( a instanceof haxe.root.Note ) ) || ( ( a instanceof haxe.root.ChordThing ) ) ) || ( ( a instanceof haxe.root.Mode ) ) ) 
		{
			return haxe.lang.Runtime.toBool((java.lang.Boolean) haxe.lang.Runtime.callField(a, "valueEquals", new java.lang.Object[]{b}));
		}
		
		// When a and b are both numbers, they are compared as doubles within the default tolerance
		// of 0.0001.
		if ( haxe.lang.Runtime.isDouble(a) && haxe.lang.Runtime.isDouble(b) ) 
		{
			return this.floatEqual(haxe.lang.Runtime.toDouble(a), haxe.lang.Runtime.toDouble(b), null);
		}
		
		// Final fallback: values whose Std.string forms match count as equal. For example, two
		// distinct objects that print the same text pass.
		return haxe.lang.Runtime.valEq(haxe.root.Std.string(a), haxe.root.Std.string(b));
	}
	
	
	/**
	 * A null epsilon means the default 0.0001. The test is strict, so a difference equal to eps
	 * fails. Example: 0.5 vs 0.50005 gives 0.00005 < 0.0001, true; 2.0 vs 2.02 with epsilon 0.01
	 * gives 0.02, not < 0.01, false.
	 */
	public boolean  floatEqual(double a, double b, java.lang.Object epsilon)
	{
		double eps = ( ( haxe.lang.Runtime.eq(epsilon, null) ) ? (0.0001) : (haxe.lang.Runtime.toDouble(epsilon)) );
		return ( java.lang.Math.abs(( a - b )) < eps );
	}
	
	
	/**
	 * Explains a failure by the kind of value. For Array pairs it reports a length mismatch, or
	 * else every index where deepEquals fails, not only the first. For String pairs it reports
	 * both strings when they differ. For anything else it reports both values.
	 */
	public void  compareDetails(java.lang.Object wanted, java.lang.Object got)
	{
		haxe.Log.trace.__hx_invoke2_o(0.0, "In compareDetails SHOULDN'T BE HERE", 0.0, new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"UnitTester", "src/goldenpond/UnitTester.hx", "compareDetails"}, new java.lang.String[]{"lineNumber"}, new double[]{130.0}));
		if ( ( wanted instanceof haxe.root.Array ) && ( got instanceof haxe.root.Array ) ) 
		{
			// Lengths are read dynamically as fields. On a mismatch the method returns without
			// comparing elements, because indexes past the shorter array would be out of range.
			if ( ! ( haxe.lang.Runtime.eq(haxe.lang.Runtime.getField(wanted, "length", true), haxe.lang.Runtime.getField(got, "length", true)) ) ) 
			{
				haxe.Log.trace.__hx_invoke2_o(0.0, (("Length mismatch: " + haxe.root.Std.string(haxe.lang.Runtime.getField(wanted, "length", true))) + " vs ") + haxe.root.Std.string(haxe.lang.Runtime.getField(got, "length", true)), 0.0, new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"UnitTester", "src/goldenpond/UnitTester.hx", "compareDetails"}, new java.lang.String[]{"lineNumber"}, new double[]{133.0}));
				return;
			}
			
			{
				int next = 0;
				int len = haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(wanted, "length", true));
				while (( next < len )){
					int i = next++;
					if ( ! ( this.deepEquals(haxe.lang.Runtime.callField(wanted, "__get", new java.lang.Object[]{i}), haxe.lang.Runtime.callField(got, "__get", new java.lang.Object[]{i})) ) ) 
					{
						haxe.Log.trace.__hx_invoke2_o(0.0, "Difference at index " + i + ":", 0.0, new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"UnitTester", "src/goldenpond/UnitTester.hx", "compareDetails"}, new java.lang.String[]{"lineNumber"}, new double[]{138.0}));
						haxe.Log.trace.__hx_invoke2_o(0.0, "Wanted: " + haxe.root.Std.string(haxe.lang.Runtime.callField(wanted, "__get", new java.lang.Object[]{i})), 0.0, new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"UnitTester", "src/goldenpond/UnitTester.hx", "compareDetails"}, new java.lang.String[]{"lineNumber"}, new double[]{139.0}));
						haxe.Log.trace.__hx_invoke2_o(0.0, "Got: " + haxe.root.Std.string(haxe.lang.Runtime.callField(got, "__get", new java.lang.Object[]{i})), 0.0, new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"UnitTester", "src/goldenpond/UnitTester.hx", "compareDetails"}, new java.lang.String[]{"lineNumber"}, new double[]{140.0}));
					}
					
				}
				
			}
			
		}
		 else if ( ( wanted instanceof java.lang.String ) && ( got instanceof java.lang.String ) ) 
		{
			// String pairs that are equal print nothing beyond the opening trace.
			if ( ! ( haxe.lang.Runtime.eq(wanted, got) ) ) 
			{
				haxe.Log.trace.__hx_invoke2_o(0.0, "String mismatch:", 0.0, new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"UnitTester", "src/goldenpond/UnitTester.hx", "compareDetails"}, new java.lang.String[]{"lineNumber"}, new double[]{145.0}));
				haxe.Log.trace.__hx_invoke2_o(0.0, "Wanted: " + haxe.root.Std.string(wanted), 0.0, new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"UnitTester", "src/goldenpond/UnitTester.hx", "compareDetails"}, new java.lang.String[]{"lineNumber"}, new double[]{146.0}));
				haxe.Log.trace.__hx_invoke2_o(0.0, "Got: " + haxe.root.Std.string(got), 0.0, new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"UnitTester", "src/goldenpond/UnitTester.hx", "compareDetails"}, new java.lang.String[]{"lineNumber"}, new double[]{147.0}));
			}
			
		}
		 else 
		{
			haxe.Log.trace.__hx_invoke2_o(0.0, "Mismatch:", 0.0, new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"UnitTester", "src/goldenpond/UnitTester.hx", "compareDetails"}, new java.lang.String[]{"lineNumber"}, new double[]{150.0}));
			haxe.Log.trace.__hx_invoke2_o(0.0, "Wanted: " + haxe.root.Std.string(wanted), 0.0, new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"UnitTester", "src/goldenpond/UnitTester.hx", "compareDetails"}, new java.lang.String[]{"lineNumber"}, new double[]{151.0}));
			haxe.Log.trace.__hx_invoke2_o(0.0, "Got: " + haxe.root.Std.string(got), 0.0, new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"UnitTester", "src/goldenpond/UnitTester.hx", "compareDetails"}, new java.lang.String[]{"lineNumber"}, new double[]{152.0}));
		}
		
	}
	
	
	/**
	 * Dynamic numeric setter for the two counters. The double is cast to int, which drops any
	 * fraction, so 2.9 stores 2. The original double is still returned. Unknown or null names go
	 * to the parent.
	 */
	@Override public double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		if (field != null)
		{
			switch (field)
			{
				case "testCount":
				{
					this.testCount = ((int) (value) );
					return value;
				}
				
				
				case "errorCount":
				{
					this.errorCount = ((int) (value) );
					return value;
				}
				
				
				default:
				{
					return super.__hx_setField_f(field, value, handleProperties);
				}
			}
			
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	/**
	 * Dynamic object setter. Runtime.toInt converts the value for the counters, and the value
	 * passed in is returned unchanged.
	 */
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		if (field != null)
		{
			switch (field)
			{
				case "testCount":
				{
					this.testCount = haxe.lang.Runtime.toInt(value);
					return value;
				}
				
				
				case "errorCount":
				{
					this.errorCount = haxe.lang.Runtime.toInt(value);
					return value;
				}
				
				
				default:
				{
					return super.__hx_setField(field, value, handleProperties);
				}
			}
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Looks a name up dynamically. A method name returns a new Closure bound to this instance,
	 * created on each lookup. A counter name returns its current int value. Any other name goes to
	 * the parent with the caller's error flags.
	 */
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		if (field != null)
		{
			switch (field)
			{
				case "compareDetails":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "compareDetails")) );
				}
				
				
				case "deepEquals":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "deepEquals")) );
				}
				
				
				case "printSummary":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "printSummary")) );
				}
				
				
				case "getTestCount":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "getTestCount")) );
				}
				
				
				case "testCount":
				{
					return this.testCount;
				}
				
				
				case "floatEqual":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "floatEqual")) );
				}
				
				
				case "testit":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "testit")) );
				}
				
				
				case "reset":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "reset")) );
				}
				
				
				case "getErrorCount":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "getErrorCount")) );
				}
				
				
				case "errorCount":
				{
					return this.errorCount;
				}
				
				
				default:
				{
					return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
				}
			}
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	/**
	 * Numeric getter: only the two counters are served here, widened to double.
	 */
	@Override public double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		if (field != null)
		{
			switch (field)
			{
				case "testCount":
				{
					return ((double) (this.testCount) );
				}
				
				
				case "errorCount":
				{
					return ((double) (this.errorCount) );
				}
				
				
				default:
				{
					return super.__hx_getField_f(field, throwErrors, handleProperties);
				}
			}
			
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	/**
	 * Calls a method by name with an argument array. Void methods break out of the switch and end
	 * with the null at the bottom. Methods with results return those results boxed.
	 */
	@Override public java.lang.Object __hx_invokeField(java.lang.String field, java.lang.Object[] dynargs)
	{
		if (field == null)
		{
			return super.__hx_invokeField(field, dynargs);
		}
		
		{
			switch (field)
			{
				case "compareDetails":
				{
					this.compareDetails(dynargs[0], dynargs[1]);
					break;
				}
				
				
				case "deepEquals":
				{
					return this.deepEquals(dynargs[0], dynargs[1]);
				}
				
				
				case "printSummary":
				{
					this.printSummary();
					break;
				}
				
				
				case "getTestCount":
				{
					return this.getTestCount();
				}
				
				
				case "floatEqual":
				{
					// The epsilon argument is optional: with only two arguments, null is passed
					// and floatEqual uses its default tolerance.
					return this.floatEqual(haxe.lang.Runtime.toDouble(dynargs[0]), haxe.lang.Runtime.toDouble(dynargs[1]), ((dynargs.length > 2) ? dynargs[2] : null));
				}
				
				
				case "testit":
				{
					// diffMessage is optional: a missing fourth argument becomes null, which
					// testit replaces with its default failure text.
					this.testit(haxe.lang.Runtime.toString(dynargs[0]), dynargs[1], dynargs[2], haxe.lang.Runtime.toString(( ( dynargs.length > 3 ) ? (dynargs[3]) : (null) )));
					break;
				}
				
				
				case "reset":
				{
					this.reset();
					break;
				}
				
				
				case "getErrorCount":
				{
					return this.getErrorCount();
				}
				
				
				default:
				{
					return super.__hx_invokeField(field, dynargs);
				}
			}
			
		}
		
		return null;
	}
	
	
	/**
	 * Adds only the two data fields to the caller's list, not the methods, and then lets the
	 * parent append its own.
	 */
	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("errorCount");
		baseArr.push("testCount");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
}


/*
 * Golden Pond UnitTester
 * Simple unit testing utility that handles deep comparisons
 */
