package haxe.root;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;

/**
 * Builds a Euclidean rhythm: pulses hits spread as evenly as possible over steps slots, handed on
 * as an explicit pattern.
 */
public class BjorklundRhythmGenerator extends ExplicitRhythmGenerator {
	
	public BjorklundRhythmGenerator(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}
	
	public BjorklundRhythmGenerator(int pulses, int steps, SelectorType selectorType, int density, Object rotation) {
		super(EmptyObject.EMPTY);
		__hx_ctor__BjorklundRhythmGenerator(this, pulses, steps, selectorType, density, rotation);
	}
	
	/**
	 * Hits use selectorType and empty slots use SelectorType.Rest. A null rotation means 0;
	 * rotation shifts hits right, and density is handed on to the explicit pattern.
	 */
	protected static void __hx_ctor__BjorklundRhythmGenerator(haxe.root.BjorklundRhythmGenerator __hx_this, int pulses, int steps, SelectorType selectorType, int density, Object rotation) {
		Array<SelectorType> pattern = new Array<SelectorType>(new SelectorType[]{});
		if (rotation == null)
			rotation = 0;
		
		// Clamp pulses against the raw steps before steps is raised to 1, so steps <= 0 gives a
		// single rest.
		pulses = Math.max(0, Math.min(pulses, steps));
		steps = Math.max(1, steps);
		Array<SelectorType> filled = new Array<SelectorType>(new SelectorType[]{});
		
		// Uniform patterns skip the algorithm and the rotation, which could not change them.
		if (pulses <= 0) {
			// All rests
			for (int i = 0, stop = steps; i < stop; i++) {
				filled.push(SelectorType.Rest);
			}
			pattern = filled;
		} else if (pulses >= steps) {
			// All hits
			for (int i = 0, stop = steps; i < stop; i++) {
				filled.push(selectorType);
			}
			pattern = filled;
		} else {
			// Generate rhythm with standard algorithm
			Array<Object> rhythm = __hx_this.bjorklund(pulses, steps);
			
			// Apply rotation if needed
			if (haxe.lang.Runtime.toInt(rotation) > 0) {
				Array<Object> rotated = new Array<Object>(new Object[]{});
				
				// Initialize rotated array
				for (int i = 0, stop = steps; i < stop; i++) {
					rotated.push(false);
				}
				
				// Apply rotation shift
				for (int i = 0, stop = steps; i < stop; i++) {
					// Slot i takes element i - rotation, moving every hit right. With 8 steps and
					// rotation 3, slot 3 gets element 0. floorMod keeps the index non-negative for
					// any rotation, so 10 acts as 2.
					rotated.__set(i, haxe.lang.Runtime.toBool((Boolean) rhythm.__get(Math.floorMod(i - haxe.lang.Runtime.toInt(rotation), steps))));
				}
				
				rhythm = rotated;
			}
			
			// Convert boolean array to SelectorType array
			filled = new Array<SelectorType>(new SelectorType[rhythm.length]);
			for (int i = 0, stop = rhythm.length; i < stop; i++) {
				filled.__set(i, haxe.lang.Runtime.toBool((Boolean) rhythm.__get(i)) ? selectorType : SelectorType.Rest);
			}

			pattern = filled;
		}

		// The parent constructor body runs here, once the pattern is known; the super call above
		// skipped it.
		ExplicitRhythmGenerator.__hx_ctor__ExplicitRhythmGenerator(__hx_this, pattern, density);

	}
	
	// Main Bjorklund algorithm implementation
	public Array<Object> bjorklund(int pulses, int steps) {
		// Same guards as the constructor, so direct calls with out-of-range counts still return
		// steps entries; standardBjorklund needs 0 < pulses < steps.
		if (pulses <= 0) {
			// All false
			Array<Object> allFalse = new Array<Object>(new Object[]{});
			for (int i = 0, stop = steps; i < stop; i++) {
				allFalse.push(false);
			}
			return allFalse;
		}
		if (pulses >= steps) {
			// All true
			Array<Object> allTrue = new Array<Object>(new Object[]{});
			for (int i = 0, stop = steps; i < stop; i++) {
				allTrue.push(true);
			}
			return allTrue;
		}
		
		return standardBjorklund(pulses, steps);
	}
	
	/**
	 * Standard Bjorklund algorithm using indices and remainder tracking
	 */
	public Array<Object> standardBjorklund(int pulses, int steps) {
		// Example: pulses 3, steps 8 gives counts [1,1,2], remainders [3,2,1] and level 2. The
		// build emits 01001001, which is rotated to 10010010.
		Array<Object> pattern = new Array<Object>(new Object[]{});
		
		// Arrays for algorithm
		Array<Object> counts = new Array<Object>(new Object[]{});
		Array<Object> remainders = new Array<Object>(new Object[]{});
		
		// Calculate initial remainder (rests to fill)
		int rests = steps - pulses;
		
		// Build counts and remainders arrays using Euclidean algorithm
		remainders.push(pulses);
		int divisor = rests;
		int level = 0;
		
		// Each pass divides the previous divisor by the last remainder, as in Euclid's gcd, and
		// stops once the remainder is 1 or 0. remainders[0] is pulses and is never 0 here.
		do {
			// Number of times to build this level
			counts.push((int) Math.floor((double) divisor / haxe.lang.Runtime.toInt(remainders.__get(level))));
			
			// Calculate remainder for next level
			remainders.push(divisor % haxe.lang.Runtime.toInt(remainders.__get(level)));
			divisor = haxe.lang.Runtime.toInt(remainders.__get(level));
			
			level++;
			
		} while (haxe.lang.Runtime.toInt(remainders.__get(level)) > 1);
		
		// The last count is the final divisor: how many copies of the top level are built.
		counts.push(divisor);
		
		// Build the pattern recursively
		buildPatternRecursive(level, counts, remainders, pattern);
		
		// Find the first occurrence of 1 and rotate pattern
		int firstOne = pattern.indexOf(1,null);
		// Rotate so the pattern starts on a pulse; pulses > 0 guarantees a 1 exists.
		if (firstOne > 0) {
			pattern = pattern.slice(firstOne, null).concat(pattern.slice(0, firstOne));
		}
		
		// Convert to boolean array
		Array<Object> boolPattern = new Array<Object>(new Object[pattern.length]);
		for (int i = 0, stop = pattern.length; i < stop; i++) {
			boolPattern.__set(i, haxe.lang.Runtime.toInt(pattern.__get(i)) == 1);
		}
		
		return boolPattern;
	}
	
	/**
	 * Recursive function to build the rhythm pattern
	 */
	public void buildPatternRecursive(int level, Array<Object> counts, Array<Object> remainders, Array<Object> pattern) {
		// Level -1 emits a rest and level -2 a pulse. Level n emits counts[n] copies of level n-1,
		// then one copy of level n-2 when remainders[n] is non-zero. Recursion depth is level + 2.
		if (level == -1) {
			// Base case: append a rest (0)
			pattern.push(0);
			return;
		}
		
		if (level == -2) {
			// Base case: append a pulse (1)
			pattern.push(1);
			return;
		}
		
		// Recursive case: build the pattern
		for (int i = 0, stop = haxe.lang.Runtime.toInt(counts.__get(level)); i < stop; i++) {
			buildPatternRecursive((level - 1), counts, remainders, pattern);
		}
		
		if (haxe.lang.Runtime.toInt(remainders.__get(level)) != 0) {
			buildPatternRecursive((level - 2), counts, remainders, pattern);
		}
	}
	
	
	/**
	 * Reflective lookup: these names yield bound closures; any other name goes to the superclass.
	 */
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck,
			boolean handleProperties) {
		if (field != null) {
			switch (field) {
			case "bjorklund":
				return new Closure(this, "bjorklund");
			case "standardBjorklund":
				return new Closure(this, "standardBjorklund");
			case "buildPatternRecursive":
				return new Closure(this, "buildPatternRecursive");
			default:
				break;
			}
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	@Override
	public Object __hx_invokeField(String field, Object[] args) {
		if (field != null) {
			switch (field) {
			case "bjorklund":
				return this.bjorklund(haxe.lang.Runtime.toInt(args[0]), haxe.lang.Runtime.toInt(args[1]));
			case "standardBjorklund":
				return this.standardBjorklund(haxe.lang.Runtime.toInt(args[0]), haxe.lang.Runtime.toInt(args[1]));
			case "buildPatternRecursive":
				this.buildPatternRecursive(haxe.lang.Runtime.toInt(args[0]), (Array<Object>) args[1], (Array<Object>) args[2], (Array<Object>) args[3]);
				return null;
			default:
				break;
			}
		}
		return super.__hx_invokeField(field, args);
	}
}
