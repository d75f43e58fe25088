package haxe.root;

/**
 * Yields one SelectorType a step; getTotalSteps steps make one chord.
 */
public interface IRhythmGenerator extends haxe.lang.IHxObject
{
	boolean hasNext();
	
	haxe.root.SelectorType next();
	
	void reset();
	
	int getPatternLength();
	
	int getTotalSteps();
	
	boolean parseFailed();
	
	haxe.root.Array<haxe.root.SelectorType> getSteps();
	
}
