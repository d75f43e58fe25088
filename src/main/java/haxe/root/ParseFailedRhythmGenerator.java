/*
 * Acts as an exhausted rhythm from the start: hasNext is false, next yields null, both counts are
 * 0 and getSteps is empty, so callers check parseFailed() before stepping.
 */
package haxe.root;

/**
 * What RhythmLanguage gives for a pattern it cannot read: no steps, and parseFailed() is true.
 */
public class ParseFailedRhythmGenerator extends haxe.lang.HxObject implements haxe.root.IRhythmGenerator
{
	public ParseFailedRhythmGenerator(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public ParseFailedRhythmGenerator()
	{
		haxe.root.ParseFailedRhythmGenerator.__hx_ctor__ParseFailedRhythmGenerator(this);
	}
	
	
	protected static void __hx_ctor__ParseFailedRhythmGenerator(haxe.root.ParseFailedRhythmGenerator __hx_this)
	{
	}
	
	
	@Override public boolean hasNext()
	{
		return false;
	}
	
	
	@Override public haxe.root.SelectorType next()
	{
		// A caller that ignores hasNext gets null here, not a step.
		return null;
	}
	
	
	/**
	 * Keeps no position, so there is nothing to rewind.
	 */
	@Override public void reset()
	{
	}
	
	
	@Override public int getPatternLength()
	{
		return 0;
	}
	
	
	@Override public int getTotalSteps()
	{
		return 0;
	}
	
	
	@Override public boolean parseFailed()
	{
		return true;
	}
	
	
	@Override public haxe.root.Array<haxe.root.SelectorType> getSteps()
	{
		// A new empty array on each call, so pushing into it does not affect later calls.
		return new haxe.root.Array<haxe.root.SelectorType>(new haxe.root.SelectorType[]{});
	}
	
	
}
