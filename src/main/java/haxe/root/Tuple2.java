/*
 * Holds two values of independent types in public fields that the constructor sets.
 */
package haxe.root;

/**
 * A pair of values, read as _0 and _1.
 */
public class Tuple2<A, B> extends haxe.lang.HxObject
{
	/**
	 * Sets nothing, so _0 and _1 stay null until assigned.
	 */
	public Tuple2(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public Tuple2(A _0, B _1)
	{
		haxe.root.Tuple2.__hx_ctor__Tuple2(this, _0, _1);
	}
	
	
	protected static <A_c, B_c> void __hx_ctor__Tuple2(haxe.root.Tuple2<A_c, B_c> __hx_this, A_c _0, B_c _1)
	{
		__hx_this._0 = _0;
		__hx_this._1 = _1;
	}
	
	
	public A _0;
	
	public B _1;
	
}
