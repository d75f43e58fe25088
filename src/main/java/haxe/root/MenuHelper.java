/*
 * Supplies menu labels and matching values for note divisions and rhythmic densities, and converts
 * a chosen value to a fraction. Each name list and its value list share the same order, so menu
 * position i selects the value at index i. The index lookups rebuild the value array on every
 * call.
 */
package haxe.root;

public class MenuHelper extends haxe.lang.HxObject
{
	public    MenuHelper(haxe.lang.EmptyObject empty){
	}
	
	
	public    MenuHelper(){
		haxe.root.MenuHelper.__hx_ctor__MenuHelper(this);
	}
	
	
	protected static void __hx_ctor__MenuHelper(haxe.root.MenuHelper helper){
	}
	
	
	public static haxe.root.Array<java.lang.String> getDivisionNames(){
		return new haxe.root.Array<java.lang.String>(new java.lang.String[]{"1/16", "1/12", "1/8", "1/6", "1/4", "1/3", "1/2", "1"});
	}
	
	
	/**
	 * Same order as getDivisionNames: index 4 is QUARTER, labelled "1/4".
	 */
	public static haxe.root.Array<haxe.root.DivisionValue> getDivisionValues(){
		return new haxe.root.Array<haxe.root.DivisionValue>(new haxe.root.DivisionValue[]{haxe.root.DivisionValue.SIXTEENTH, haxe.root.DivisionValue.TWELFTH, haxe.root.DivisionValue.EIGHTH, haxe.root.DivisionValue.SIXTH, haxe.root.DivisionValue.QUARTER, haxe.root.DivisionValue.THIRD, haxe.root.DivisionValue.HALF, haxe.root.DivisionValue.WHOLE});
	}
	
	
	/**
	 * The index must lie within 0..7 to match one of the eight entries.
	 */
	public static haxe.root.DivisionValue getDivisionFor(int index){
		return haxe.root.MenuHelper.getDivisionValues().__get(index);
	}
	
	
	/**
	 * Rebuilds the lookup map on every call and returns the division as a fraction of a whole:
	 * QUARTER gives 0.25, and TWELFTH about 0.0833.
	 */
	public static double divisionValue2Numeric(haxe.root.DivisionValue divisionValue){
		haxe.ds.EnumValueMap<haxe.root.DivisionValue, java.lang.Object> divisionNumericValues = new haxe.ds.EnumValueMap<haxe.root.DivisionValue, java.lang.Object>();
		divisionNumericValues.set(haxe.root.DivisionValue.SIXTEENTH, 1.0 / 16.0);
		divisionNumericValues.set(haxe.root.DivisionValue.TWELFTH, 1.0 / 12.0);
		divisionNumericValues.set(haxe.root.DivisionValue.EIGHTH, 1.0 / 8.0);
		divisionNumericValues.set(haxe.root.DivisionValue.SIXTH, 1.0 / 6.0);
		divisionNumericValues.set(haxe.root.DivisionValue.QUARTER, 1.0 / 4.0);
		divisionNumericValues.set(haxe.root.DivisionValue.THIRD, 1.0 / 3.0);
		divisionNumericValues.set(haxe.root.DivisionValue.HALF, 1.0 / 2.0);
		divisionNumericValues.set(haxe.root.DivisionValue.WHOLE, 1.0);
		return haxe.lang.Runtime.toDouble(divisionNumericValues.get(divisionValue));
	}
	
	
	public static haxe.root.Array<java.lang.String> getRhythmicDensityNames(){
		return new haxe.root.Array<java.lang.String>(new java.lang.String[]{"16 patterns/chord", "12 patterns/chord", "8 patterns/chord", "6 patterns/chord", "4 patterns/chord", "3 patterns/chord", "2 patterns/chord", "1 pattern/chord"});
	}
	
	
	public static haxe.root.Array<haxe.root.RhythmicDensity> getRhythmicDensityValues(){
		return new haxe.root.Array<haxe.root.RhythmicDensity>(new haxe.root.RhythmicDensity[]{haxe.root.RhythmicDensity.SIXTEEN, haxe.root.RhythmicDensity.TWELVE, haxe.root.RhythmicDensity.EIGHT, haxe.root.RhythmicDensity.SIX, haxe.root.RhythmicDensity.FOUR, haxe.root.RhythmicDensity.THREE, haxe.root.RhythmicDensity.TWO, haxe.root.RhythmicDensity.ONE});
	}
	
	
	/**
	 * Uses the position in getRhythmicDensityNames: index 6, labelled "2 patterns/chord", gives
	 * TWO.
	 */
	public static haxe.root.RhythmicDensity getRhythmicDensityFor(int index){
		return haxe.root.MenuHelper.getRhythmicDensityValues().__get(index);
	}
	
	
	/**
	 * Returns the reciprocal of the pattern count, that is, the share of a chord each pattern
	 * takes: FOUR, labelled "4 patterns/chord", gives 0.25.
	 */
	public static double rhythmicDensityToNumeric(haxe.root.RhythmicDensity rhythmicDensity){
		haxe.ds.EnumValueMap<haxe.root.RhythmicDensity, java.lang.Object> rhythmicDensityNumericValues = new haxe.ds.EnumValueMap<haxe.root.RhythmicDensity, java.lang.Object>();
		rhythmicDensityNumericValues.set(haxe.root.RhythmicDensity.SIXTEEN, 1.0 / 16.0);
		rhythmicDensityNumericValues.set(haxe.root.RhythmicDensity.TWELVE, 1.0 / 12.0);
		rhythmicDensityNumericValues.set(haxe.root.RhythmicDensity.EIGHT, 1.0 / 8.0);
		rhythmicDensityNumericValues.set(haxe.root.RhythmicDensity.SIX, 1.0 / 6.0);
		rhythmicDensityNumericValues.set(haxe.root.RhythmicDensity.FOUR, 1.0 / 4.0);
		rhythmicDensityNumericValues.set(haxe.root.RhythmicDensity.THREE, 1.0 / 3.0);
		rhythmicDensityNumericValues.set(haxe.root.RhythmicDensity.TWO, 1.0 / 2.0);
		rhythmicDensityNumericValues.set(haxe.root.RhythmicDensity.ONE, 1.0);
		return haxe.lang.Runtime.toDouble(rhythmicDensityNumericValues.get(rhythmicDensity));
	}
	
	
}
