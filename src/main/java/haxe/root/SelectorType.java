package haxe.root;

/**
 * How one rhythm step picks its pitches from a chord. The index order is the one
 * LineGenerator.selectNotesFromChord switches on.
 */
public class SelectorType extends haxe.lang.ParamEnum
{
	public SelectorType(int index, java.lang.Object[] params)
	{
		super(index, params);
	}
	
	
	public static final java.lang.String[] __hx_constructs = new java.lang.String[]{"Ascending", "Descending", "Repeat", "FullChord", "Random", "RandomFromScale", "SpecificNote", "Rest", "TopNote", "ScaleDegree"};
	
	public static final haxe.root.SelectorType Ascending = new haxe.root.SelectorType(0, null);
	
	public static final haxe.root.SelectorType Descending = new haxe.root.SelectorType(1, null);
	
	public static final haxe.root.SelectorType Repeat = new haxe.root.SelectorType(2, null);
	
	public static final haxe.root.SelectorType FullChord = new haxe.root.SelectorType(3, null);
	
	public static final haxe.root.SelectorType Random = new haxe.root.SelectorType(4, null);
	
	public static final haxe.root.SelectorType RandomFromScale = new haxe.root.SelectorType(5, null);
	
	/**
	 * The n-th chord tone, 1-based.
	 */
	public static haxe.root.SelectorType SpecificNote(int n)
	{
		return new haxe.root.SelectorType(6, new java.lang.Object[]{n});
	}
	
	
	public static final haxe.root.SelectorType Rest = new haxe.root.SelectorType(7, null);
	
	public static final haxe.root.SelectorType TopNote = new haxe.root.SelectorType(8, null);
	
	/**
	 * The n-th degree of the chord's mode, 1 to 7.
	 */
	public static haxe.root.SelectorType ScaleDegree(int n)
	{
		return new haxe.root.SelectorType(9, new java.lang.Object[]{n});
	}
	
	
	@Override public java.lang.String getTag()
	{
		return haxe.root.SelectorType.__hx_constructs[this.index];
	}
	
	
}
