package haxe.root;

/**
 * The settings of one line: its rhythm pattern and its instrument context, saved as JSON that
 * DeserializationHelper.helpMake("LineData", ...) reads back.
 */
public class LineData extends haxe.lang.HxObject implements haxe.root.ISerializable
{
	public LineData(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public LineData(java.lang.String pattern, haxe.root.IInstrumentContext instrumentContext)
	{
		haxe.root.LineData.__hx_ctor__LineData(this, pattern, instrumentContext);
	}
	
	
	protected static void __hx_ctor__LineData(haxe.root.LineData __hx_this, java.lang.String pattern, haxe.root.IInstrumentContext instrumentContext)
	{
		__hx_this.pattern = pattern;
		__hx_this.instrumentContext = instrumentContext;
	}
	
	
	public java.lang.String pattern;
	
	public haxe.root.IInstrumentContext instrumentContext;
	
	/**
	 * The context is nested as its own code and its JSON text. The names are sorted, as
	 * DynamicObject needs.
	 */
	@Override public java.lang.String toJSON()
	{
		return haxe.format.JsonPrinter.print(new haxe.lang.DynamicObject(new java.lang.String[]{"instrumentContextCode", "instrumentContextData", "pattern"}, new java.lang.Object[]{this.instrumentContext.getCode(), this.instrumentContext.toJSON(), this.pattern}, new java.lang.String[0], new double[0]), null, null);
	}
	
	
	@Override public java.lang.String getCode()
	{
		return "LineData";
	}
	
	
}
