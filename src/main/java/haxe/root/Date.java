/*
 * Builds a calendar in the default time zone from year, month, day, hour, minute and second, plus
 * a second UTC-zoned calendar set to the same instant. Both calendars are public and are also
 * reachable by name through the dynamic field get, set and list overrides. `toString` formats only
 * the local calendar.
 */
package haxe.root;

import haxe.lang.HxObject;

public  class Date extends HxObject
{
	public    Date(haxe.lang.EmptyObject empty)
	{
	}
	
	
	/**
	 * All field setup happens in `__hx_ctor__Date`; the `EmptyObject` constructor above skips it
	 * and leaves both calendars null, so `toString` would fail on such an instance.
	 */
	public    Date(int year, int month, int day, int hour, int min, int sec)
	{
		haxe.root.Date.__hx_ctor__Date(this, year, month, day, hour, min, sec);
	}
	
	
	protected static void __hx_ctor__Date(haxe.root.Date __hx_this, int year, int month, int day, int hour, int min, int sec)
	{
		// `GregorianCalendar` takes a zero-based month (0 is January), and the fields are read in
		// the JVM's default time zone.
		__hx_this.date = new java.util.GregorianCalendar(year, month, day, hour, min, sec);
		__hx_this.dateUTC = new java.util.GregorianCalendar(java.util.TimeZone.getTimeZone("UTC"));
		// Copying the millisecond instant makes `dateUTC` the same moment shown in UTC; for
		// example, 12:00 in a UTC+2 default zone reads 10:00 here.
		__hx_this.dateUTC.setTimeInMillis(__hx_this.date.getTimeInMillis());
	}
	
	
	public  java.util.Calendar date;
	
	public  java.util.Calendar dateUTC;
	
	@Override
	public   java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		if (field != null)
		{
			// Only the two calendar fields are handled here; any other name, or a null name, falls
			// through to the superclass setter.
			switch (field)
			{
				case "date":
				{
					this.date = ((java.util.Calendar) (value) );
					return value;
				}
				
				
				case "dateUTC":
				{
					this.dateUTC = ((java.util.Calendar) (value) );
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
				case "toString":
				{
					// Returns a `Closure` bound to this instance so the method can be passed as a
					// value; calling it later goes through `__hx_invokeField`.
					return new haxe.lang.Closure(this, "toString");
				}
				
				
				case "date":
				{
					return this.date;
				}
				
				
				case "dateUTC":
				{
					return this.dateUTC;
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
	public   java.lang.Object __hx_invokeField(java.lang.String field, java.lang.Object[] dynargs)
	{
		if (field != null)
		{
			switch (field)
			{
				case "toString":
				{
					return this.toString();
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
		// This class's field names are added before the superclass adds its own.
		baseArr.push("dateUTC");
		baseArr.push("date");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
	@Override public   java.lang.String toString()
	{
		// The numbers are `Calendar` constants: 2 is `MONTH` (zero-based, hence the +1), 5 is
		// `DAY_OF_MONTH`, 11 is `HOUR_OF_DAY`, 12 is `MINUTE`, 13 is `SECOND` and 1 is `YEAR`; for
		// example, month field 2 gives m = 3, printed "03", while the year is never padded.
		int m = 1 + this.date.get(2);
		int d = this.date.get(5);
		int h = this.date.get(11);
		int mi = this.date.get(12);
		int s = this.date.get(13);
		// yyyy-MM-dd HH:mm:ss, each part below 10 padded with a leading zero
		return this.date.get(1) + "-" + (((m < 10) ? ("0" + m) : ("" + m))) + "-" + (((d < 10) ? ("0" + d) : ("" + d))) + " " + (((h < 10) ? ("0" + h) : ("" + h))) + ":" + (((mi < 10) ? ("0" + mi) : ("" + mi))) + ":" + (((s < 10) ? ("0" + s) : ("" + s)));
	}
	
	
}
